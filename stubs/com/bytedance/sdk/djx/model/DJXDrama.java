// Replacement for the drama SDK's drama record: one catalogue entry, with index as the last episode
// watched. Not the maker's code.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String type;
    public String coverImage;
    public String desc;
    public int total;
    // 0 finished, 1 still running
    public int status;
    public int index;
}
