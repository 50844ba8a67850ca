/*
 * Runs reporting from a live channel. showReport or showSoundReport picks the reported uid and
 * opens an anchor or user report dialog; the anchor path first captures and saves a half-size JPEG
 * of the screen. The dialog's beforeReport hook uploads that file or sends a recording report, and
 * onUploadSuccess then sends the report through IReportCore. An onReport with code 0, or an upload
 * failure tagged with this module's context, makes postReportResultInfo post a statistics request.
 * Fields carry state between these steps, and onEventBind must run before the bus callbacks
 * arrive.
 */
package com.yy.mobile.ui.report;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.channelapi.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.RequestParam;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs;
import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadFail_EventArgs;
import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadSuccess_EventArgs;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.VideoStreamCompat;
import com.yy.mobile.ui.basicfunction.report.BaseModule;
import com.yy.mobile.ui.widget.dialog.ReportPopupDialog;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.YYImageUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.core.CoreFactory;
import com.garvato.core.LinkUriProvider;
import com.garvato.core.basechannel.IChannelLinkCore;
import com.garvato.core.media.IMediaCoreForAudience;
import com.garvato.core.mobilelive.IMobileLiveCore;
import com.garvato.core.report.IReportCore;
import com.garvato.core.report.OnReportItemClickListener;
import com.garvato.core.utils.CommonParamUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.athena.util.FP;

/**
 * 频道举报的业务
 */
public class ReportModule extends BaseModule {
    /**
     * TAG is also the upload context string and the value stored under CONTEXT, which lets the
     * event handlers tell this module's uploads and reports apart from others on the bus.
     */
    private static final String TAG = "ReportModule";
    private static final String CONTEXT = "ReportContext";

    /**
     * Cached channel ids, where 0 means not read yet. initSid clears them at the start of each
     * report so that a channel switch is picked up.
     */
    private long topSid;
    private long subSid;

    private String mTitle = "";
    private long mReportedUid;
    private ReportPopupDialog anchorReportPopupDialog;      // 主播举报
    private ReportPopupDialog userReportPopupDialog;        // 用户举报
    /**
     * Set by saveScreenshot through generateScreenshotPath. fileName stays empty until a
     * screenshot has been taken, and while it is empty postReportResultInfo skips its request.
     */
    private String filePath = "";
    private String fileName = "";
    /**
     * The reason last picked in a dialog. It is cleared on each dialog open and later placed into
     * the extraData field of the product parameter.
     */
    private String reportReason;

    private Disposable screenShotDisposable;

    /**
     * When this is not -1, it replaces mReportedUid in the report that onLiveUploadSuccess sends.
     * showSoundReport resets it to -1.
     */
    private long currentLiveRoomYYLoveUid = -1L;

    public ReportModule(Activity activity) {
        super(activity);
    }

    /**
     * If the channel's topSid is itself 0, it is read again on every call, because 0 also means
     * "not cached".
     */
    private long getTopSid() {
        if (topSid == 0) {
            topSid = CoreFactory.getCore(IChannelLinkCore.class).getCurrentChannelInfo().topSid;
        }
        return topSid;
    }

    private long getSubSid() {
        if (subSid == 0) {
            subSid = CoreFactory.getCore(IChannelLinkCore.class).getCurrentChannelInfo().subSid;
        }
        return subSid;
    }

    /**
     * Runs before each report so that both ids reflect the current channel, not one cached by an
     * earlier report.
     */
    private void initSid(){
        topSid = 0;
        subSid = 0;

        getTopSid();
        getSubSid();
    }

