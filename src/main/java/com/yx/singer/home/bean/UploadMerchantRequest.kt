/*
 * Carries a merchant's name, contact phone, address and coordinates, price range, image URI string
 * and list of service type IDs; every field may be null.
 */
package com.yx.singer.home.bean

data class UploadMerchantRequest (
    val address: String?,
    val cityId: String?,
    val cityName: String?,
    val consumptionMax: String?,
    val consumptionMin: String?,
    val districtId: String?,
    val districtName: String?,
    val imgsUri: String?,
    val lat: String?,
    val locationAddress: String?,
    val lon: String?,
    val merchantBriefIntroduction: String?,
    val merchantName: String?,
    val phone: String?,
    val serviceTypeIds: MutableList<String>?
)
