package com.yy.mobile.share;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * An extra entry of the share panel: its label, icon and what a click does.
 */
public class BaseCustomerLogo {
    public String label;
    public Drawable logodr;
    public View.OnClickListener listener;
}
