/*
 * Persists favourited live music entries through an ORMLite DAO for MobileLiveMusicInfo and
 * reports outcomes on the RxBus. Each public method builds an anonymous DbCommand whose execute
 * does the database work and stores any result in result.resultObject, then hands it to the
 * inherited sendCommand. Its onSucceed or onFail callbacks log and, in every method except the
 * bulk save, may post an event, so callers receive results as bus events rather than as return
 * values. Saves skip entries whose musicFilePath does not name an existing file. Rows are matched
 * by the string column names musicID and musicFilePath.
 */
package com.garvato.core.livemusic;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IMobileLiveMusicDbClient_onDeleteMusicInfoByMusicPathSuccess_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveMusicDbClient_onDeleteMusicInfoSuccess_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveMusicDbClient_onQueryMusicInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveMusicDbClient_onQueryMusicInfos_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveMusicDbClient_onSaveMusicinfoSuccess_EventArgs;
import com.yy.mobile.util.log.MLog;
import com.garvato.core.CoreError;
import com.garvato.core.db.AbstractBaseDb;
import com.garvato.core.db.DbCommand;
import com.garvato.core.mobilelive.MobileLiveMusicInfo;
import com.garvato.core.shenqu.ShenquUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * @className com.garvato.core.livemusic.MobileLiveMusicDb
 * @description: 收藏歌曲存储实现
 */
@DartsRegister(dependent = IMobileLiveMusicDb.class)
public class MobileLiveMusicDb extends AbstractBaseDb implements IMobileLiveMusicDb {

    /**
     * Log tag shared by every callback in this class.
     */
    private static final String TAG = "MobileLiveMusicDb";

    /**
     * Null or empty input does nothing. Otherwise one command writes every entry whose file
     * exists, and this call posts no bus event, only log lines.
     */
    @Override
    public void saveMobileLiveMusicInfos(final List<MobileLiveMusicInfo> mobileLiveMusicInfos) {
        if(mobileLiveMusicInfos != null && mobileLiveMusicInfos.size() > 0) {
            DbCommand cmd = new DbCommand() {
                public void onSucceed(Object data) {
                    // Reports the size of the input list, not the count written: three entries
                    // with one missing file still log 3.
                    MLog.info(TAG, "saveMobileLiveMusicInfo number " + mobileLiveMusicInfos.size() + " succeeded");
                }
                public void onFail(CoreError errorInfo) {
                    MLog.error(TAG, "saveMobileLiveMusicInfo number " + mobileLiveMusicInfos.size() + " failed: " + errorInfo.message + errorInfo.throwable);
                }
                @Override
                public void execute() throws Exception {
                    final Dao<MobileLiveMusicInfo, String> dao = getDao(MobileLiveMusicInfo.class);
                    // A single entry is written directly; two or more go through callBatchTasks so
                    // the whole loop runs as one ORMLite batch.
                    if(mobileLiveMusicInfos.size() == 1) {
                        MobileLiveMusicInfo info = mobileLiveMusicInfos.get(0);
                        // An entry whose file is absent is skipped without any error, and an
                        // existing row with the same key is updated rather than duplicated.
                        if(ShenquUtils.isExistsFile(info.musicFilePath)) {
                            dao.createOrUpdate(info);
                        }
                    } else {
                        dao.callBatchTasks(new Callable<Void>() {
                            public Void call() throws Exception {
                                MLog.info(TAG, "saveMobileLiveMusicInfo number " + mobileLiveMusicInfos.size());
                                for (MobileLiveMusicInfo mobileLiveMusicInfo : mobileLiveMusicInfos) {
                                    if(ShenquUtils.isExistsFile(mobileLiveMusicInfo.musicFilePath)) {
                                        dao.createOrUpdate(mobileLiveMusicInfo);
                                    }
                                }
                                return null;
                            }
                        });
                    }
                }
            };
            sendCommand(cmd);
        }
    }

