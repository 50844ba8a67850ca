package com.garvato.core.livemusic;

import com.garvato.core.mobilelive.MobileLiveMusicInfo;

import java.util.List;

/**
 * @className com.garvato.core.livemusic.IMobileLiveMusicDb
 * @description: 通用存储收藏歌曲
 */
public interface IMobileLiveMusicDb {

    /**
     * 保存一个收藏
     * @param mobileLiveMusicInfo
     */
     void saveMobileLiveMusicInfo(MobileLiveMusicInfo mobileLiveMusicInfo);

    /**
     * 保存多个收藏
     * @param mobileLiveMusicInfos
     */
    void saveMobileLiveMusicInfos(List<MobileLiveMusicInfo> mobileLiveMusicInfos);

    /**
     * 查找收藏
     * @param musicId
     */
    void queryMobileLiveMusicInfo(String musicId);

    /**
     * 查找收藏
     */
    void queryMobileLiveMusicInfos();

    /**
     * 删除收藏
     * @param musicId
     */
    void deleteMobileLiveMusicInfo(String musicId);

    /**
     * 根据歌曲路径删除歌曲
     * @param path
     */
    void deleteMobileLiveMusicInfoByPath(String path);

}
