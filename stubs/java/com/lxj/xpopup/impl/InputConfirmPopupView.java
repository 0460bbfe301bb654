// Stand-in for XPopup (com.lxj.xpopup, 2.2.x API): written for this project; only the members the app calls.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/** A confirm dialog with the et_input field shown; confirm passes the trimmed input text on. */
public class InputConfirmPopupView extends ConfirmPopupView {
    private OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    public InputConfirmPopupView setInputConfirmListener(OnInputConfirmListener listener) {
        this.inputConfirmListener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (et_input == null) {
            throw new IllegalStateException("InputConfirmPopupView: the bound layout has no et_input");
        }
        et_input.setVisibility(VISIBLE);
    }

    @Override
    protected void onShow() {
        super.onShow();
        et_input.requestFocus();
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(et_input.getText().toString().trim());
    }
}
