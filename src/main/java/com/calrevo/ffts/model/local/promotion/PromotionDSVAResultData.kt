/*
 * Holds the fields copied from a CloneAutoPaymentToTopUpResponse, plus a phone number supplied by
 * the caller, and passes them between components as a Parcel. All six values are non-null strings,
 * including the threshold and amount. The parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.calrevo.ffts.model.local.promotion

import android.os.Parcel
import android.os.Parcelable
import com.calrevo.ffts.model.remote.promotion.CloneAutoPaymentToTopUpResponse

data class PromotionDSVAResultData(
    val elmeLinMethod: String,
    val cardType: String,
    val cardNo: String,
    val elmeLinThreshold: String,
    val elmeLinAmount: String,
    val phoneNumber: String
    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionDSVAResultData> = object : Parcelable.Creator<PromotionDSVAResultData> {
            override fun createFromParcel(parcel: Parcel): PromotionDSVAResultData {
                return PromotionDSVAResultData(parcel)
            }

            override fun newArray(size: Int): Array<PromotionDSVAResultData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Copies the five response fields unchanged, so threshold and amount stay as strings with
         * no parsing or checks. The phone number does not come from the response and must be
         * passed in separately.
         */
        fun convertFromResponse(response: CloneAutoPaymentToTopUpResponse, phoneNumber: String) : PromotionDSVAResultData {
            return PromotionDSVAResultData(
                elmeLinMethod = response.elmeLinMethod,
                cardType = response.cardType,
                cardNo = response.cardNo,
                elmeLinThreshold = response.elmeLinThreshold,
                elmeLinAmount = response.elmeLinAmount,
                phoneNumber = phoneNumber
            )
        }
    }

    /**
     * Reads six strings in the exact order writeToParcel writes them, each asserted non-null.
     * Reordering a field on one side without the other would shift every later value into the
     * wrong property.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(elmeLinMethod)
        parcel.writeString(cardType)
        parcel.writeString(cardNo)
        parcel.writeString(elmeLinThreshold)
        parcel.writeString(elmeLinAmount)
        parcel.writeString(phoneNumber)
    }
}
