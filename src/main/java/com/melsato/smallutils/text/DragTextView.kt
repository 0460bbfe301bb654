/*
 * A touch starts at ACTION_DOWN, which records the raw pointer position and the view's current
 * translation. ACTION_MOVE turns into a drag once the pointer passes the slop on either axis, and
 * from then on it sets the translation to the start translation plus the pointer's total offset.
 * ACTION_UP clicks only if no drag began. The view moves by translation, so its layout position
 * stays the same.
 */
package com.melsato.smallutils.text

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs

/**
 * A TextView the user can drag around inside its parent. A touch that does not move further than
 * the touch slop still counts as a click.
 */
class DragTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because the view moves during the drag, which
                // would shift event.x and event.y under the finger.
                downRawX = event.rawX
                downRawY = event.rawY
                startX = translationX
                startY = translationY
                dragging = false
                isPressed = true
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    dragging = true
                    isPressed = false
                }
                // Offsets are measured from the down position, not from the last move. With startX
                // 10 and dx 30 the translation is 40, however many moves came before.
                if (dragging) moveTo(startX + dx, startY + dy)
                return true
            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
                if (!dragging) performClick()
                dragging = false
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                dragging = false
                return true
            }
        }
        // Other actions, such as extra pointers, get the default TextView handling.
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    /** Moves by translation, kept inside the parent's bounds. */
    private fun moveTo(tx: Float, ty: Float) {
        val parent = parent as? View
        if (parent == null) {
            translationX = tx
            translationY = ty
            return
        }
        // The result keeps left + translationX between 0 and parent.width − width. When the view
        // is wider than its parent, the upper bound is raised to the lower one, so coerceIn never
        // gets an empty range and does not throw.
        translationX = tx.coerceIn(-left.toFloat(), (parent.width - right).toFloat().coerceAtLeast(-left.toFloat()))
        translationY = ty.coerceIn(-top.toFloat(), (parent.height - bottom).toFloat().coerceAtLeast(-top.toFloat()))
    }
}
