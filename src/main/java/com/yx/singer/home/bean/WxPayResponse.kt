/*
 * Immutable holder of eight nullable payment strings, with data-class equality, copy and toString
 * generated.
 */
package com.yx.singer.home.bean

data class WxPayResponse(
        val appid: String?,
        val body: String?,
        val noncestr: String?,
        val package1: String?,
        val partnerid: String?,
        val prepayid: String?,
        val sign: String?,
        val timestamp: String?
)
