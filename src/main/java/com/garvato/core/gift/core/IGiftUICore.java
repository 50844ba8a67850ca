/*
 * Declares the gift UI operations, and its annotation records a plugin name and an implementation
 * class name for it. Most members come in setter and getter pairs that hold shared state: the star
 * task layout, gift icon visibility and position, flags for the component and two animations, and
 * a vertical offset. Beside these sit show and hide commands for the icon, bag, component and a
 * view's red dot.
 */
package com.garvato.core.gift.core;

import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.yy.mobile.annotation.ImplementationInfo;
import com.garvato.core.IBaseCore;

@ImplementationInfo(pluginName = "entlive", implClassName = "GiftUIImpl")
public interface IGiftUICore extends IBaseCore {

    public void setStarTaskLayout(RelativeLayout relativeLayout);

    RelativeLayout getStarTaskLayout();

    void setGiftIconVisible(boolean visible);

    boolean isGiftIconVisible();

    void showGiftIcon();

    void hideGiftIcon();

    void setGiftIconPosition(Rect position);

    Rect getGiftIconPosition();

    boolean isGiftComponentShow();

    void setGiftComponentShow(boolean isScrollComp);

    boolean isGiftLevelUpAnimStart();

    void setGiftLevelUpAnimStart(boolean isStart);

    void showGiftBag();

    boolean isBuyNobleAnimStart();

    void setBuyNobleAnimStart(boolean isStart);

    void showFirstChargeRedhot(int viewId);

    void hideFirstChargeRedhot(int viewId);

    void hideGiftComponent();

    void setStreamLightBaseOffsetY(int offsetY);

    int getStreamLightBaseOffsetY();
}
