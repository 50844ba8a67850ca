package com.yy.mobile.ui.basicchanneltemplate.component;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.yy.android.sniper.api.event.EventCompat;

/**
 * A popup of a screen: a DialogFragment whose bus events are bound while it exists (from onCreate
 * to onDestroy). Subclasses bind their own events in onEventBind and call super.
 */
public class BasePopupComponent extends DialogFragment implements EventCompat {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onEventBind();
    }

    @Override
    public void onDestroy() {
        onEventUnBind();
        super.onDestroy();
    }

    @Override
    public void onEventBind() {
    }

    @Override
    public void onEventUnBind() {
    }

    /** Closes the popup if it is showing. */
    public void hide() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
