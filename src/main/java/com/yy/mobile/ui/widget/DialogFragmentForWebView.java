/*
 * A two-button dialog whose texts and OK callback are stored in plain fields by getInstance rather
 * than in arguments. onCreateView binds the views, makes cancel just dismiss and OK dismiss then
 * invoke the callback, and initView fills the texts for the chosen type. initView runs only when
 * savedInstanceState is null, so a dialog recreated by the system keeps the layout's default
 * texts.
 */
package com.yy.mobile.ui.widget;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.mobile.util.log.MLog;
import com.garvato.baseapi.R;

/**
 * 可辨别的弹出框组件
 */
public class DialogFragmentForWebView extends DialogFragment {

    private TextView ok;
    private TextView cancel;

    /**
     * Selects the layout variant in initView: 0 plain, 1 adds a background behind the right text,
     * 2 swaps the right box for a single text and hides OK; other values leave the layout's
     * defaults.
     */
    private int type;

    private TextView title;
    private TextView contentLeft;
    private TextView contentRight;
    private TextView contentRenewalsText;
    private RelativeLayout contentRightRl;


    private String agr1;
    private String arg2;
    private String titleContext;
    private String left;
    private String right;
    private View tip;

    private OnCallback okListener;


    /**
     * @param title     标题内容
     * @param agr1      文本内容1
     * @param agr2      文本内容2
     * @param left      左边按钮内容
     * @param right     右边按钮内容
     * @param okListener 确认按钮点击事件
     * @return DialogFragment
     */
    public static DialogFragment getInstance(int type, String title, String agr1, String agr2, String left, String right, OnCallback okListener) {

        DialogFragmentForWebView dialogFragmentForWebView = new DialogFragmentForWebView();
        dialogFragmentForWebView.type = type;
        dialogFragmentForWebView.agr1 = agr1;
        dialogFragmentForWebView.arg2 = agr2;
        dialogFragmentForWebView.titleContext = title;
        dialogFragmentForWebView.left = left;
        dialogFragmentForWebView.right = right;
        dialogFragmentForWebView.okListener = okListener;
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("DialogFragmentForWebView", ",type:" + type + ",agr1:" + "" + ",arg2:" + agr2 + ",title:" + title + ",left:" + left + ",right:" + right + ",okListener:" + okListener);
        }
        return dialogFragmentForWebView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //参数是相应的主题号
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PersonalDialogStyle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.webview_dialogroot, container);

        title = (TextView) root.findViewById(R.id.title);
        contentLeft = (TextView) root.findViewById(R.id.content_left);
        contentRight = (TextView) root.findViewById(R.id.content_right);
        contentRenewalsText = (TextView) root.findViewById(R.id.content_right_new);
        contentRightRl = (RelativeLayout) root.findViewById(R.id.content_right_rl);
        ok = (TextView) root.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closing.
                dismiss();
                if(okListener != null){
                    okListener.onClick();
                }
            }
        });
        cancel = (TextView) root.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Only a fresh creation fills the texts, because the field values are not saved with the
        // instance state.
        if (savedInstanceState == null) {
            initView(type);
        }


        return root;
    }

    private void initView(int type) {
        switch (type) {
            case 0:
                setTypeZero();
                break;
            case 1:
                setTypeOne();
                break;
            case 2:
                setTypeTwo();
                break;
            default:
                break;
        }
    }


    private void setTypeZero() {

        title.setText(titleContext);
        contentLeft.setText(agr1);
        contentRight.setText(arg2);
        cancel.setText(left);
        ok.setText(right);
    }


    private void setTypeOne() {

        title.setText(titleContext);
        contentLeft.setText(agr1);
        contentRight.setText(arg2);
        // Type 1 is the same as type 0 except for this background behind the right text.
        contentRight.setBackgroundResource(R.drawable.bg_treasure_basic);
        cancel.setText(left);
        ok.setText(right);
    }


    /**
     * Type 2 shows arg2 in the separate renewal text, hides the right box and the OK button, and
     * turns the left text white, leaving cancel as the only button.
     */
    private void setTypeTwo() {
        title.setText(titleContext);
        contentLeft.setText(agr1);
        contentLeft.setTextColor(Color.parseColor("#FFFFFF"));
        contentRenewalsText.setVisibility(View.VISIBLE);
        contentRightRl.setVisibility(View.GONE);
        contentRenewalsText.setText(arg2);
        cancel.setText(left);
        ok.setVisibility(View.GONE);
    }

    /**
     * Invoked only from the OK button, after the dialog is dismissed.
     */
    public interface OnCallback {
        void onClick();
    }
}
