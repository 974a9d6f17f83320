/*
 * Holds one lump-sum entry for a vehicle registration, filled from JSON and passed between Android
 * components as a Parcelable. writeToParcel writes the five strings in a fixed order and Creator
 * reads them back in that same order.
 */
package com.calrevo.ffts.payment.model.remote

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayAllVrmLumpSumData(
    @SerializedName("lump_sum_no") val lumpSumNo: String,
    val vrm: String,
    @SerializedName("lump_sum_amount") val lumpSumAmount: String,
    @SerializedName("toll_amount") val tollAmount: String,
    @SerializedName("surcharge_amount") val surchargeAmount: String? = null
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel. Adding a field means changing
     * both, or the values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lumpSumNo)
        parcel.writeString(vrm)
        parcel.writeString(lumpSumAmount)
        parcel.writeString(tollAmount)
        parcel.writeString(surchargeAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PayAllVrmLumpSumData> {
        /**
         * The first four reads use !!, so a null in any of those slots throws. Only
         * surchargeAmount may come back null.
         */
        override fun createFromParcel(parcel: Parcel): PayAllVrmLumpSumData {
            return PayAllVrmLumpSumData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        /**
         * A request for size 3 returns three null slots.
         */
        override fun newArray(size: Int): Array<PayAllVrmLumpSumData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayAllVrmLumpSumData> = Creator()
    }
}
