// Host stand-in (the home page plug-in's start-up manager): it runs tasks once the host has started;
// the host has started here, so each task runs next on the main thread.
package com.yy.mobile.init;

import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

public class HpInitManager {

    public static void post(Runnable task, boolean mainThread, boolean afterInit) {
        YYTaskExecutor.postToMainThread(task);
    }
}
