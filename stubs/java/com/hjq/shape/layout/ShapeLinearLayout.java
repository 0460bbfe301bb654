// Stand-in for ShapeView (com.hjq.shape): written for this project.
package com.hjq.shape.layout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/** A linear layout with a shape background (default: rounded corners of 8dp). */
public class ShapeLinearLayout extends android.widget.LinearLayout {
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns a plain colour background (android:background) into the shape.
        new ShapeDrawableBuilder(this, GradientDrawable.RECTANGLE,
                8f * context.getResources().getDisplayMetrics().density);
    }
}
