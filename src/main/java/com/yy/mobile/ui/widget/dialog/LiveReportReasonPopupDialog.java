/*
 * Shows a report form as a dialog. The user picks a report type from a four-column grid, types a
 * reason, and may pick one of the reported user's screenshots fetched over HTTP. The report
 * button's handler resolves the chosen type into style and merges any selected screenshot through
 * the build listener. sendReport then checks the network, notifies the item listener, dismisses
 * the dialog, records a statistic and calls sendReportInner. That method applies the rewrite
 * strategy, binds the bus so onReport receives the result, and sends through IReportCore with the
 * reason added to the JSON parameter.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.channelapi.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.RequestParam;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.memoryrecycle.views.YYButton;
import com.yy.mobile.memoryrecycle.views.YYEditText;
import com.yy.mobile.memoryrecycle.views.YYLinearLayout;
import com.yy.mobile.memoryrecycle.views.YYTextView;
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.nolive.NoLiveManager;
import com.yy.mobile.ui.dialog.ButtonItem;
import com.yy.mobile.ui.home.module.SimpleSpaceItemDecoration;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.garvato.core.CoreFactory;
import com.garvato.core.report.IReportCore;
import com.garvato.core.report.OnReportItemClickListener;
import com.garvato.core.statistic.IHiidoStatisticCore;
import com.garvato.core.utils.CommonParamUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 举报窗口弹窗
 */
public class LiveReportReasonPopupDialog extends Dialog implements EventCompat {

    private static final String TAG = "LiveReportReasonPopupDialog";

    /**
     * Report type passed to IReportCore; the rewrite strategy may replace it just before sending.
     */
    private int type;
    /**
     * Selected report category. It starts as the constructor value and is overwritten by
     * findHighPriorityReportStyle on each report click, where 0 means nothing is selected.
     */
    private int style;

    private long chid;
    private long suid;
    private String content;
    private String extParUrlEncoder;
    /**
     * JSON text sent as the product parameter. The screenshot build listener and the rewrite
     * strategy may change it, and the reason is added under extraData when it is sent.
     */
    private String extProductorParm;
    private Map<String, String> extendInfo;

    private YYEditText mEtReason;
    private YYButton mBtnReport;
    private YYTextView mTvCurrentCount;
    private YYTextView mOnePieceHint;

    private OnReportItemClickListener mOnReportItemClickListener;
    private ReportPopupDialog.ParmRewriteStrategy mRewriteParamStrategy;
    private ReportPopupDialog.OnBuildProductorParmListener mOnBuildProductorParm;

    private ReportPopupDialog.BeforeReportListener mBeforeListener;

    private RecyclerView mRvReportType;
    private RecyclerView mRvReportScreenshot;

    private ReportTypeAdapter mReportTypeAdapter;
    private ReportScreenshotAdapter mReportScreenshotAdapter;

    private YYLinearLayout mAddScreenshot;

    /**
     * True only when extProductorParm was non-empty at construction; without a
     * BeforeReportListener, sendReportInner sends nothing unless this is set.
     */
    private boolean isDataReady = false;

    /**
     * Set by the type grid's click callback; when true, type 6 wins over any checked box in
     * findHighPriorityReportStyle.
     */
    private boolean mIsSound = false;

