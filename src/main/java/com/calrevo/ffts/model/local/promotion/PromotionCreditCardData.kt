/*
 * Carries a payment method's id, card type, number and status, and passes them between components
 * as a Parcel. convertFromRemoteData turns remote autopay payment method data into this model,
 * mapping the remote status code to CreditCardStatus once at that point. In the parcel, the status
 * is stored as its enum name.
 */
package com.calrevo.ffts.model.local.promotion

import android.os.Parcel
import android.os.Parcelable
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData

data class PromotionCreditCardData(
    val paymentMethodId: String,
    val cardType: String,
    val cardNumber: String,
    val cardStatus: CreditCardStatus
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionCreditCardData> = object : Parcelable.Creator<PromotionCreditCardData> {
            override fun createFromParcel(parcel: Parcel): PromotionCreditCardData {
                return PromotionCreditCardData(parcel)
            }

            override fun newArray(size: Int): Array<PromotionCreditCardData?> {
                return arrayOfNulls(size)
            }
        }

        fun convertFromRemoteData(remoteData: ElmeLinPaymentMethodRemoteData) : PromotionCreditCardData {
            // Each null remote field becomes an empty string, which keeps the non-null properties
            // and the non-null parcel reads valid.
            val paymentMethodId = remoteData.payment_method_id ?: ""
            val cardType = remoteData.payment_method_type ?: ""
            val cardNumber = remoteData.number ?: ""
            // The status code must match exactly: "1" gives ACTIVE and "3" gives SUSPENDED. Any
            // other value, such as null, "2" or " 1", gives UNKNOWN.
            val cardStatus = when (remoteData.status) {
                "1" -> CreditCardStatus.ACTIVE
                "3" -> CreditCardStatus.SUSPENDED
                else -> CreditCardStatus.UNKNOWN
            }

            return PromotionCreditCardData(
                paymentMethodId = paymentMethodId,
                cardType = cardType,
                cardNumber = cardNumber,
                cardStatus = cardStatus
            )
        }
    }

    /**
     * The strings are read back in the same order they were written. The status is rebuilt with
     * valueOf from its stored name, which throws IllegalArgumentException if the name is not a
     * current constant.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        CreditCardStatus.valueOf(
            parcel.readString()!!
        )
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMethodId)
        parcel.writeString(cardType)
        parcel.writeString(cardNumber)
        parcel.writeString(cardStatus.name)
    }
}
