/*
 * Same shape as MakePaymentRequestReq, but it names a payment type instead of a method id and
 * keeps the total toll amount as a Float; it flattens into a Parcel and back in a fixed order.
 */
package com.calrevo.ffts.model.remote.ownership

import android.os.Parcel
import android.os.Parcelable
import com.calrevo.ffts.model.remote.BaseRequest

data class MakePaymentRequestWithNewMethodReq(
    val payment_type: String = "",
    val transaction_list: String = "",
    val demand_notice_list: String = "",
    val total_toll_amount: Float = 0.0f
): BaseRequest(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payment_type)
        parcel.writeString(transaction_list)
        parcel.writeString(demand_notice_list)
        // The amount is written last as a float, so createFromParcel must call readFloat after the
        // three readString calls; swapping those positions would misread the data.
        parcel.writeFloat(total_toll_amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MakePaymentRequestWithNewMethodReq> {
        override fun createFromParcel(parcel: Parcel): MakePaymentRequestWithNewMethodReq {
            return MakePaymentRequestWithNewMethodReq(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<MakePaymentRequestWithNewMethodReq?> {
            return arrayOfNulls(size)
        }
    }

}
