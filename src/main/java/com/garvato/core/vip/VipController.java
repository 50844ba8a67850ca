/*
 * Static helpers that show or hide VIP icons and text and open VIP web pages, either from a given
 * level or from a cached lookup per uid. The uid-based view helpers subscribe to IVipCore's cached
 * Maybe and return the Disposable so the caller can cancel it; clickToVipPage instead tracks its
 * subscription in a shared static CompositeDisposable that disposeVipController clears. Lookup
 * errors are logged at info level, except in setVipRedTextWithUid, where they are ignored.
 */
package com.garvato.core.vip;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.util.log.MLog;
import com.garvato.core.ICoreManagerBase;
import com.garvato.core.UriProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 *
 * @Description vip相关处理方法 - 图标、文字颜色、跳转等
 */
public class VipController {
    private static final String TAG = "VipController";
    /**
     * Shared by all clickToVipPage calls; clear() disposes every pending navigation lookup while
     * leaving the container usable for later clicks.
     */
    private static CompositeDisposable mDisposableManager = new CompositeDisposable();

    public static void setVipIconWithLevel(int vipLevel, final RecycleImageView vipIcon) {
        if (vipIcon == null) {
            return;
        }
        // Levels of 0 or below hide the view with GONE so it takes no layout space.
        if (!isVip(vipLevel)) {
            vipIcon.setVisibility(View.GONE);
        } else {
            vipIcon.setVisibility(View.VISIBLE);
            // The resource id comes from the core's level-to-icon mapping.
            int vipResId = ICoreManagerBase.getCore(IVipCore.class).getVipIcon(vipLevel);
            ImageLoader.loadImageResource(vipResId, vipIcon, ImageConfig.defaultImageConfig());
        }
    }

    /**
     * If the cached lookup completes empty, neither consumer runs, so the icon keeps its current
     * state.
     */
    public static Disposable setVipIconWithUid(long uid, final RecycleImageView vipIcon) {
        return ICoreManagerBase.getCore(IVipCore.class).getCacheUserVip(uid)
                .subscribe(new Consumer<Vip>() {
                    @Override
                    public void accept(Vip vip) throws Exception {
                        setVipIconWithLevel(vip.vipLevel, vipIcon);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "[setVipIconWithUid] throwable:" + throwable.getMessage());
                    }
                });
    }

    /**
     * Unlike setVipIconWithLevel, the image is the caller's resId rather than a per-level icon;
     * the level only decides visibility.
     */
    public static void setVipArrowIconWithLevel(int vipLevel, final RecycleImageView vipArrowIcon, int resId) {
        if (vipArrowIcon == null) {
            return;
        }
        if (!isVip(vipLevel)) {
            vipArrowIcon.setVisibility(View.GONE);
        } else {
            vipArrowIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadImageResource(resId, vipArrowIcon, ImageConfig.defaultImageConfig());
        }
    }

    public static Disposable setVipArrowIconWithUid(long uid, final RecycleImageView vipArrowIcon, final int resId) {
        return ICoreManagerBase.getCore(IVipCore.class).getCacheUserVip(uid)
                .subscribe(new Consumer<Vip>() {
                    @Override
                    public void accept(Vip vip) throws Exception {
                        setVipArrowIconWithLevel(vip.vipLevel, vipArrowIcon, resId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "[setVipArrowIconWithUid] throwable:" + throwable.getMessage());
                    }
                });
    }

    /**
     * A VIP gets orange text with a fixed suffix but visibility is not changed, so a view hidden
     * earlier stays hidden; a non-VIP hides the view.
     */
    public static Disposable setVipRedTextWithUid (long uid, final TextView vipUpGradeText) {

        return ICoreManagerBase.getCore(IVipCore.class).getCacheUserVip(uid)
                .subscribe(new Consumer<Vip>() {

                    @Override
                    public void accept(Vip vip) throws Exception {
                        int vipLevel = vip.vipLevel;
                        if (isVip(vipLevel)) {
                            String vipTextColor = "#FF5700";
                            vipUpGradeText.setTextColor(Color.parseColor(vipTextColor));
                            vipUpGradeText.setText(" (会员加速中)");
                        } else {
                            vipUpGradeText.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public static void clickToVipPage(Context context) {
        // Each click gets its own container added to the shared manager, so disposeVipController
        // cancels a lookup still in flight.
        final CompositeDisposable task = new CompositeDisposable();
        mDisposableManager.add(task);
        task.add(ICoreManagerBase.getCore(IVipCore.class).getCacheUserVip(LoginUtil.getUid())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // delete removes the finished task without disposing it, so the shared set
                        // does not grow with every click.
                        mDisposableManager.delete(task);
                    }
                })
                .subscribe(new Consumer<Vip>() {
                    @Override
                    public void accept(Vip vip) throws Exception {
                        int vipLevel = vip.vipLevel;
                        String url;
                        if (!isVip(vipLevel)) {//非vip用户 点击跳转到vip开通页
                            url = UriProvider.VIP_PRIVILEGE_PAGE;
                        } else {//vip用户点击跳转到vip个人页
                            url = UriProvider.VIP_PERSON_PAGE;
                        }
                        // Both branches open the same web route and differ only in the url extra.
                        ARouter.getInstance().build("/Web/View").withString("url", url).navigation(context);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "[clickToVipPage] throwable:" + throwable.getMessage());
                    }
                }));
    }

    public static void disposeVipController() {
        mDisposableManager.clear();
    }

    /**
     * Same rule as Vip.isVip: any positive level is VIP.
     */
    public static boolean isVip(int level){
        return level > 0;
    }
}
