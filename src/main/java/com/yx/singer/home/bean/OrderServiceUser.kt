/*
 * Holds a service user's profile fields and formats their spending range for display.
 * getPriceLimit joins a minimum and a maximum produced by two private helpers, which turn a
 * missing value into "0" and drop a trailing ".00".
 */
package com.yx.singer.home.bean

import android.text.TextUtils

data class OrderServiceUser(
    val avatarUri: String?,
    val consumptionMax: String?,
    val consumptionMin: String?,
    val integral: String?,
    val merchantName: String?,
    val orderNumber: String?,
    val score: String?,
    val userId: String,
    val userNickName: String?
) {

    /**
     * For example, min "100.00" and max "300.50" give "100~300.50" followed by the 元 suffix.
     */
    fun getPriceLimit(): String {
        return getConsumptionMinStr() + "~" + getConsumptionMaxStr() + "元"
    }


    private fun getConsumptionMinStr(): String {
        return if (TextUtils.isEmpty(consumptionMin)) "0" else {
            // Only an exact ".00" ending is stripped, so "100.0" or "100.50" stay unchanged.
            if (consumptionMin!!.endsWith(".00")) {
                consumptionMin.substring(0, consumptionMin.length - 3)
            } else {
                consumptionMin
            }
        }
    }


    /**
     * Mirrors the minimum helper for the upper bound; null or empty becomes "0".
     */
    private fun getConsumptionMaxStr(): String {
        return if (TextUtils.isEmpty(consumptionMax)) "0" else {
            if (consumptionMax!!.endsWith(".00")) {
                consumptionMax.substring(0, consumptionMax.length - 3)
            } else {
                consumptionMax
            }
        }
    }

}
