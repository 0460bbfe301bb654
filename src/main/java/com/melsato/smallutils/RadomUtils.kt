/*
 * Returns random floats or ints in half-open ranges, creating a new Random for each call.
 */
package com.melsato.smallutils

import java.util.Random

object RadomUtils {
    /**
     * 返回 [min, max) 范围内的随机数
     */
    fun getFloat(min: Float, max: Float): Float {
        return min + Random().nextFloat() * (max - min)
    }

    fun getInt(min: Int, max: Int): Int {
        // max must be greater than min, or nextInt throws.
        return min + Random().nextInt(max - min)
    }

    fun getInt(max: Int): Int {
        return Random().nextInt(max)
    }
}