    @Override
    public void onEventBind() {
        // The binder is created once and reused; bindEvent's compareAndSet keeps repeated calls
        // from subscribing twice.
        if (mEventBinder == null) {
            mEventBinder = new LiveReportReasonPopupDialog$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mEventBinder != null) {
            // Called from onReport after a result, so later bus events no longer reach this
            // dialog.
            mEventBinder.unBindEvent();
        }
    }
    private EventBinder mEventBinder;
    public LiveReportReasonPopupDialog(Context context, int type, int style, long chid, long suid, String content,
                                     String extParUrlEncoder, String extProductorParm, Map<String, String> extendInfo,
                                     OnReportItemClickListener listener, ReportPopupDialog.BeforeReportListener beforeListener,
                                     ReportPopupDialog.ParmRewriteStrategy strategy, ReportPopupDialog.OnBuildProductorParmListener buildProductorParm,
                                       List<ButtonItem> reportTypeList) {
        super(context, R.style.Dialog_Edit_Text);
        MLog.info(TAG, "type = %d ,chid = %d , suid = %d ,content = %s ,extParUrlEncoder = %s ,extProductorParm = %s ,extendInfo = %s",
                type, chid, suid, content, extParUrlEncoder, extProductorParm, "");
        MLog.info(TAG, "suid = " + suid);

        IHiidoStatisticCore core = CoreFactory.getCore(IHiidoStatisticCore.class);
        // Records one statistic event each time a dialog is built; statisticClick uses the same
        // event id with another code.
        core.sendEventStatistic(LoginUtil.getUid(), "51034", "0002");

        this.type = type;
        this.style = style;
        this.chid = chid;
        this.suid = suid;
        this.content = content;
        this.extParUrlEncoder = extParUrlEncoder;
        this.extProductorParm = extProductorParm;
        // A null map is replaced with an empty one, so IReportCore always receives a map.
        this.extendInfo = extendInfo == null ? new HashMap<String, String>() : extendInfo;
        this.mOnReportItemClickListener = listener;
        this.mRewriteParamStrategy = strategy;
        this.mOnBuildProductorParm = buildProductorParm;
        this.mBeforeListener = beforeListener;
        this.isDataReady = !TextUtils.isEmpty(extProductorParm);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_live_report_reason_style, null);
        setContentView(rootView);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // In landscape the width is the shorter screen side, e.g. 1080 for a 2340x1080 screen,
        // with full height. Portrait uses other size and gravity values.
        if (isLandscape()) {
            int width = ScreenUtil.getInstance().getWidthPixels();
            int height = ScreenUtil.getInstance().getHeightPixels();
            lp.width = Math.min(width, height);
            lp.height = -1;
            window.setGravity(8388613);
        } else {
            lp.height = -2;
            lp.width = -1;
            window.setGravity(80);
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The window resizes for the soft keyboard, and the keyboard starts hidden.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.DialogAnimation);

        mEtReason = (YYEditText)rootView.findViewById(R.id.et_report_reason);
        mBtnReport = (YYButton)rootView.findViewById(R.id.btn_report);
        mTvCurrentCount = (YYTextView)rootView.findViewById(R.id.tv_current_count);
        mOnePieceHint = (YYTextView)rootView.findViewById(R.id.tv_report_hint);
        mAddScreenshot = (YYLinearLayout) rootView.findViewById(R.id.ll_add_screenshot);

