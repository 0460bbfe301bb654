// Stand-in for ShapeView (com.hjq.shape): written for this project.
package com.hjq.shape.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/** An edit text with a shape background (default: rounded corners of 8dp). */
public class ShapeEditText extends androidx.appcompat.widget.AppCompatEditText {
    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns a plain colour background (android:background) into the shape.
        new ShapeDrawableBuilder(this, GradientDrawable.RECTANGLE,
                8f * context.getResources().getDisplayMetrics().density);
    }
}
