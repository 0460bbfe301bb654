// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar): written for this project.
// A view that draws numStars stars, filled up to the rating, and sets the rating by tap or drag.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The star count is fixed at 5 in this stub, unlike the library, where srb_numStars or setNumStars
 * sets it.
 */
public class ScaleRatingBar extends View {
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float density;
    private final int numStars = 5;
    private float rating = 0f;
    private final float stepSize = 1f;

    /**
     * This stub passes attrs only to View and reads no srb_ attributes (such as srb_numStars,
     * srb_rating, srb_stepSize or the star drawables), unlike the library, which does; stars are
     * always grey and amber paths.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        density = context.getResources().getDisplayMetrics().density;
        emptyPaint.setColor(Color.parseColor("#D8D8D8"));
        filledPaint.setColor(Color.parseColor("#FFB400"));
        setClickable(true);
    }

    public float getRating() {
        return rating;
    }

    /** Clamped to 0..numStars; a touch sets whole steps of the step size. */
    public void setRating(float rating) {
        // Only a redraw follows here, unlike the library's ScaleRatingBar, which animates the
        // stars with a scale effect when the rating changes.
        this.rating = Math.max(0f, Math.min(numStars, rating));
        invalidate();
    }

    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numStars;
        return Math.max(0f, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = Math.round(28 * density);
        int w = star * numStars + getPaddingLeft() + getPaddingRight();
        int h = star + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        if (size <= 0f) {
            return;
        }
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numStars;
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + i * slot + (slot - size) / 2f;
            buildStar(left, getPaddingTop(), size);
            canvas.drawPath(star, emptyPaint);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                canvas.drawPath(star, filledPaint);
                canvas.restore();
            }
        }
    }

    /** Five-pointed star inscribed in the square at (left, top) with side size. */
    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    /** A touch at x selects the stars up to that point (at least one step while touching). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numStars;
                if (slot > 0f) {
                    float value = (event.getX() - getPaddingLeft()) / slot;
                    setRating(Math.max(stepSize, (float) Math.ceil(value / stepSize) * stepSize));
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
