/*
 * Captures the current activity window as a JPEG file for a report. getScreenShot reads the decor
 * view's drawing cache, and checkCreateBitmap copies it scaled to 720 by 1280. saveBitmapToDisk
 * passes that copy through YYImageUtils.resize with factor 0.5, writes it at JPEG quality 80 into
 * a reported folder under the app root directory, and recycles the scaled bitmap. The result is
 * the saved file path, or null when a step fails.
 */
package com.yy.mobile.ui.report.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.View;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.YYImageUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.core.ICoreManagerBase;

import java.io.File;

/**
 * IM截屏工具类
 */
public class ReportScreenShot {
    private static final String TAG = "ImReportScreenShot_XXX";// trace Log keyword

    private static final int BITMAP_SIZE = 1024 * 1024; // 1M
    private static final float MAX_PIC_WIDTH = 720f;


    /**
     * 创建截图文件名格式:
     *    yy_report_IMEI_CURRENT_TIME_UID_android_mobileyy.jpg
     */
    private static String buildScreenshotFileName(Activity activity) {
        // Falls back to uid 0 when no login info is cached, giving names such as
        // yy_report_<imei>_<millis>_0_android_mobileyy.jpg.
        long logUid = 0;
        if (ICoreManagerBase.getUserCore() != null && ICoreManagerBase.getUserCore().getCacheLoginUserInfo() != null) {
            logUid = ICoreManagerBase.getUserCore().getCacheLoginUserInfo().userId;
        }
        String IMEI = CommonUtils.getImei(activity);
        return "yy_report_"+IMEI+ "_" +System.currentTimeMillis()+"_"+logUid+"_android_mobileyy.jpg";
    }

    /**
     * 将Bitmap文件保存到本地根目录下的reported目录
     * @return 保存后的文件路径，失败返回null
     */
    private static String saveBitmapToDisk(Bitmap bitmap, Activity activity) {
        File dir = new File(BasicConfig.getInstance().getRootDir().getAbsolutePath() + "/reported");

        // mkdirs is tried only when the folder is missing, and null is returned if it cannot be
        // created.
        if (!dir.exists() && !dir.mkdirs()) {
            MLog.error(TAG, "filePath is not exists");
            return null;
        }
        String filePath = dir.getAbsolutePath() + "/" + buildScreenshotFileName(activity);
        try {
            Bitmap resizeBitmap = YYImageUtils.resize(bitmap, 0.5f);
            if (resizeBitmap != null) {
                YYFileUtils.saveBitmap(resizeBitmap, filePath, Bitmap.CompressFormat.JPEG, 80);
            } else {
                MLog.info(TAG, "compress faild resizeBitmap = null");
            }
        } catch (Exception e) {
            MLog.error(TAG, "Exception is " + e);
            return null;
        } finally {
            // The bitmap passed in is recycled on every path, errors included, so callers must not
            // use it afterwards.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        File file = new File(filePath);
        // A null resize result is only logged, so this existence check is what turns that case
        // into a null return.
        if (!file.exists()) {
            MLog.error(TAG, "filePath is not exists");
            return null;
        }
        return filePath;
    }

    /**
     * 调用Android接口获取截屏文件
     * @return 截图文件路径，失败返回null
     */
    public static String getScreenShot(final Activity activity) {
        if (activity == null) {
            MLog.error(TAG, "activity is null");
            return null;
        }
        View view = activity.getWindow().getDecorView();
        view.buildDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap drawingBitmap = view.getDrawingCache();

        if (drawingBitmap == null) {
            view.destroyDrawingCache();
            return null;
        }

        if (!drawingBitmap.isRecycled()) {
            drawingBitmap.setHasAlpha(true);
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Bitmap bitmap = checkCreateBitmap(drawingBitmap, 0, 0, screenWidth, screenHeight);
        // The cache is destroyed only after checkCreateBitmap has made its scaled copy, since that
        // copy is read from the cache bitmap.
        view.destroyDrawingCache();
        return saveBitmapToDisk(bitmap, activity);
    }

    //截图，再生成合适大小图片
    private static Bitmap checkCreateBitmap(Bitmap src, int x, int y, int w, int h) {
        if (src == null) {
            return null;
        }
        // Width and height are clamped to the source, so a cache smaller than the reported screen
        // size is not read past its edges.
        if (w > src.getWidth()) {
            w = src.getWidth();
        }
        if (h > src.getHeight()) {
            h = src.getHeight();
        }
        int newWidth = 720;
        int newHeight = 1280;

        // Each axis is scaled separately, so the aspect ratio is not kept. A 1080 by 2340 screen
        // gives factors 0.667 and about 0.547, and both still yield 720 by 1280.
        float scaleWidth = ((float) newWidth) / w;
        float scaleHeight = ((float) newHeight) / h;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap dstBitmap = null;
        try {
            dstBitmap = Bitmap.createBitmap(src, x, y, w, h, matrix, true);
        } catch (Throwable e) {
            MLog.error(TAG, "Throwable +", e.toString());
            dstBitmap = null;
        }
        return dstBitmap;
    }

}
