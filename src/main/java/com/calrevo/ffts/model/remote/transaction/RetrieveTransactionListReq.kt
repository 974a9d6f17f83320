/*
 * Carries the filter fields for a transaction-list request and lets Android pass it between
 * components in a Parcel. writeToParcel writes the eight strings in declaration order. The Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order, so
 * both lists must change together.
 */
package com.calrevo.ffts.model.remote.transaction

import android.os.Parcel
import android.os.Parcelable

data class RetrieveTransactionListReq(
    var account_id: String = "",
    val ak: String = "",
    val transaction_status: String = "",
    val vrm: String = "",
    val transaction_period_start_date: String = "",
    val transaction_period_end_date: String ="",
    val toll_domain: String = "",
    val vehicle_group: String = ""
): Parcelable {
    /**
     * Each readString() is forced non-null with !!, so a null in any slot throws instead of
     * building a request.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account_id)
        parcel.writeString(ak)
        parcel.writeString(transaction_status)
        parcel.writeString(vrm)
        parcel.writeString(transaction_period_start_date)
        parcel.writeString(transaction_period_end_date)
        parcel.writeString(toll_domain)
        parcel.writeString(vehicle_group)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when unparcelling; newArray returns null slots for the
     * framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<RetrieveTransactionListReq> {
        override fun createFromParcel(parcel: Parcel): RetrieveTransactionListReq {
            return RetrieveTransactionListReq(parcel)
        }

        override fun newArray(size: Int): Array<RetrieveTransactionListReq?> {
            return arrayOfNulls(size)
        }
    }
}
