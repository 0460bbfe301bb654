/*
 * Pairs a required service type id with an optional display name.
 */
package com.yx.singer.home.bean

data class ServiceType(
    val serviceTypeId: String,
    val serviceTypeName: String?
)
