package com.melsato.smallutils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.TextView

/**
 * Builds a rounded, optionally press-aware background (and text colours) for a TextView in code.
 * Sizes are in pixels. Start with [create], set what is needed, finish with [into].
 */
class ShapeCreator private constructor() {
    private var padding = -1
    private var cornerRadius = 0f
    private var stateEnabled = false
    private var solidColor = Color.TRANSPARENT
    private var solidPressColor = Color.TRANSPARENT
    private var strokeColor = Color.TRANSPARENT
    private var strokePressColor = Color.TRANSPARENT
    private var strokeWidth = 0
    private var stateTextColorEnabled = false
    private var textColor: Int? = null
    private var textPressColor: Int? = null

    fun setPadding(padding: Int) = apply { this.padding = padding }
    fun setCornerRadius(radius: Float) = apply { cornerRadius = radius }
    /** With state enabled the pressed state uses the press colours. */
    fun setStateEnabled(enabled: Boolean) = apply { stateEnabled = enabled }
    fun setSolidColor(color: Int) = apply { solidColor = color }
    fun setSolidPressColor(color: Int) = apply { solidPressColor = color }
    fun setStrokeColor(color: Int) = apply { strokeColor = color }
    fun setStrokePressColor(color: Int) = apply { strokePressColor = color }
    fun setStrokeWidth(width: Int) = apply { strokeWidth = width }
    /** With text state enabled the pressed state uses the press text colour. */
    fun setStateTextColorEnabled(enabled: Boolean) = apply { stateTextColorEnabled = enabled }
    fun setTextColor(color: Int) = apply { textColor = color }
    fun setTextPressColor(color: Int) = apply { textPressColor = color }

    private fun shape(solid: Int, stroke: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = this@ShapeCreator.cornerRadius
        setColor(solid)
        if (strokeWidth > 0) setStroke(strokeWidth, stroke)
    }

    /** Applies background, padding and text colours to [tv]. */
    fun into(tv: TextView) {
        val normal = shape(solidColor, strokeColor)
        tv.background = if (stateEnabled) {
            StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), shape(solidPressColor, strokePressColor))
                addState(intArrayOf(), normal)
            }
        } else normal
        if (padding >= 0) tv.setPadding(padding, padding, padding, padding)
        val color = textColor
        if (color != null) {
            val press = textPressColor
            if (stateTextColorEnabled && press != null) {
                tv.setTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                        intArrayOf(press, color)
                    )
                )
            } else {
                tv.setTextColor(color)
            }
        }
        // A pressed state only shows on a clickable view.
        if (stateEnabled || stateTextColorEnabled) tv.isClickable = true
    }

    companion object {
        @JvmStatic
        fun create(): ShapeCreator = ShapeCreator()
    }
}