    /**
     * Null input does nothing. A creation event is posted only for a new row; updating an existing
     * row, or skipping a missing file, posts nothing.
     */
    @Override
    public void saveMobileLiveMusicInfo(final MobileLiveMusicInfo mobileLiveMusicInfo) {
        if(mobileLiveMusicInfo != null ) {
            DbCommand cmd = new DbCommand() {
                public void onSucceed(Object data) {
                    // The cast relies on data being the CreateOrUpdateStatus that execute stores
                    // in result.resultObject.
                    Dao.CreateOrUpdateStatus status = (Dao.CreateOrUpdateStatus) data;
                    if (status == null) return; // the file is missing: nothing was saved
                    MLog.info(TAG, "saveMobileLiveMusicInfo succeeded isCreated:" + status.isCreated());
                    if (status.isCreated()) {
                        RxBus.getDefault().post(new IMobileLiveMusicDbClient_onSaveMusicinfoSuccess_EventArgs(mobileLiveMusicInfo));
                    }
                }
                public void onFail(CoreError errorInfo) {
                    MLog.error(TAG, "saveMobileLiveMusicInfo number failed: " + errorInfo.message + errorInfo.throwable);
                }
                @Override
                public void execute() throws Exception {
                    // File existence is checked when the command executes, not when the save was
                    // requested.
                    final Dao<MobileLiveMusicInfo, String> dao = getDao(MobileLiveMusicInfo.class);
                    if(ShenquUtils.isExistsFile(mobileLiveMusicInfo.musicFilePath)) {
                        result.resultObject = dao.createOrUpdate(mobileLiveMusicInfo);
                    }
                }
            };
            sendCommand(cmd);
        }
    }

    /**
     * A null id does nothing and posts no event. Otherwise the event carries the id plus the first
     * matching row, if there is one.
     */
    @Override
    public void queryMobileLiveMusicInfo(final String musicId) {
        if(musicId != null) {
            DbCommand cmd = new DbCommand() {
                public void onSucceed(Object data) {
                    MobileLiveMusicInfo musicInfo = (MobileLiveMusicInfo)data;
                    MLog.info(TAG, "onQueryMusicInfo id "  + musicId +" succeeded ");
                    RxBus.getDefault().post(new IMobileLiveMusicDbClient_onQueryMusicInfo_EventArgs(musicId, musicInfo));
                }
                public void onFail(CoreError errorInfo) {
                    MLog.error(TAG, "onQueryMusicInfo id "  + musicId +" failed: " + errorInfo.message, errorInfo.throwable);
                }
                @Override
                public void execute() throws Exception {
                    Dao<MobileLiveMusicInfo, String> musicInfo = getDao(MobileLiveMusicInfo.class);
                    MLog.info(TAG, "queryMobileLiveMusicInfo musicId " +musicId);
                    // musicID is given as a string column name; renaming that column needs the
                    // same change here and in deleteMobileLiveMusicInfo.
                    List<MobileLiveMusicInfo> mobileLiveMusicInfos = musicInfo.queryBuilder().where().eq("musicID", musicId).query();
                    // With several matches only the first is kept; with none, resultObject stays
                    // unset, so listeners must accept an event without info.
                    if(mobileLiveMusicInfos != null &&  mobileLiveMusicInfos.size() > 0) {
                        result.resultObject = mobileLiveMusicInfos.get(0);
                    }
                }
            };
            sendCommand(cmd);
        }
    }

