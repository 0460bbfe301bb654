/*
 * Groups nullable integral entries under one date and integral string.
 */
package com.yx.singer.home.bean

data class IntegralBean(
        val date: String?,
        val dtoList: MutableList<IntegralBeanDto>?,
        val integral: String?
)
