package com.yy.mobile.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * File path helpers and writing bitmaps to files.
 */
public class YYFileUtils {

    /** The extension after the last dot of the file name, without the dot; "" if none. */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf(File.separatorChar)) {
            return "";
        }
        return path.substring(dot + 1);
    }

    /** The directory part of a path, without the trailing separator; "" if there is none. */
    public static String getDirOfFilePath(String path) {
        if (path == null) {
            return "";
        }
        int sep = path.lastIndexOf(File.separatorChar);
        return sep < 0 ? "" : path.substring(0, sep);
    }

    /** Compresses the bitmap into the file, creating its directory. */
    public static void saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality)
            throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("cannot compress into " + path);
            }
        } finally {
            out.close();
        }
    }
}
