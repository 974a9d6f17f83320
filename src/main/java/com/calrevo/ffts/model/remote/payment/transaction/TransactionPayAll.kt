/*
 * Carries a list of string entries and their BigDecimal total between Android components, and can
 * be passed either as Serializable or as a Parcel.
 */
package com.calrevo.ffts.model.remote.payment.transaction

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList

data class TransactionPayAll(
        var dataList: ArrayList<String>,
        var amountTotal: BigDecimal
) : Serializable ,Parcelable{

    /**
     * The write order must match createFromParcel: the string list goes first, then the total as a
     * Serializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(dataList)
        parcel.writeSerializable(amountTotal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionPayAll> {
        override fun createFromParcel(parcel: Parcel): TransactionPayAll {
            // Reads the fields back in the order they were written; the !! throws if the parcel
            // held a null list.
            return TransactionPayAll(
                    parcel.createStringArrayList()!!,
                    parcel.readSerializable() as BigDecimal)
        }

        override fun newArray(size: Int): Array<TransactionPayAll?> {
            return arrayOfNulls(size)
        }
    }


}
