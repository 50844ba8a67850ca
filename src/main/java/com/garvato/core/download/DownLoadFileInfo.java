package com.garvato.core.download;

import android.text.TextUtils;

/**
 * A file to download: where from, the name to store it under, and its MIME type (to open it with).
 * Two infos for the same url and name are the same download.
 */
public class DownLoadFileInfo {

    public String downLoadUrl;
    public String storageName;
    public String fileType;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DownLoadFileInfo)) {
            return false;
        }
        DownLoadFileInfo other = (DownLoadFileInfo) o;
        return TextUtils.equals(downLoadUrl, other.downLoadUrl) && TextUtils.equals(storageName, other.storageName);
    }

    @Override
    public int hashCode() {
        return (downLoadUrl == null ? 0 : downLoadUrl.hashCode()) * 31 + (storageName == null ? 0 : storageName.hashCode());
    }
}
