/*
 * Tints a target view's background between two colors in step with how far an AppBarLayout has
 * collapsed. The listener is added only after the first layout of the app bar's first child,
 * because totalScrollRange is valid only then.
 */
package com.melsato.smallutils

import android.animation.ArgbEvaluator
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

object AppBarUtils {

    fun setColorChange(appBar: AppBarLayout, viewTarget:View, startColor:Int, endColor:Int){
        appBar.getChildAt(0).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Once, after the first layout: the scroll range is only known then.
                appBar.getChildAt(0).viewTreeObserver.removeOnGlobalLayoutListener(this)
                val length:Int = appBar.totalScrollRange // 获得要滑动的距离
                appBar.addOnOffsetChangedListener{ _: AppBarLayout, verticalOffset: Int ->
                    val fraction = abs(verticalOffset).toFloat() / length
                    val color = ArgbEvaluator().evaluate(fraction, startColor, endColor) as Int
                    viewTarget.setBackgroundColor(color)
                }
            }
        })
    }

}
