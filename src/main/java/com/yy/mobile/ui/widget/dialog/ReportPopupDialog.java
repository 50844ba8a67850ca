/*
 * Shows a popup list of report categories. When one is tapped, it records a statistic event, fixes
 * the report style, and then either sends the report through the report core or opens a reason
 * dialog that carries the same data. Each constructor fills the report fields and then calls init,
 * which builds the button list once, so anything that changes which buttons appear must be set
 * before init runs. A direct send goes from sendReport (network check) to sendReportInner
 * (before-listener and data-ready gate) to rewriteParam. It then binds the event binder so
 * onReport can toast the result and unbind.
 */
package com.yy.mobile.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.channelapi.R;
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs;
import com.yy.mobile.ui.dialog.ButtonItem;
import com.yy.mobile.ui.dialog.CommonPopupDialog;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.core.CoreFactory;
import com.garvato.core.basechannel.IChannelLinkCore;
import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.profile.IProfileCore;
import com.garvato.core.report.IReportCore;
import com.garvato.core.report.OnReportItemClickListener;
import com.garvato.core.statistic.IHiidoStatisticCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportPopupDialog extends CommonPopupDialog implements EventCompat {
    private static final String TAG = "ReportPopupDialog";

    /**直播间举报*/
    public static final int SOURCE_LIVE_ROOM = 1;
    /**个人页举报*/
    public static final int SOURCE_PERSONAL_PAGE = 2;
    /**点播页举报*/
    public static final int SOURCE_REPLAY = 3;
    /**短视页举报*/
    public static final int SOURCE_SMALL_VIDEO = 4;
    /**神曲举报*/
    public static final int SOURCE_SHENQU = 5;
    /**一读举报*/
    public static final int SOURCE_Y_READ = 6;
    /**圈子举报*/
    public static final int SOURCE_MOMENT = 7;
    /**IM聊天*/
    public static final int SOURCE_IM = 8;
    /**颜值PK举报*/
    public static final int SOURCE_FACE_VALUE_MATCH = 9;


    private Context mContext;
    /**
     * Channel id sent with the report. The first category button overwrites it with a fixed value,
     * and a ParmRewriteStrategy may replace it just before sending.
     */
    private long chid;
    private long suid;
    private String content;
    /**
     * URL parameter string passed unchanged to the report core and to the reason dialogs.
     */
    private String extParUrlEncoder;
    private String extProductorParm;
    /**
     * Report origin, one of the SOURCE_ constants, written only into the statistic property key1
     * on category clicks. It stays 0 unless the ten-argument constructor or setSource sets it.
     */
    private int source;
    /**
     * The full-data constructors swap a null argument for an empty HashMap, while the shorter
     * constructors leave this field null.
     */
    private Map<String, String> extendInfo;
    /**
     * Category of the last tapped button (1 to 8), forced to 6 by setStyleInner when onlySound is
     * set.
     */
    protected int style;
    /**
     * Report type passed to the report core; the rewrite strategy may replace it.
     */
    private int type;
    /**
     * Set only by the constructors that receive report data. Without a BeforeReportListener,
     * sendReportInner sends nothing while this is false.
     */
    private boolean isDataReady = false;
    /**
     * When true, tapping a category opens the reason dialog instead of sending directly, and init
     * logs an extra statistic event.
     */
    private boolean isNavToReasonEdit = false;
    /**
     * True when the current channel's type is ONE_PIECE, read only in the constructors that take
     * isNavToReasonEdit. It adds the first category button and is passed on to the reason dialogs.
     */
    private boolean isOnePiece = false;
    /**
     * Built once by init; also handed to LiveReportReasonPopupDialog.
     */
    private List<ButtonItem> mButtonList;

    /**
     * Read at click time, so setting it after construction still makes every button report style
     * 6.
     */
    protected boolean onlySound = false;
    /**
     * Read only while init builds the list, so changing it through setIsShowSoundItem after
     * construction leaves the shown buttons unchanged.
     */
    protected boolean showSoundItem = true;

    /**
     * Passed only to LiveReportReasonPopupDialog; this class never calls it itself.
     */
    public interface OnBuildProductorParmListener {
        public String onBuildProductorParm(String productorPaem, String productId);
    }

    private OnBuildProductorParmListener mOnBuildProductorParm;
    /**
     * Created on the first bind and reused for later binds.
     */
    private EventBinder mEventBinder;

    /**
     * Called before each report request so the result event reaches onReport.
     */
    public void onEventBind() {
        if (mEventBinder == null) {
            mEventBinder = new ReportPopupDialog$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    /**
     * Called from onReport once a result arrives; does nothing if no bind ever happened.
     */
    public void onEventUnBind() {
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

    /**
     * No report data is given here, so isDataReady stays false. Unless a BeforeReportListener is
     * set later, tapping a category sends nothing.
     */
    public ReportPopupDialog(Context context ) {
        super(0, context, null, null, new ButtonItem(context.getString(R.string.str_report_button_cancel), null));
        this.mContext = context;
        init();
    }

    /**
     * Reads the current channel type before init so the extra first button can appear, and sets
     * the prompt message shown above the list.
     */
    public ReportPopupDialog(Context context,boolean isNavToReasonEdit) {
        super(0, context, null, null, new ButtonItem(context.getString(R.string.str_report_button_cancel), null));
        this.mContext = context;
        this.isNavToReasonEdit = isNavToReasonEdit;
        isOnePiece = CoreFactory.getCore(IChannelLinkCore.class).getCurrentChannelInfo().channelType == ChannelInfo.ChannelType.ONE_PIECE;
        setMessage("请选取举报类型");
        init();
    }

    /**
     * Sending from this dialog depends on the given listener returning true, since isDataReady
     * stays false here.
     */
    public ReportPopupDialog(Context context, BeforeReportListener mBeforeReportListener) {
        super(0, context, null, null, new ButtonItem(context.getString(R.string.str_report_button_cancel), null));
        this.mContext = context;
        mBeforeListener = mBeforeReportListener;
        init();
    }

    /**
     * Full-data constructor; apart from the overload that delegates to it, this is the only
     * constructor that sets source.
     */
    public ReportPopupDialog(Context context, int type, long cid, long suid,
                             String content, String urlParam, String extProductorParm, Map<String, String> extendInfo, OnReportItemClickListener mOnReportItemClickListener, int source) {
        super(0, context, null, null, new ButtonItem(context.getString(R.string.str_report_button_cancel), null));
        this.mContext = context;
        this.type = type;
        this.chid = cid;
        this.suid = suid;
        this.content = content;
        this.extParUrlEncoder = urlParam;
        this.extProductorParm = extProductorParm;
        // A null map is replaced by an empty one so the report core and the reason dialogs always
        // receive a map.
        if (extendInfo == null) {
            extendInfo = new HashMap<String, String>();
        }
        this.extendInfo = extendInfo;
        this.mOnReportItemClickListener = mOnReportItemClickListener;
        // Marks the fields as filled so sendReportInner can send without a BeforeReportListener.
        isDataReady = true;
        this.source = source;
        init();
    }

    /**
     * Same as the full-data constructor with source 0.
     */
    public ReportPopupDialog(Context context, int type, long cid, long suid,
                             String content, String urlParam, String extProductorParm, Map<String, String> extendInfo, OnReportItemClickListener mOnReportItemClickListener) {
        this(context, type, cid, suid, content, urlParam, extProductorParm, extendInfo, mOnReportItemClickListener, 0);
    }

    /**
     * Like the full-data constructor but leaves source at 0, and also sets isNavToReasonEdit and
     * reads the channel type before init builds the buttons.
     */
    public ReportPopupDialog(Context context, int type, long cid, long suid,
            String content, String urlParam, String extProductorParm, Map<String, String> extendInfo, OnReportItemClickListener mOnReportItemClickListener, boolean isNavToReasonEdit) {
        super(0, context, null, null, new ButtonItem(context.getString(R.string.str_report_button_cancel), null));
        this.mContext = context;
        this.type = type;
        this.chid = cid;
        this.suid = suid;
        this.content = content;
        this.extParUrlEncoder = urlParam;
        this.extProductorParm = extProductorParm;
        if (extendInfo == null) {
            extendInfo = new HashMap<String, String>();
        }
        this.extendInfo = extendInfo;
        this.mOnReportItemClickListener = mOnReportItemClickListener;
        isDataReady = true;
        this.isNavToReasonEdit = isNavToReasonEdit;
        isOnePiece = CoreFactory.getCore(IChannelLinkCore.class).getCurrentChannelInfo().channelType == ChannelInfo.ChannelType.ONE_PIECE;
        init();
    }

    /**
     * Adds showSoundItem to the previous constructor; it is assigned here, before init, so the
     * sound button can be left out.
     */
    public ReportPopupDialog(Context context, int type, long cid, long suid,
                             String content, String urlParam, String extProductorParm, Map<String, String> extendInfo,
                             OnReportItemClickListener mOnReportItemClickListener, boolean isNavToReasonEdit, boolean showSoundItem) {
        super(0, context, null, null, new ButtonItem(context.getString(R.string.str_report_button_cancel), null));
        this.mContext = context;
        this.type = type;
        this.chid = cid;
        this.suid = suid;
        this.content = content;
        this.showSoundItem = showSoundItem;
        this.extParUrlEncoder = urlParam;
        this.extProductorParm = extProductorParm;
        if (extendInfo == null) {
            extendInfo = new HashMap<String, String>();
        }
        this.extendInfo = extendInfo;
        this.mOnReportItemClickListener = mOnReportItemClickListener;
        isDataReady = true;
        this.isNavToReasonEdit = isNavToReasonEdit;
        isOnePiece = CoreFactory.getCore(IChannelLinkCore.class).getCurrentChannelInfo().channelType == ChannelInfo.ChannelType.ONE_PIECE;
        init();
    }

    public void setSuid(long suid) {
        this.suid = suid;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setOnlySound(boolean onlySound) {
        this.onlySound = onlySound;
    }

    public void setIsShowSoundItem(boolean showSoundItem) {
        this.showSoundItem = showSoundItem;
    }

    public void setExtParUrlEncoder(String extParUrlEncoder) {
        this.extParUrlEncoder = extParUrlEncoder;
    }

    /**
     * Optional hook applied in rewriteParam just before the report core is called, using the style
     * of the tapped button.
     */
    public interface ParmRewriteStrategy {
        /**
         * 重写chid参数
         *
         * @param style report_style
         * @param chid
         */
         long rewriteChidParm(int style, long chid);

        /**
         * 重写extProductorParm参数
         *
         * @param style report_style
         * @param extProductorParm
         */
         String rewriteExtProductorParm(int style, String extProductorParm);

        /**
         * 重写type参数
         *
         * @param style
         * @param type
         */
         int rewriteTypeParm(int style, int type);

    }

    private ParmRewriteStrategy mParmRewriteStrategy;

    /**
     * Example: with onlySound true, tapping the politics button passes 1, but style becomes 6.
     */
    private void setStyleInner(int style) {
        if(onlySound){
            this.style = 6;
        }else{
            this.style = style;
        }
    }
    /**
     * 举报发送前回调
     */
    public interface BeforeReportListener {
        /**
         * 发送举报前回调
         *
         * @param style
         * @return true:继续执行upload逻辑  false:直接return
         */
        boolean beforeReport(int style);
    }

    /**
     * When set, its beforeReport result alone decides whether sendReportInner sends, whatever
     * isDataReady is.
     */
    private BeforeReportListener mBeforeListener;


    /**
     * Given the style and an empty string before each direct send; when the reason dialog opens
     * instead, it is passed to that dialog.
     */
    private OnReportItemClickListener mOnReportItemClickListener;



    /**
     * Builds one button per category. Each click sets style through setStyleInner, logs a
     * statistic event, and then either notifies the listener and sends or opens the reason dialog,
     * depending on isNavToReasonEdit.
     */
    private List<ButtonItem> getReportItem(Context mContext) {
        ButtonItem btnItem0 = new ButtonItem(mContext.getString(R.string.str_report_button_wxbunissines), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Style 8 is used only here. This button also overwrites chid with a fixed value
                // and logs with the user's uid instead of a source property.
                setStyleInner(8);
                chid = 50L;
                IHiidoStatisticCore hiidoCore = CoreFactory.getCore(IHiidoStatisticCore.class);
                hiidoCore.sendEventStatistic(LoginUtil.getUid(), "51034", "0010");
                if (!isNavToReasonEdit) {
                    OnReportItemClickListener listener = mOnReportItemClickListener;
                    if (listener != null) {
                        // The listener runs before sendReport, so it still fires when there is no
                        // network or the send gate blocks the request.
                        listener.onReportItemClick(style, "");
                    }
                    sendReport();
                } else {
                    showReportReasonPopupWindow();
                }
            }
        });
        ButtonItem btnItem1 = new ButtonItem(mContext.getString(R.string.str_report_button_politics), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // The remaining buttons follow these same steps and differ only in style and event
                // code; key1 carries the numeric source.
                setStyleInner(1);
                Property pro = new Property();
                pro.putString("key1", String.valueOf(source));
                IHiidoStatisticCore hiidoCore = CoreFactory.getCore(IHiidoStatisticCore.class);
                hiidoCore.sendEventStatistic("51034", "0004", pro);
                if (!isNavToReasonEdit) {
                    OnReportItemClickListener listener = mOnReportItemClickListener;
                    if (listener != null) {
                        listener.onReportItemClick(style, "");
                    }
                    sendReport();
                } else {
                    showReportReasonPopupWindow();
                }
            }
        });
        ButtonItem btnItem2 = new ButtonItem(mContext.getString(R.string.str_report_button_porn_vulgar), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                setStyleInner(2);
                Property pro = new Property();
                pro.putString("key1", String.valueOf(source));
                IHiidoStatisticCore hiidoCore = CoreFactory.getCore(IHiidoStatisticCore.class);
                hiidoCore.sendEventStatistic("51034", "0005", pro);
                if (!isNavToReasonEdit) {
                    OnReportItemClickListener listener = mOnReportItemClickListener;
                    if (listener != null) {
                        listener.onReportItemClick(style, "");
                    }
                    sendReport();
                } else {
                    showReportReasonPopupWindow();
                }

            }
        });

        ButtonItem btnItem3 = new ButtonItem(mContext.getString(R.string.str_report_button_ad), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                setStyleInner(3);
                Property pro = new Property();
                pro.putString("key1", String.valueOf(source));
                IHiidoStatisticCore hiidoCore = CoreFactory.getCore(IHiidoStatisticCore.class);
                hiidoCore.sendEventStatistic("51034", "0006", pro);
                if (!isNavToReasonEdit) {
                    OnReportItemClickListener listener = mOnReportItemClickListener;
                    if (listener != null) {
                        listener.onReportItemClick(style, "");
                    }
                    sendReport();
                } else {
                    showReportReasonPopupWindow();
                }
            }
        });

        ButtonItem btnItem4 = new ButtonItem(mContext.getString(R.string.str_report_button_insult), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                setStyleInner(4);
                Property pro = new Property();
                pro.putString("key1", String.valueOf(source));
                IHiidoStatisticCore hiidoCore = CoreFactory.getCore(IHiidoStatisticCore.class);
                hiidoCore.sendEventStatistic("51034", "0007", pro);
                if (!isNavToReasonEdit) {
                    OnReportItemClickListener listener = mOnReportItemClickListener;
                    if (listener != null) {
                        listener.onReportItemClick(style, "");
                    }
                    sendReport();
                } else {
                    showReportReasonPopupWindow();
                }
            }
        });

        ButtonItem btnItem5 = new ButtonItem(mContext.getString(R.string.str_report_button_sound_violation), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Style 6 is the same value that onlySound forces for every button.
                setStyleInner(6);
                Property pro = new Property();
                pro.putString("key1", String.valueOf(source));
                IHiidoStatisticCore hiidoCore = CoreFactory.getCore(IHiidoStatisticCore.class);
                hiidoCore.sendEventStatistic("51034", "0008", pro);
                if (!isNavToReasonEdit) {
                    OnReportItemClickListener listener = mOnReportItemClickListener;
                    if (listener != null) {
                        listener.onReportItemClick(style, "");
                    }
                    sendReport();
                } else {
                    showReportReasonPopupWindow();
                }
            }
        });

        //增加欺诈按钮
        ButtonItem btnItem6 = new ButtonItem("欺诈行为", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Style 7; this button's label is a literal rather than a string resource.
                setStyleInner(7);
                Property pro = new Property();
                pro.putString("key1", String.valueOf(source));
                IHiidoStatisticCore hiidoCore = CoreFactory.getCore(IHiidoStatisticCore.class);
                hiidoCore.sendEventStatistic("51034", "0011", pro);
                if (!isNavToReasonEdit) {
                    OnReportItemClickListener listener = mOnReportItemClickListener;
                    if (listener != null) {
                        listener.onReportItemClick(style, "");
                    }
                    sendReport();
                } else {
                    showReportReasonPopupWindow();
                }
            }
        });

        ButtonItem btnItem7 = new ButtonItem(mContext.getString(R.string.str_report_button_other), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Style 5, placed last in the list.
                setStyleInner(5);
                Property pro = new Property();
                pro.putString("key1", String.valueOf(source));
                IHiidoStatisticCore hiidoCore = CoreFactory.getCore(IHiidoStatisticCore.class);
                hiidoCore.sendEventStatistic("51034", "0009", pro);
                if (!isNavToReasonEdit) {
                    OnReportItemClickListener listener = mOnReportItemClickListener;
                    if (listener != null) {
                        listener.onReportItemClick(style, "");
                    }
                    sendReport();
                } else {
                    showReportReasonPopupWindow();
                }
            }
        });


        final List<ButtonItem> btnItems = new ArrayList<ButtonItem>();
        // Present only for one-piece channels, and then first, which moves every later button down
        // one place.
        if (isOnePiece){
           btnItems.add(btnItem0);
        }
        btnItems.add(btnItem1);
        btnItems.add(btnItem2);
        btnItems.add(btnItem3);
        btnItems.add(btnItem4);
        // Left out when showSoundItem was false at construction.
        if(showSoundItem){
            btnItems.add(btnItem5);
        }
        btnItems.add(btnItem6);
        btnItems.add(btnItem7);

        return btnItems;
    }

    /**
     * Runs once, at the end of each constructor, after the fields it reads (isNavToReasonEdit,
     * isOnePiece, showSoundItem) have been set.
     */
    private void init() {
        if(isNavToReasonEdit){
            IHiidoStatisticCore hiidoCore = CoreFactory.getCore(IHiidoStatisticCore.class);
            hiidoCore.sendEventStatistic(LoginUtil.getUid(), "51034", "0001");
        }
        mButtonList = getReportItem(mContext);
        if(null == mButtonList){
            return;
        }
        // The superclass content view is made visible before items are added.
        mContentView.setVisibility(View.VISIBLE);
        for (int i=0; i<mButtonList.size(); i++) {
            // Dividers go between items, never before the first: seven buttons give six dividers,
            // and eight with the one-piece button give seven.
            if (i != 0) {
                addDivider();
            }
            addItem(mButtonList.get(i));
        }
    }

    @Override
    public void show() {
        // If the profile core reports that it showed a bind-phone prompt, this dialog is not
        // shown.
        if (CoreFactory.getCore(IProfileCore.class).showBindPhoneDialog(mContext)) {
            return;
        }
        super.show();
    }


    /**
     * Hands the current field values, including the style just set, to a ReportReasonPopupDialog;
     * this dialog sends nothing itself on this path.
     */
    protected void showReportReasonPopupWindow() {
        ReportReasonPopupDialog reason = new ReportReasonPopupDialog(mContext,
                type, style, chid, suid, content, extParUrlEncoder, extProductorParm, extendInfo, mOnReportItemClickListener, mBeforeListener, mParmRewriteStrategy);
        reason.setIsOnePiece(isOnePiece);
        reason.setCancelable(true);
        reason.setCanceledOnTouchOutside(true);
        reason.show();
    }

    /**
     * Skips the category list and opens the live reason dialog directly, after the same bind-phone
     * check as show. The style passed is the last one set, or 0 if no button was tapped; the built
     * button list and the productor-parm callback go along too.
     */
    public void showLiveReportReasonDialog(){
        if (CoreFactory.getCore(IProfileCore.class).showBindPhoneDialog(mContext)) {
            return;
        }
        LiveReportReasonPopupDialog reason = new LiveReportReasonPopupDialog(mContext,
                type, style, chid, suid, content, extParUrlEncoder, extProductorParm, extendInfo, mOnReportItemClickListener, mBeforeListener, mParmRewriteStrategy,mOnBuildProductorParm,mButtonList);
        reason.setIsOnePiece(isOnePiece);
        reason.setCancelable(true);
        reason.setCanceledOnTouchOutside(true);
        reason.show();
    }

    /**
     * Needs a strictly available network; otherwise the network toast is shown and nothing is
     * sent.
     */
    private void sendReport() {//network check,error tips,upload
        if (NetworkUtils.isNetworkStrictlyAvailable(getContext())) {
            sendReportInner();
            return;
        }
        Toast.makeText(mContext,
                mContext.getText(R.string.str_network_not_capable), 0).show();

    }

    protected void sendReportInner() {
        // Sends when there is no BeforeReportListener and the data is ready, or when a listener
        // exists and returns true for this style. Example: a listener returning false blocks the
        // send even with isDataReady true.
        if ((mBeforeListener == null && isDataReady) || (mBeforeListener != null && mBeforeListener.beforeReport(style))) {
            MLog.info(TAG, "sendReportInner report");
            // The rewrite runs first so the core gets the rewritten chid, extProductorParm and
            // type. Binding before the request gives the result event a subscriber when it is
            // posted.
            onSendReportBefore();
            onEventBind();
            CoreFactory.getCore(IReportCore.class).sendReport(type, chid, style, suid, content, extParUrlEncoder, extProductorParm, extendInfo);
        }
    }

    private void onSendReportBefore() {
        rewriteParam();
    }

    /**
     * Overwrites the fields, so a second report from the same dialog starts from the values
     * already rewritten.
     */
    private void rewriteParam() {
        if (mParmRewriteStrategy != null) {
            chid = mParmRewriteStrategy.rewriteChidParm(style, chid);
            extProductorParm = mParmRewriteStrategy.rewriteExtProductorParm(style, extProductorParm);
            type = mParmRewriteStrategy.rewriteTypeParm(style, type);
        }
    }

    /**
     * Code 0 shows the success toast, code 1 the repeat toast, and any other code no toast. The
     * binder is unbound in every case, so each report needs its own bind.
     */
    @BusEvent
    public void onReport(IReportClient_onReport_EventArgs busEventArgs) {
        int code = busEventArgs.getCode();
        busEventArgs.getData();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(ReportPopupDialog.class, "onReport: code=" + code, new Object[0]);
        }
        if (code == 0) {
            Toast.makeText(mContext.getApplicationContext(), mContext.getText(R.string.str_report_success), 0).show();
        } else if (code == 1) {
            Toast.makeText(mContext.getApplicationContext(), mContext.getText(R.string.str_report_repeat), 0).show();
        }
        onEventUnBind();
    }

    /**
     * Sends straight to the report core with the given arguments, bypassing the network check, the
     * before-listener gate and the rewrite strategy, but still binds so onReport toasts the
     * result.
     */
    public void notifySendReport(int type, int style, long chid, long suid, String content, String urlParam, String extProductorParm, Map<String, String> extendInfo) {
        onEventBind();
        MLog.info(TAG, "report,style:" + style);
        CoreFactory.getCore(IReportCore.class).sendReport(type, chid, style, suid, content, urlParam, extProductorParm, extendInfo);
    }

    public void setBeforeReportListener(BeforeReportListener mBeforeReportListener) {
        this.mBeforeListener = mBeforeReportListener;
    }

    public void setOnReportItemClickListener(OnReportItemClickListener mOnReportItemClickListener) {
        this.mOnReportItemClickListener = mOnReportItemClickListener;
    }

    /**
     * Takes effect at the next send; null turns rewriting off.
     */
    public void setRewriteParamStrategy(ParmRewriteStrategy strategy) {
        this.mParmRewriteStrategy = strategy;
    }

    /**
     * Used only by showLiveReportReasonDialog.
     */
    public void setOnBuildProductorParm(OnBuildProductorParmListener onBuildProductorParm) {
        mOnBuildProductorParm = onBuildProductorParm;
    }
}
