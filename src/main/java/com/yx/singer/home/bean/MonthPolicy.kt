/*
 * Derives display strings for one month: a year-month label from dateTime, and money, which
 * defaults to "0".
 */
package com.yx.singer.home.bean

import android.text.TextUtils

data class MonthPolicy(
    val dateTime: String?)
{
    val money: String get() = rawMoney.takeIf { !TextUtils.isEmpty(it) } ?: "0"
    /**
     * An empty dateTime, or one without a dash, gives ""; otherwise "A-B-C" gives "A年B月" from the
     * first two parts.
     */
    val yearMonthStr: String
        get() = dateTime.takeIf { !TextUtils.isEmpty(it) && it!!.contains("-") }
            ?.split("-")?.run {
                "" + get(0) + "年" + get(1) + "月"
            } ?: ""
    private val rawMoney: String = "0"
}
