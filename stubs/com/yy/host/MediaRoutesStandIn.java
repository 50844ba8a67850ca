// Host stand-in: the host's ARouter route group "Media" (its photo screen), added by hand because
// ARouter cannot scan the host's route table here.
package com.yy.host;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class MediaRoutesStandIn implements IRouteGroup {

    public static final String TAKE_PHOTO = "/Media/TakePhoto";

    /** The host's photo screen (take, pick or edit photos); here an empty screen. */
    public static class TakePhotoActivity extends Activity {
    }

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put(TAKE_PHOTO, RouteMeta.build(RouteType.ACTIVITY, TakePhotoActivity.class, TAKE_PHOTO, "Media",
                -1, Integer.MIN_VALUE));
    }

    static void register() {
        try {
            LogisticsCenter.addRouteGroupDynamic("Media", new MediaRoutesStandIn());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
