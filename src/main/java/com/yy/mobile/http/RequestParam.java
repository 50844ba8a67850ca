package com.yy.mobile.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request's parameters: strings (the query of a GET, fields of a multipart POST) and files (parts
 * of a multipart POST), plus an optional cache controller.
 */
public class RequestParam {

    private final Map<String, String> mStrings = new LinkedHashMap<>();
    private final Map<String, FileWrapper> mFiles = new LinkedHashMap<>();
    private DefaultCacheController mCacheController;

    public void put(String key, String value) {
        mStrings.put(key, value == null ? "" : value);
    }

    public void put(String key, FileWrapper file) {
        mFiles.put(key, file);
    }

    public void setCacheController(DefaultCacheController cacheController) {
        mCacheController = cacheController;
    }

    Map<String, String> getStrings() {
        return mStrings;
    }

    Map<String, FileWrapper> getFiles() {
        return mFiles;
    }

    DefaultCacheController getCacheController() {
        return mCacheController;
    }

    @Override
    public String toString() {
        return "RequestParam{" + mStrings + ", files=" + mFiles.keySet() + "}";
    }

    /**
     * A file sent as a multipart part, under its file name and MIME type.
     */
    public static class FileWrapper {
        public final File file;
        public final String fileName;
        public final String contentType;

        public FileWrapper(File file, String fileName, String contentType) {
            this.file = file;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }
}
