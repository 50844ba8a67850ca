/*
 * Uploads a list of local image files one at a time and reports the download URLs of the files
 * that succeeded. uploadPic fills a path queue and schedules the token runnable on the computation
 * scheduler. For the path at the head of the queue, the runnable requests an upload token keyed by
 * the file name and then submits a file upload. When a file succeeds or fails,
 * onUploadCurrentPicEnd removes its path and schedules the runnable again. Once the queue is
 * empty, the callback gets a copy of the collected URLs, the object unregisters from the core
 * manager and destroy() nulls its state.
 */
package com.yy.mobile.ui.onepiece.bs2;

import android.text.TextUtils;

import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.mobile.http.DefaultRetryPolicy;
import com.yy.mobile.http.FileUploadRequest;
import com.yy.mobile.http.ProgressInfo;
import com.yy.mobile.http.ProgressListener;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.YYSchedulers;
import com.yy.mobile.util.log.MLog;
import com.garvato.core.ICoreManagerBase;
import com.garvato.core.UriProvider;
import com.garvato.core.mobilelive.IMobileLiveCore;
import com.garvato.core.mobilelive.MobileLiveProtocol;
import com.garvato.core.mobilelive.Photo;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * <p> 通过bs2上传图片
 */
public class UploadPic2Bs2Manager extends EmptyEventCompat {
	private static final String TAG = "UploadPic2Bs2Manager";
	
	/**
	 * Pending paths in order; index 0 is always the file being processed.
	 */
	private List<String> mFilePathList;//获取bs2 token 的参数
	/**
	 * Path in flight; onUploadCurrentPicEnd removes this exact value from the queue.
	 */
	private String mCurrentUploadFilePath;
	/**
	 * Download URLs, appended in the order uploads finish successfully.
	 */
	private List<String> mUploadSuccedUrls;
	
	private OnUploadPicToBs2Callback mOnUploadPicToBs2Callback;
	
	/**
	 * Registers with the core manager at construction; the callback may be null because it is
	 * null-checked before use.
	 */
	public UploadPic2Bs2Manager(OnUploadPicToBs2Callback onUploadPicToBs2Callback) {
		ICoreManagerBase.addClient(this);
		
		mFilePathList = new ArrayList<>();
		mUploadSuccedUrls = new ArrayList<>();
		
		mOnUploadPicToBs2Callback = onUploadPicToBs2Callback;
	}

	/**
	 * Replaces any earlier queue with a copy of the caller's list, so later changes to that list
	 * have no effect; all work then runs asynchronously.
	 */
	public void uploadPic(List<String> filePathList) {
		mFilePathList.clear();
		mFilePathList.addAll(filePathList);
		
		YYSchedulers.computation.scheduleDirect(mGetBs2TokenRunnabel);
	}

