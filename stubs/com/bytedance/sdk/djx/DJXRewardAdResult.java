// Replacement for the drama SDK's reward result: whether the rewarded ad was verified. Not the
// maker's code.
package com.bytedance.sdk.djx;

import java.util.Map;

public class DJXRewardAdResult {
    final boolean verified;
    final Map<String, Object> extra;

    public DJXRewardAdResult(boolean verified, Map<String, Object> extra) {
        this.verified = verified;
        this.extra = extra;
    }
}
