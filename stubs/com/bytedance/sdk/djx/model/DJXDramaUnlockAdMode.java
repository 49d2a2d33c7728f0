// Replacement for the drama SDK's unlock ad modes: the SDK's own ad, or the app's (showCustomAd).
// Not the maker's code.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON,
    MODE_SPECIFIC
}