	private Runnable mGetBs2TokenRunnabel = new Runnable() {
		@Override
		public void run() {
			// An empty queue ends the batch; a new list is handed over because destroy() clears
			// the original straight afterwards.
			if ((mFilePathList == null) || (mFilePathList.size() <= 0)) {
				if (mOnUploadPicToBs2Callback != null) {
					mOnUploadPicToBs2Callback.onUploadEnd(new ArrayList<>(mUploadSuccedUrls));
				}
				ICoreManagerBase.removeClient(UploadPic2Bs2Manager.this);
				
				destroy();
				
				return;
			}
    		
    		mCurrentUploadFilePath = mFilePathList.get(0);
    		// An empty path is dropped and the runnable reschedules itself without requesting a
    		// token.
    		if (TextUtils.isEmpty(mCurrentUploadFilePath)) {
    			mFilePathList.remove(0);
    			YYSchedulers.computation.scheduleDirect(this);
    			
    			return;
    		}
    		
    		IMobileLiveCore mobileLiveCore = ICoreManagerBase.getCore(IMobileLiveCore.class);
        	// The token key is the file name: if getDirOfFilePath returns "/sdcard/a" for
        	// "/sdcard/a/b.jpg", the substring starts at 9+1=10 and yields "b.jpg".
        	mobileLiveCore.getBs2TokenReq(mCurrentUploadFilePath.substring(YYFileUtils.getDirOfFilePath(mCurrentUploadFilePath).length()+1, mCurrentUploadFilePath.length())).subscribe(new Consumer<MobileLiveProtocol.GetBs2TokenRsp>() {
                @Override
                public void accept(MobileLiveProtocol.GetBs2TokenRsp getBs2TokenRsp) throws Exception {
                    int result = getBs2TokenRsp.ret.intValue();
                    long len = getBs2TokenRsp.len.longValue();
                    String token = getBs2TokenRsp.token;
                    MLog.info(TAG, "onGetBs2TokenRsp result=" + result + " len=" + len);

                    // Only ret 0 or -1 moves on. Any other value leaves the queue where it is
                    // and onUploadEnd is not called. A stream error counts as a failed upload.
                    if (result == 0) {//成功获取到token，接下去进行上传
                        startUploadCurrentToBs2(token);
                    } else if (result == -1) {//获取token失败，该文件上传失败
                        onUploadCurrentPicEnd();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The error is logged and the queue advances as if this file had failed.
                    RxUtils.errorConsumer(TAG).accept(throwable);
                    onUploadCurrentPicEnd();
                }
            });

		}
    };

	/**
	 * Uploads only when the file exists; a missing file or an exception falls through to
	 * onUploadCurrentPicEnd, so one bad path does not stall the batch.
	 */
	private void startUploadCurrentToBs2(String token) {
    	Photo photoInfo = new Photo();
        try {
            File tempFile = new File(mCurrentUploadFilePath);
            if (tempFile.exists()) {
                photoInfo.photoFile = tempFile;
                photoInfo.token = token;

                uploadPhoto(photoInfo);
                return;
            } else {
                if (MLog.isLogLevelAboveDebug())
                    MLog.debug(TAG, "tempFile is null");
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
        
        onUploadCurrentPicEnd();
    }

	private void uploadPhoto(Photo photoInfo) {
		// Both URLs end with the file's own name: the upload goes over https to the upload host,
		// while the reported URL uses http on the download host.
		final String uploadUrl = "https://mobilelivephoto" + UriProvider.BS2_SUB_HOST
                + File.separator + photoInfo.photoFile.getName();
        final String downLoadUrl = "http://mobilelivephoto" + UriProvider.BS2_DL_SUB_HOST
                + File.separator + photoInfo.photoFile.getName();
        FileUploadRequest request = new FileUploadRequest(uploadUrl, null, new ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                MLog.info(TAG, "[uploadToBS2SingleFile].onResponse=" + response);
                // Only a success response records a URL; errors just advance the queue.
                mUploadSuccedUrls.add(downLoadUrl);
                onUploadCurrentPicEnd();
            }
        }, new ResponseErrorListener() {
            @Override
            public void onErrorResponse(RequestError error) {
                MLog.info(TAG, "[uploadToBS2SingleFile].onErrorResponse:" + error);
                onUploadCurrentPicEnd();
            }
        }, new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                MLog.info(TAG, "[uploadToBS2SingleFile].process=" + progressInfo.getProgress());
            }
        }, photoInfo.photoFile) {
            @Override
            public String getThresholdType() {
                return "DEFAULT";
            }
        };

        // The bs2 token is sent as the Authorization header, and the content type is always
        // image/jpeg whatever the file is.
        request.getHeaders().put("Authorization", photoInfo.token);
        request.getHeaders().put("Content-Type", "image/jpeg");
        request.setMethod(2);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0));
        RequestManager.instance().submitRequest(request);
        MLog.info(TAG, "request=" + request);
	}

	private void onUploadCurrentPicEnd() {
		// After destroy() the list is null, so this does nothing; otherwise it removes the first
		// matching entry and processes the next path.
		if ((mFilePathList != null) && (mFilePathList.contains(mCurrentUploadFilePath))) {
			mFilePathList.remove(mCurrentUploadFilePath);
			YYSchedulers.computation.scheduleDirect(mGetBs2TokenRunnabel);
		}
	}

	/**
	 * Called by the runnable when the batch ends; clears and nulls every field, including the
	 * callback.
	 */
	public void destroy() {
		mFilePathList.clear();
		mFilePathList = null;
		
		mCurrentUploadFilePath = null;
		
		mUploadSuccedUrls.clear();
		mUploadSuccedUrls = null;
		
		mOnUploadPicToBs2Callback = null;
	}
	
}
