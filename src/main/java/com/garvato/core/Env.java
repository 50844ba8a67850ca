/*
 * Holds debug switches for the app: the URI environment, push, web and service servers, plus
 * tuning values for camera recording, video upload and mobile live streaming. Most getters return
 * a fixed default unless the build is debuggable; in that case they read the value saved in
 * CommonPref under their key and fall back to the same default. Every setter writes only in
 * debuggable builds, so a release build always sees the defaults. init is meant to run at startup:
 * it sets up the URI provider core and posts the chosen environment on RxBus.
 */
package com.garvato.core;

import com.yy.mobile.RxBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.DontProguardMethod;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.core.ent.IEntCoreManagerV2Core;
import com.garvato.core.media.IMediaCoreForAnchor;
import com.garvato.core.media.VideoCodecType;
import com.garvato.core.uriprovider.IUriProviderCore;

/**
 * 用于设定debug环境使用的地址
 */
public class Env extends BaseEnv {

    /**
     * Log tag used by the URI setting getter and setter.
     */
    private static final String TAG = "Env";

    /**
     * Stored by ordinal under PREF_WEB_SETTING, so reordering or inserting constants changes what
     * values already saved on a device mean.
     */
    public enum WebSetting {
        Debug,
        Normal
    }

    /**
     * Stored by ordinal under PREF_PUSH_SETTING; as with WebSetting, the order of the constants is
     * part of the saved format.
     */
    public enum PushSetting {
        Product,
        LbsTest,
        IpTest
    }

    /**
     * Returns the shared instance kept in mEnv and creates a new Env when mEnv is empty or holds
     * an object that is not an Env. The cast on return is safe because the branch guarantees mEnv
     * is an Env by then.
     */
    @DontProguardMethod
    public synchronized static Env instance() {
        if (mEnv == null || !(mEnv instanceof Env)) {
            synchronized (Env.class) {
               mEnv = new Env();
            }
        }
        return (Env) mEnv;
    }

    /**
     * In debuggable builds the URI provider gets the saved URI setting; in release builds it is
     * always set to Product. Either way, the same value is then posted on RxBus, so subscribers
     * see the environment the provider was given.
     */
    public void init() {
        if (BasicConfig.getInstance().isDebuggable()) {
            ICoreManagerBase.getCore(IUriProviderCore.class)
                    .uriProviderInit(getUriSetting());
            notifyEnvSettingChange(getUriSetting());
        } else {
            ICoreManagerBase.getCore(IUriProviderCore.class)
                    .uriProviderInit(EnvUriSetting.Product);
            notifyEnvSettingChange(EnvUriSetting.Product);
        }
    }

    /**
     * 通知env设置的修改，env setting指的是URI的设置：Dev/Test/Product
     * @param envUriSetting
     */
    private void notifyEnvSettingChange(EnvUriSetting envUriSetting) {
        // Builds the event posted on RxBus. Dev, Product and Test each map to their own name; for
        // any other value, including null, uriSetting is not assigned here.
        EnvSettingModel model = new EnvSettingModel();
        if (envUriSetting == EnvUriSetting.Dev) {
            model.uriSetting = "Dev";
        } else if (envUriSetting == EnvUriSetting.Product) {
            model.uriSetting = "Product";
        } else if (envUriSetting == EnvUriSetting.Test) {
            model.uriSetting = "Test";
        }
        // Posting goes through the default bus, so only subscribers already registered for
        // EnvSettingModel receive this event.
        RxBus.getDefault().post(model);
    }

    /**
     * 服务器切换
     * @param webSetting
     */
    public void setSvcSetting(SvcSetting webSetting) {
        // A null argument or a release build makes this a no-op: nothing is saved and nothing is
        // registered.
        if (webSetting == null || !BasicConfig.getInstance().isDebuggable()) {
            return;
        }
        // Saves the ordinal first, then registers the mobile server with that same ordinal, so the
        // saved value and the live registration stay in step.
        CommonPref.instance().putInt("PREF_SVC_SETTING",
                webSetting.ordinal());
        ICoreManagerBase.getCore(IEntCoreManagerV2Core.class)
                .register(MobileServers.sMobileSrv, webSetting.ordinal());
    }