        // Listener setup is deferred to a later main-thread pass, so clicks are not handled until
        // it runs; it relies on the views found above.
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                initListener();
            }
        });

        // Both lists are built in the constructor, and building the screenshot list also starts
        // its request.
        initReportType(rootView, reportTypeList);
        initReportScreenshot(rootView);
    }

    /**
     * Returns false when there is no context, so the portrait layout is used.
     */
    private boolean isLandscape() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** 初始化举报类型 */
    private void initReportType(View rootView, List<ButtonItem> reportTypeList) {
        mRvReportType = (RecyclerView) rootView.findViewById(R.id.rv_report_type);
        mRvReportType.setNestedScrollingEnabled(false);
        mRvReportType.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mReportTypeAdapter = new ReportTypeAdapter(reportTypeList, new ReportTypeAdapter.OnReportTypeClickListener() {
            @Override
            public void onReportTypeClick(int reportType, boolean isSelected) {
                // Every click resets the flag. Only selecting type 6 sets it, so clicking any
                // other type clears it even if type 6 stays checked.
                if (isSelected && reportType == 6) {
                    mIsSound = true;
                } else {
                    mIsSound = false;
                }
            }
        });
        mRvReportType.setAdapter(mReportTypeAdapter);
        mRvReportType.addItemDecoration(new SimpleSpaceItemDecoration(0, 4, 15, 0));
    }

    /** 初始化举报截图 */
    private void initReportScreenshot(View rootView) {
        mRvReportScreenshot = (RecyclerView) rootView.findViewById(R.id.rv_report_screenshot);
        mRvReportScreenshot.setNestedScrollingEnabled(false);
        mRvReportScreenshot.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mReportScreenshotAdapter = new ReportScreenshotAdapter();
        mRvReportScreenshot.setAdapter(mReportScreenshotAdapter);

        // 获取图片列表
        getScreenshotList();
    }

    private void getScreenshotList() {
        // No request is made when NoLiveManager reports the no-live state; the screenshot views
        // then keep their layout visibility.
        if (NoLiveManager.getInstance().isCurrentNoLive()) {
            return;
        }

        MLog.info(TAG, "getScreenshotList");
        String url = com.yy.mobile.util.pref.CommonPref.instance().getString("PREF_VIDEO_SNAPSHOT_URL", "http://videosnapshot.example");
        RequestParam param = CommonParamUtil.fillCommonParamPrivacy();
        // The reported user's id is both the query parameter and the JSON key read from the
        // response.
        String uid = suid + "";
        MLog.info(TAG, "uid = " + uid);
        param.put("uid", uid);
        param.put("op", "listfile");
        RequestManager.instance().submitStringQueryRequest(url,
                param,
                new ResponseListener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // For suid 123, a response like {"123":["a","b"]} gives two screenshot
                            // URLs and shows both views. A missing key or a non-array value throws
                            // and hides them.
                            JSONArray array = object.getJSONArray(uid);
                            int length = array.length();
                            // An empty array hides the views, and the adapter still receives the
                            // empty list.
                            showScreenshot(length > 0);

                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < length; ++i) {
                                String url = array.getString(i);
                                list.add(url);
                            }
                            mReportScreenshotAdapter.setData(list);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MLog.error(TAG, "JSONException = " + e.getMessage());
                            showScreenshot(false);
                        }

                        MLog.info(TAG, "response = " + response);
                    }
                },
                new ResponseErrorListener() {

                    @Override
                    public void onErrorResponse(RequestError error) {
                        MLog.error(TAG, "onErrorResponse = " + error);
                        // A failed request hides the screenshot area too.
                        showScreenshot(false);
                    }
                }
        );
    }

    private void showScreenshot(boolean show) {
        if (show) {
            mAddScreenshot.setVisibility(View.VISIBLE);
            mRvReportScreenshot.setVisibility(View.VISIBLE);
        } else {
            mAddScreenshot.setVisibility(View.GONE);
            mRvReportScreenshot.setVisibility(View.GONE);
        }
    }

    /**
     * 单品一键举报
     *
     * @param isOnePiece is true 一键举报 否则为单品举报
     */
    public void setIsOnePiece(boolean isOnePiece) {
        // Only ever shows the hint, and only when style is 8; passing false leaves its visibility
        // unchanged.
        if (isOnePiece && mOnePieceHint != null) {
            if (style == 8) {
                mOnePieceHint.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initListener() {
        RxViewExt.safelyClicks(mBtnReport, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The resolved type is written back to style, so the listener, statistics, rewrite
                // and send all use it.
                style = LiveReportReasonPopupDialog.this.findHighPriorityReportStyle();
                MLog.info(TAG, "type = " + type);
                // 未选择举报类型
                if (style <= 0) {
                    Toast.makeText(getContext(), "请勾选类型才可操作", 0).show();
                    return;
                }
                // 举报原因为空
                if (TextUtils.isEmpty(mEtReason.getText().toString())) {
                    Toast.makeText(getContext(), "请填写举报原因", 0).show();
                } else {
                    // 举报截图
                    String picUrl = mReportScreenshotAdapter.getSelectedPicUrl();
                    // The screenshot is merged into extProductorParm only when a build listener
                    // exists, a picture is selected and the type is not 6.
                    if (null != mOnBuildProductorParm
                            && !TextUtils.isEmpty(picUrl)
                            && style != 6) {
                        extProductorParm = mOnBuildProductorParm.onBuildProductorParm(picUrl, extProductorParm);
                        MLog.info(TAG, "extProductorParm = " + extProductorParm);
                    }
                    LiveReportReasonPopupDialog.this.sendReport();
                }
            }
        });
        RxViewExt.safelyClicks(findViewById(R.id.btn_cancel), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                LiveReportReasonPopupDialog.this.dismiss();
            }
        });
        mEtReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reads the whole text rather than the changed range, so the counter shows the
                // total length.
                int length = mEtReason.getText().toString().length();

                // The hint hides while any text is present and reappears when the field is
                // emptied, but only for style 8.
                if (length > 0 && mOnePieceHint != null) {
                    mOnePieceHint.setVisibility(View.INVISIBLE);
                } else if (mOnePieceHint != null && style == 8) {
                    mOnePieceHint.setVisibility(View.VISIBLE);
                }

                mTvCurrentCount.setText(String.valueOf(length));
                // Colors switch only on zero versus non-zero length. The button stays clickable
                // either way, because the click handler checks for an empty reason.
                mTvCurrentCount.setTextColor(length == 0 ? BasicConfig.getInstance().getAppContext().getResources().getColor(R.color.report_btn_not_enable) :
                        BasicConfig.getInstance().getAppContext().getResources().getColor(R.color.main_accent_color));
                mBtnReport.setTextColor(length > 0 ? BasicConfig.getInstance().getAppContext().getResources().getColor(R.color.main_text_color) :
                        BasicConfig.getInstance().getAppContext().getResources().getColor(R.color.white));
                mBtnReport.setBackgroundResource(length > 0 ? R.drawable.bg_report_btn_enable : R.drawable.bg_selector_report_btn);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private int findHighPriorityReportStyle() {
        if (mIsSound) {
            return 6;
        }

        // Scans positions in order and returns the type of the first checked box.
        // findViewHolderForAdapterPosition gives null for items not laid out, so those are
        // skipped.
        for (int i = 0; i < mReportTypeAdapter.getItemCount(); ++i) {
            ReportTypeAdapter.ReportTypeHolder reportTypeHolder = (ReportTypeAdapter.ReportTypeHolder) mRvReportType.findViewHolderForAdapterPosition(i);
            if (reportTypeHolder != null && reportTypeHolder.getCheckBox() != null && reportTypeHolder.getCheckBox().isChecked()) {
                return mReportTypeAdapter.findReportType(i);
            }
        }

        // Zero tells the click handler that no type is selected.
        return 0;
    }

    @BusEvent
    public void onReport(IReportClient_onReport_EventArgs reportClient) {
        // Code 0 shows the success toast, code 1 the repeat toast, and any other code shows
        // nothing.
        int code = reportClient.getCode();
        reportClient.getData();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(ReportPopupDialog.class, "onReport: code=" + code, new Object[0]);
        }
        if (code == 0) {
            // Toasts use the application context because sendReport has already dismissed this
            // dialog.
            Toast.makeText(BasicConfig.getInstance().getAppContext().getApplicationContext(),
                    BasicConfig.getInstance().getAppContext().getApplicationContext().getText(R.string.str_report_success), 0).show();
        } else if (code == 1) {
            Toast.makeText(BasicConfig.getInstance().getAppContext().getApplicationContext(),
                    BasicConfig.getInstance().getAppContext().getApplicationContext().getText(R.string.str_report_repeat), 0).show();
        }
        // Unbinds after every result, so each bind in sendReportInner handles at most one event.
        onEventUnBind();
    }


    private void sendReport() {
        String s = "";
        // A missing view or text leaves the reason as an empty string.
        if (mEtReason != null && mEtReason.getText() != null) {
            s = mEtReason.getText().toString();
        }
        MLog.info(TAG, "sendReport report reason is--->%s", s);

        //先检测网络是否可用
        if (!NetworkUtils.isNetworkStrictlyAvailable(BasicConfig.getInstance().getAppContext())) {
            Toast.makeText(BasicConfig.getInstance().getAppContext(), BasicConfig.getInstance().getAppContext().getApplicationContext().getText(R.string.str_network_not_capable), 0).show();
            return;
        }

        if(mOnReportItemClickListener != null){
            mOnReportItemClickListener.onReportItemClick(style, s);
        }
        // The dialog is dismissed before the send, so the result reaches onReport after it is
        // gone.
        dismiss();

        statisticClick();

        sendReportInner(s);
    }

    private void statisticClick() {
        Property property = new Property();
        property.putString("key1", "1");
        property.putString("key2", generateKey2(style));

        IHiidoStatisticCore core = CoreFactory.getCore(IHiidoStatisticCore.class);
        core.sendEventStatistic(LoginUtil.getUid(), "51034", "0003", property);
    }

    /**
     * Maps style to the statistic key2. 6 gives "5", values up to 4 pass through unchanged, and 5,
     * 7 and above give "6"; e.g. style 8 gives "6".
     */
    private String generateKey2(int style) {
        if (style == 6) {
            return String.valueOf(style - 1);
        } else if (style <= 4) {
            return String.valueOf(style);
        } else {
            return "6";
        }
    }

    protected void sendReportInner(String s) {
        // Sends when no BeforeReportListener is set and the data was ready at construction, or
        // when the listener approves the style; otherwise it does nothing.
        if (mBeforeListener == null && isDataReady ||
                mBeforeListener != null && mBeforeListener.beforeReport(style)) {
            MLog.info(TAG, "sendReportInner report reason is--->%s", s);
            // The rewrite runs before the argument list is built, so IReportCore receives the
            // rewritten chid, type and extProductorParm.
            onSendReportBefore();
            // Binding before the send lets the result event reach onReport.
            onEventBind();
            CoreFactory.getCore(IReportCore.class).sendReport(type, chid, style, suid,
                    content, extParUrlEncoder, setReportReasonJson(extProductorParm, s), extendInfo);
        }
    }

    public String getReason() {
        return mEtReason.getText().toString();
    }

    /**
     * Parses source as a JSON object and adds the reason under extraData; e.g. {"id":1} with
     * reason "spam" gives {"id":1,"extraData":"spam"}. Invalid JSON is logged and yields an empty
     * string.
     */
    private String setReportReasonJson(String source, String reason) {
        String ret = "";
        JSONObject root;
        try {
            root = new JSONObject(source);
            root.put("extraData", reason);
            ret = root.toString();
        } catch (JSONException e) {
            MLog.error(TAG, e);
        }
        return ret;
    }

    private void onSendReportBefore() {
        rewriteParam();
    }

    private void rewriteParam() {
        MLog.info(TAG, "rewriteParam mRewriteParamStrategy == null ? " + (mRewriteParamStrategy == null));
        if (mRewriteParamStrategy != null) {
            // All three values are rewritten from the final style; extProductorParm already holds
            // any merged screenshot at this point.
            chid = this.mRewriteParamStrategy.rewriteChidParm(style, chid);
            extProductorParm = this.mRewriteParamStrategy.rewriteExtProductorParm(style, extProductorParm);
            MLog.info(TAG, "extProductorParm = " + extProductorParm);
            type = this.mRewriteParamStrategy.rewriteTypeParm(style, type);
        }
    }

    @Override
    public void dismiss() {
        try {
            // Hides the keyboard before closing; exceptions from either step are logged, not
            // thrown.
            if (mEtReason != null) {
                ImeUtil.hideIME(BasicConfig.getInstance().getAppContext().getApplicationContext(),mEtReason);
            }
            super.dismiss();
        } catch (Exception e){
            MLog.error(TAG, e);
        }
    }


}
