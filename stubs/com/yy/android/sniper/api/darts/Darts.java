// Stand-in for the sniper SDK (outside code): one registry entry that yields a core's implementation.
package com.yy.android.sniper.api.darts;

public class Darts {

    public interface InnerClass {
        Object getImplInstance();
    }

    private final boolean mSingleton;
    private final InnerClass mInner;
    private Object mInstance;

    public Darts(boolean singleton, InnerClass inner) {
        mSingleton = singleton;
        mInner = inner;
    }

    public synchronized Object getImpl() {
        if (!mSingleton) {
            return mInner.getImplInstance();
        }
        if (mInstance == null) {
            mInstance = mInner.getImplInstance();
        }
        return mInstance;
    }
}
