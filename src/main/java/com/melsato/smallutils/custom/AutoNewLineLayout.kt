/*
 * onMeasure and onLayout walk the children in the same order with the same wrap rule, and GONE
 * children take no space in either. Measuring adds up line heights and keeps the widest line.
 * Layout moves an x and y cursor across the children. Each line is at most the widest measured
 * line, so a width resolved down to that size still holds the same lines.
 */
package com.melsato.smallutils.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * Flow layout: children are placed left to right and wrap to a new line when the width runs out.
 * Children's margins are honoured; any layout params are accepted and converted to margin params.
 */
class AutoNewLineLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // With an UNSPECIFIED width there is no limit, so every child stays on one line.
        val maxLineWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else widthSize - paddingLeft - paddingRight

        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var totalHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // A used width of 0 lets each child measure against the full width less padding and
            // its margins, not against the space left on its line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            // The cast holds because checkLayoutParams rejects other params, and addView then
            // converts them through generateLayoutParams.
            val lp = child.layoutParams as MarginLayoutParams
            val cw = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val ch = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // lineWidth > 0 puts a child wider than the limit on a line of its own instead of
            // leaving an empty line before it. With a limit of 300 and widths 120, 120, 120, the
            // third child makes 360 > 300 and starts line two.
            if (lineWidth > 0 && lineWidth + cw > maxLineWidth) {
                usedWidth = max(usedWidth, lineWidth)
                totalHeight += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += cw
            lineHeight = max(lineHeight, ch)
        }
        // The last line is never closed inside the loop, so its width and height are counted here.
        usedWidth = max(usedWidth, lineWidth)
        totalHeight += lineHeight

        // resolveSize keeps an EXACTLY size as given and caps the content size at an AT_MOST size.
        val width = resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val cw = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val ch = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // This is the same wrap rule as in onMeasure: the limit is the view's width less the
            // right padding, measured from the left edge at paddingLeft.
            if (x > paddingLeft && x + cw > maxRight) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            // cw includes both margins, so the next child starts after this child's right margin.
            x += cw
            lineHeight = max(lineHeight, ch)
        }
    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = when (p) {
        is MarginLayoutParams -> MarginLayoutParams(p)
        null -> generateDefaultLayoutParams()
        else -> MarginLayoutParams(p)
    }
}