    /**
     *
     * @return 推送服务器设置
     */
    public PushSetting getPushSetting() {
        if (BasicConfig.getInstance().isDebuggable()) {
            // -1 means no value has been saved yet. The range check also rejects ordinals that no
            // longer match the enum. For example, 2 gives IpTest, while 3 or -1 falls through to
            // Product.
            int index = CommonPref.instance().getInt("PREF_PUSH_SETTING", -1);
            if (index > -1 && index < PushSetting.values().length) {
                return PushSetting.values()[index];
            }
        }
        return PushSetting.Product;
    }

    public void setPushSetting(PushSetting pushSetting) {
        // A null argument or a release build leaves the saved push setting unchanged.
        if (pushSetting == null || !BasicConfig.getInstance().isDebuggable()) {
            return;
        }
        CommonPref.instance().putInt("PREF_PUSH_SETTING",
                pushSetting.ordinal());
    }

    /**
     *
     * @param uriSetting URI的环境设置：Dev/Product/Test
     */
    public void setUriSetting(EnvUriSetting uriSetting) {
        // Logs before the guard, so calls that are then ignored (null or release build) still show
        // up in the log.
        MLog.info(TAG, "[setUriSetting] uriSetting = " + uriSetting);
        if(uriSetting == null || !BasicConfig.getInstance().isDebuggable()) {
            return;
        }
        // After saving, the provider is set up again from getUriSetting, so it takes on the value
        // that getter reports rather than the argument directly. Unlike init, this path posts no
        // RxBus event.
        CommonPref.instance().putInt("PREF_URI_SETTING", uriSetting.ordinal());
        ICoreManagerBase.getCore(IUriProviderCore.class).uriProviderInit(getUriSetting());
    }

    public EnvUriSetting getUriSetting() {
        // Reading is delegated to EnvUriSetting.getUriSetting, and every read is logged.
        EnvUriSetting setting = EnvUriSetting .getUriSetting();
        MLog.info(TAG, "[getUriSetting] EnvUriSetting = " + setting);
        return setting;
    }

    /**
     *
     * @return web服务器切换:0-Debug 1-Normal
     */
    public WebSetting getWebSetting() {
        if (BasicConfig.getInstance().isDebuggable()) {
            // Same decoding as the push setting: with no saved value or an out-of-range index, the
            // result is Normal.
            int index = CommonPref.instance().getInt("PREF_WEB_SETTING", -1);
            if (index > -1 && index < WebSetting.values().length) {
                return WebSetting.values()[index];
            }
        }
        return WebSetting.Normal;
    }

    /**
     * web服务器设置
     * @param webSetting
     */
    public void setWebSetting(WebSetting webSetting) {
        if (webSetting == null || !BasicConfig.getInstance().isDebuggable()) {
            return;
        }
        CommonPref.instance().putInt("PREF_WEB_SETTING", webSetting.ordinal());
    }