    /**
     * Both onSucceed and onFail post an onQueryMusicInfos event, so a listener waiting for it gets
     * an answer either way.
     */
    @Override
    public void queryMobileLiveMusicInfos() {
        DbCommand cmd = new DbCommand() {
            public void onSucceed(Object data) {
                List<MobileLiveMusicInfo> mobileLiveMusicInfos = (List) data;
                MLog.info(TAG, "onQueryMusicInfos  succeeded ");
                RxBus.getDefault().post(new IMobileLiveMusicDbClient_onQueryMusicInfos_EventArgs(mobileLiveMusicInfos));
            }
            public void onFail(CoreError errorInfo) {
                MLog.error(TAG, "onQueryMusicInfos failed: " + errorInfo.message, errorInfo.throwable);
                // Failure is reported as an empty list rather than null, so listeners can iterate
                // it directly.
                List<MobileLiveMusicInfo> mobileLiveMusicInfos = new ArrayList<>();
                RxBus.getDefault().post(new IMobileLiveMusicDbClient_onQueryMusicInfos_EventArgs(mobileLiveMusicInfos));
            }
            @Override
            public void execute() throws Exception {
                Dao<MobileLiveMusicInfo, String> musicInfo = getDao(MobileLiveMusicInfo.class);
                MLog.info(TAG, "queryMobileLiveMusicInfos");
                List<MobileLiveMusicInfo> mobileLiveMusicInfos = musicInfo.queryBuilder().query();
                // An empty table leaves resultObject unset, so a success event may carry no list
                // where a failure event carries an empty one.
                if(mobileLiveMusicInfos != null &&  mobileLiveMusicInfos.size() > 0) {
                    result.resultObject = mobileLiveMusicInfos;
                }
            }
        };
        sendCommand(cmd);
    }

    @Override
    public void deleteMobileLiveMusicInfo(final String musicInfoId) {
        // The DAO is fetched when the method is called, not inside execute as in the save and
        // query methods.
        final Dao<MobileLiveMusicInfo, String> musicInfo = getDao(MobileLiveMusicInfo.class);
        DbCommand cmd = new DbCommand() {
            public void onSucceed(Object data) {
                MLog.info(TAG, "deleteMobileLiveMusicInfo  succeeded ");
                // Posted on success whatever the row count, so deleting an id that has no row
                // still fires this event.
                RxBus.getDefault().post(new IMobileLiveMusicDbClient_onDeleteMusicInfoSuccess_EventArgs(musicInfoId));
            }
            public void onFail(CoreError errorInfo) {
                MLog.error(TAG, "deleteMobileLiveMusicInfo failed: " + errorInfo.message, errorInfo.throwable);
            }
            @Override
            public void execute() throws Exception {
                DeleteBuilder<MobileLiveMusicInfo, String> deleteBuilder = musicInfo.deleteBuilder();
                MLog.info(TAG, "deleteMobileLiveMusicInfo musicInfoId:" +musicInfoId);
                // Every row with this musicID is removed, not only the first.
                deleteBuilder.where().eq("musicID", musicInfoId);
                // delete returns the number of rows removed; onSucceed does not inspect it.
                result.resultObject = deleteBuilder.delete();
            }
        };
        sendCommand(cmd);
    }

    @Override
    public void deleteMobileLiveMusicInfoByPath(final String musicPath) {
        // Removes every row whose stored musicFilePath equals the given string exactly; the DAO is
        // again fetched at call time rather than in execute.
        final Dao<MobileLiveMusicInfo, String> musicInfo = getDao(MobileLiveMusicInfo.class);
        DbCommand cmd = new DbCommand() {
            public void onSucceed(Object data) {
                MLog.info(TAG, "deleteMobileLiveMusicInfoByPath  succeeded ");
                // Carries the path, not the removed rows, and fires even when no row matched.
                RxBus.getDefault().post(new IMobileLiveMusicDbClient_onDeleteMusicInfoByMusicPathSuccess_EventArgs(musicPath));
            }
            public void onFail(CoreError errorInfo) {
                MLog.error(TAG, "deleteMobileLiveMusicInfoByPath failed: " + errorInfo.message, errorInfo.throwable);
            }
            @Override
            public void execute() throws Exception {
                DeleteBuilder<MobileLiveMusicInfo, String> deleteBuilder = musicInfo.deleteBuilder();
                MLog.info(TAG, "deleteMobileLiveMusicInfoByPath musicPath:" +musicPath);
                deleteBuilder.where().eq("musicFilePath", musicPath);
                result.resultObject = deleteBuilder.delete();
            }
        };
        sendCommand(cmd);
    }
}
