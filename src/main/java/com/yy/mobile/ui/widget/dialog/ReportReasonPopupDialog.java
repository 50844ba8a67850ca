/*
 * Bottom-anchored dialog where the user types a free-text reason for a report, then sends it
 * through the report core. A tap on the report button with non-empty text runs sendReport: network
 * check, item listener, dismiss, click statistic, then sendReportInner. sendReportInner checks a
 * gate, rewrites the send parameters through the optional strategy, binds to the bus, and submits
 * the reason merged into the producer JSON. The result arrives through the event binder in
 * onReport, which shows a toast and unbinds. The text watcher keeps the length counter, button
 * look and hint in step with the input.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.channelapi.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.memoryrecycle.views.YYButton;
import com.yy.mobile.memoryrecycle.views.YYEditText;
import com.yy.mobile.memoryrecycle.views.YYTextView;
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.garvato.core.CoreFactory;
import com.garvato.core.report.IReportCore;
import com.garvato.core.report.OnReportItemClickListener;
import com.garvato.core.statistic.IHiidoStatisticCore;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportReasonPopupDialog extends Dialog implements EventCompat {
    private static final String TAG = "ReportReasonPopupDialog";
    /**
     * Optional; when set, rewriteParam replaces chid, extProductorParm and type just before the
     * report is sent, so these fields can differ from the constructor values.
     */
    private ReportPopupDialog.ParmRewriteStrategy mRewriteParamStrategy;
    private int type;
    private int style;
    private long chid;
    private long suid;
    private String content;
    private String extParUrlEncoder;
    private String extProductorParm;
    private Map<String, String> extendInfo;
    private OnReportItemClickListener mOnReportItemClickListener;
    private YYEditText mEtReason;

    private YYButton mBtnReport;
    private YYTextView mTvCurrentCount;
    private YYTextView mOnePieceHint;

    private EventBinder mEventBinder;
    private ReportPopupDialog.BeforeReportListener mBeforeListener;
    /**
     * True only when extProductorParm was non-empty at construction. It decides whether a report
     * is sent when no BeforeReportListener is given.
     */
    private boolean isDataReady = false;

    @Override
    public void onEventBind() {
        // The binder is created once and reused, so repeated sends rebind the same instance rather
        // than creating new subscriptions.
        if (mEventBinder == null) {
            mEventBinder = new com.yy.mobile.ui.widget.dialog.ReportReasonPopupDialog$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if(mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

    public ReportReasonPopupDialog(Context context, int type, int style, long chid, long suid,
                                   String content, String extParUrlEncoder, String extProductorParm,
                                   Map<String, String> extendInfo, OnReportItemClickListener mOnReportItemClickListener,
                                   ReportPopupDialog.BeforeReportListener beforeReportListener) {
        // Delegates with a null rewrite strategy, so rewriteParam leaves the parameters as given.
        this(context, type, style, chid, suid, content, extParUrlEncoder, extProductorParm, extendInfo, mOnReportItemClickListener, beforeReportListener, null);
    }

    public ReportReasonPopupDialog(Context context, int type, int style, long chid, long suid,
                                   String content, String extParUrlEncoder, String extProductorParm,
                                   Map<String, String> extendInfo, OnReportItemClickListener mOnReportItemClickListener,
                                   ReportPopupDialog.BeforeReportListener beforeReportListener, ReportPopupDialog.ParmRewriteStrategy rewriteStrategy) {
        super(context, R.style.Dialog_Edit_Text);
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "type = %d ,chid = %d , suid = %d ,content = %s ,extParUrlEncoder = %s ,extProductorParm = %s ,extendInfo = %s", type, chid, suid, content, extParUrlEncoder, extProductorParm, "");
        }

        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51034", "0002");
        this.type = type;
        this.style = style;
        this.chid = chid;
        this.suid = suid;
        this.content = content;
        this.extParUrlEncoder = extParUrlEncoder;
        this.extProductorParm = extProductorParm;
        // A null extendInfo becomes an empty map, so sendReport never receives null for it.
        if (extendInfo == null) {
            extendInfo = new HashMap<>();
        }
        this.extendInfo = extendInfo;
        this.mOnReportItemClickListener = mOnReportItemClickListener;
        this.mRewriteParamStrategy = rewriteStrategy;
        this.mBeforeListener = beforeReportListener;
        // Computed from the constructor argument. A later rewrite of extProductorParm does not
        // change it.
        isDataReady = !TextUtils.isEmpty(extProductorParm);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_report_reason_newstyle, null);
        setContentView(rootView);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        // Keeps the keyboard hidden when the dialog opens and resizes the window when it does
        // appear, so the bottom-anchored input stays visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.DialogAnimation);

        mEtReason = (YYEditText) rootView.findViewById(R.id.et_report_reason);
        mBtnReport = (YYButton) rootView.findViewById(R.id.btn_report);
        mTvCurrentCount = rootView.findViewById(R.id.tv_current_count);
        mOnePieceHint = rootView.findViewById(R.id.tv_report_hint);
        // The click and text listeners are attached only when this runnable runs on the main
        // thread, after the constructor has returned, not during construction.
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                initListener();
            }
        });
    }

    /**
     * Only shows the hint, and only for style 8. It never hides it; the text watcher does that
     * once text is typed.
     */
    public void setIsOnePiece(boolean isOnePiece) {
        if (isOnePiece && mOnePieceHint != null && style == 8) {
            mOnePieceHint.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        // An empty reason shows a prompt toast and sends nothing, so sendReport is reached only
        // with non-empty text.
        RxViewExt.safelyClicks(mBtnReport, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (!TextUtils.isEmpty(mEtReason.getText().toString())) {
                    sendReport();
                } else {
                    Toast.makeText(getContext(), "请填写举报原因", 0).show();
                }
            }
        });
        mEtReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For a non-empty reason, the hint becomes INVISIBLE, which keeps its layout
                // space, for every style. For empty text it reappears only for style 8. Example:
                // typing "abc" sets the counter to 3 with the highlight colour and gives the
                // button black text on the enabled background.
                int reasonStrLength = mEtReason.getText().toString().length();
                if (reasonStrLength > 0 && mOnePieceHint != null) {
                    mOnePieceHint.setVisibility(View.INVISIBLE);
                } else if (mOnePieceHint != null && style == 8) {
                    mOnePieceHint.setVisibility(View.VISIBLE);
                }
                mTvCurrentCount.setText(String.valueOf(reasonStrLength));
                mTvCurrentCount.setTextColor(reasonStrLength == 0 ? BasicConfig.getInstance().getAppContext().getResources().getColor(R.color.report_btn_not_enable) : BasicConfig.getInstance().getAppContext().getResources().getColor(R.color.bg_high_light));
                mBtnReport.setTextColor(reasonStrLength > 0 ? BasicConfig.getInstance().getAppContext().getResources().getColor(R.color.black) : BasicConfig.getInstance().getAppContext().getResources().getColor(R.color.white));
                mBtnReport.setBackgroundResource(reasonStrLength > 0 ? R.drawable.bg_report_btn_enable : R.drawable.bg_selector_report_btn);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @BusEvent
    public void onReport(IReportClient_onReport_EventArgs arg) {
        //0	举报成功  1	已经举报过
        int code = arg.getCode();
        arg.getData();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(ReportPopupDialog.class, "onReport: code=" + code, new Object[0]);
        }
        if (code == 0) {
            Toast.makeText(BasicConfig.getInstance().getAppContext().getApplicationContext(), BasicConfig.getInstance().getAppContext().getApplicationContext().getText(R.string.str_report_success), 0).show();
        } else if (code == 1) {
            Toast.makeText(BasicConfig.getInstance().getAppContext().getApplicationContext(), BasicConfig.getInstance().getAppContext().getApplicationContext().getText(R.string.str_report_repeat), 0).show();
        }
        // Unbinds after every result, including codes other than 0 or 1, which show no toast. Each
        // bind in sendReportInner is paired with this one result.
        onEventUnBind();
    }

    private void sendReport() {
        // 有举报原因，则执行相应的逻辑
        String reasonString = "";
        if(mEtReason != null && mEtReason.getText() != null){
            reasonString = mEtReason.getText().toString();
        }
        MLog.info(TAG, "sendReport report reason is--->%s", reasonString);
        // Without a network the method returns early, and the dialog stays open with the typed
        // reason kept.
        if (!NetworkUtils.isNetworkStrictlyAvailable(BasicConfig.getInstance().getAppContext())) {
            Toast.makeText(BasicConfig.getInstance().getAppContext(), BasicConfig.getInstance().getAppContext().getApplicationContext().getText(R.string.str_network_not_capable), 0).show();
            return;
        }
        if (mOnReportItemClickListener != null) {
            mOnReportItemClickListener.onReportItemClick(style,reasonString);
        }
        // Dismisses before the report is sent, so the result toast in onReport appears after the
        // dialog has closed.
        dismiss();
        statisticClick();
        sendReportInner(reasonString);
    }

    private void statisticClick(){
        Property property = new Property();
        property.putString("key1","1");
        property.putString("key2",generateKey2(style));
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51034", "0003",property);
    }

    /**
     * Maps style to the key2 statistic value: 6 gives "5", styles up to 4 keep their own value (3
     * gives "3"), and every other style (5, 7, 8 and up) gives "6".
     */
    private String generateKey2(int style){
        if(style == 6){
            return String.valueOf(style - 1);
        }
        if(style <= 4){//前4个举报原因对应的标注
            return String.valueOf(style);
        }
        return String.valueOf(6);//其他情况全在一起 ，不超过6，统一为6
    }

    protected void sendReportInner(String reasonString) {
        // With no before-listener, the send depends on isDataReady. With one, its
        // beforeReport(style) answer decides alone, and isDataReady is ignored.
        if ((mBeforeListener == null && isDataReady) || (mBeforeListener != null && mBeforeListener.beforeReport(style))) {
            MLog.info(TAG, "sendReportInner report reason is--->%s", reasonString);
            // Rewriting runs before the arguments below are evaluated, so the rewritten chid, type
            // and extProductorParm are the ones sent. Binding also happens before the send, so a
            // fast result event is not missed.
            onSendReportBefore();
            onEventBind();
            CoreFactory.getCore(IReportCore.class).sendReport(type, chid, style, suid, content, extParUrlEncoder, setReportReasonJson(extProductorParm, reasonString), extendInfo);
        }
    }

    public String getReason(){
        return mEtReason.getText().toString();
    }

    /**
     * Parses extProductorParm as a JSON object and adds the reason under "extraData". For example,
     * {"a":1} with reason "spam" becomes {"a":1,"extraData":"spam"}. Input that is not valid JSON
     * is logged, and an empty string is returned.
     */
    private String setReportReasonJson(String extProductorParm,String reason){
        try {
            JSONObject jsonObject = new JSONObject(extProductorParm);
            jsonObject.put("extraData",reason);
            return jsonObject.toString();
        } catch (JSONException e) {
            MLog.error(TAG, e);
        }
        return "";
    }

    private void onSendReportBefore() {
        rewriteParam();
    }

    private void rewriteParam() {
        if (mRewriteParamStrategy != null) {
            chid = mRewriteParamStrategy.rewriteChidParm(style, chid);
            extProductorParm = mRewriteParamStrategy.rewriteExtProductorParm(style, extProductorParm);
            type = mRewriteParamStrategy.rewriteTypeParm(style, type);
        }
    }

    @Override
    public void dismiss() {
        try {
            if (mEtReason != null) {
                // The keyboard is hidden before the window goes away. Any exception while
                // dismissing is logged and swallowed.
                ImeUtil.hideIME(BasicConfig.getInstance().getAppContext().getApplicationContext(), mEtReason);
            }
            super.dismiss();
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

}
