// Replacement for the corners library's property: the corner radius in pixels. Not the maker's
// code.
package com.xiaweizi.cornerslibrary;

public class CornersProperty {
    int radius;

    public void setCornersRadius(int radius) {
        this.radius = radius;
    }
}
