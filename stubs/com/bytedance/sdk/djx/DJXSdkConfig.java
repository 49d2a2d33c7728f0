// Replacement for the drama SDK's start settings; only the debug flag is kept. Not the maker's code.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    boolean debug;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
