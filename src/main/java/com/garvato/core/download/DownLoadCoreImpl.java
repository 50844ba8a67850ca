/*
 * Runs a one-at-a-time download queue. addFileToDownLoadList appends to downLoadFileList and, when
 * the list was empty, resolves the target directory and starts the head entry.
 * startDownLoadNextFile downloads element 0, and its callbacks remove that entry before moving on,
 * so the head is always the running task. On success, openFile starts the next download and then
 * installs an .apk or opens other files with a view intent. Queue size, progress and results are
 * broadcast on RxBus.
 */
package com.garvato.core.download;

import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.RxBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.DiskCache;
import com.yy.mobile.http.ProgressInfo;
import com.yy.mobile.http.ProgressListener;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.plugin.main.events.IDownLoadClient_onDownLoadProgress_EventArgs;
import com.yy.mobile.plugin.main.events.IDownLoadClient_onDownLoadResult_EventArgs;
import com.yy.mobile.plugin.main.events.IDownLoadClient_setNotificationInfo_EventArgs;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.core.AbstractBaseCore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理，每次只下载一个文件，下一个任务要等前面的任务下载完成后才开始
 */
@DartsRegister(dependent = IDownLoadCore.class)
public class DownLoadCoreImpl extends  AbstractBaseCore implements IDownLoadCore {


    private static final String TAG = "DownLoadCoreImpl";

    private Context mContext;

    /**
     * Subdirectory name placed under "garvato"; it is package-private and non-final, so package
     * code can change it before the directory is first resolved.
     */
    static String DOWNLOAD_DIR = "download";

    public DownLoadCoreImpl(){
        mContext = BasicConfig.getInstance().getAppContext();
    }
    /**
     * Pending downloads, with index 0 in progress. Created lazily on the first add, so
     * startDownLoadNextFile treats null as empty.
     */
    protected List<DownLoadFileInfo> downLoadFileList;

