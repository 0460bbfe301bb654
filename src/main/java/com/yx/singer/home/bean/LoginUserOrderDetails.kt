/*
 * Carries one order's details; only orderId is non-null, so every other field, including
 * subDtoList and both time strings, may be null.
 */
package com.yx.singer.home.bean

data class LoginUserOrderDetails(
    val address: String?,
    val merchantName: String?,
    val nickName: String?,
    val orderId: String,
    val orderNumber: Int?,
    val phone: String?,
    val score: String?,
    val serviceUserId: String?,
    val status: String?,
    val subDtoList: List<SubDto>?,
    val receivingOrdersTime: String?,
    val completionTime: String?
    )
