/*
 * Holds a user profile with merchant fields and its evaluation list as a Parcelable, plus two
 * helpers that format values for display. Strings are written and read in constructor order. The
 * nullable evaluation list sits in the middle of the layout as a presence flag, then a size, then
 * each CommitBean written by its own writeToParcel, and createFromParcel mirrors that layout.
 */
package com.yx.singer.home.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class ServiceUserInfo(
    val avatarUri: String?,
    val briefIntroduction: String?,
    val evaluationListSubDtos: List<CommitBean>?,
    val evaluationNumber: String?,
    val favorableRate: String?,
    val imgsUri: String?,
    val merchantName: String?,
    val orderNumber: String?,
    val score: String?,
    val userNickName: String?,
    val userAccount: String?,
    val address: String?,
    val integral: String?,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(avatarUri)
    parcel.writeString(briefIntroduction)
    // Flag 0 marks a null list, while an empty list is written as flag 1 with size 0, so null and
    // empty stay distinct after a round trip.
    if (evaluationListSubDtos == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeInt(evaluationListSubDtos.size)
      evaluationListSubDtos.forEach {
        it.writeToParcel(parcel, flags)
      }

    }
    parcel.writeString(evaluationNumber)
    parcel.writeString(favorableRate)
    parcel.writeString(imgsUri)
    parcel.writeString(merchantName)
    parcel.writeString(orderNumber)
    parcel.writeString(score)
    parcel.writeString(userNickName)
    parcel.writeString(userAccount)
    parcel.writeString(address)
    parcel.writeString(integral)
  }

  /**
   * Appends a percent sign to the raw string without parsing it, so "98" becomes "98%".
   */
  fun getFavorableRateStr() = "${favorableRate}%"

  fun getEvaluationNumberStr(): String {
    // A null or empty count shows as "0条"; otherwise the raw string is used, so "12" gives "12条".
    return (if (TextUtils.isEmpty(evaluationNumber)) "0" else evaluationNumber) + "条"

  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ServiceUserInfo> {
    override fun createFromParcel(parcel: Parcel): ServiceUserInfo {
      return ServiceUserInfo(
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) {
            null
          } else {
            mutableListOf<CommitBean>().apply {
              // The size is read once, when the range is built and before any item, so a size of 2
              // reads exactly two CommitBeans.
              for (i in 0 until parcel.readInt()) {
                this.add(CommitBean.createFromParcel(parcel))
              }
            }
          },
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
      )
    }

    override fun newArray(size: Int): Array<ServiceUserInfo?> {
      return arrayOfNulls(size)
    }
  }
}
