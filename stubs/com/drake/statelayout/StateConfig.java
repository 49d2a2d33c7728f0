// Replacement for StateLayout's global settings: the layouts shown for empty, error and loading.
// Not the maker's code.
package com.drake.statelayout;

public class StateConfig {
    static int emptyLayout;
    static int errorLayout;
    static int loadingLayout;

    public static void setEmptyLayout(int layout) {
        emptyLayout = layout;
    }

    public static void setErrorLayout(int layout) {
        errorLayout = layout;
    }

    public static void setLoadingLayout(int layout) {
        loadingLayout = layout;
    }
}
