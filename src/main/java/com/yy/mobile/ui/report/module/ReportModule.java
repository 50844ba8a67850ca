/*
 * Files an IM abuse report against one user. The constructor binds the bus handlers and requests
 * that user's recent IM messages, which arrive as ReportQueryImMsgEventArgs and collect in
 * mRecentChatsList. submitReport stores the description, style and screenshot path, then asks
 * IReportCore to upload the screenshot with TAG as its context. The upload result comes back on
 * the bus, and a success leads to sendReport with a JSON body holding the description, the
 * collected messages and the image URL. The report result reaches the listener as reportSuccessed
 * or as reportFailed with -2 (bad uids), -1 (upload failed) or 1, and destroy disposes the
 * subscriptions and unbinds.
 */
package com.yy.mobile.ui.report.module;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs;
import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadFail_EventArgs;
import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadSuccess_EventArgs;
import com.yy.mobile.ui.report.event.ReportQueryImMsgEventArgs;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.core.CoreFactory;
import com.garvato.core.im.request.QueryImMsgAction;
import com.garvato.core.report.IReportCore;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * IM举报模块
 *
 */
public class ReportModule extends EmptyEventCompat {
    private static final String TAG = "ImReportModule_XXX";// trace Log keyword

    private static final String CONTEXT = "ReportContext";//举报的context
    private int mStyle;//举报的类型
    private String mTitle;//用户填写的描述
    private String mFilePath;//截图文件的本地路径
    private long mMineUid;
    private long mUserUid;

    /**
     * The query reply fills this list asynchronously, and it is read only when the upload
     * succeeds. Only messages received before that moment end up in the report body.
     */
    private final List<String> mRecentChatsList = new ArrayList<String>(); //IM最近消息
    private ReportModuleListener mReportModuleListener;
    /**
     * Holds only the message-query subscription; the three report bus events are bound separately
     * through mEventBinder.
     */
    private final List<Disposable> mDisposableList = new ArrayList<>();

    private void initRxEvents() {
        Disposable onQueryMsgByIndex = RxBus.getDefault().register(ReportQueryImMsgEventArgs.class).subscribe(new Consumer<ReportQueryImMsgEventArgs>() {
            @Override
            public void accept(@NonNull ReportQueryImMsgEventArgs eventArgs) throws Exception {
                // Replies for other users are ignored. Matching replies are appended rather than
                // replacing the list, so a repeated reply adds its messages again.
                if(eventArgs.getUid() == mUserUid) {
                    List<String> msgs = eventArgs.getRecentChatsList();
                    if(!FP.empty(msgs)) {
                        mRecentChatsList.addAll(msgs);
                    }
                }
            }
        }, RxUtils.errorConsumer(TAG));
        mDisposableList.add(onQueryMsgByIndex);
    }

    private void disposeRxEvents() {
        for(Disposable d: mDisposableList) {
            d.dispose();
        }
    }

    public void setImReportModuleListener(ReportModuleListener listener) {
        mReportModuleListener = listener;
    }

    /**
     * 构造
     * @param mineUid 本人
     * @param userUid 被举报人
     */
    public ReportModule(long mineUid, long userUid) {
        // Binding happens before the uids are set. The handlers read mUserUid and mMineUid only
        // later, when upload and report events arrive.
        onEventBind();
        mMineUid = mineUid;
        mUserUid = userUid;
        // Subscribing before the dispatch below means a reply published while the query is being
        // dispatched already finds a subscriber.
        initRxEvents();
        YYStore.INSTANCE.dispatch(new QueryImMsgAction(mUserUid, 30L));
    }

    /**
     * Disposes the query subscription, drops the collected messages and unbinds the report bus
     * handlers through mEventBinder.
     */
    public void destroy() {
        disposeRxEvents();
        mRecentChatsList.clear();
        onEventUnBind();
    }

