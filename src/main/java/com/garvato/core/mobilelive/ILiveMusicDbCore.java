/*
 * Declares storage operations for live music entries: save one, query one by id, query all, and
 * delete one by id.
 */
package com.garvato.core.mobilelive;

import com.yy.mobile.annotation.ImplementationInfo;

@ImplementationInfo(pluginName = "main", implClassName = "LiveMusicDbCoreImpl")
public interface ILiveMusicDbCore {
    void  saveMobileLiveMusicInfo(MobileLiveMusicInfo musicInfoNew);
    void  queryMobileLiveMusicInfo(String musicId);
    void  queryMobileLiveMusicInfos();
    void  deleteMobileLiveMusicInfo(String musicId);
}
