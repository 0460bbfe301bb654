/*
 * Carries integral configuration values, all nullable strings, across Android component boundaries
 * as a Parcelable. writeToParcel writes the twelve fields in constructor order, and CREATOR reads
 * them back in that same order. The parcel stores no field names, only positions.
 */
package com.yx.singer.home.bean

import android.os.Parcel
import android.os.Parcelable

data class IntegralConfig(
        val chargingIntegral: String?,
        val consumptionIntegral: String?,
        val evaluateIntegral: String?,
        val evaluateIntegralStatus: String?,
        val giveIntegral: String?,
        val giveIntegralStatus: String?,
        val integralConfigId: String?,
        val orderDistance: String?,
        val orderLimit: String?,
        val registerIntegral: String?,
        val registerIntegralStatus: String?,
        val status: String?
) : Parcelable {

    /**
     * Android finds this companion by the name CREATOR when it rebuilds the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<IntegralConfig> {
        override fun createFromParcel(parcel: Parcel): IntegralConfig {
            // Each readString call takes the next value, so this argument order must match the
            // write order exactly; swapping two lines silently swaps those fields.
            return IntegralConfig(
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

        override fun newArray(size: Int): Array<IntegralConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding or removing a field needs the same change here and in createFromParcel, at the same
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chargingIntegral)
        parcel.writeString(consumptionIntegral)
        parcel.writeString(evaluateIntegral)
        parcel.writeString(evaluateIntegralStatus)
        parcel.writeString(giveIntegral)
        parcel.writeString(giveIntegralStatus)
        parcel.writeString(integralConfigId)
        parcel.writeString(orderDistance)
        parcel.writeString(orderLimit)
        parcel.writeString(registerIntegral)
        parcel.writeString(registerIntegralStatus)
        parcel.writeString(status)
    }
}
