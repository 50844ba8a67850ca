/*
 * Declares a single call that opens a share dialog from a FragmentActivity.
 */
package com.garvato.core.share;

import androidx.fragment.app.FragmentActivity;

public interface IGamePolyShareCore {
    void showShareDialog(FragmentActivity activity, String pageType, int shareSource, String gameLogic);
}
