/*
 * Builds a title bar in code and puts it above an activity's existing content. The constructor
 * sizes everything from one 48dp bar height and stacks a back icon, a centred title and a
 * right-hand menu in a FrameLayout. attach() then moves the children of android.R.id.content into
 * a vertical LinearLayout whose first child is the bar. setImmersed later changes only the bar's
 * top padding and its height inside that LinearLayout, so it relies on attach having already given
 * the bar its layout params. The background comes from the theme's colorPrimary, with
 * DEFAULT_COLOR as fallback.
 */
package com.melsato.smallutils.text;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar built in code and put above the activity's content view: back icon on the left,
 * title in the middle, a text menu on the right. Create it after setContentView.
 */
public class NavigationBar {
    private static final int DEFAULT_COLOR = Color.parseColor("#1E1E1E");
    private final Activity activity;
    private final FrameLayout barView;
    private final ImageView backImageView;
    private final TextView titleTextView;
    private final TextView menuTextView;
    /**
     * Bar height in pixels without any status-bar inset; it is also the side of the square
     * back-icon slot and the title's side margin, e.g. 48dp at density 3 gives 144 px.
     */
    private final int barHeight;
    private boolean immersed;

    public NavigationBar(Activity activity) {
        this.activity = activity;
        barHeight = dp(48);

        barView = new FrameLayout(activity);
        barView.setBackgroundColor(resolvePrimaryColor());

        backImageView = new ImageView(activity);
        backImageView.setScaleType(ImageView.ScaleType.CENTER);
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(barHeight, barHeight,
                Gravity.START | Gravity.CENTER_VERTICAL);
        barView.addView(backImageView, backParams);

        titleTextView = new TextView(activity);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTextView.setSingleLine();
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // A margin of one icon width on each side keeps a long title from running under the back
        // icon, and keeps the centred title symmetric.
        titleParams.leftMargin = barHeight;
        titleParams.rightMargin = barHeight;
        barView.addView(titleTextView, titleParams);

        menuTextView = new TextView(activity);
        menuTextView.setTextColor(Color.WHITE);
        menuTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        menuTextView.setGravity(Gravity.CENTER_VERTICAL);
        menuTextView.setPadding(dp(12), 0, dp(16), 0);
        FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL);
        barView.addView(menuTextView, menuParams);

        // attach runs last so the bar is complete when it enters the layout; it reads
        // android.R.id.content, so the activity's content view must already be set or there is
        // nothing to move below the bar.
        attach();
    }

    /**
     * Wraps the current content view in a vertical LinearLayout whose first child is the bar.
     */
    private void attach() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        LinearLayout wrapper = new LinearLayout(activity);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(barView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        // With no content frame, the wrapper becomes the whole content view and holds only the
        // bar.
        if (content == null) {
            activity.setContentView(wrapper);
            return;
        }
        // Move every existing content child below the bar.
        while (content.getChildCount() > 0) {
            // Taking index 0 after each removal keeps the original child order; a view must leave
            // its old parent before addView, which throws otherwise.
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            // Height 0 with weight 1 lets the moved children share all the space below the bar.
            wrapper.addView(child, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        content.addView(wrapper, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Immersed: the window draws under a transparent status bar and the bar grows by the status
     * bar's height so its content stays below it.
     */
    public void setImmersed(boolean immersed) {
        // immersed starts false, so a first setImmersed(false) leaves the window untouched.
        if (this.immersed == immersed) {
            return;
        }
        this.immersed = immersed;
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int statusBarHeight = getStatusBarHeight();
        if (immersed) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            barView.setPadding(0, statusBarHeight, 0, 0);
            // This edits the LinearLayout params set in attach: with a 72 px status bar and
            // barHeight 144, the bar becomes 216 px tall with its contents pushed 72 px down.
            barView.getLayoutParams().height = barHeight + statusBarHeight;
        } else {
            // Leaving immersion clears only the two layout flags; the window flags and transparent
            // status-bar colour set above stay.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
            barView.setPadding(0, 0, 0, 0);
            barView.getLayoutParams().height = barHeight;
        }
        // Editing the layout params in place does not start a layout pass by itself.
        barView.requestLayout();
    }

    public ImageView getBackImageView() {
        return backImageView;
    }

    public TextView getMenuTextView() {
        return menuTextView;
    }

    /** Removes the bar from the layout (the content takes its place). */
    public void hide() {
        barView.setVisibility(View.GONE);
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    public CharSequence getTitle() {
        return titleTextView.getText();
    }

    private int getStatusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform dimension is not found, and 24dp is used
        // instead.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : dp(24);
    }

    /** The theme's colorPrimary (AppCompat attribute first, then the platform one). */
    private int resolvePrimaryColor() {
        int[] attrs = {androidx.appcompat.R.attr.colorPrimary, android.R.attr.colorPrimary};
        for (int attr : attrs) {
            // One attribute per TypedArray, so hasValue(0) shows whether this lookup found it; the
            // finally block recycles the array on the early return too.
            TypedArray a = activity.obtainStyledAttributes(new int[]{attr});
            try {
                if (a.hasValue(0)) {
                    return a.getColor(0, DEFAULT_COLOR);
                }
            } finally {
                a.recycle();
            }
        }
        return DEFAULT_COLOR;
    }

    private int dp(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 12dp at density 2.625 is
        // 31.5, which becomes 32.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
