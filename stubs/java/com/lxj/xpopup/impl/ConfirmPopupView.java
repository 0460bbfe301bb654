// Stand-in for XPopup (com.lxj.xpopup, 2.2.x API): written for this project; only the members the app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Title/content dialog with cancel and confirm buttons. With a bindLayoutId the views are looked up
 * in that layout by id name (tv_title, tv_content, tv_cancel, tv_confirm required; et_input,
 * xpopup_divider1, xpopup_divider2 optional); with 0 a plain layout is built in code. An empty
 * title or content hides that view; an empty button text keeps the layout's own text.
 * A button click calls its listener; cancel then dismisses, confirm dismisses when autoDismiss.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    protected TextView tv_title, tv_content, tv_cancel, tv_confirm;
    protected EditText et_input;
    protected View divider1, divider2;
    private CharSequence title, content, hint, cancelText, confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    public boolean isHideCancel = false;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createImplView() {
        if (bindLayoutId != 0) {
            View root = super.createImplView();
            tv_title = (TextView) find(root, "tv_title", true);
            tv_content = (TextView) find(root, "tv_content", true);
            tv_cancel = (TextView) find(root, "tv_cancel", true);
            tv_confirm = (TextView) find(root, "tv_confirm", true);
            et_input = (EditText) find(root, "et_input", false);
            divider1 = find(root, "xpopup_divider1", false);
            divider2 = find(root, "xpopup_divider2", false);
            return root;
        }
        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(c, 10));
        root.setBackground(bg);
        root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv_title = text(c, 18, Color.BLACK);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setPadding(dp(c, 15), dp(c, 20), dp(c, 15), 0);
        root.addView(tv_title);
        tv_content = text(c, 15, 0xFF666666);
        tv_content.setPadding(dp(c, 15), dp(c, 12), dp(c, 15), 0);
        root.addView(tv_content);
        et_input = new EditText(c);
        et_input.setSingleLine(true);
        LinearLayout.LayoutParams inputLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputLp.setMargins(dp(c, 15), dp(c, 10), dp(c, 15), 0);
        root.addView(et_input, inputLp);
        divider1 = new View(c);
        divider1.setBackgroundColor(0xFFEEEEEE);
        LinearLayout.LayoutParams d1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        d1.topMargin = dp(c, 20);
        root.addView(divider1, d1);
        LinearLayout buttons = new LinearLayout(c);
        tv_cancel = text(c, 16, 0xFF666666);
        tv_cancel.setText("取消");
        buttons.addView(tv_cancel, new LinearLayout.LayoutParams(0, dp(c, 50), 1));
        divider2 = new View(c);
        divider2.setBackgroundColor(0xFFEEEEEE);
        buttons.addView(divider2, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        // The confirm colour is fixed here, unlike XPopup, which tints tv_confirm with its primary
        // colour, as set by XPopup.setPrimaryColor.
        tv_confirm = text(c, 16, 0xFF1DB954);
        tv_confirm.setText("确定");
        buttons.addView(tv_confirm, new LinearLayout.LayoutParams(0, dp(c, 50), 1));
        root.addView(buttons);
        return root;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        tv_content.setText(content);
        tv_content.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(cancelText)) tv_cancel.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) tv_confirm.setText(confirmText);
        if (et_input != null) {
            et_input.setVisibility(GONE);
            if (!TextUtils.isEmpty(hint)) et_input.setHint(hint);
        }
        if (isHideCancel) {
            tv_cancel.setVisibility(GONE);
            if (divider2 != null) divider2.setVisibility(GONE);
        }
        tv_cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        tv_confirm.setOnClickListener(v -> {
            onConfirmClick();
            if (popupInfo.autoDismiss) dismiss();
        });
    }

    /** Runs the confirm action (before the dismiss). */
    protected void onConfirmClick() {
        if (confirmListener != null) confirmListener.onConfirm();
    }

    private static TextView text(Context c, float sp, int color) {
        TextView tv = new TextView(c);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private View find(View root, String name, boolean required) {
        Context c = getContext();
        int id = c.getResources().getIdentifier(name, "id", c.getPackageName());
        View v = id == 0 ? null : root.findViewById(id);
        if (v == null && required) {
            throw new IllegalStateException("ConfirmPopupView: the bound layout has no view with id " + name);
        }
        return v;
    }
}