    /**
     * IM举报入口
     *
     * @param style    举报格式的类型
     * @param title    举报人填写的描述
     * @param filePath 截图文件的本地路径
     */
    public void submitReport(int style, String title, String filePath) {
        // Both uids must be positive; with 0 or a negative value the listener gets -2 and no
        // upload starts.
        if(mMineUid <= 0 || mUserUid <= 0) {
            reportFailed(-2);
            MLog.info(TAG, "submitReport mMineUid = " + mMineUid + " mUserUid = " + mUserUid);
            return;
        }
        mTitle = title;
        mStyle = style;
        mFilePath = filePath;
        // The fields are stored first because buildReportContent reads mTitle later, when the
        // asynchronous upload event arrives.
        uploadReportScreenshot();
    }

    private void reportFailed(int errCode) {
        if(mReportModuleListener != null) {
            mReportModuleListener.reportFailed(errCode);
        }
    }

    private void reportSuccessed() {
        if(mReportModuleListener != null) {
            mReportModuleListener.reportSuccessed();
        }
    }

    /**
     * 上传截图信息
     */
    private void uploadReportScreenshot() {
        if(mFilePath == null || mFilePath.isEmpty()) {
            return;
        }
        // TAG is passed as the context string, and onUploadSuccess and onUploadFail use it to
        // recognise replies to this module's uploads.
        CoreFactory.getCore(IReportCore.class).uploadScreenshot(mFilePath, mStyle, mTitle, TAG);
    }

    @BusEvent
    public void onUploadSuccess(IReportUploadClient_onUploadSuccess_EventArgs busEventArgs) {
        String url = busEventArgs.getUrl();
        int style = busEventArgs.getStyle();
        String title = busEventArgs.getTitle();
        String context = busEventArgs.getContext();
        // Events with any other context, or none, are only logged, so uploads started elsewhere do
        // not trigger a report.
        if(!StringUtils.isEmptyString(context) && context.equals(TAG)) {
            onImUploadSuccess(url, style, title);
        } else {
            MLog.info(TAG, "onUploadSuccess context = " + context);
        }
    }

    /**
     * 上传截图成功后，向投诉系统投诉
     * @param url  图片url
     * @param style 投诉类型
     * @param title 投诉描述
     */
    private void onImUploadSuccess(String url, int style, String title) {
        int type = 2;
        int child = 41;
        String content = buildReportContent(url);
        String extParUrlEncoder = buildAnchorExtParUrlEncoder();
        String extProductParam = buildExtProductParam(url);
        Map<String, String> extendInfo = new HashMap<String, String>();
        // The ReportContext key tags the request, and onReport later accepts only result events
        // whose data map contains this key.
        extendInfo.put(CONTEXT, TAG);
        CoreFactory.getCore(IReportCore.class).sendReport(type, child, style, mUserUid, content, extParUrlEncoder, extProductParam, extendInfo);
    }

    /**
     * 构造举报主文内容
     * @param picUrl 上传图片后返回的URL地址
     * @return 举报内容的JSON字符串
     */
    private String buildReportContent(String picUrl) {
        JSONObject jContent = new JSONObject();
        try {
            Date currentDate = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = formatter.format(currentDate);

            // Example: mMineUid 100 and mUserUid 200 give the id im_report_100_200.
            jContent.put("id", "im_report_" + mMineUid + "_" + mUserUid);
            jContent.put("title", "");
            jContent.put("type", 8);
            jContent.put("createTime", dateString);
            JSONArray jcontentArray = new JSONArray();
            //标题
            JSONObject titleItem = new JSONObject();
            titleItem.put("type", 1);
            // A null description is concatenated as the text null.
            titleItem.put("value", "用户描述：" + mTitle);
            jcontentArray.put(titleItem);
            //IM最近聊天记录
            if (mRecentChatsList != null && mRecentChatsList.size() > 0) {
                for (int i = 0; i < mRecentChatsList.size(); i++) {
                    JSONObject textItem = new JSONObject();
                    textItem.put("type", 1);
                    textItem.put("value", "im：" + mRecentChatsList.get(i));
                    jcontentArray.put(textItem);
                }
            }
            //图片地址
            JSONObject picItem = new JSONObject();
            picItem.put("type", 2);
            picItem.put("value", picUrl);
            jcontentArray.put(picItem);
            jContent.put("contents", jcontentArray);
        } catch (JSONException e) {
            // On a JSONException the partly filled object is still returned, so fields after the
            // failing put are absent from the string.
            MLog.error(TAG, e);// 截取异常、打印log，以便观察日志
        }
        return jContent.toString();
    }

