/*
 * Shows the user's sign-in history for one month as a title, a month label, a weekly calendar grid
 * and the rule text. onCreate builds the views, sends the history request through the live plugin
 * core and shows a progress dialog. The response arrives later as a bus event through the
 * generated binder, which onEventBind attaches. onSignHistoryResp hides the dialog and passes the
 * data to updateView. updateView fills the texts, builds the padded grid cells with
 * caculateCalendar and sets the grid height so every week row fits.
 */
package com.yy.mobile.ui.channel;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.ProgressDialog;
import com.yy.mobile.plugin.main.events.ISignInClient_onSignHistoryResp_EventArgs;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.log.MLog;
import com.garvato.baseapi.R;
import com.garvato.core.ICoreManagerBase;
import com.garvato.core.mobilelive.ILivePluginCore;
import com.garvato.core.signin.info.SignHistoryRespInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignDetailsActivity extends BaseActivity {
    private static final String TAG = "SignDetailsActivity";
    private TextView mTvHistoryTitle;
    private TextView mTvHistoryMonth;
    private GridView mGridDayOfMonth;
    private DayOfMonthGridAdapter mAdapter;
    private TextView mTvHistoryDetail;
    private TextView mTvHistoryRuleTitle;
    private View mRootView;
    private EventBinder mEventBinder;

    public static final String TITLE_FROMAT = "本轮已连签<font color='#ff8900' size='26px'>%d</font><font color='#333333'/>天";//不能有空格和所有空白字符，空格&nbsp;也不行
    /**
     * Filled with resp.year and resp.month as received, so the month appears in its 1-based form.
     */
    public static final String HISTORY_MONTH_FROMAT = "%s年%s月";
    /**
     * Number of grid columns, one per weekday; it is used for padding and for counting rows.
     */
    public static final int COW = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_details);
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitlte(getString(R.string.title_sign_details));
        titleBar.setLeftBtn(R.drawable.icon_nav_back,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initView();
        mRootView = findViewById(R.id.root);
        reqSignHistory();
        // Applies the same two checks that reqSignHistory uses, so the dialog appears only when a
        // request was actually sent.
        if (isNetworkAvailable() && ICoreManagerBase.getCore(ILivePluginCore.class) != null) {
            getDialogLinkManager().showDialog(new ProgressDialog("", true, true, 0, null));
        }
    }

    @BusEvent
    public void onSignHistoryResp(ISignInClient_onSignHistoryResp_EventArgs busEventArgs) {
        boolean result = busEventArgs.getResult();
        SignHistoryRespInfo resp = busEventArgs.getResp();
        busEventArgs.getExtendInfo();
        // The dialog is hidden whatever the result, so a failed response still clears it.
        getDialogLinkManager().hideProgressDialog();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onSignHistoryResp result:" + result + "resp:" + resp);
        }
        // A failed result leaves the view as it is; a successful result with no payload goes to
        // showNoData.
        if (result) {
            if (resp != null) {
                updateView(resp);
            } else {
                showNoData();
            }
        }
    }

    private void initView() {
        mTvHistoryTitle = (TextView) findViewById(R.id.tv_history_title);
        mTvHistoryMonth = (TextView) findViewById(R.id.tv_history_month);
        mTvHistoryDetail = (TextView) findViewById(R.id.tv_history_rule_details);
        mTvHistoryRuleTitle = (TextView) findViewById(R.id.tv_history_rule_title);
        mGridDayOfMonth = (GridView) findViewById(R.id.grid_day_of_month);
        mAdapter = new DayOfMonthGridAdapter(this);
        mGridDayOfMonth.setAdapter(mAdapter);
    }


    private void updateView(SignHistoryRespInfo resp) {
        // Makes the root visible on the first successful response if it is not already showing.
        if (!mRootView.isShown()) {
            mRootView.setVisibility(View.VISIBLE);
        }
        String displaySignDay = String.format(TITLE_FROMAT, resp.signLongTimesInThisTurn);
        mTvHistoryTitle.setText(Html.fromHtml(displaySignDay));
        String displayMonth = String.format(HISTORY_MONTH_FROMAT, resp.year, resp.month);
        mTvHistoryMonth.setText(displayMonth);
        mTvHistoryDetail.setText(Html.fromHtml(resp.ruleDetail));
        mTvHistoryRuleTitle.setText(Html.fromHtml(resp.ruleTitle));

        List<DayOfMonthGridAdapter.SignDayInfo> calendarData = caculateCalendar(resp);
        mAdapter.setData(calendarData);
        // Computes the row count as a ceiling division by COW; for example, 35 cells give 5 rows
        // and 36 cells give 6.
        int count = mAdapter.getCount();
        int row = count / COW;
        int modValue = count % COW;
        if (modValue > 0) {
            row++;
        }
        // Sets the height to rows × (item height + divider) so the whole month is laid out.
        ViewGroup.LayoutParams params = mGridDayOfMonth.getLayoutParams();
        params.height = (getResources().getDimensionPixelSize(R.dimen.item_height_sign_day) +
                getResources().getDimensionPixelSize(R.dimen.divider_hight)) * row;
        mGridDayOfMonth.setLayoutParams(params);
    }


    /**
     * 请求签到历史
     */
    public void reqSignHistory() {
        // With no network, only a toast is shown and no request is sent.
        if (!isNetworkAvailable()) {
            SingleToastUtil.showToast(BasicConfig.getInstance().getAppContext(), R.string.network_error);
            return;
        }
        // Nothing is sent if the live plugin core is absent; when it is present, the reply comes
        // back asynchronously through onSignHistoryResp.
        if (ICoreManagerBase.getCore(ILivePluginCore.class) != null)
            ICoreManagerBase.getCore(ILivePluginCore.class).
                    reqSignHistory(getUid());
    }

    private long getUid() {
        return LoginUtil.getUid();
    }

    /**
     * Builds the cell list for the grid: blank cells up to the first weekday (with Sunday first),
     * then one NORMAL cell per day, then blank cells until the count is a multiple of COW.
     */
    private List<DayOfMonthGridAdapter.SignDayInfo> caculateCalendar(SignHistoryRespInfo resp) {
        Calendar calendar = Calendar.getInstance();
        List<DayOfMonthGridAdapter.SignDayInfo> data = new ArrayList<>();
        calendar = Calendar.getInstance();
        //当前年月，默认本月，其值从0开始
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);

        // A year or month of zero or less falls back to the current one; resp.month counts from 1,
        // while Calendar months count from 0.
        if (resp.year > 0)
            currentYear = resp.year;
        if (resp.month > 0)
            currentMonth = resp.month - 1;
        // Moves to day 1 of the chosen month so its weekday and length can be read.
        calendar.set(currentYear, currentMonth, 1);
        //一周第一天是星期天，其对应值为1
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        //周头部填充
        for (int i = 0; i < firstDayOfWeek; i++) {
            // Adds one blank cell for each weekday before day 1; for a month that starts on
            // Wednesday, DAY_OF_WEEK is 4, which gives 3 blanks.
            DayOfMonthGridAdapter.SignDayInfo signDayInfo = mAdapter.getEmptyInfo();
            data.add(signDayInfo);
        }

        //得到最后一天在一个月中计数 比如为 30或31
        int lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        /* 数据填充 */
        //有签到的日期集合
        List<Integer> signDays = resp.signDays;

        // Loops up to getActualMaximum, so a month gets 28 to 31 cells depending on its length and
        // year.
        for (int i = 1; i <= lastDayOfMonth; i++) {
            DayOfMonthGridAdapter.SignDayInfo signDayInfo = new DayOfMonthGridAdapter.SignDayInfo();
            signDayInfo.displayType = DayOfMonthGridAdapter.DISPLAY_TYPE_NORMAL;
            signDayInfo.isSign = false;

            // Only the day number is compared with resp.today, and the today label replaces that
            // number.
            if (resp.today > 0 && i == resp.today) {
                signDayInfo.dayOfMonth = getString(R.string.display_today);
            } else {
                signDayInfo.dayOfMonth = String.valueOf(i);
            }
            // Scans the whole signDays list for each day, so signDays must not be null; duplicate
            // entries do not matter because the loop breaks on the first match.
            for (int j = 0; j < signDays.size(); j++) {
                Integer signday = signDays.get(j);
                if (i == signday) {
                    signDayInfo.isSign = true;
                    break;
                }
            }
            data.add(signDayInfo);
        }

        //尾部填充
        int size = data.size();
        // For a 30-day month that starts on Wednesday, 3 blanks plus 30 days give 33 cells; 33 % 7
        // = 5, so 2 more blanks bring the total to 35.
        int modValue = size % COW;
        if (modValue > 0) {
            int emptySize = COW - modValue;
            for (int i = 0; i < emptySize; i++) {
                DayOfMonthGridAdapter.SignDayInfo signDayInfo = mAdapter.getEmptyInfo();
                data.add(signDayInfo);
            }
        }
        return data;
    }


    @Override
    public void onEventBind() {
        super.onEventBind();
        // A single binder is created and reused across rebinding; bindEvent itself ignores
        // repeated binds.
        if (mEventBinder == null) {
            mEventBinder = new SignDetailsActivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }


    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Unbinds only if a binder was ever created.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
