/*
 * Holds a name and URL for an image and its cmp counterpart, all nullable.
 */
package com.yx.singer.home.bean

data class UpImgResponse(
    val cmpImgName: String?,
    val cmpImgUrl: String?,
    val imgName: String?,
    val imgUrl: String?
)