    /**
     * 构造投诉信息URL编码参数
     */
    private String buildAnchorExtParUrlEncoder() {
        JSONObject jExtParUrlEncoder = new JSONObject();
        try {
            jExtParUrlEncoder.put("uid", "");
            jExtParUrlEncoder.put("sid", "");
            jExtParUrlEncoder.put("appId", 15013);
        } catch (JSONException e) {
            MLog.error(TAG, e);// 截取异常、打印log，以便观察日志
        }
        return jExtParUrlEncoder.toString();
    }

    /**
     * 构造ext_product_param参数
     * @param picUrl 图片URL
     */
    private String buildExtProductParam(String picUrl) {
        JSONObject jExtProductParam = new JSONObject();
        try {
            jExtProductParam.put("submitPhoneNum", "");//手机号
            jExtProductParam.put("reportedLocation", "");//地址
            jExtProductParam.put("reportedPhoneNum", "");//被投诉人手机号
            jExtProductParam.put("lianmaiUid", "");//连麦被投诉人uid
            jExtProductParam.put("reportedSid", "");//被投诉房间sid
            jExtProductParam.put("reportedSsid", "");//被投诉房间ssid
            jExtProductParam.put("reportedVideoId", "");//被投诉视频id
            jExtProductParam.put("reportedVideoAppid", "");//被投诉视频的appid
            jExtProductParam.put("reportedVideoTitle", "");//被投诉视频标题
            jExtProductParam.put("reportedVideoOnlineNum", "");//被投诉视频的在线人数
            //截图信息
            JSONArray reportedCaptureUrlArray = new JSONArray();
            JSONObject reportedCaptureUrl = new JSONObject();
            reportedCaptureUrl.put("url", picUrl);
            reportedCaptureUrlArray.put(reportedCaptureUrl);
            jExtProductParam.put("reportedCaptureUrl", reportedCaptureUrlArray);
        } catch (JSONException e) {
            MLog.error(TAG, e);// 截取异常、打印log，以便观察日志
        }
        return jExtProductParam.toString();
    }

    @BusEvent
    public void onUploadFail(IReportUploadClient_onUploadFail_EventArgs busEventArgs) {
        String context = busEventArgs.getContext();
        if(!StringUtils.isEmptyString(context) && context.equals(TAG)) {
            reportFailed(-1);
        } else {
            MLog.info(TAG, "onUploadFail context = " + context);
        }
    }

    @BusEvent
    public void onReport(IReportClient_onReport_EventArgs busEventArgs) {
        int code = busEventArgs.getCode();
        Map<String, String> extendInfo = busEventArgs.getData();
        // Only the key's presence is checked, not its value. Results with null or empty data, or
        // without ReportContext, are logged and ignored.
        if(extendInfo == null || extendInfo.size() <= 0 || !extendInfo.containsKey(CONTEXT)) {
            MLog.info(TAG, "onReport extendInfo =" + extendInfo);
            return;
        }
        // Codes other than 0 and 1 reach no listener method.
        if(code == 0) {
            reportSuccessed();
        } else if(code == 1){
            reportFailed(1);
        }
    }

    /**********************************************************************************************
     * 事件注册与取消注册
     * {@link #onEventBind()}及{@link #onEventUnBind()}
     *********************************************************************************************/
	private EventBinder mEventBinder;

	@Override
	public void onEventBind() {
		super.onEventBind();
		// The binder is created once and reused. Its bindEvent ignores calls while already bound,
		// so calling onEventBind again adds no extra subscriptions.
		if (mEventBinder == null) {
			mEventBinder = new ReportModule$$EventBinder();
		}
        mEventBinder.bindEvent(this);
	}

	@Override
	public void onEventUnBind() {
		super.onEventUnBind();
		if (mEventBinder != null) {
            mEventBinder.unBindEvent();
		}
	}
}
