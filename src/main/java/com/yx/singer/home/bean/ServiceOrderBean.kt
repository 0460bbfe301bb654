/*
 * Holds one service order as a Parcelable. writeToParcel writes the eight fields as strings in
 * constructor order, and CREATOR reads them back in exactly that order, so any field added or
 * moved must change in both places together.
 */
package com.yx.singer.home.bean

import android.os.Parcel
import android.os.Parcelable

data class ServiceOrderBean(
    val completionTime: String?,
    val customersNumber: String?,
    val nikeName: String?,
    val orderId: String,
    val phone: String?,
    val serviceTypeId: String?,
    val serviceTypeName: String?,
    val targetArea: String?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(completionTime)
    parcel.writeString(customersNumber)
    parcel.writeString(nikeName)
    parcel.writeString(orderId)
    parcel.writeString(phone)
    parcel.writeString(serviceTypeId)
    parcel.writeString(serviceTypeName)
    parcel.writeString(targetArea)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ServiceOrderBean> {
    /**
     * Reads are positional, so the fourth string is orderId. Because orderId is non-null it is
     * never written as null, and the !! throws NullPointerException only if that read returns
     * null.
     */
    override fun createFromParcel(parcel: Parcel): ServiceOrderBean {
      return ServiceOrderBean(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString())
    }

    override fun newArray(size: Int): Array<ServiceOrderBean?> {
      return arrayOfNulls(size)
    }
  }
}