    /**
     * 获取视频上传重试间隔
     * @return
     */
    public int getVideoUploadRetryInterval() {
        // Retry interval defaults to 5. Debug builds may change it through the pref key; release
        // builds always get 5.
        int ret = 5;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getInt("pre_upload_video_retry_interval", 5);
        }
        return ret;
    }

    /**
     * 设置视频上传重试间隔
     * @param retryInterval
     */
    public void setVideoUploadRetryInterval(int retryInterval) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("pre_upload_video_retry_interval", retryInterval);
        }
    }

    /**
     * 获取视频上传重试次数
     * @return
     */
    public int getVideoUploadRetryCounts() {
        // Retry count defaults to 3. It is only replaced by the saved value when the build is
        // debuggable.
        int ret = 3;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getInt("pre_upload_video_retry_counts", 3);
        }
        return ret;
    }

    /**
     * 设置视频上传重试次数
     * @param retryCount
     */
    public void setVideoUploadRetryCounts(int retryCount) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("pre_upload_video_retry_counts", retryCount);
        }
    }

    //获取摄像头录制crf
    public int getCameraCrf() {
        // CRF defaults to 27. The matching setter stores any int with no range check.
        int ret = 27;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getInt("pre_camera_record_crf", 27);
        }
        return ret;
    }

    public void setCameraCrf(int cameraCrf) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("pre_camera_record_crf", cameraCrf);
        }
    }

    //获取摄像头恒定质量
    public boolean getCameraCrfCB() {
        // Constant-quality switch, on by default; it is read from prefs only in debuggable builds.
        boolean ret = true;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getBoolean("pre_camera_record_crf_cb", true);
        }
        return ret;
    }

    public void setCameraCrfCB(boolean cameraCrfCb) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putBoolean("pre_camera_record_crf_cb", cameraCrfCb);
        }
    }

    //获取摄像头录制最长时间
    public int getCameraCaptureMaxTime() {
        // Maximum recording time defaults to 10. The upload maximum below defaults to 20 and is
        // stored under its own key.
        int ret = 10;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getInt("pre_camera_record_capture_max_time", 10);
        }
        return ret;
    }

    public void setCameraCaptureMaxTime(int cameraCaptureMaxTime) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("pre_camera_record_capture_max_time", cameraCaptureMaxTime);
        }
    }

    public int getCameraUploadMaxTime() {
        int ret = 20;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getInt("pre_camera_record_upload_max_time", 20);
        }
        return ret;
    }

    public void setCameraUploadMaxTime(int cameraUploadMaxTime) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("pre_camera_record_upload_max_time", cameraUploadMaxTime);
        }
    }

    //获取摄像头码率
    public int getCameraRecordBitRate() {
        // The stored value and the default are kept unscaled and multiplied by 1000 on return. For
        // example, the default 400 returns 400000, and a saved 800 returns 800000.
        int ret = 400;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getInt("pre_camera_record_bit_rate", 400);
        }
        return ret * 1000;
    }

    /**
     * Callers must pass the unscaled value, because the getter multiplies by 1000. Passing 400000
     * here would make the getter return 400000000.
     */
    public void setCameraRecordBitRate(int cameraRecordBitRate) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("pre_camera_record_bit_rate", cameraRecordBitRate);
        }
    }

    //获取摄像头帧率
    public int getCameraRecordFrameRate() {
        // Recording frame rate; defaults to 10.
        int ret = 10;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getInt("pre_camera_record_frame_rate", 10);
        }
        return ret;
    }

    public void setCameraRecordFrameRate(int cameraRecordFrameRate) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("pre_camera_record_frame_rate", cameraRecordFrameRate);
        }
    }

    //截帧帧率
    public int getCameraCaptureFrameRate() {
        // Frame-capture rate, kept separate from the recording frame rate even though both default
        // to 10.
        int ret = 10;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getInt("pre_camera_capture_frame_rate", 10);
        }
        return ret;
    }

    //截帧帧率
    public void setCameraCaptureFrameRate(int cameraCaptureFrameRate) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("pre_camera_capture_frame_rate", cameraCaptureFrameRate);
        }
    }

    /**
     * 上传视频重试
     * @return
     */
    public boolean getUploadVideoRetry() {
        // Upload retry is on by default. Only a debuggable build can turn it off through prefs.
        boolean ret = true;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getBoolean("pre_upload_video_retry", true);
        }
        return ret;
    }

    /**
     * 上传视频重试
     * @param uploadVideoRetry
     */
    public void setUploadVideoRetry(boolean uploadVideoRetry) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putBoolean("pre_upload_video_retry", uploadVideoRetry);
        }
    }

    /**
     * 视频预览页使用照相机
     * @return
     */
    public boolean getVideoCameraLimitedRequest() {
        // Off by default, and only a debuggable build can turn it on.
        boolean ret = false;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getBoolean("pre_video_camera_limited_request", false);
        }
        return ret;
    }

    /**
     * 视频预览页使用照相机
     * @param videoCameraLimitedRequest
     */
    public void setVideoCameraLimitedRequest(boolean videoCameraLimitedRequest) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putBoolean("pre_video_camera_limited_request", videoCameraLimitedRequest);
        }
    }

    /**
     * 视频上传SDK是否开启DNS解析
     * @return
     */
    public boolean getUploadVideoDNS() {
        // DNS resolution in the upload SDK is on by default.
        boolean ret = true;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getBoolean("pre_upload_video_dns", true);
        }
        return ret;
    }

    /**
     * 视频上传SDK是否开启DNS解析
     * @param uploadVideoDNS
     */
    public void setUploadVideoDNS(boolean uploadVideoDNS) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putBoolean("pre_upload_video_dns", uploadVideoDNS);
        }
    }

    /**
     * 是否开启录制定制分辨率
     * @return
     */
    public boolean getCameraRecordResolution() {
        // Custom recording resolution is off by default. The width and height getters below supply
        // 810 and 1080 whether or not it is on.
        boolean ret = false;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getBoolean("pre_camera_record_resolution", false);
        }
        return ret;
    }

    /**
     * 设置是否开启录制定制分辨率
     * @param cameraRecordResolution
     */
    public void setCameraRecordResolution(boolean cameraRecordResolution) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putBoolean("pre_camera_record_resolution", cameraRecordResolution);
        }
    }

    /**
     * 获取摄像头录制宽分辨率
     * @return
     */
    public int getCameraRecordResolutionWidth() {
        // The default 810 is also the fallback passed to getInt, so an unset key returns 810.
        int ret = 810;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getInt("pre_camera_record_resolution_width", ret);
        }
        return ret;
    }

    /**
     * 设置摄像头录制宽分辨率
     * @param cameraRecordResolutionWidth
     */
    public void setCameraRecordResolutionWidth(int cameraRecordResolutionWidth) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("pre_camera_record_resolution_width", cameraRecordResolutionWidth);
        }
    }

    /**
     * 获取摄像头录制高分辨率
     * @return
     */
    public int getCameraRecordResolutionHeight() {
        // Height defaults to 1080 and is paired with the 810 default width.
        int ret = 1080;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getInt("pre_camera_record_resolution_height", ret);
        }
        return ret;
    }

    /**
     * 设置摄像头录制高分辨率
     * @param cameraRecordResolutionHeight
     */
    public void setCameraRecordResolutionHeight(int cameraRecordResolutionHeight) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("pre_camera_record_resolution_height", cameraRecordResolutionHeight);
        }
    }
    /**
     * 获取手机直播码率范围(Kbps)
     * @return
     */
    public int getMobileLiveBitRateMin() {
        // Minimum live bit rate; the unit is Kbps according to the comment above, and the default
        // is 500.
        int ret = 500;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getInt("PRE_MOBILE_LIVE_BIT_RATE_MIN", ret);
        }
        return ret;
    }

    /**
     * 设置手机直播码率范围(Kbps)
     * @param bitrate
     */
    public void setMobileLiveBitRateMin(int bitrate) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("PRE_MOBILE_LIVE_BIT_RATE_MIN", bitrate);
        }
    }

    /**
     * 设置手机直播码率范围(Kbps)
     * @param bitrate
     */
    public void setMobileLiveBitRateMax(int bitrate) {
        // Only the setter for the max bit rate appears here. It and the resolution and frame-rate
        // setters below write keys whose getters are not in this class.
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("PRE_MOBILE_LIVE_BIT_RATE_MAX", bitrate);
        }
    }

    /**
     * 手机直播画面宽
     * @param revolutionWidth
     */
    public void setMobileLiveRevolutionWidth(int revolutionWidth) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("PRE_MOBILE_LIVE_REVOLUTION_WIDTH", revolutionWidth);
        }
    }

    /**
     * 手机直播画面高
     * @param revolutionHeight
     */
    public void setMobileLiveRevolutionHeight(int revolutionHeight) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("PRE_MOBILE_LIVE_REVOLUTION_HEIGHT", revolutionHeight);
        }
    }

    /**
     * 设置手机直播帧率
     * @param frameRate
     */
    public void setMobileLiveFrameRate(int frameRate) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("PRE_MOBILE_LIVE_FRAME_RATE", frameRate);
        }
    }

    /**
     * 获取手机直播美颜滤镜提示控制帧率(每隔frates帧进行一次人脸识别，0表示关闭)
     * @return
     */
    public int getMobileLiveBeautyFilterTipsFrameRate() {
        // Face detection runs once every this many frames, so the default 10 means every tenth
        // frame, and 0 turns tips off.
        int ret = 10;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getInt("PRE_MOBILE_LIVE_BEAUTY_FILTER_TIPS_FRAME_RATE", ret);
        }
        return ret;
    }

    /**
     * 设置手机直播美颜滤镜提示控制帧率(每隔frates帧进行一次人脸识别，0表示关闭)
     * @param frameRate
     */
    public void setMobileLiveBeautyFilterTipsFrameRate(int frameRate) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("PRE_MOBILE_LIVE_BEAUTY_FILTER_TIPS_FRAME_RATE", frameRate);
        }
    }

    /**
     * 获取手机直播视频预设参数
     * @return
     */
    public int getMobileLiveVideoEncodePreset() {
        // Encoder preset defaults to 1; the stored int is not validated.
        int ret = 1;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getInt("PRE_MOBILE_LIVE_VIDEO_ENCODE_PRESET", ret);
        }
        return ret;
    }

    /**
     * 设置手机直播视频预设
     * @param preset
     */
    public void setMobileLiveVideoEncodePreset(int preset) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putInt("PRE_MOBILE_LIVE_VIDEO_ENCODE_PRESET", preset);
        }
    }

    /**
     * 设置手机直播视频硬编Encode
     * @param videoCodecType
     */
    public void setMobileLiveVideoEncoderType(VideoCodecType videoCodecType) {
        // Stored by enum name rather than ordinal, so reordering VideoCodecType constants does not
        // change what a saved value means.
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putString("PREF_VIDEO_ENCODER_TYPE", videoCodecType.name());
        }
    }

    //小视频导出后是否保留源文件
    public boolean getKeepSourceExportedSmallVideoFile() {
        // Source files are removed after export by default; only a debuggable build can keep them.
        boolean ret = false;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getBoolean("KEEP_SOURCE_SMALL_VIDEO_FILE_AFTER_EXPORTED", false);
        }
        return ret;
    }

    public void setKeepSourceExportedSmallVideoFile(boolean keepSource) {
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonPref.instance().putBoolean("KEEP_SOURCE_SMALL_VIDEO_FILE_AFTER_EXPORTED", keepSource);
        }
    }

    /**
     * When a media core is present and reports hardware or new software encoding, the frame rate
     * is fixed at 24. This applies in every build, regardless of saved settings. Otherwise the
     * inherited value is used.
     */
    @Override
    public int getMobileLiveFrameRate() {
        // The core lookup runs twice: first to test for null, then to ask which encoder is in use.
        if (ICoreManagerBase.getCore(IMediaCoreForAnchor.class) != null
                && ICoreManagerBase.getCore(IMediaCoreForAnchor.class).getHardwareOrNewSoftEncoderLive()) {
            return 24;
        }
        return super.getMobileLiveFrameRate();
    }

    /**
     * Compares the current URI setting with Dev. The check goes through getUriSetting, so each
     * call also writes a log line.
     */
    public boolean isUriDev() {
        return getUriSetting() == EnvUriSetting.Dev;
    }
}
