// Replacement for the drama SDK's unlock methods; the app unlocks by ad only. Not the maker's code.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
