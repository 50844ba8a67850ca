package com.yy.mobile.config;

import android.content.Context;

import java.io.File;

/**
 * Process-wide settings that the start fills in: the app context, whether this is a debug build, and
 * the root directory for the app's files.
 */
public class BasicConfig {

    private static final BasicConfig INSTANCE = new BasicConfig();

    private Context mAppContext;
    private boolean mDebuggable;
    private File mRootDir;

    public static BasicConfig getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public void setAppContext(Context context) {
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isDebuggable() {
        return mDebuggable;
    }

    public void setDebuggable(boolean debuggable) {
        mDebuggable = debuggable;
    }

    public File getRootDir() {
        return mRootDir;
    }

    public void setRootDir(File rootDir) {
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        mRootDir = rootDir;
    }
}
