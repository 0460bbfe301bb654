/*
 * Replaces the start or end compound drawable of a TextView with a drawable resource. Each method
 * reads the current relative drawables (start, top, end, bottom) and passes the other three back
 * unchanged, each sized to its intrinsic bounds.
 */
package com.melsato.smallutils

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Compound-drawable icons, keeping the other sides as they are. */
object TextViewUtils {

    @JvmStatic
    fun drawLeftIcon(tv: TextView, @DrawableRes res: Int) {
        val d = tv.compoundDrawablesRelative
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(tv.context, res), d[1], d[2], d[3]
        )
    }

    @JvmStatic
    fun drawRightIcon(tv: TextView, @DrawableRes res: Int) {
        val d = tv.compoundDrawablesRelative
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            d[0], d[1], ContextCompat.getDrawable(tv.context, res), d[3]
        )
    }
}
