/*
 * Wraps a merchant record and derives display values from its raw strings: a distance label, and a
 * list of image URLs each passed through UserUtil.transUrl.
 */
package com.yx.singer.home.bean

import android.text.TextUtils
import com.melsato.smallutils.getTwoDecimals
import com.yx.singer.home.utils.UserUtil

data class MerchantBean(
    val address: String?,
    val distance: String?,
    val imgsUri: String?,
    val merchantBriefIntroduction: String?,
    val merchantId: String,
    val merchantName: String?,
    val serviceTypeList: List<ServiceType>?,
    val lat: Double?,
    val lon: Double?
) {
    fun getDistanceStr(): String {
        if (TextUtils.isEmpty(distance)) return ""
        // A trailing ".0" is cut off, so "1500.0" becomes "1500" before it is parsed and shown.
        val realDistance = if (distance!!.endsWith(".0")) {
            distance.subSequence(0, distance.length - 2).toString()
        } else {
            distance
        }
        // An unparsable distance counts as 0 and takes the metre branch; 1500 takes the kilometre
        // branch, passing 1500 / 1000 = 1.5 to getTwoDecimals.
        return if (realDistance.toDoubleOrNull() ?: 0.0 < 1000) {
            "距您" + realDistance + "m"
        } else {
            "距您" + "${getTwoDecimals(((realDistance.toDoubleOrNull() ?: 0.0) / 1000f).toFloat())}" + "km"
        }
    }
    fun getImgs(): List<String> {
        return if (TextUtils.isEmpty(imgsUri)) {
            listOf()
        } else if (imgsUri!!.contains(",")) {
            imgsUri.split(",").map { UserUtil.transUrl(it) }
        } else {
            listOf(UserUtil.transUrl(imgsUri))
        }
    }
}
