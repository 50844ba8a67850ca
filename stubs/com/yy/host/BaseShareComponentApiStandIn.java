// Host stand-in (the host hands this API in): the share component's statistics, recorded in memory
// instead of being sent.
package com.yy.host;

import com.yy.mobile.ylink.bridge.coreapi.BaseShareComponentApi;

import java.util.ArrayList;
import java.util.List;

public class BaseShareComponentApiStandIn extends BaseShareComponentApi {

    /** One report: "type accessFrom|platform[|action]" or "success ...". */
    public final List<String> reports = new ArrayList<>();

    private synchronized void report(String report) {
        reports.add(report);
    }

    @Override
    public void shareTypeStatic(String accessFrom, int sharePlatform) {
        report("type " + accessFrom + "|" + sharePlatform);
    }

    @Override
    public void shareSuccessStatic(String accessFrom, int sharePlatform) {
        report("success " + accessFrom + "|" + sharePlatform);
    }

    @Override
    public void shareTypeStatic(String accessFrom, String sharePlatform, String action) {
        report("type " + accessFrom + "|" + sharePlatform + "|" + action);
    }

    @Override
    public void shareSuccessStatic(String accessFrom, String sharePlatform, String action) {
        report("success " + accessFrom + "|" + sharePlatform + "|" + action);
    }
}
