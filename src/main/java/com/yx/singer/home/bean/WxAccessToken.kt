/*
 * Plain holder of six nullable token fields, with their snake-case names kept as they are.
 */
package com.yx.singer.home.bean

data class WxAccessToken(
    val access_token:String?,
    val expires_in:Int?,
    val openid:String?,
    val refresh_token:String?,
    val scope:String?,
    val unionid:String?
)
