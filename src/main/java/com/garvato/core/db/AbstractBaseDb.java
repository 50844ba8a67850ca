/*
 * Gives database cores a DAO per entity and a way to run work off the main thread. getDao opens
 * the helper on first use and remembers which entity classes already have tables. sendCommand
 * queues a DbCommand on a worker that is static, so every subclass instance shares the same queue
 * and order. Results always come back through the command's own callbacks.
 */
package com.garvato.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garvato.core.AbstractBaseCore;
import com.garvato.core.CoreError;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The base of the module's database cores: one SQLite database through ORMLite. Commands run one at a
 * time on a database thread and report on the main thread; an entity's table is created when its DAO is
 * first asked for.
 */
public abstract class AbstractBaseDb extends AbstractBaseCore {

    private static final String TAG = "AbstractBaseDb";
    private static final String DB_NAME = "mainapi.db";
    /**
     * Static, so all database cores in the process share this single worker and its queue.
     */
    private static final ExecutorService DB_THREAD = Executors.newSingleThreadExecutor();

    private OrmLiteSqliteOpenHelper mHelper;
    private final Set<Class<?>> mTables = new HashSet<>();

    /**
     * Synchronized on the core, so its helper is opened only once and mTables is not changed from
     * two threads at once; separate core instances each open their own helper on the same file.
     */
    protected synchronized <T, ID> Dao<T, ID> getDao(Class<T> cls) {
        try {
            if (mHelper == null) {
                mHelper = new Helper(BasicConfig.getInstance().getAppContext());
            }
            ConnectionSource source = mHelper.getConnectionSource();
            // Set.add is true only the first time, so CREATE TABLE IF NOT EXISTS runs once per
            // class per core.
            if (mTables.add(cls)) {
                TableUtils.createTableIfNotExists(source, cls);
            }
            return DaoManager.createDao(source, cls);
        } catch (Exception e) {
            // The class is forgotten on failure so the next call retries creating the table;
            // callers get null and must check for it.
            mTables.remove(cls);
            MLog.error(TAG, "getDao " + cls.getSimpleName() + " failed", e);
            return null;
        }
    }

    protected void sendCommand(final DbCommand cmd) {
        DB_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // execute fills cmd.result.resultObject, which is read later on the main
                    // thread.
                    cmd.execute();
                    YYTaskExecutor.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            cmd.onSucceed(cmd.result.resultObject);
                        }
                    });
                } catch (final Throwable t) {
                    YYTaskExecutor.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            cmd.onFail(new CoreError(t.getMessage(), t));
                        }
                    });
                }
            }
        });
    }

    private static class Helper extends OrmLiteSqliteOpenHelper {

        Helper(Context context) {
            // Database version 1. onCreate and onUpgrade do nothing, because tables are created
            // lazily by getDao.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        }
    }
}
