/*
 * A reusable title bar that binds a text or image title, a subtitle, back and close buttons, and a
 * row of right-side buttons. onCreateView inflates the layout, binds the views and applies any
 * title recorded earlier: setTitleText and setTitleImage store their value even before the views
 * exist. Right buttons come from addRightBtn (icon codes mapped to selector drawables, or a text
 * button) or addNewRightBtn (remote image, task style, or text with an optional remote drawable).
 * Both record the RightBtnInfo in mInfos and tag the view with it, which updateBtnCheckedState and
 * the click listeners can read back. Badge views take info.identifier as their id, so
 * updateMsgStatus can later find them through the activity.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.utils.DensityUtil;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYImageUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.baseapi.R;
import com.garvato.core.live.gson.RightBtnInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 公共标题栏
 */
public class CommonTitleFragment extends BaseLinkFragment {
    private static final String TAG = "CommonTitleFragment";

    /**
     * Argument key read in onCreateView; with no arguments bundle (plain getInstance()) the back
     * button keeps its default of visible.
     */
    public static final String IS_SHOW_BACK_BTN = "isShowBackBtn";
    private TextView mTextTitle;
    private TextView mSubTitleText;
    private ImageView mImageTitle;
    private ViewGroup mRightContainer;
    /**
     * Holds every right button's info in the order it was added; clearTitle and nothing else
     * empties it.
     */
    private List<RightBtnInfo> mInfos = new ArrayList<RightBtnInfo>();
    private View.OnClickListener mBackListener;
    private RecycleImageView mBack;
    /**
     * -1 means no image title; onCreateView applies the id only when it is positive.
     */
    private int mImageTitleResId = -1;
    /**
     * Kept so a title set before onCreateView can be applied once the views are bound.
     */
    private String mTitleText;
    private ViewGroup root;
    private View divider;
    private boolean isShowBackBtn = true; //默认显示

    /**
     * Set by hideTitleText; while true, setTitleText only records the text and setTitleTextColor
     * does nothing.
     */
    private boolean hideTitle = false;
    private RecycleImageView close;
    private View.OnClickListener mCloseListener;


    public static CommonTitleFragment getInstance() {
        return new CommonTitleFragment();
    }

