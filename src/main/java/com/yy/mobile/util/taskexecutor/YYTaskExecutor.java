/*
 * Background work goes to one shared cached thread pool, which reuses idle threads and creates new
 * ones as needed; main-thread work is posted through a Handler on the main looper.
 */
package com.yy.mobile.util.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work in the background, or posts it to the main thread.
 */
public class YYTaskExecutor {

    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void postToMainThread(Runnable task) {
        postToMainThread(task, 0);
    }

    public static void postToMainThread(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
