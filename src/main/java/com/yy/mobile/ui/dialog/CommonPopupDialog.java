/*
 * Builds a bottom sheet from ButtonItems. The constructor pins the window to the bottom, shows the
 * message only when it is non-empty, fills mContentView with items separated by dividers, then
 * wires the cancel view. Every button goes through bindClick, the cancel button included, so each
 * tap dismisses the popup and then runs that item's listener. setMessage, addDivider and addItem
 * are public, so callers can add to the content after construction.
 */
package com.yy.mobile.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvato.baseapi.R;

import java.util.List;

/**
 * A popup at the bottom of the screen: an optional message, a list of buttons and a cancel button.
 * A tap on a button closes the popup, then runs the button's listener.
 */
public class CommonPopupDialog extends Dialog {

    /** Holds the item buttons; hidden while there are none. */
    protected LinearLayout mContentView;
    private final TextView mMessageView;

    /**
     * @param theme the dialog theme; 0 takes the popup's own
     */
    public CommonPopupDialog(int theme, Context context, String message, List<ButtonItem> items,
                             ButtonItem cancelItem) {
        super(context, theme != 0 ? theme : R.style.Kit_PopupDialog);
        setContentView(R.layout.layout_common_popup_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Width MATCH_PARENT spans the screen; WRAP_CONTENT keeps the height to what the message
        // and items need.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentView = findViewById(R.id.popup_items);
        mMessageView = findViewById(R.id.popup_message);
        if (!TextUtils.isEmpty(message)) {
            setMessage(message);
        }
        if (items != null && !items.isEmpty()) {
            mContentView.setVisibility(View.VISIBLE);
            for (int i = 0; i < items.size(); i++) {
                // Every item except the first gets a divider before it, so n items get n-1
                // dividers: three items give item, divider, item, divider, item.
                if (i != 0) {
                    addDivider();
                }
                addItem(items.get(i));
            }
        }
        TextView cancel = findViewById(R.id.popup_cancel);
        // Without a cancelItem the cancel view is hidden; a cancelItem with empty text keeps the
        // layout's own cancel label.
        if (cancelItem == null) {
            cancel.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(cancelItem.mText)) {
                cancel.setText(cancelItem.mText);
            }
            bindClick(cancel, cancelItem);
        }
    }

    public void setMessage(String message) {
        mMessageView.setText(message);
        mMessageView.setVisibility(View.VISIBLE);
    }

    public void addDivider() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_common_popup_divider, mContentView, true);
    }

    public void addItem(ButtonItem item) {
        // With attachToRoot false, inflate returns the item view itself, so it can be set up
        // before addView; the divider, inflated with true, is attached at once.
        TextView button = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_common_popup_item, mContentView, false);
        button.setText(item.mText);
        bindClick(button, item);
        mContentView.addView(button);
    }

    private void bindClick(View view, final ButtonItem item) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the listener, so the popup is already closed even if the
                // listener throws.
                dismiss();
                if (item.mClickListener != null) {
                    item.mClickListener.onClick();
                }
            }
        });
    }
}
