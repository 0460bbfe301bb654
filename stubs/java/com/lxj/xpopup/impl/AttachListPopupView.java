// Stand-in for XPopup (com.lxj.xpopup, 2.2.x API): written for this project; only the members the app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * A vertical list of rows (TextViews, with an optional icon each) placed below popupInfo.atView,
 * or above it when there is more room above. A row click calls OnSelectListener(position, text),
 * then dismisses when autoDismiss. Without an atView the list is centred.
 */
public class AttachListPopupView extends BasePopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    @Override
    protected View createImplView() {
        Context c = getContext();
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            LinearLayout row = new LinearLayout(c);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(c, 15), dp(c, 12), dp(c, 15), dp(c, 12));
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                ImageView icon = new ImageView(c);
                icon.setImageResource(iconIds[i]);
                LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(dp(c, 20), dp(c, 20));
                ilp.rightMargin = dp(c, 8);
                row.addView(icon, ilp);
            }
            TextView tv = new TextView(c);
            tv.setTextSize(15);
            tv.setTextColor(0xFF333333);
            tv.setText(data[i]);
            row.addView(tv);
            row.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                if (popupInfo.autoDismiss) dismiss();
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(c);
        scroll.setBackgroundColor(Color.WHITE);
        scroll.setElevation(dp(c, 4));
        scroll.addView(list);
        scroll.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return scroll;
    }

    /** Places the list next to atView before each measure pass (the popup fills its parent). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View impl = getPopupImplView();
        View at = popupInfo.atView;
        // Without atView this stub skips placement and still shows the list, unlike XPopup, whose
        // attach popup throws before showing when neither atView nor a touch point is set.
        if (impl != null && at != null && getParent() instanceof View) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int[] a = new int[2];
            int[] me = new int[2];
            at.getLocationInWindow(a);
            ((View) getParent()).getLocationInWindow(me);
            int top = a[1] - me[1];
            int bottom = top + at.getHeight();
            LayoutParams lp = (LayoutParams) impl.getLayoutParams();
            impl.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            lp.leftMargin = Math.max(0, Math.min(a[0] - me[0], width - impl.getMeasuredWidth()));
            if (height - bottom >= top) {
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.topMargin = bottom;
                lp.bottomMargin = 0;
            } else {
                lp.gravity = Gravity.BOTTOM | Gravity.START;
                lp.topMargin = 0;
                lp.bottomMargin = height - top;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
