// Replacement for XUpdate's failure listener: a code (XUpdate.ERROR_*) and a message. Not the
// maker's code.
package com.xuexiang.xupdate.listener;

public interface OnUpdateFailureListener {
    void onFailure(int code, String message);
}
