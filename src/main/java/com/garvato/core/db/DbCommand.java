package com.garvato.core.db;

import com.garvato.core.CoreError;

/**
 * One database task: execute() runs on the database thread and leaves its answer in
 * result.resultObject; then onSucceed(resultObject) or onFail(error) runs on the main thread.
 */
public abstract class DbCommand {

    protected final DbResult result = new DbResult();

    public abstract void execute() throws Exception;

    public abstract void onSucceed(Object data);

    public abstract void onFail(CoreError errorInfo);

    public static class DbResult {
        public Object resultObject;
    }
}
