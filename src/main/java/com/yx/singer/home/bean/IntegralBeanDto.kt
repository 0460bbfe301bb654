/*
 * Formats one integral record for display: its type code becomes a label, the sign comes from the
 * type, and a year-month string is taken from createTime.
 */
package com.yx.singer.home.bean

import android.text.TextUtils

data class IntegralBeanDto(
        val createTime: String?,
        val integral: String?,
        val variationType: String?,
        var isHeader: Boolean = false
) {
    /**
     * Splits createTime on slashes and joins the first two parts, so "A/B/C" gives "A年B月"; null,
     * empty or slashless input gives "".
     */
    fun getYearMonthStr(): String {
        return if (TextUtils.isEmpty(createTime)) {
            ""
        } else if (createTime!!.contains("/")){
            val split = createTime!!.split("/")
            "${split[0]}年${split[1]}月"
        }else{
           ""
        }
    }
    /**
     * A null code, or any code outside 1 to 6, gives an empty label.
     */
    fun getVariationTypeStr(): String {
        return when (variationType) {

           /* 类型：
            1：充值（+）
            2：接单（消耗）
            3：充值赠送（+）
            4：取消订单（+）
            5：注册赠送（+）
            6：好评返现（+）*/

            "1" -> {
                "充值"
            }
            "2" -> {
                "接单"
            }
            "3" -> {
                "充值赠送"
            }
            "4" -> {
                "取消订单"
            }
            "5" -> {
                "注册赠送"
            }
            "6" -> {
                "好评返现"
            } else -> {
                ""
            }
        }
    }

    /**
     * Only type 2, taking an order, counts as a deduction.
     */
    fun isFu(): Boolean {
        return variationType == "2"
    }

    /**
     * Null, empty or "0" gives "0" with no sign; otherwise type 2 adds "-" and every other type
     * adds "+", so "50" becomes "-50" or "+50".
     */
    fun getIntegralStr(): String {
        return if (TextUtils.isEmpty(integral)||integral =="0") {
            "0"
        } else
            (if (isFu()) "-" else "+") + integral

    }
}
