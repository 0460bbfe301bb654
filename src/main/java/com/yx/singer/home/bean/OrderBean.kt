/*
 * Holds one order's fields as nullable strings and derives a display label and a hex colour from
 * its status code. Parcelable is implemented by hand: writeToParcel writes all 23 fields as
 * strings in constructor order, and CREATOR.createFromParcel reads them back in that same order.
 * The two sequences must stay aligned whenever a field is added, removed or reordered, or values
 * land in the wrong properties.
 */
package com.yx.singer.home.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderBean(
	val createTime: String?,
	val cancelOrderTime: String?,
	val completionTime: String?,
	val receivingOrdersTime: String?,
	val customersNumber: String?,
	val lat: String?,
	val lon: String?,
	val merchantName: String?,
	val orderId: String,
	val phone: String?,
	val serviceContent: String?,
	val serviceTypeId: String?,
	val serviceTypeName: String?,
	val serviceUserId: String?,
	val serviceUserNickName: String?,
	val status: String?,
	val targetArea: String?,
	val userAccount: String?,
	val userId: String?,
	val userNickName: String?,
	val rating: String?,
	val avatarUri: String?,
	val orderNumber: String?
): Parcelable {

	/**
	 * Maps status codes "1" through "4" to a fixed label; any other value, including null, yields
	 * an empty string.
	 */
	fun getStatusStr(): String {
		return when(status) {
			"1" -> "待选择"
			"2" -> "已接单"
			"3" -> "已完成"
			"4" -> "已取消"
			else -> ""
		}
	}

	/**
	 * Returns a "#RRGGBB" colour string; status "4" and every unknown or null status share the
	 * same value, so they cannot be told apart by colour.
	 */
	fun getStatusColor(): String {
		return when(status) {
			"1" -> "#27FF59"
			"2" -> "#FFBD27"
			"3" -> "#34FFF0"
			"4" -> "#869BA3"
			else -> "#869BA3"
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(createTime)
		parcel.writeString(cancelOrderTime)
		parcel.writeString(completionTime)
		parcel.writeString(receivingOrdersTime)
		parcel.writeString(customersNumber)
		parcel.writeString(lat)
		parcel.writeString(lon)
		parcel.writeString(merchantName)
		// orderId is non-null, so this slot always holds a real string, which createFromParcel
		// relies on when it asserts the ninth read.
		parcel.writeString(orderId)
		parcel.writeString(phone)
		parcel.writeString(serviceContent)
		parcel.writeString(serviceTypeId)
		parcel.writeString(serviceTypeName)
		parcel.writeString(serviceUserId)
		parcel.writeString(serviceUserNickName)
		parcel.writeString(status)
		parcel.writeString(targetArea)
		parcel.writeString(userAccount)
		parcel.writeString(userId)
		parcel.writeString(userNickName)
		parcel.writeString(rating)
		parcel.writeString(avatarUri)
		parcel.writeString(orderNumber)
	}

	/**
	 * Zero means the parcel carries no special objects such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OrderBean> {
		/**
		 * Each readString consumes the next slot, so argument positions must match the write
		 * order; the ninth read is orderId and throws via !! if a null sits there.
		 */
		override fun createFromParcel(parcel: Parcel): OrderBean {
			return OrderBean(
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
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		/**
		 * Returns an array of nulls for the caller to fill, as Parcelable.Creator requires.
		 */
		override fun newArray(size: Int): Array<OrderBean?> {
			return arrayOfNulls(size)
		}
	}
}
