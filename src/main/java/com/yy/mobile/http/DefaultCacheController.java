package com.yy.mobile.http;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the last good answer of each query url in the disk cache, and gives it back when the server
 * cannot be reached.
 */
public class DefaultCacheController {

    private static final String TAG = "DefaultCacheController";

    private File file(String url) {
        File dir = DiskCache.getCacheDir(BasicConfig.getInstance().getAppContext(), "http");
        dir.mkdirs();
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    void save(String url, String answer) {
        try (OutputStream out = new FileOutputStream(file(url))) {
            out.write(answer.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            MLog.error(TAG, "save failed", e);
        }
    }

    /** The stored answer, or null. */
    String load(String url) {
        File file = file(url);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return new String(RequestManager.readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            MLog.error(TAG, "load failed", e);
            return null;
        }
    }
}