    /**
     * 截屏保存
     *
     */
    private Flowable<String> screenshotAndSave() {
        // Emits the screen bitmap once, or an error when the capture returns null. Because of
        // subscribeOn(mainThread), the capture and the map that saves the file both run on the
        // main thread.
        return Flowable.create(new FlowableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(FlowableEmitter<Bitmap> emitter) throws Exception {
                Bitmap map = ReportScreenShot.getScreenSnapShot(getActivity());

                if(map != null) {
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new IllegalStateException("截图失败"));
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(AndroidSchedulers.mainThread())
                .map(new Function<Bitmap, String>() {
                    @Override
                    public String apply(Bitmap bitmap) throws Exception {
                        // saveScreenshot also sets filePath and fileName, and later steps read
                        // those fields rather than the emitted string.
                        return saveScreenshot(bitmap);
                    }
                });
    }

    /**
     * Checks the activity, fetches the sids again, records both uids and then chooses between the
     * anchor and user dialogs.
     */
    public void showReport(final long reportUid, long voiceRoomYYLoveUid) {
        if (!checkActivityValid()) {
            MLog.error(TAG, "not checkActivityValid");
            Toast.makeText(BasicConfig.getInstance().getAppContext(), R.string.main_str_report_fail, 0).show();
            return;
        }

        // A uid of 0 is rejected with only a log line and no toast, unlike the invalid-activity
        // case above.
        if(reportUid == 0){
            MLog.error(TAG, "report uid is 0L");
            return;
        }

        if (CoreFactory.getCore(IChannelLinkCore.class) == null){
            MLog.error(TAG,"getChannelLinkCore is not");
            return;
        }

        initSid();//初始化sid

        MLog.info(TAG, "showReport reportUid = " + reportUid + " voiceRoomYYLoveUid= " + voiceRoomYYLoveUid);

        // Example with video uids [200, 300]: reportUid 300 goes straight to the anchor path. A
        // reportUid of 100 that equals the top mic id is redirected to 200. Any other uid, or the
        // top mic id when there are no video uids, gets the user dialog with video allowed.
        mReportedUid = reportUid;
        currentLiveRoomYYLoveUid = voiceRoomYYLoveUid;

        // 若举报的人在上麦列表中，举报主播
        if (VideoStreamCompat.getInstance().getVideoUids().contains(reportUid)) {
            showReportAnchor(reportUid);
        } else if (reportUid == CoreFactory.getCore(IChannelLinkCore.class).getCurrentTopMicId() && !FP.empty(VideoStreamCompat.getInstance().getVideoUids())) { // 举报的是主播或者副主播
            mReportedUid = VideoStreamCompat.getInstance().getVideoUids().get(0);
            MLog.info(TAG, "change reportUid from %d to %d", reportUid, mReportedUid);
            showReportAnchor(mReportedUid);
        } else {// 举报普通用户
            showReportUser(reportUid, true);
        }
    }

    public void showSoundReport(long uid) {
        if (!checkActivityValid()) {
            MLog.info(TAG, "showSoundReport activity invalid");
            return;
        }

        initSid();//初始化sid
        mReportedUid = uid;
        // -1 turns off the override in onLiveUploadSuccess, so a recording report always targets
        // uid.
        currentLiveRoomYYLoveUid = -1L;

        showReportUser(uid, false);
    }

    private void showReportAnchor(final long reportUid) {
        MLog.info(TAG, "showReportAnchor");
        if (!checkActivityValid()) {
            MLog.info(TAG, "not checkActivityValid");
            Toast.makeText(BasicConfig.getInstance().getAppContext(), R.string.main_str_report_fail, 0).show();
            return;
        }

        // The earlier subscription is disposed first, so a screenshot still pending from a
        // previous request can never open a second dialog.
        RxUtils.dispose(screenShotDisposable);
        // On success, the filePath field is passed on; saveScreenshot set it to the same value the
        // stream emits.
        screenShotDisposable = screenshotAndSave()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> showReportWithPath(filePath,reportUid),
                        throwable -> {
                    if (checkActivityValid()) {
                    Toast.makeText(getActivity(), R.string.main_str_report_fail, 0).show();
                    }

                    MLog.info(TAG, "report anchor fail：" + throwable);

                });
    }

    private void showReportWithPath(final String path,final long reportUid) {
        MLog.info(TAG, "showReportWithPath path = " + path);

        // 举报标题
        mTitle = CoreFactory.getCore(IChannelLinkCore.class).getCurrentChannelInfo().channelName;

        // The anchor dialog is created once and reused; each open refreshes only the reported uid,
        // the reason and the listeners.
        if (null == anchorReportPopupDialog) {
            anchorReportPopupDialog = new ReportPopupDialog(getActivity(), true);
            anchorReportPopupDialog.setSource(1);
        }
        anchorReportPopupDialog.setSuid(reportUid);
        reportReason = "";

        anchorReportPopupDialog.setOnReportItemClickListener(new OnReportItemClickListener() {

            @Override
            public void onReportItemClick(int type, String reason) {
                MLog.info(TAG, "anchorReportPopupDialog onReportItemClick style = " + type + " reason = " + reason);

                reportReason = reason;
            }
        });

        // Shows the success toast before anything is sent. A recording report (type 6) is sent
        // directly; every other type uploads the screenshot with TAG as its context, so only this
        // module's upload result is taken up. It returns false for every type.
        anchorReportPopupDialog.setBeforeReportListener(new ReportPopupDialog.BeforeReportListener() {

            @Override
            public boolean beforeReport(int type) {
                MLog.info(TAG, "anchorReportPopupDialog beforeReport style = " + type);

                if(getActivity() != null){
                    Toast.makeText(getActivity(), R.string.str_report_success_new, 0).show();
                }
                if(6 == type){ // 录音举报
                    sendSoundReportInfo();
                }else {
                    CoreFactory.getCore(IReportCore.class).uploadScreenshot(
                            path, type, mTitle, TAG);
                }

                return false;
            }
        });

        // For the anchor dialog, the product parameter is rebuilt with buildExtProductParam from
        // the url and the previous parameter that the dialog passes in.
        initBuildProductorParm(anchorReportPopupDialog);

        anchorReportPopupDialog.showLiveReportReasonDialog();
    }

    private void showReportUser(final long reportUid, boolean isVideo) {
        MLog.info(TAG, "showReportUser");

        // The user dialog is built once, with the content and parameters of the first reported
        // uid. Later opens replace only suid and the ext url parameter, so the report content and
        // product parameter keep the values built at creation.
        mTitle = CoreFactory.getCore(IChannelLinkCore.class).getCurrentChannelInfo().channelName;
        reportReason = "";
        if (null == userReportPopupDialog) {
            userReportPopupDialog = new ReportPopupDialog(getActivity(), 1,
                    31, reportUid,
                    buildReportContent(null), buildUserExtParUrlEncoder(reportUid),
                    buildExtProductParam(null, null), null, null, true);
        } else {
            userReportPopupDialog.setSuid(reportUid);
            userReportPopupDialog.setExtParUrlEncoder(buildUserExtParUrlEncoder(reportUid));
        }

        userReportPopupDialog.setOnReportItemClickListener(new OnReportItemClickListener() {

            @Override
            public void onReportItemClick(int type, String reason) {
                MLog.info(TAG, "userReportPopupDialog onReportItemClick style = " + type + " reason = " + reason);

                reportReason = reason;
            }
        });

        // Sound-only when the caller says the report is not about video, which is the case for
        // showSoundReport.
        userReportPopupDialog.setOnlySound(!isVideo);
        userReportPopupDialog.setBeforeReportListener(new ReportPopupDialog.BeforeReportListener() {

            @Override
            public boolean beforeReport(int type) {
                MLog.info(TAG, "userReportPopupDialog beforeReport style = " + type);

                // Type 6 is handled here and returns false; an empty record url only shows the tip
                // toast and sends nothing. Every other type returns true.
                String recordUrl = SoundReportHelper.Companion.getInstance().getRecordUrl();
                if(6 == type && TextUtils.isEmpty(recordUrl)){
                    if(getActivity() != null){
                        Toast.makeText(getActivity(), R.string.str_report_success_tip, 0).show();
                    }
                    return false;
                }else if(6 == type){
                    if(getActivity() != null){
                        Toast.makeText(getActivity(), R.string.str_report_success_new, 0).show();
                    }
                    sendSoundReportInfo();
                    return false;
                }

                return true;
            }
        });

        initParmRewriteStrategy(userReportPopupDialog);

        userReportPopupDialog.showLiveReportReasonDialog();
    }

    private void initParmRewriteStrategy(ReportPopupDialog dialog){
        if(dialog != null){
            // Only type 6 is rewritten: the type parameter becomes 2, chid becomes 18, and the
            // product parameter is rebuilt with the current record url as its capture url and no
            // reason. Every other type passes through unchanged.
            dialog.setRewriteParamStrategy(new ReportPopupDialog.ParmRewriteStrategy() {
                @Override
                public int rewriteTypeParm(int type, int typeParm) {
                    if(type == 6){ // 录音举报
                        return 2;
                    }
                    return typeParm;
                }

                @Override
                public long rewriteChidParm(int type, long chidParm) {
                    if(type == 6){
                        return 18L;
                    }
                    return chidParm;
                }

                @Override
                public String rewriteExtProductorParm(int type, String extPar) {
                    if(type == 6){
                        String recordUrl = SoundReportHelper.Companion.getInstance().getRecordUrl();
                        return buildExtProductParam(recordUrl,null);
                    }
                    return extPar;
                }
            });
        }
    }

    private void initBuildProductorParm(ReportPopupDialog dialog){
        if(dialog != null){
            // The second argument is written into extraData, so whatever the dialog passes as
            // oldParm ends up in that field.
            dialog.setOnBuildProductorParm(new ReportPopupDialog.OnBuildProductorParmListener() {
                @Override
                public String onBuildProductorParm(String retUrl, String oldParm) {
                    return buildExtProductParam(retUrl,oldParm);
                }
            });
        }
    }

    /**
     * Builds getImei value, millis, login uid and "android_mobileyy.jpg", joined by underscores.
     * Without an activity the first part is empty, so the name begins with an underscore.
     */
    private String buildScreenshotFileName() {
        String fname = "";
        String imei = "";
        if (getActivity() != null) {
            imei = CommonUtils.getImei(getActivity());
        }
        String timeStamp = System.currentTimeMillis() + "";
        String uid = LoginUtil.getUid() + "";//当前登录用户的UID
        fname = imei + "_" + timeStamp + "_" + uid + "_android_mobileyy.jpg";

        return fname;
    }

    /**
     * Uses the mobile live core's online count when isLoginUserLoveLive is true, and otherwise the
     * sub-channel count for the cached subSid.
     */
    private long getOnlineCount() {
        long onlineCount = 0;

        if(CoreFactory.getCore(IMobileLiveCore.class).isLoginUserLoveLive()){ // 个播
            onlineCount = CoreFactory.getCore(IMobileLiveCore.class).getCurrentOnlineCount();
        }else{ // 多播
            onlineCount = CoreFactory.getCore(IChannelLinkCore.class).
                    getSubChannelOnlineCount(getSubSid());
        }

        return onlineCount;
    }

    @BusEvent
    public void onReport(IReportClient_onReport_EventArgs busEventArgs) {
        int code = busEventArgs.getCode();
        Map<String, String> extendInfo = busEventArgs.getData();
        MLog.info(TAG, "onReport extendInfo =" + extendInfo + " code = " + code);

        // Only reports sent by onLiveUploadSuccess carry the CONTEXT key. A nonzero code is
        // ignored; only code 0 posts a result.
        if (null != extendInfo && extendInfo.size() > 0 && extendInfo.containsKey(CONTEXT)) {
            if (0 == code) {// 举报成功
                postReportResultInfo(0);
            }
        }
    }

    @BusEvent
    public void onUploadFail(IReportUploadClient_onUploadFail_EventArgs busEventArgs) {
        String context = busEventArgs.getContext();
        // An upload failure with this module's context posts result 1, which is sent as code "1".
        if (!StringUtils.isEmptyString(context) && context.equals(TAG)) {
            postReportResultInfo(1);
        } else {
            MLog.info(TAG, "onUploadFail context = " + context);
        }
    }

    @BusEvent
    public void onUploadSuccess(IReportUploadClient_onUploadSuccess_EventArgs busEventArgs) {
        String url = busEventArgs.getUrl();
        int type = busEventArgs.getStyle();
        String title = busEventArgs.getTitle();
        String context = busEventArgs.getContext();
        MLog.info(TAG, "screenShot url = " + url);

        // Uploads from other contexts are only logged, so their urls never reach sendReport.
        if (!StringUtils.isEmptyString(context) && context.equals(TAG)) {
            onLiveUploadSuccess(url, type, title);
        } else {
            MLog.info(TAG, "onUploadSuccess context = " + context);
        }
    }

    /**
     * 资源上传成功以后发送举报
     */
    private void onLiveUploadSuccess(final String url, final int type, final String title) {
        // Uses cid 2 and chid 18 by default, and a type of 8 switches chid to 50. Example: a type
        // 8 upload sends cid 2 with chid 50.
        int cid = 2;
        /*后台chid属性参数*/
        int chidParm = 18;

        if(8 == type){
            chidParm = 50;
        }

        // Example: after showReport(100, 555), the report is filed against 555, not 100.
        if (currentLiveRoomYYLoveUid!= -1){
            mReportedUid = currentLiveRoomYYLoveUid;
        }

        mTitle = title;

        /*举报内容(json格式)*/
        String reportContent = buildReportContent(url);

        /*额外url参数*/
        String extParUrlEncoder = buildAnchorExtParUrlEncoder();
        /*扩展产品参数*/
        String extProductPar = buildExtProductParam(url, reportReason);

        MLog.info(TAG, "onLiveUploadSuccess type=" + cid + "child=" + chidParm +
                "style=" + type + "anchoruid=" + mReportedUid
                + "content=" + reportContent + "extParUrlEncoder=" + extParUrlEncoder
                + "extProductParam" + extProductPar
                + "title=" + mTitle);

        // A uid of 0 or less sends nothing and only shows the tip toast; this happens, for
        // example, when voiceRoomYYLoveUid was passed as 0.
        if (mReportedUid > 0 )
        {
            /*举报扩展参数*/
            Map<String, String> extendInfo = new HashMap<String, String>();
            extendInfo.put(CONTEXT, TAG);

            CoreFactory.getCore(IReportCore.class).sendReport(cid, chidParm,
                    type, mReportedUid, reportContent, extParUrlEncoder, extProductPar,
                    extendInfo);


        }else {
            MLog.info(TAG,"onLiveUploadSuccess anchorUid is 0");

            if(getActivity() != null){
                 Toast.makeText(getActivity(), R.string.str_report_success_tip, 0).show();
            }
        }
    }

    /**
     * Reuses onLiveUploadSuccess with type 6, the record url in place of a screenshot url, and the
     * current mTitle.
     */
    private void sendSoundReportInfo(){
        MLog.info(TAG,"sendSoundReportInfo");

        String recordUrl = SoundReportHelper.Companion.getInstance().getRecordUrl();
        if(!TextUtils.isEmpty(recordUrl)){
            onLiveUploadSuccess(recordUrl,6,mTitle);
        }else{
            if(getActivity() != null){
                Toast.makeText(getActivity(), R.string.str_report_success_tip, 0).show();
            }
        }
    }



    /**
     * A failure to create the directory is only logged, and the path inside it is still returned.
     * Each call also sets fileName.
     */
    private String generateScreenshotPath() {
        File dir = new File(BasicConfig.getInstance().getRootDir().getAbsolutePath() + "/reported");
        if (!dir.exists()) {
            if(!dir.mkdirs()){
                MLog.error(TAG, "generateScreenshotPath is not exists");
            }
        }
        fileName = "yy_report_" + buildScreenshotFileName();
        return dir.getAbsolutePath() + "/" + fileName;
    }

    /**
     * Saves the bitmap at half size as JPEG at quality 80. Errors are logged, and filePath is
     * returned either way, so callers get the path whether or not a file was written.
     */
    private String saveScreenshot(Bitmap bitmap) {
        filePath = generateScreenshotPath();

        try {
            Bitmap resizeBitmap = YYImageUtils.resize(bitmap, 0.5f);

            if (resizeBitmap != null) {
                YYFileUtils.saveBitmap(resizeBitmap, filePath, Bitmap.CompressFormat.JPEG, 80);
            }else{
                MLog.info(TAG, "compress faild resizeBitmap");
            }
        } catch (Exception e) {
            MLog.info(TAG, "compress faild " + e.toString());
        }

        return filePath;
    }

    /**
     * Builds {id: "default_report_<uid>_<topSid>", title, type 4, createTime "yyyy-MM-dd HH:mm",
     * contents: [title item type 1, picture item type 2]}. With a null picUrl, org.json drops the
     * value key, leaving the picture item with only its type. On error, the partly filled object
     * is returned.
     */
    private String buildReportContent(String picUrl) {
        JSONObject jContent = new JSONObject();

        try {

            Date curDate = new Date();
            SimpleDateFormat formatter = CommonUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = formatter.format(curDate);
            jContent.put("id", "default_report_" + mReportedUid + "_" + getTopSid());
            jContent.put("title", mTitle);
            jContent.put("type", 4);
            jContent.put("createTime", dateString);
            JSONArray jcontentArray = new JSONArray();
            JSONObject titleItem = new JSONObject();
            titleItem.put("type", 1);
            titleItem.put("value", mTitle);
            jcontentArray.put(titleItem);
            JSONObject picItem = new JSONObject();
            picItem.put("type", 2);
            picItem.put("value", picUrl);
            jcontentArray.put(picItem);
            jContent.put("contents", jcontentArray);
        } catch (Throwable th) {
            MLog.error(TAG, th);
        }

        return jContent.toString();
    }

    /**
     * Reads mReportedUid, so it must run after onLiveUploadSuccess has applied the uid override.
     */
    private String buildAnchorExtParUrlEncoder() {
        JSONObject jExtParUrlEncoder = new JSONObject();
        try {
            jExtParUrlEncoder.put("uid", mReportedUid);
            jExtParUrlEncoder.put("sid", getTopSid());
            jExtParUrlEncoder.put("appId", 15013);
        } catch (JSONException e) {
            MLog.error(TAG, "Empty Catch on buildAnchorExtParUrlEncoder", e);
        }
        return jExtParUrlEncoder.toString();
    }

    private String buildUserExtParUrlEncoder(long reportUid) {
        JSONObject jExtParUrlEncoder = new JSONObject();
        try {
            jExtParUrlEncoder.put("chid", 31);
            // uid is the top mic id, ruid is the logged-in user and suid is the reported user.
            jExtParUrlEncoder.put("uid", CoreFactory.getCore(IChannelLinkCore.class).getCurrentTopMicId());
            jExtParUrlEncoder.put("ruid", LoginUtil.getUid());
            jExtParUrlEncoder.put("suid", reportUid);
            jExtParUrlEncoder.put("sid", getTopSid());
        } catch (Throwable e) {
            MLog.error(TAG, "Empty Catch on buildUserExtParUrlEncoder", e);
        }

        return jExtParUrlEncoder.toString();
    }

    /**
     * Phone and location fields are blank, and extraData is added only for a non-empty reason.
     * lianmaiUid lists every current video uid as an object with a uid field.
     */
    private String buildExtProductParam(String picUrl,String reportReason) {
        JSONObject jExtProductParam = new JSONObject();
        try {
            jExtProductParam.put("submitPhoneNum", "");
            jExtProductParam.put("reportedLocation", "");
            jExtProductParam.put("reportedPhoneNum", "");
            if(!TextUtils.isEmpty(reportReason)){
                jExtProductParam.put("extraData", reportReason);
            }
            long videoStreamId = 0;
            int videoStreamAppId = 15013;
            
            JSONArray jcontentArray = new JSONArray();
            List<Long> videoUids = VideoStreamCompat.getInstance().getVideoUids();
            if (!FP.empty(videoUids)) {
                for (Long videoUid : videoUids) {
                    JSONObject anchorUidObj = new JSONObject();
                    anchorUidObj.put("uid", videoUid);
                    jcontentArray.put(anchorUidObj);
                }
            }

            // The app id falls back to 15013 when the media core is absent or reports 0 or less.
            // The stream id stays 0 when the core is absent.
            if (CoreFactory.getCore(IMediaCoreForAudience.class) != null) {
                videoStreamId = CoreFactory.getCore(IMediaCoreForAudience.class).getVideoStreamId();
                videoStreamAppId = CoreFactory.getCore(IMediaCoreForAudience.class).getVideoAppId();

                if (videoStreamAppId <= 0) {
                    videoStreamAppId = 15013;
                }
            }

            jExtProductParam.put("lianmaiUid", jcontentArray);
            jExtProductParam.put("reportedSid", getTopSid());
            jExtProductParam.put("reportedSsid", getSubSid());
            jExtProductParam.put("reportedVideoId", videoStreamId);
            jExtProductParam.put("reportedVideoAppid", videoStreamAppId);
            jExtProductParam.put("reportedVideoTitle", mTitle);
            jExtProductParam.put("reportedVideoOnlineNum", getOnlineCount());

            // A null picUrl gives [{}] here, because the null value removes the url key.
            JSONArray reportedCaptureUrlArray = new JSONArray();
            JSONObject reportedCaptureUrl = new JSONObject();
            reportedCaptureUrl.put("url", picUrl);
            reportedCaptureUrlArray.put(reportedCaptureUrl);

            jExtProductParam.put("reportedCaptureUrl", reportedCaptureUrlArray);

        } catch (JSONException e) {
            MLog.error(TAG, e);
        }

        return jExtProductParam.toString();
    }

    /**
     * 向应用服务器提交举报截图信息
     *
     * @param result
     */
    private void postReportResultInfo(int result) {
        MLog.info(TAG, "postReportResultInfo result = " + result);

        long uid = LoginUtil.getUid();

        // Requires a positive reported uid, a logged-in uid and a screenshot file name. A
        // recording report made before this module has taken any screenshot is therefore not
        // posted.
        if (mReportedUid <= 0 || uid <= 0 || StringUtils.isEmpty(fileName)) {
            MLog.info(TAG, "postReportResultInfo return");

            return;
        }

        RequestParam requestParam = CommonParamUtil.fillCommonParam();

        requestParam.put("uri", "UploadScreenshot");
        // Any result other than 0 is sent as code "1".
        if (result == 0) {
            requestParam.put("code", "0");
        } else {
            requestParam.put("code", "1");
        }
        requestParam.put("uid", String.valueOf(uid));
        requestParam.put("pUid", String.valueOf(mReportedUid));
        requestParam.put("topSid", String.valueOf(getTopSid()));
        requestParam.put("subSid", String.valueOf(getSubSid()));
        requestParam.put("fileName", fileName);

        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "requestParam = " + requestParam);
        }

        // Both outcomes of the request are only logged, and nothing else depends on them.
        RequestManager.instance().submitStringQueryRequest(LinkUriProvider.REPORT_RESULT_STATISTIC, requestParam,
                new ResponseListener<String>() {

                    @Override
                    public void onResponse(String response) {
                        MLog.info(TAG, "report success");
                    }
                }, new ResponseErrorListener() {
            @Override
            public void onErrorResponse(RequestError error) {
                MLog.info(TAG, "report failed");
            }
        }, false);
    }

    @Override
    public void destroy() {
        MLog.info(TAG, "destroy!!!");
        super.destroy();

        // Disposing keeps a pending screenshot from opening a dialog after destroy. Both dialogs
        // are unbound and set to null, so a later show creates fresh ones.
        RxUtils.dispose(screenShotDisposable);

        if(anchorReportPopupDialog != null){
            anchorReportPopupDialog.onEventUnBind();
            anchorReportPopupDialog = null;
        }
        
        if(userReportPopupDialog != null){
            userReportPopupDialog.onEventUnBind();
            userReportPopupDialog = null;
        }
    }

    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused across unbind and bind cycles.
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
