package com.melsato.smallutils

/**
 * Function form of the dp conversion (the extension properties in DpUtils.kt compile to DpUtilsKt,
 * so this object can keep the name DpUtils).
 */
object DpUtils {
    /** dp → px, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(dp: Float): Int = dp.pxInt
}
