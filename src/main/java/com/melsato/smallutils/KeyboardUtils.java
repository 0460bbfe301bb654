/*
 * Detects the soft keyboard opening and closing from changes in an activity window's visible
 * height. setListener builds a SoftKeyBoardListener, whose constructor hooks a global-layout
 * callback onto the decor view, and then sets the receiver. On each layout the callback compares
 * the new visible height with a stored baseline and reports only large changes.
 */
package com.melsato.smallutils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keyboard helpers.
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /**
     * Watches the visible height of an activity's window: a drop of more than 200 px means the
     * soft keyboard opened, a rise of more than 200 px means it closed.
     */
    public static final class SoftKeyBoardListener {
        private final View rootView;
        /**
         * The last visible height taken as a settled state; 0 means no layout has been seen yet.
         */
        private int rootViewVisibleHeight;
        private OnSoftKeyBoardChangeListener listener;

        public SoftKeyBoardListener(Activity activity) {
            rootView = activity.getWindow().getDecorView();
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);
                    int visibleHeight = r.height();
                    // The first layout only records the baseline, so nothing is reported at
                    // start-up.
                    if (rootViewVisibleHeight == 0) {
                        rootViewVisibleHeight = visibleHeight;
                        return;
                    }
                    if (rootViewVisibleHeight == visibleHeight) {
                        return;
                    }
                    // A drop from a 1920 px baseline to 1100 px is 820 > 200, so keyBoardShow(820)
                    // runs and 1100 becomes the baseline that the closing rise is measured from.
                    if (rootViewVisibleHeight - visibleHeight > 200) {
                        if (listener != null) {
                            listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                        }
                        rootViewVisibleHeight = visibleHeight;
                        return;
                    }
                    // Changes of 200 px or less, such as 1920 → 1800, report nothing and keep the
                    // old baseline, so later changes are still measured from it.
                    if (visibleHeight - rootViewVisibleHeight > 200) {
                        if (listener != null) {
                            listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                        }
                        rootViewVisibleHeight = visibleHeight;
                    }
                }
            });
        }

        private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
            this.listener = listener;
        }

        /** Starts watching [activity]'s window and reports to [listener]. */
        public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
            // The local reference is dropped, but the view tree observer holds the anonymous
            // callback, which refers to this instance, so reports keep coming.
            SoftKeyBoardListener l = new SoftKeyBoardListener(activity);
            l.setOnSoftKeyBoardChangeListener(listener);
        }

        public interface OnSoftKeyBoardChangeListener {
            void keyBoardShow(int height);

            void keyBoardHide(int height);
        }
    }
}
