package com.melsato.smallutils

/*
 * Function forms of the extensions in DpUtils.kt. They live in their own file because getPx(Int)
 * and getTwoDecimals(Float) would clash with the JVM getters of Int.px and Float.twoDecimals there.
 */

/** dp → px, rounded to the nearest pixel; negative values stay negative. */
fun getPx(v: Int): Int = v.px

/** The value rounded half-up to 2 decimal places. */
fun getTwoDecimals(f: Float): Float = f.twoDecimals
