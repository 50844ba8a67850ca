package com.garvato.core.download;

/**
 * 下载管理
 *
 */
public interface IDownLoadCore {
    /**
     * 添加一个文件到下载队列
     *
     * @param downLoadFileInfo 文件信息
     * @param pos 为 -1 时将文件加入队列
     */
    void addFileToDownLoadList(DownLoadFileInfo downLoadFileInfo, int pos);
}
