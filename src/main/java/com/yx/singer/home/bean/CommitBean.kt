/*
 * Review entry that is made Parcelable by hand. writeToParcel and createFromParcel must keep the
 * same six-field order, because the parcel's strings are read back strictly in sequence.
 */
package com.yx.singer.home.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class CommitBean(
    val avatarUri: String?,/*用户头像*/
val evaluationContent: String?,/*评价内容*/
val evaluationTime: String?,/*评价时间*/
val orderId: String?,/*订单id*/
val rating: String?,/*评分*/
val userNickName: String?,/*用户昵称*/
):Parcelable{
    /**
     * A null or empty rating gives 0.0, as does text that is not a number; "4.5" gives 4.5.
     */
    fun getRatingFloat():Float{
        return if (TextUtils.isEmpty(rating)){0.0f}else{rating!!.toFloatOrNull()?:0.0f}
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatarUri)
        parcel.writeString(evaluationContent)
        parcel.writeString(evaluationTime)
        parcel.writeString(orderId)
        parcel.writeString(rating)
        parcel.writeString(userNickName)
    }

    /**
     * Named CREATOR so Android finds it as the Parcelable creator; newArray returns slots filled
     * with null.
     */
    companion object CREATOR : Parcelable.Creator<CommitBean> {
        override fun createFromParcel(parcel: Parcel): CommitBean {
            return CommitBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommitBean?> {
            return arrayOfNulls(size)
        }
    }
}
