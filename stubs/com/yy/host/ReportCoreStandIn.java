// Host stand-in (the host hands this core in; ReportCoreImpl of another plug-in): keeps the reports it is
// sent, answering a repeat of the same target and style with code 1, and uploads report screenshots to the
// report server (a PUT on the environment's base host; the HTTP server stand-in in tests).
package com.yy.host;

import android.app.Activity;
import android.content.DialogInterface;

import com.garvato.core.Env;
import com.garvato.core.EnvUriSetting;
import com.garvato.core.UriProvider;
import com.garvato.core.report.IReportCore;
import com.garvato.core.report.OnReportItemClickListener;
import com.garvato.core.report.ReportConstant;
import com.garvato.core.report.event.IReportClientOnBroadChatSettingGetScreenShotEventArgs;
import com.yy.mobile.RxBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.FileUploadRequest;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.plugin.main.events.IReportClientOnChatSettingGetScreenShotEventArgs;
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs;
import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadFail_EventArgs;
import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadSuccess_EventArgs;
import com.yy.mobile.ui.report.SoundReportHelper;
import com.yy.mobile.ui.widget.dialog.ReportPopupDialog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * Duplicate detection compares only toUid and style: a second report of user 42 with style 3
 * answers code 1 even with another type, channel or content, while the first answers 0. Every
 * report is kept, repeats included.
 */
public class ReportCoreStandIn implements IReportCore {

    /** One report as the callers send it. */
    public static class Report {
        public final int type;
        public final long chid;
        public final int style;
        public final long toUid;
        public final String content;
        public final String extPar;
        public final String extProduct;
        public final Map<String, String> extend;

        Report(int type, long chid, int style, long toUid, String content, String extPar, String extProduct,
               Map<String, String> extend) {
            this.type = type;
            this.chid = chid;
            this.style = style;
            this.toUid = toUid;
            this.content = content;
            this.extPar = extPar;
            this.extProduct = extProduct;
            this.extend = extend;
        }
    }

    private final List<Report> mReports = Collections.synchronizedList(new ArrayList<Report>());

    /** Every report received, oldest first. */
    public List<Report> reports() {
        return mReports;
    }

    @Override
    public void sendReport(int type, long chid, int style, long toUid, String content, String extPar,
                           String extProduct, Map<String, String> extend) {
        int code = 0;
        synchronized (mReports) {
            for (Report report : mReports) {
                if (report.toUid == toUid && report.style == style) {
                    code = 1;
                }
            }
            mReports.add(new Report(type, chid, style, toUid, content, extPar, extProduct, extend));
        }
        final IReportClient_onReport_EventArgs result = new IReportClient_onReport_EventArgs(code, extend);
        YYTaskExecutor.postToMainThread(() -> RxBus.getDefault().post(result));
    }

    @Override
    public void uploadScreenshot(String path, final int style, final String title, final String context) {
        upload(path, url -> RxBus.getDefault().post(new IReportUploadClient_onUploadSuccess_EventArgs(url, style, title, context)),
                () -> RxBus.getDefault().post(new IReportUploadClient_onUploadFail_EventArgs(context)));
    }

    @Override
    public Flowable<Result> uploadScreenshot(final String filePath) {
        return Flowable.create(emitter -> upload(filePath, url -> {
            Result result = new Result();
            result.url = url;
            result.reuslt = 0;
            emitter.onNext(result);
            emitter.onComplete();
        }, () -> {
            // A failed upload, missing file included, emits a Result left at its defaults and
            // completes; this stream never signals an error.
            emitter.onNext(new Result());
            emitter.onComplete();
        }), BackpressureStrategy.BUFFER);
    }

    /** PUTs the file; the answer comes on the main thread. */
    private static void upload(String path, final Consumer<String> onUrl, final Runnable onFail) {
        final File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            YYTaskExecutor.postToMainThread(onFail);
            return;
        }
        // Only debuggable builds follow the chosen environment; other builds always upload to the
        // Product host, so a file a.png goes to that host's base plus /report/screenshot/a.png.
        EnvUriSetting env = BasicConfig.getInstance().isDebuggable() ? Env.instance().getUriSetting() : EnvUriSetting.Product;
        final String url = UriProvider.host(env) + "/report/screenshot/" + file.getName();
        FileUploadRequest request = new FileUploadRequest(url, null, response -> onUrl.accept(url),
                error -> onFail.run(), null, file);
        request.setMethod(2);
        RequestManager.instance().submitRequest(request);
    }

    @Override
    public void getChatSettingGetScreenShot(String contextTag) {
        RxBus.getDefault().post(new IReportClientOnChatSettingGetScreenShotEventArgs(contextTag));
    }

    @Override
    public void broadChatSettingGetScreenShot(String contextTag, String screenShotPath) {
        RxBus.getDefault().post(new IReportClientOnBroadChatSettingGetScreenShotEventArgs(contextTag, screenShotPath));
    }

    /** The host's report list for a piece of content: the reasons, then the report of the picked one. */
    @Override
    public void showReportDialog(Activity activity, int channelId, long contentId, long toUid, String uidHexString,
                                 String openId, String inputTxt, Map<String, String> paramMap,
                                 OnReportItemClickListener reportItemListener,
                                 DialogInterface.OnDismissListener dismissListener, int sceneInfo) {
        JSONObject content = new JSONObject();
        JSONObject extPar = new JSONObject();
        try {
            // The content is always reported as text, with inputTxt as its value, and extProduct
            // is an empty JSON object.
            content.put("id", contentId).put("type", ReportConstant.Type.TEXT).put("value", inputTxt);
            extPar.put("uid", uidHexString).put("openId", openId);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ReportPopupDialog dialog = new ReportPopupDialog(activity, ReportConstant.Type.TEXT, channelId, toUid,
                content.toString(), extPar.toString(), "{}", paramMap, reportItemListener, sceneInfo);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    @Override
    public void onSoundReportJoinChannel() {
        SoundReportHelper.Companion.getInstance().onJoinChannel();
    }

    @Override
    public void onSoundReportonLeaveChannel() {
        SoundReportHelper.Companion.getInstance().onLeaveChannel();
    }
}
