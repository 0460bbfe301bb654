/*
 * Converts between dp and px using the display density of SmallUtils.context, falling back to a
 * density of 0 when that context is missing. Int results round half up by adding 0.5 before
 * truncating. Float results are rounded to two decimals with BigDecimal HALF_UP. Each BigDecimal
 * is built from the float's string form, so the rounding works on the printed digits.
 */
package com.melsato.smallutils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
val Int.px: Int
    get() {
        val density =
            SmallUtils.context?.applicationContext?.resources?.displayMetrics?.density ?: 0f
        // Example: 10 at density 2.75 gives 27.5 + 0.5 = 28.
        return (this * density + 0.5f).toInt()
    }

val Float.px: Float
    get() {
        val density =
            SmallUtils.context?.applicationContext?.resources?.displayMetrics?.density ?: 0f
        return BigDecimal((this * density).toString()).setScale(2, RoundingMode.HALF_UP).toFloat()
    }

val Float.pxInt: Int
    get() {
        val density =
            SmallUtils.context?.applicationContext?.resources?.displayMetrics?.density ?: 0f
        return (this * density + 0.5f).toInt()
    }

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 */
val Int.dp: Int
    get() {
        val scale = SmallUtils.context?.resources?.displayMetrics?.density ?: 0f
        return (this / scale + 0.5f).toInt()
    }

val Float.dp: Float
    get() {
        val scale = SmallUtils.context?.resources?.displayMetrics?.density ?: 0f
        return BigDecimal(((this / scale).toString())).setScale(2, RoundingMode.HALF_UP).toFloat()
    }


/**
 * 取float数值后两位小数
 */
val Float.twoDecimals: Float
    get(){
       return BigDecimal(this.toString()).setScale(2,RoundingMode.HALF_UP).toFloat()
    }
