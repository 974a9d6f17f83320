/*
 * Carries the payment method id, transaction list, demand notice list and total toll amount as
 * strings, and flattens them into a Parcel and back in one fixed order so Android can pass the
 * request between components.
 */
package com.calrevo.ffts.model.remote.ownership

import android.os.Parcel
import android.os.Parcelable
import com.calrevo.ffts.model.remote.BaseRequest

data class MakePaymentRequestReq(
    val payment_method_id: String = "",
    val transaction_list: String = "",
    val demand_notice_list: String = "",
    val total_toll_amount: String = ""
): BaseRequest(), Parcelable {

    /**
     * Fields are written in declaration order, and createFromParcel reads them back by position,
     * so reordering or adding a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payment_method_id)
        parcel.writeString(transaction_list)
        parcel.writeString(demand_notice_list)
        parcel.writeString(total_toll_amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MakePaymentRequestReq> {
        override fun createFromParcel(parcel: Parcel): MakePaymentRequestReq {
            // Each readString is forced non-null, which holds because writeToParcel writes only
            // non-null Strings.
            return MakePaymentRequestReq(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MakePaymentRequestReq?> {
            return arrayOfNulls(size)
        }
    }

}
