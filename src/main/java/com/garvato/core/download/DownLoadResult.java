package com.garvato.core.download;

/**
 * What the download queue reports: a file failed, or the queue has run empty.
 */
public enum DownLoadResult {
    error,
    DownloadSuccess
}
