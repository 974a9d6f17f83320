/*
 * Defines transaction list tabs, each with a type id, title resource, remote id and status text.
 * It is Parcelable by writing only the constant name, which Creator reads back through valueOf.
 */
package com.calrevo.ffts.model.constant

import android.os.Parcel
import android.os.Parcelable
import com.calrevo.ffts.R
import java.io.Serializable

enum class TransactionTabEnum(
    val transactionTypeId: Int,
    val typeName: Int,
    val remoteID: String,
    val transactionStatus: String,
) : Serializable, Parcelable {
    All(
        99,
        R.string.transaction_all,
        "0", ""
    ),
    TOLL(
        11,
        R.string.outstanding_toll_tab,
        "[1,2,3]", "Outstanding"
    ),
    PAID(
        44,
        R.string.paid_toll_tab,
        "0", "Paid"
    );

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<TransactionTabEnum> {
        override fun createFromParcel(parcel: Parcel): TransactionTabEnum {
            // Throws if the string is null or names no constant, so writer and reader must agree
            // on entry names.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransactionTabEnum?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionTabEnum> = Creator()
    }
}
