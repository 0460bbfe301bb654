// Stand-in for ShapeView (com.hjq.shape): written for this project.
package com.hjq.shape.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/** A plain view with a shape background (default: an oval, e.g. a coloured dot). */
public class ShapeView extends android.view.View {
    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns a plain colour background (android:background) into the shape.
        new ShapeDrawableBuilder(this, GradientDrawable.OVAL, 0f);
    }
}
