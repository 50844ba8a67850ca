// Stand-in for support-v4's ActivityOptionsCompat (not served; ARouter 1.5.2 calls it): wraps androidx.core's.
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {

    private final androidx.core.app.ActivityOptionsCompat mOptions;

    public ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
        mOptions = options;
    }

    public Bundle toBundle() {
        return mOptions.toBundle();
    }
}
