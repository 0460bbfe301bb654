/*
 * Holds a user's profile, login and order-status fields, lets it pass through a Parcel, and
 * derives a masked account string and whether orders may be taken now. Parceling writes all
 * fifteen strings in constructor order, and CREATOR reads them back by position, so the two lists
 * must stay in step. Only userId is non-null.
 */
package com.yx.singer.home.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.melsato.smallutils.TimeUtils

data class UserInfo(
    val avatarUri: String?,
    val briefIntroduction: String?,
    val lat: String?,
    val lon: String?,
    val openId: String?,
    val openTime: String?,
    val orderStatus: String?,
    val userAccount: String?,
    val userId: String,
    val userNickName: String?,
    val userType: String?,
    val createTime: String?,
    val isFirstLogin: String?,
    val userToken: String?,
    val userStatus: String?

) : Parcelable {

    /**
     * The write order is the parcel format, so adding, removing or reordering a property needs the
     * same change in createFromParcel, or values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatarUri)
        parcel.writeString(briefIntroduction)
        parcel.writeString(lat)
        parcel.writeString(lon)
        parcel.writeString(openId)
        parcel.writeString(openTime)
        parcel.writeString(orderStatus)
        parcel.writeString(userAccount)
        parcel.writeString(userId)
        parcel.writeString(userNickName)
        parcel.writeString(userType)
        parcel.writeString(createTime)
        parcel.writeString(isFirstLogin)
        parcel.writeString(userToken)
        parcel.writeString(userStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        /**
         * Reads the strings back in write order; the ninth value is userId, and a null there
         * throws a NullPointerException from the !! operator.
         */
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 11位账号中间四位用****隐藏
     */
    fun getUserAccountStr():String{
        // A null or empty account gives an empty string, not null.
        if (TextUtils.isEmpty(userAccount))return ""
        // Only an 11-character account is masked: "abcdefghijk" keeps indices 0–2 and 7–10, giving
        // "abc****hijk". Any other length is returned unchanged.
        return if(userAccount?.length == 11){
            var head: CharSequence = userAccount!!.subSequence(0, 3)
            var foot: CharSequence = userAccount!!.subSequence(7,11)
            head.toString() + "****"+foot.toString()
        }else{
            userAccount!!
        }
    }

    /**
     * 没有解冻时间或当前时间已超过解冻时间时才可以接单
     */
    val canOpenOrder:Boolean
        get() {
            // With no openTime set there is no freeze, so orders are allowed.
            if(TextUtils.isEmpty(openTime)) return true
            val dateTime = System.currentTimeMillis()
            // The strToDate result is scaled by 1000 (as Long, so it cannot overflow) to compare against milliseconds; the current
            // time must be strictly later.
            if(dateTime > TimeUtils.strToDate(openTime!!)*1000L){
                return true
            }
            return false
        }
}
