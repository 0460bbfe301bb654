// Stand-in for XPopup (com.lxj.xpopup, 2.2.x API): written for this project; only the members the app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * A popup: a full-size FrameLayout laid over the activity's decor view (so a shown popup is a
 * child of {@code activity.getWindow().getDecorView()}). {@link #show()} adds it, inflates
 * {@link #getImplLayoutId()} as the popup content ({@link #getPopupImplView()}) on the first show,
 * then calls {@link #onCreate()} once and {@link #onShow()}. {@link #dismiss()} removes it and
 * calls the builder's SimpleCallback. A click on the dimmed area outside
 * the content dismisses when dismissOnTouchOutside; Back dismisses when dismissOnBackPressed
 * (Back is swallowed either way while the popup is shown). A dismissed popup can be shown again.
 *
 * Deliberately no getActivity(): the app's popups declare {@code val activity}.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View implView;
    private boolean created;
    private boolean shown;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    /** The layout inflated as the popup content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the content view; by default inflates {@link #getImplLayoutId()} with this as parent. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Positions the content inside this full-size popup (centred by default). */
    protected void placeImplView(LayoutParams lp) {
        lp.gravity = android.view.Gravity.CENTER;
    }

    /** Called once, after the content has been inflated and the popup attached. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return shown;
    }

    public BasePopupView show() {
        if (shown) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("XPopup needs an Activity context, got " + getContext());
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shown = true;
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.dismissOnBackPressed) dismiss();
                }
            };
            ComponentActivity owner = (ComponentActivity) activity; // removed with the activity too
            owner.getOnBackPressedDispatcher().addCallback(owner, backCallback);
        }
        if (!created) {
            created = true;
            implView = createImplView();
            LayoutParams lp = implView.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) implView.getLayoutParams()
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            placeImplView(lp);
            implView.setClickable(true); // clicks on the content must not reach the outside area
            addView(implView, lp);
            onCreate();
        }
        setFocusableInTouchMode(true);
        requestFocus();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!shown) return;
        shown = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }

    /** Back key for activities without an OnBackPressedDispatcher (while focus is in the popup). */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (shown && backCallback == null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    protected static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
