/*
 * Opens a voice-room route through ARouter. If plugin "120" is already active it navigates at
 * once. Otherwise it shows a cancellable progress dialog and asks the plugin manager to activate
 * the plugin, waiting at most one minute. Every subscription goes into one shared list, including
 * the delayed toast timers. onDisponse disposes them all, and it also runs when the dialog is
 * dismissed. showToast is what closes the progress dialog once activation succeeds or fails.
 */
package com.yy.mobile.ui.interact;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.ProgressDialog;
import com.yy.mobile.plugin.manager.CustomPluginManager;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.baseapi.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InteractAppPresenterImpl implements InteractAppPresenter {
    private static final String TAG = "InteractAppPresenterImpl";
    private static final String VOICE_ROOM_PLUGIN_ID = "120";
    private DialogLinkManager mDialogLinkManager;
    private Activity mContext;
    /**
     * Holds every live subscription so onDisponse can cancel them together; adds and the
     * dispose-and-clear pass lock on this list.
     */
    private List<Disposable> mDisposableList;


    public InteractAppPresenterImpl(Activity context) {
        mContext = context;
        mDisposableList = new ArrayList<>();
        mDialogLinkManager = new DialogLinkManager(context);
    }


    @Override
    public void checkVoiceRoomPlugin(String url) {
        MLog.info(TAG, "checkVoiceRoomPlugin modules url:" + url);
        // Fast path: with the plugin already active there is no dialog and no subscription.
        if (CustomPluginManager.INSTANCE.isPluginActive(VOICE_ROOM_PLUGIN_ID)) {
            ARouter.getInstance().build(Uri.parse(url)).navigation(mContext);
        } else {
            mDialogLinkManager.showDialog(new ProgressDialog(mContext.getString(R.string.str_loading_data),
                    true, true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    MLog.debug(TAG, "取消下载插件");
                    // Dismissing the loading dialog cancels the pending activation and any queued
                    // toast.
                    onDisponse();
                }
            }));
            Disposable mDisposable = CustomPluginManager.INSTANCE.activePlugin(VOICE_ROOM_PLUGIN_ID, 1)
                    .timeout(1, TimeUnit.MINUTES)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            MLog.debug(TAG, "activePluginWithDownload isActive = " + aBoolean);
                            if (aBoolean) {
                                // An empty message skips the toast but still hides the progress
                                // dialog before navigating.
                                showToast("");
                                ARouter.getInstance().build(Uri.parse(url)).navigation(mContext);
                            } else {
                                showToast(mContext.getString(R.string.discovery_voice_room_loading_failed));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showToast(mContext.getString(R.string.discovery_voice_room_loading_failed));
                            MLog.error(TAG, "下载失败", throwable);
                        }
                    });
            // The subscription is kept so a later onDisponse can cancel an activation that is
            // still running.
            synchronized (mDisposableList) {
                mDisposableList.add(mDisposable);
            }
        }
    }

    @Override
    public void onDisponse() {
        // Disposes only subscriptions still running, then empties the list so finished ones are
        // not kept.
        if (mDisposableList != null) {
            synchronized (mDisposableList) {
                for (Disposable disposable : mDisposableList) {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
                mDisposableList.clear();
            }
        }
    }

    public void showToast(final String msg) {
        // Waits 300 ms, then on the main thread shows a non-empty message and hides the progress
        // dialog; the timer is tracked so onDisponse can cancel it.
        Disposable disposable = Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        if (!TextUtils.isEmpty(msg)) {
                            SingleToastUtil.showToast(msg);
                        }
                        mDialogLinkManager.hideProgressDialog();
                    }
                }, RxUtils.errorConsumer(TAG));
        synchronized (mDisposableList) {
            mDisposableList.add(disposable);
        }
    }
}
