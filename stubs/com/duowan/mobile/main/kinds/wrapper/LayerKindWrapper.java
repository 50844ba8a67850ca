// Stand-in for the A/B kinds SDK (outside code): the wrapper of an A/B layer. Its subclass maps each test id to an
// implementation (mapIndex); the test this device is in comes from KindStorage, else the layer's default test.
package com.duowan.mobile.main.kinds.wrapper;

import com.duowan.mobile.main.kinds.Kind;
import com.duowan.mobile.main.kinds.KindStorage;

public abstract class LayerKindWrapper<T extends Kind> extends KindWrapper<T, Integer> {

    private final KindStorage mStorage;
    private final String mLayerId;
    private final int mDefaultTest;
    private final int[] mTests;
    private final Class<? extends T>[] mClasses;
    private boolean mIndexed;

    /**
     * defaultTest is the layer's @KindsLayer defaultTest, testCount the number of tests that
     * initializeIndex maps; name, plugin and action describe the layer to the host.
     */
    @SuppressWarnings("unchecked")
    public LayerKindWrapper(KindStorage storage, String layerId, int defaultTest, Class<T> kind, int testCount,
                            String name, String plugin, String action) {
        mStorage = storage;
        mLayerId = layerId;
        mDefaultTest = defaultTest;
        mTests = new int[testCount];
        mClasses = new Class[testCount];
    }

    protected abstract void initializeIndex();

    protected void mapIndex(int test, int index, Class<? extends T> cls) {
        mTests[index] = test;
        mClasses[index] = cls;
    }

    @Override
    protected Integer currentKey() {
        return mStorage.getTest(mLayerId, mDefaultTest);
    }

    /** The class of the test; a test that no index maps gets the default test's class. */
    @Override
    protected synchronized Class<? extends T> classFor(Integer test) {
        if (!mIndexed) {
            initializeIndex();
            mIndexed = true;
        }
        for (int i = 0; i < mTests.length; i++) {
            if (mTests[i] == test) {
                return mClasses[i];
            }
        }
        return test == mDefaultTest ? null : classFor(mDefaultTest);
    }
}
