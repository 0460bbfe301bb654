/*
 * Review summary whose counts arrive as strings. Each getter parses its count and returns 0 for
 * null, empty or non-integer text such as "3.0".
 */
package com.yx.singer.home.bean

import android.text.TextUtils

data class CommitList(
    val badReviewNumber: String?,/*差评数量*/
    val goodReviewNumber: String?,/*好评*/
    val subDtoList: List<CommitBean>?,/*分页数据内容*/
){
    /*好评*/
    fun getGoodReviewNumberInt(): Int {
        return if (TextUtils.isEmpty(this.goodReviewNumber)){0}else{this.goodReviewNumber!!.toIntOrNull()?:0}
    }
    /*差评*/
    fun getBadReviewNumberInt(): Int {
        return if (TextUtils.isEmpty(this.badReviewNumber)){0}else{this.badReviewNumber!!.toIntOrNull()?:0}
    }
}
