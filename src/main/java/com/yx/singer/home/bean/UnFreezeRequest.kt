/*
 * Wraps a nullable list of user id strings.
 */
package com.yx.singer.home.bean

data class UnFreezeRequest(val userIds: List<String>?)
