/*
 * Request naming one transaction by its transaction_id and ak, sent as a BaseRequest and passed
 * between Android components through a Parcel.
 */
package com.calrevo.ffts.model.remote.transaction

import android.os.Parcel
import android.os.Parcelable
import com.calrevo.ffts.model.remote.BaseRequest

data class RetrieveTransactionDetailReq(
    val transaction_id: String = "",
    val ak: String = ""
) : BaseRequest(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transaction_id)
        parcel.writeString(ak)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetrieveTransactionDetailReq> {
        override fun createFromParcel(parcel: Parcel): RetrieveTransactionDetailReq {
            // Reads the two strings in the same order writeToParcel wrote them; the !! makes a
            // null string throw instead of falling back to the empty default.
            return RetrieveTransactionDetailReq(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RetrieveTransactionDetailReq?> {
            return arrayOfNulls(size)
        }
    }

}
