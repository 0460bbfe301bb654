/*
 * Holds a completion time, two integral values and isSuccess, each a nullable string.
 */
package com.yx.singer.home.bean

data class UpdateOrderStatusResponse(
    val completionTime: String?,
    val consumptionIntegral: String?,
    val integral: String?,
    val isSuccess: String?
)
