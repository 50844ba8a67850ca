/*
 * Wraps a list of file path strings. The constructor keeps the caller's own list, so later edits
 * to it show through getFilePaths.
 */
package com.yy.mobile.plugin.main.events;

import java.util.List;

public final class IWebViewClient_onOnePieceSelectPhotoResult_EventArgs {

    private final List<String> mFilePaths;

    public IWebViewClient_onOnePieceSelectPhotoResult_EventArgs(List<String> filePaths) {
        mFilePaths = filePaths;

    }

    public List<String> getFilePaths() {
        return mFilePaths;
    }
}
