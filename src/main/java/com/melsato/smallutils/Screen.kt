package com.melsato.smallutils

/**
 * Screen size in pixels. Callers use both `Screen.width` and `Screen.getWidth()`, so the property
 * getter gets another JVM name.
 */
object Screen {
    @get:JvmName("widthPx")
    val width: Int
        get() = SmallUtils.context?.resources?.displayMetrics?.widthPixels ?: 0

    fun getWidth(): Int = width
}
