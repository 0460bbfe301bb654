/*
 * Holds one record of user and merchant fields, all nullable, with orderNumber the only integer.
 */
package com.yx.singer.home.bean

data class SubDto(
    val avatarUri: String?,
    val consumptionMax: String?,
    val consumptionMin: String?,
    val integral: String?,
    val merchantName: String?,
    val orderNumber: Int?,
    val score: String?,
    val userId: String?,
    val userNickName: String?
)
