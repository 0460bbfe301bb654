/*
 * Image entry holding nullable id, path, jump and type strings.
 */
package com.yx.singer.home.bean

data class ImgBean(
    val imgId: String?,/*图片id*/
    val imgUri: String?,/*图片路径*/
    val jump: String?,
    val type: String?
)
