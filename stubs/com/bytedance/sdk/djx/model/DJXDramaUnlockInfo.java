// Replacement for the drama SDK's unlock confirmation: which drama, how many episodes, and how.
// The last three arguments are taken as the app passes them and play no part in this replacement.
// Not the maker's code.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancel, String price, boolean specific) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
    }
}
