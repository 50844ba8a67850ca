/*
 * Holds the statistic event ids, labels and preference keys used by the push-permission prompt,
 * and hands the request to show that prompt to the IGuidePop core. As a subscribe listener, it
 * records a timestamp in CommonPref after each subscribe result. The timestamps are kept as a JSON
 * array string, newest first, trimmed on each write to entries from about the last four days.
 */
package com.garvato.core.subscribe;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.yy.mobile.ui.pop.IGuidePop;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.core.ICoreManagerBase;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SubscribedNotifyOpenPushPermissionManager implements ISubscribeClient {
    private static final String TAG = "SubscribedNotifyOpenPushPermissionManager";

    public static final String EVENT_ID_OPEN_PUSH_POPUPDIALOG = "51204";
    public static final String EVENT_ID_COVER_INSTALL_PUSH_GUILD = "50035";

    //每次点了确定之后, 上报这个
    public static final String EVENT_LABEL_CLICK_OPEN_PUSH = "0002";
    public static final String EVENT_LABEL_CLICK_CANCEL = "0003";
    //每次显示的时候, 上报这个
    public static final String EVENT_LABEL_SHOW_OPEN_PUSH_POPUPDIALOG = "0001";

    public static final String LAST_VERSION = "lastVersion";
    private static final int totalCnt = 3;

    private static final int noNotifyDay = 3;

    private static final int subscribeDay = 3;
    private static final int subscribeNum = 2;

    //记录显示总数量, key
    public static final String TOTAL_SHOW_SUBSCRIBED_DIALOG = "total_show_subscribed_dialog";
    //记录上次显示唤起弹窗的时间，key
    public static final String LAST_TIME_TO_SHOW_DIALOG = "last_time_to_show_dialog";
    public static final String SUBSCRIBED_JSONARRAY = "subscribed_jsonarray";



    /**
     * 显示提示开启推送的弹窗
     */
    public static void showSubscribedNotifyDialog(Fragment context, long subUid, String subUidName, int source) {
        // When no IGuidePop core is available nothing is shown; otherwise source, uid and name are
        // passed on.
        IGuidePop guidePop = ICoreManagerBase.getCore(IGuidePop.class);
        if (guidePop != null) {
            guidePop.requestShowGuideDialog(source, subUid, subUidName);
        }
    }

    public static void unSubscribeAnchor(long subUid) {
    }

    public static void addSubscibeToList() {
        CommonPref pref = CommonPref.instance();
        int total = pref.getInt(TOTAL_SHOW_SUBSCRIBED_DIALOG, 0);
        // Nothing is recorded once the stored show count exceeds totalCnt (3). The count defaults
        // to 0 when absent.
        if (total > totalCnt) {
            return;
        }
        // The new array starts with the current time, then copies stored entries in order until it
        // copies the first one older than the cutoff (start of the day four days ago), which is
        // kept before the loop stops. For example, stored [t1, t2, t3] with only t2 past the
        // cutoff becomes [now, t1, t2]. A parse error is logged, and what was copied plus now is
        // still saved.
        long daysAgo = getTheDaysBeforeToday(subscribeDay + 1);
        String json = pref.getString(SUBSCRIBED_JSONARRAY, "");
        JSONArray newJa = new JSONArray();
        newJa.put(System.currentTimeMillis());
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONArray ja = new JSONArray(json);
                for (int i = 0; i < ja.length(); ++i) {
                    long time = ja.getLong(i);
                    newJa.put(time);
                    if (time < daysAgo) {
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            MLog.error(TAG, e);
        }
        pref.putString(SUBSCRIBED_JSONARRAY, newJa.toString());
    }

    private static long getTheDaysBeforeToday(int days) {
        // Moves back the given number of days and zeroes hour, minute and second, giving the start
        // of that day; milliseconds keep the current value.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public void onGetSubscribeList(long uid, List<SubscribeInfo> subscribes, boolean hasSubscribed) {
    }

    @Override
    public void onSubscribeResult(long uid, boolean success, String msg) {
        // A timestamp is recorded on every subscribe result, whether or not it succeeded.
        addSubscibeToList();
    }

    @Override
    public void onUnSubscribeResult(long anchorUid, boolean success) {
    }

    @Override
    public void onQuerySubscribeNumResult(long anchorUid, long subscribeNum) {

    }
}