    /**
     * Resolved once by setDownLoadDir and reused for every later file.
     */
    File downLoadDir;
    /**
     * 打开一个文件
     *
     * @param downLoadFile 需要打开的文件
     * @param fileType 文件类型
     */
    private void openFile(File downLoadFile, String fileType) {
        // The next queued download starts before this file is opened, so a failure while opening
        // below does not stall the queue.
        startDownLoadNextFile();
        // An empty fileType skips opening entirely; the downloaded file just stays on disk.
        if (!FP.empty(fileType)) {
            try {
                MLog.info(TAG,"[DownLoad].[Open File].name="+ downLoadFile.getAbsolutePath());
                // The install-or-view choice is made by file name suffix, not by fileType.
                if(downLoadFile.getName().endsWith(".apk")){
                    MLog.info(TAG, "openFile -> is apk, install");
                    install(downLoadFile);
                }else {
                    MLog.info(TAG, "openFile -> is not apk, open");
                    if (mContext != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(AndPermission.getFileUri(mContext, downLoadFile), fileType);
                        // Required because the activity is started from the application context
                        // rather than an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
            }  catch (Throwable e) {
                // Any Throwable, such as no app able to handle the intent, is only logged.
                MLog.error(TAG,"[DownLoad].[open fail].fileName="+ downLoadFile.getAbsolutePath());
            }
        }
    }

    @Override
    public void addFileToDownLoadList(DownLoadFileInfo downLoadFileInfo, int pos) {
        if(downLoadFileInfo == null){
            MLog.info(TAG,"[download].[file info is null]");
            return;
        }

        if(FP.empty(downLoadFileInfo.downLoadUrl)){
            MLog.info(TAG,"[download].[download url is null]");
            return;
        }

        if(downLoadFileList == null){
            downLoadFileList = new ArrayList<>();
        }
        // Only pos == -1 queues the file, and a duplicate, as judged by contains and
        // DownLoadFileInfo equality, is turned away with a toast. Any other pos skips both the add
        // and the start below but still shows the success toast.
        if(pos == -1){
            if(downLoadFileList.contains(downLoadFileInfo)){
                Toast.makeText(mContext, "文件正在下载", 0).show();
                return;
            }
            downLoadFileList.add(downLoadFileInfo);
        }
        Toast.makeText(mContext, "成功加入下载队列", 0).show();

        // A size of 1 right after the add means the queue was empty and nothing was running, so
        // this call must start the download; with 3 entries, the new file instead waits for the
        // callbacks to reach it.
        if(pos == -1 && downLoadFileList.size() == 1){
            setDownLoadDir("garvato" + File.separator + DOWNLOAD_DIR);
            startDownLoadNextFile();
        }
    }

    public void startDownLoadNextFile(){
        if(downLoadFileList != null && downLoadFileList.size() > 0){
            DownLoadFileInfo downLoadFileInfo = downLoadFileList.get(0);
            // The target name is storageName, or the current time in milliseconds when storageName
            // is empty.
            File downLoadFile = new File(downLoadDir,FP.empty(downLoadFileInfo.storageName)?String.valueOf(System.currentTimeMillis()):downLoadFileInfo.storageName);
            if(downLoadFile != null){
                // An existing file of that name is deleted first so the download writes into an
                // empty target.
                if (downLoadFile.exists()) downLoadFile.delete();
                MLog.info(TAG,"[DownLoad].[start download file].url="+downLoadFileInfo.downLoadUrl);
                // The second argument counts files waiting behind this one: with 3 queued, it is
                // 2.
                RxBus.getDefault().post(new IDownLoadClient_setNotificationInfo_EventArgs(downLoadFileInfo,downLoadFileList.size()-1));

                RequestManager.instance().submitDownloadRequest(downLoadFileInfo.downLoadUrl,
                        downLoadFile.getAbsolutePath(), new ResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MLog.info(TAG, "[Download].[success].response = " + response);
                        // The head must be removed before openFile, because openFile calls
                        // startDownLoadNextFile, which would otherwise download this same entry
                        // again.
                        downLoadFileList.remove(0);
                        openFile(downLoadFile,downLoadFileInfo.fileType);
                    }

                }, new ResponseErrorListener() {
                    @Override
                    public void onErrorResponse(RequestError error) {
                        MLog.info(TAG, "[Download].error = " + (error == null? "null" : error.getMessage()));
                        // The failed entry is dropped, not retried. The next start runs before the
                        // error event is posted, so when this was the last file, listeners first
                        // get DownloadSuccess from the empty-queue branch and then this error.
                        downLoadFileList.remove(0);
                        startDownLoadNextFile();
                        RxBus.getDefault().post(new IDownLoadClient_onDownLoadResult_EventArgs(DownLoadResult.error));
                    }
                }, new ProgressListener() {
                    @Override
                    public void onProgress(ProgressInfo progress) {
                        // Forwards the raw progress and total values from each report; no
                        // percentage is computed here.
                        RxBus.getDefault().post(new IDownLoadClient_onDownLoadProgress_EventArgs(progress.getProgress(),progress.getTotal()));
                        MLog.info(TAG,"[Download].------Progress="+progress.getProgress()+",---getTotal="+progress.getTotal());
                    }
                }, false, true);
            }

        }
        else {
            MLog.info(TAG,"[download].[file list is null]");
            // Reached after the last download finishes or fails, or when nothing is queued, and
            // reported as DownloadSuccess.
            RxBus.getDefault().post(new IDownLoadClient_onDownLoadResult_EventArgs(DownLoadResult.DownloadSuccess));
        }
    }

    private void setDownLoadDir(String dir) {

        try {
            // Resolved only on the first call; later calls keep the existing directory. If the
            // directory cannot be created, the app files dir is used instead, and if DiskCache
            // returns null, a File is built from the raw relative path.
            if (downLoadDir == null) {
                downLoadDir = DiskCache.getCacheDir(mContext, dir);
                if (downLoadDir != null) {
                    if (!downLoadDir.exists() && !downLoadDir.mkdirs()) {
                        MLog.error(TAG, "Can't create update dir " + downLoadDir);
                        downLoadDir = mContext.getFilesDir();
                    }
                } else {
                    downLoadDir = new File(dir);
                    downLoadDir.mkdirs();
                }
            }
        }
        catch (Exception e){
           // The exception is only logged, and the directory may remain unset.
           MLog.info(TAG,"setDownLoadDir error = "+e.getMessage());
        }
    }

    /**
     * 安装应用
     */
    private void install(File file){
        // Asks AndPermission to install the apk. The rationale step continues without asking the
        // user, and the granted and denied outcomes are only logged, with nothing posted to RxBus.
        AndPermission.with(mContext)
                .install()
                .file(file)
                .rationale(new Rationale<File>() {
                    @Override
                    public void showRationale(Context context, File data, RequestExecutor executor) {
                        // 如果用户继续：
                        executor.execute();

                    }
                })
                .onGranted(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                        MLog.info(TAG, "onGranted, install..");
                    }
                })
                .onDenied(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                        // 安装失败。
                        MLog.info(TAG, "onDenied, install fail");
                    }
                })
                .start();
    }
}
