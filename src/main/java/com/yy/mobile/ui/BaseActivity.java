/*
 * Gives screens a fixed bus-event lifecycle and some shared helpers. onCreate calls onEventBind
 * after the framework's onCreate, and onDestroy calls onEventUnBind before the framework's
 * onDestroy. Subclasses override these hooks, which are empty here. A DialogLinkManager is created
 * on first request and reused, and a network check and a no-data overlay are also provided.
 */
package com.yy.mobile.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garvato.baseapi.R;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.ui.dialog.DialogLinkManager;

/**
 * The base of the module's screens: its bus events are bound from onCreate to onDestroy, and it
 * has one DialogLinkManager for its dialogs.
 */
public class BaseActivity extends FragmentActivity implements EventCompat {

    private DialogLinkManager mDialogLinkManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate means the activity is already set up when the handlers are
        // registered.
        onEventBind();
    }

    @Override
    protected void onDestroy() {
        // Unbinding first means the handlers are released while the activity is not yet destroyed.
        onEventUnBind();
        super.onDestroy();
    }

    @Override
    public void onEventBind() {
    }

    @Override
    public void onEventUnBind() {
    }

    public DialogLinkManager getDialogLinkManager() {
        // The manager is created on the first call and then kept, so all callers on this activity
        // share one manager.
        if (mDialogLinkManager == null) {
            mDialogLinkManager = new DialogLinkManager(this);
        }
        return mDialogLinkManager;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as unavailable.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Lays a "no data" notice over the screen's content. */
    public void showNoData() {
        TextView noData = new TextView(this);
        noData.setGravity(Gravity.CENTER);
        noData.setText(R.string.base_no_data);
        ViewGroup content = findViewById(android.R.id.content);
        // The overlay is added on top of whatever the content frame holds. Each call adds another
        // overlay, and nothing here removes it.
        content.addView(noData, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