    /**
     * 是否显示返回按钮
     */
    public static CommonTitleFragment getInstance(boolean isShowBack) {
        CommonTitleFragment fragment = new CommonTitleFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_SHOW_BACK_BTN, isShowBack);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_title, container, false);

        if (getArguments() != null) {
            // Bundle.getBoolean returns false for a missing key, so a bundle without this key
            // hides the back button.
            isShowBackBtn = getArguments().getBoolean(IS_SHOW_BACK_BTN);
        }


        mTextTitle = (TextView) view.findViewById(R.id.text_title);
        mSubTitleText = (TextView) view.findViewById(R.id.text_subTitle);
        mImageTitle = (ImageView) view.findViewById(R.id.image_title);
        mBack = (RecycleImageView) view.findViewById(R.id.back);
        mRightContainer = (ViewGroup) view.findViewById(R.id.right_container);
        // The listener field is read at click time, so setBackListener works whether it is called
        // before or after the view is created.
        RxViewExt.safelyClicks(mBack, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackListener != null) {
                    mBackListener.onClick(v);
                }
            }
        });
        mBack.setVisibility(isShowBackBtn ? View.VISIBLE : View.GONE);

        close = (RecycleImageView) view.findViewById(R.id.close);
        // The close button's visibility is changed only by setCloseListener; this handler just
        // forwards to whatever listener is stored then.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCloseListener != null) {
                    mCloseListener.onClick(view);
                }
            }
        });
        // The image title takes precedence, but setTitleImage clears mTitleText and setTitleText
        // resets the id, so normally only the last one called is still set.
        if (mImageTitleResId > 0) {
            setTitleImage(mImageTitleResId);
        } else if (!FP.empty(mTitleText)) {
            setTitleText(mTitleText);
        }

        divider = view.findViewById(R.id.divider);
        root = (ViewGroup) view.findViewById(R.id.root);

        return view;
    }


    public void setDividerVisibility(boolean visible) {
        if (null == divider)
            return;
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * INVISIBLE keeps the title's layout space; the text is also cleared, so showTitleText alone
     * shows an empty title until setTitleText runs again.
     */
    public void hideTitleText() {
        if (mTextTitle == null)
            return;
        hideTitle = true;
        mTextTitle.setText("");
        mTextTitle.setVisibility(View.INVISIBLE);
    }

    public void showTitleText() {
        if (mTextTitle == null)
            return;
        hideTitle = false;
        mTextTitle.setVisibility(View.VISIBLE);
    }

    /**
     * The value is stored before the null check so a call made before onCreateView still takes
     * effect when the views are bound.
     */
    public void setTitleText(String title) {
        mTitleText = title;
        mImageTitleResId = -1;
        if (mTextTitle == null || mImageTitle == null) {
            return;
        }
        if (hideTitle) {
            return;
        }
        mTextTitle.setText(mTitleText);
        mImageTitle.setVisibility(View.INVISIBLE);
        mTextTitle.setVisibility(View.VISIBLE);
    }

    /**
     * The colour is not stored, so a call before the views exist or while the title is hidden is
     * lost.
     */
    public void setTitleTextColor(int color) {
        if (mTextTitle == null || mImageTitle == null) {
            return;
        }
        if (hideTitle) {
            return;
        }
        mTextTitle.setTextColor(color);
    }

    /**
     * 设置副标题的颜色
     */
    public void setSubTitleColor(String colorStr) {
        if (mSubTitleText == null) {
            return;
        }
        if (TextUtils.isEmpty(colorStr)) {
            return;
        }
        // Only values containing '#' reach Color.parseColor; any other non-empty string leaves the
        // colour unchanged.
        if (colorStr.contains("#")) {
            mSubTitleText.setTextColor(Color.parseColor(colorStr));
        }
    }

    /**
     * 设置副标题字体大小，单位sp
     */
    public void setSubTitleSize(int textSize) {
        if (mSubTitleText == null) {
            return;
        }
        // TextView.setTextSize(float) interprets the value in sp.
        mSubTitleText.setTextSize(textSize);
    }

    /**
     * 设置副标题
     */
    public void setSubTitle(String subTitle) {
        if (mSubTitleText == null) {
            return;
        }
        if (TextUtils.isEmpty(subTitle)) {
            mSubTitleText.setVisibility(View.GONE);
        } else {
            StringBuilder subTitleSb = new StringBuilder();
            // Longer subtitles are cut to 10 characters plus "...": a 12-character subtitle shows
            // as 13 characters, while one of exactly 10 is shown whole.
            if (subTitle.length() > 10) {
                subTitleSb.append(subTitle.substring(0, 10));
                subTitleSb.append("...");
            } else {
                subTitleSb.append(subTitle);
            }
            mSubTitleText.setText(subTitleSb.toString());
            mSubTitleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing mTitleText makes onCreateView pick the image if the views are not yet bound.
     */
    public void setTitleImage(int resId) {
        mTitleText = "";
        mImageTitleResId = resId;

        if (mTextTitle == null || mImageTitle == null) {
            return;
        }

        mImageTitle.setVisibility(View.VISIBLE);
        mTextTitle.setVisibility(View.INVISIBLE);
        // A non-positive id hides the image too; the text is already invisible, so no title is
        // shown.
        if (resId > 0) {
            mImageTitle.setImageResource(mImageTitleResId);
        } else {
            mImageTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Removes all right-side button views and forgets their infos; the title views themselves are
     * left as they are.
     */
    public void clearTitle() {
        if (mRightContainer == null || mInfos == null) {
            return;
        }
        mRightContainer.removeAllViews();
        mInfos.clear();
    }

    /**
     * The flag is an Android visibility constant (VISIBLE, INVISIBLE or GONE) and mBack must
     * already be bound by onCreateView.
     */
    public void setBackBtnState(int flag) {
        mBack.setVisibility(flag);
    }

    public void setBackBtnEnableState(boolean enableState) {
        // The filter is cleared first so re-enabling removes the grey tint that the disabled
        // branch applies with SRC_IN.
        mBack.clearColorFilter();
        if (enableState) {
            mBack.setEnabled(true);
        } else {
            mBack.setEnabled(false);
            mBack.setColorFilter(Color.parseColor("#cccccc"), PorterDuff.Mode.SRC_IN);
        }
    }


    /**
     * When btnShow is false nothing changes: neither the stored listener nor the close button's
     * visibility.
     */
    public void setCloseListener(boolean btnShow, View.OnClickListener listener) {
        if (btnShow) {
            if (close != null) {
                close.setVisibility(View.VISIBLE);
            }
            mCloseListener = listener;
        }
    }

    public void setBackListener(View.OnClickListener listener) {
        this.mBackListener = listener;
    }

    public void setRightContainerWidth(int subSize) {
    }

    /**
     * Builds an icon or text button from the layout_sharp_girl_right_btn layout; the varargs
     * textSize is used only when exactly one value is passed, otherwise text buttons use 20 sp.
     */
    public void addRightBtn(
            RightBtnInfo info,
            View.OnClickListener listener,
            float... textSize) {
        boolean useImage = true;
        int resId = -1;
        if (info == null) {
            return;
        }
        int width = 0;
        // Known icon codes pick a selector drawable and a short or long preset width; any other
        // code makes a text button whose width is info.width, or the long preset width when that
        // is 0.
        switch (info.icon) {
            case RightBtnIcon.POST_ICON_IMAGE:
                resId = R.drawable.selector_sharp_girl_post;
                width = (int) getResources().getDimension(R.dimen.right_btn_short_width);
                break;
            case RightBtnIcon.MSG_ICON_IMAGE:
                resId = R.drawable.selector_sharp_girl_msg;
                width = (int) getResources().getDimension(R.dimen.right_btn_short_width);
                break;
            case RightBtnIcon.SHARE_ICON_IMAGE:
                resId = R.drawable.selector_sharp_girl_share;
                width = (int) getResources().getDimension(R.dimen.right_btn_short_width);
                break;
            case RightBtnIcon.POSTTOOWNER_ICON_IMAGE:
                resId = R.drawable.selector_sharp_girl_only_owner;
                width = (int) getResources().getDimension(R.dimen.right_btn_long_width);
                break;
            case RightBtnIcon.CLOSE_ICON_IMAGE:
                resId = R.drawable.selector_sharp_girl_close;
                width = (int) getResources().getDimension(R.dimen.right_btn_short_width);
                break;
            case RightBtnIcon.CLEARMESSAGE_ICON_IMAGE:
                resId = R.drawable.selector_sharp_girl_clear;
                width = (int) getResources().getDimension(R.dimen.right_btn_short_width);
                break;
            case RightBtnIcon.SHARE_BLACK_ICON_IMAGE:
                resId = R.drawable.selector_sharp_girl_share;
                width = (int) getResources().getDimension(R.dimen.right_btn_short_width);
                break;
            default:
                useImage = false;
                width = info.width == 0 ? (int) getResources().getDimension(R.dimen.right_btn_long_width) : info.width;
                break;
        }
        if (resId < 0 && useImage) {
            return;
        }

        // The info is recorded before the view is built, in the same order as the views in the
        // container.
        mInfos.add(info);

        View view = BtnCreator.create(LayoutInflater.from(getActivity()), R.layout.layout_sharp_girl_right_btn);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_btn);
        TextView textBtn = (TextView) view.findViewById(R.id.text_btn);
        if (useImage) {
            imageView.setImageResource(resId);
            imageView.setVisibility(View.VISIBLE);
            textBtn.setVisibility(View.GONE);
        } else {
            textBtn.setText(info.title);
            if (textSize.length == 1) {
                textBtn.setTextSize(textSize[0]);
            } else {
                textBtn.setTextSize(20);
            }
            textBtn.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            if (info.changeColor) {
                textBtn.setTextColor(Color.parseColor("#FF8900"));
            }
        }

        TextView textView = (TextView) view.findViewById(R.id.news);

        // Giving the badge view the info's identifier as its id is what lets updateMsgStatus
        // locate it later through the activity.
        textView.setId(info.identifier);
        if (FP.empty(info.badge)) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(info.badge);
        }
        // Selectable buttons get their initial pressed or unpressed icon from info.selected
        // without toggling it.
        if (info.selectable) {
            updateBtnCheckedState(view, info, false);
        }
        view.setOnClickListener(listener);
        int dimen1 = (int) getResources().getDimension(R.dimen.top_header_height);
        // The tag carries the info so a click listener can pass the clicked view and its tag to
        // updateBtnCheckedState.
        view.setTag(info);
        // Width comes from the switch above; height is always the top header height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, dimen1);
        mRightContainer.addView(view, params);

    }

    public void addNewRightBtn(RightBtnInfo info, View.OnClickListener listener) {
        // Defaults the left drawable of text buttons to a 16 dp square.
        addNewRightBtn(info, listener, DensityUtil.dip2px(getContext(), 16.0F));
    }

    public void addNewRightBtn(RightBtnInfo info, View.OnClickListener listener, int drawableWidth) {
        if (info == null) {
            return;
        }
        // Style 1 with an image URL makes a bare 22 dp square image with an 8 dp right margin and
        // no tag or badge; its enabled state follows info.enable.
        if (info.rightBarItemImgStyle == 1 && !FP.empty(info.img)) {
            RecycleImageView imageBtn = new RecycleImageView(getContext());
            int size = DimenConverter.dip2px(getContext(), 22.0F);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
            layoutParams.setMargins(0, 0, DimenConverter.dip2px(getContext(), 8.0F), 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mRightContainer.addView(imageBtn, layoutParams);
            mInfos.add(info);
            imageBtn.setOnClickListener(listener);
            imageBtn.setEnabled(info.enable);
            ImageLoader.loadImage(imageBtn, info.img);
            return;
        }
        // 任务样式
        if (info.style.equals(RightBtnInfo.STYLE_TASK) || info.style.equals(RightBtnInfo.STYLE_TASK_DEFAULT)) {
            mInfos.add(info);
            CommTitleUICreator.createTaskRightView(getContext(),info,mRightContainer,listener);
            return;
        }
        mInfos.add(info);
        View view = BtnCreator.create(LayoutInflater.from(getActivity()), R.layout.layout_sharp_girl_right_btn);
        final ImageView imageView = (ImageView) view.findViewById(R.id.image_btn);
        final TextView textBtn = (TextView) view.findViewById(R.id.text_btn);
        // A cached bitmap is applied at once; otherwise it is loaded with the application context,
        // cached, and applied only if the button still exists, which the weak reference allows
        // without keeping the button alive.
        if (!StringUtils.isNullOrEmpty(info.img)) {
            final WeakReference<TextView> fTextBtn = new WeakReference<TextView>(textBtn);
            final ImageConfig imageConfig = ImageConfig.defaultImageConfig();

            BitmapDrawable drawable = ImageLoader.getBitmapFromCache(info.img, imageConfig);
            if (null != drawable) {
                // The bitmap is resized to a drawableWidth square and its bounds set, because
                // setCompoundDrawables uses the drawable's bounds as they are; it goes on the left
                // of the text.
                Bitmap bitmap = YYImageUtils.resize(drawable.getBitmap(), drawableWidth, drawableWidth);
                if (null != bitmap) {
                    BitmapDrawable bigDrawable = new BitmapDrawable(getContext().getResources(), bitmap);
                    bigDrawable.setBounds(0, 0, drawableWidth, drawableWidth);
                    textBtn.setCompoundDrawables(bigDrawable, null, null, null);
                }
            } else {
                final String fUrl = info.img;
                ImageLoader.loadBitmap(BasicConfig.getInstance().getAppContext(), fUrl, new ImageLoader.BitmapLoadListener() {
                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        if (bitmap != null) {
                            Context context = BasicConfig.getInstance().getAppContext();
                            ImageLoader.addBitmapToCache(fUrl, new BitmapDrawable(context.getResources(), bitmap), imageConfig);
                            TextView btn = fTextBtn.get();
                            if (null != btn) {
                                Bitmap bitmap2 = YYImageUtils.resize(bitmap, drawableWidth, drawableWidth);
                                if (null != bitmap2) {
                                    BitmapDrawable bigDrawable = new BitmapDrawable(context.getResources(), bitmap2);
                                    bigDrawable.setBounds(0, 0, drawableWidth, drawableWidth);
                                    btn.setCompoundDrawables(bigDrawable, null, null, null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                        MLog.error("webview rightitem", "load img error");
                    }
                });
            }
        }

        textBtn.setText(info.title);
        // A positive info.textSize is used in sp, otherwise 15 sp.
        if (info.textSize > 0) {
            textBtn.setTextSize(info.textSize);
        } else {
            textBtn.setTextSize(15);
        }
        textBtn.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        // Disabled buttons turn grey, but a valid info.textColor applied next overrides that grey
        // even when the button is disabled.
        if (!info.enable) {
            textBtn.setTextColor(Color.parseColor("#cccccc"));
        }
        // 设置颜色
        if (!TextUtils.isEmpty(info.textColor)) {
            if (info.textColor.contains("#")) {
                try {
                    // Color.parseColor throws IllegalArgumentException for a malformed value such
                    // as "#12"; catching it keeps the colour set so far.
                    textBtn.setTextColor(Color.parseColor(info.textColor));
                } catch (IllegalArgumentException e) {
                    // unparseable colour: keep the current text colour
                }
            }
        }
        TextView textView = (TextView) view.findViewById(R.id.news);

        textView.setId(info.identifier);
        if (FP.empty(info.badge)) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(info.badge);
        }
        if (info.selectable) {
            updateBtnCheckedState(view, info, false);
        }
        // Clicks are handled by the inner right_btn_layout, so it is disabled together with the
        // outer view.
        if (info.enable) {
            view.setEnabled(true);
        } else {
            view.setEnabled(false);
            view.findViewById(R.id.right_btn_layout).setEnabled(false);
        }
        view.findViewById(R.id.right_btn_layout).setOnClickListener(listener);
        int dimen1 = (int) getResources().getDimension(R.dimen.top_header_height);
        view.setTag(info);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dimen1);
        // Hidden buttons are still added and recorded; they are only GONE, so they can be shown
        // later.
        if (info.hidden) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        mRightContainer.addView(view, params);
    }

    public void updateBtnCheckedState(View view, RightBtnInfo info) {
        updateBtnCheckedState(view, info, true);
    }

    /**
     * With changeSelected true, info.selected is toggled first and the icon follows the new value:
     * a POST button with selected false becomes true and shows tab_post_icon_pressed.
     */
    public void updateBtnCheckedState(View view, RightBtnInfo info, boolean changeSelected) {
        if (view == null || info == null) {
            return;
        }
        if (changeSelected) {
            info.selected = !info.selected;
        }
        int resId = -1;
        // Only codes 1000 to 1005 have pressed and unpressed icons; SHARE_BLACK and text buttons
        // leave resId at -1 and return unchanged.
        switch (info.icon) {
            case RightBtnIcon.POST_ICON_IMAGE:
                if (info.selected) {
                    resId = R.drawable.tab_post_icon_pressed;
                } else {
                    resId = R.drawable.tab_post_icon_unpressed;
                }
                break;
            case RightBtnIcon.MSG_ICON_IMAGE:
                if (info.selected) {
                    resId = R.drawable.tab_msg_icon_pressed;
                } else {
                    resId = R.drawable.tab_msg_icon_unpressed;
                }
                break;
            case RightBtnIcon.SHARE_ICON_IMAGE:
                if (info.selected) {
                    resId = R.drawable.sharp_girl_share_pressed;
                } else {
                    resId = R.drawable.sharp_girl_share_normal;
                }
                break;
            case RightBtnIcon.POSTTOOWNER_ICON_IMAGE:
                if (info.selected) {
                    resId = R.drawable.tab_only_owner_icon_pressed;
                } else {
                    resId = R.drawable.tab_only_owner_icon_upressed;
                }
                break;
            case RightBtnIcon.CLOSE_ICON_IMAGE:
                if (info.selected) {
                    resId = R.drawable.tab_close_icon_pressed;
                } else {
                    resId = R.drawable.tab_close_icon_unpressed;
                }
                break;
            case RightBtnIcon.CLEARMESSAGE_ICON_IMAGE:
                if (info.selected) {
                    resId = R.drawable.tab_clear_icon_pressed;
                } else {
                    resId = R.drawable.tab_clear_icon_unpressed;
                }
                break;
        }
        if (resId < 0) {
            return;
        }
        view.setTag(info);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_btn);
        imageView.setImageResource(resId);
    }


    /**
     * The icon codes are matched against RightBtnInfo.icon in addRightBtn and
     * updateBtnCheckedState.
     */
    private interface RightBtnIcon {
        /**
         * 发表帖子图标
         **/
        int POST_ICON_IMAGE = 1000;
        /**
         * 消息图标
         */
        int MSG_ICON_IMAGE = 1001;

        /**
         * 分享图标
         */
        int SHARE_ICON_IMAGE = 1002;

        /**
         * 只看楼主
         */
        int POSTTOOWNER_ICON_IMAGE = 1003;

        /**
         * 关闭
         */
        int CLOSE_ICON_IMAGE = 1004;

        /**
         * 清空消息
         */
        int CLEARMESSAGE_ICON_IMAGE = 1005;

        /**
         * 分享
         */
        int SHARE_BLACK_ICON_IMAGE = 1006;


        int POST_IDENTIFIER = 0;
        int MSG_IDENTIFIER = 1;
        int SHARE_IDENTIFIER = 2;
        int RELEASE_IDENTIFIER = 3;
        int CANCEL_IDENTIFIER = 4;
    }

    public static class BtnCreator {
        /**
         * Inflating with a null parent ignores the layout's root layout params; callers supply
         * params when adding the view to the container.
         */
        public static View create(LayoutInflater inflater, int resId) {
            return inflater.inflate(resId, null);
        }
    }

    /**
     * Looks the badge up by id across the whole activity, which works because addRightBtn and
     * addNewRightBtn give badge views the info's identifier as their id.
     */
    public void updateMsgStatus(int id, String badge) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "dev_user, id = " + id + ", badge = " + badge);
        }
        TextView view = (TextView) getActivity().findViewById(id);
        if (view == null) {
            return;
        }
        if (FP.empty(badge)) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(badge);
        }
    }

    /**
     * 标题栏加左按钮图片
     */
    public void addLeftButtonWithImageUlr(String url) {
        // Loads the image into the back button, replacing its icon; its click handling is
        // unchanged.
        RecycleImageView recycleImageView = mBack;
        ImageLoader.loadImage(url, recycleImageView, ImageConfig.defaultImageConfig(), 0);
    }

    public void addLeftButtonWithImageRes(int imgRes) {
        if (null != mBack) {
            mBack.setImageResource(imgRes);
        }
    }

    /**
     * Replaces all right-side views with one image and puts the click listener on the container,
     * not the image; mInfos keeps its entries.
     */
    public void addRightButtonWithImageUlr(String url, View.OnClickListener clickListener) {
        ViewGroup right = mRightContainer;
        right.removeAllViews();

        RecycleImageView recycleImageView = new RecycleImageView(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        right.addView(recycleImageView, params);
        ImageLoader.loadImage(url, recycleImageView, ImageConfig.defaultImageConfig(), 0);

        right.setOnClickListener(clickListener);

    }

    public void setMyBackground(int color) {
        // The title views act as a check that onCreateView has run; root and divider are bound in
        // the same call.
        if (mTextTitle == null || mImageTitle == null) {
            return;
        }

        root.setBackgroundColor(color);
        if (divider != null) {
            divider.setBackgroundColor(color);
        }
    }
}
