/*
 * Maps a transaction to a display type that carries a main color, a sub color and a status string
 * resource. getTypeById tries the status text first and, if none matches, falls back to the
 * numeric transaction_type. Like TransactionTabEnum, it is Parcelable by writing only its constant
 * name and reading it back with valueOf.
 */
package com.calrevo.ffts.model.constant

import android.os.Parcel
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import java.io.Serializable
import app.log.Logger

enum class TransactionViewType(
    val resColorId: Int,
    val resSubColorId: Int,
    val resStatusName: Int,
) : Serializable, Parcelable {
    FSN(
        R.color.color_transaction_fsn,
        R.color.color_transaction_fsn_sub,
        R.string.tran_status_fsn
    ),
    ISN(
        R.color.color_transaction_isn,
        R.color.color_transaction_isn_sub,
        R.string.tran_status_isn
    ),
    TOLL(
        R.color.color_warning,
        R.color.color_transaction_toll_sub,
        R.string.filter_outstanding_tolls
    ),
    PAID(
        R.color.color_available,
        R.color.color_transaction_paid_sub,
        R.string.paid_toll_tab
    ),
    /**
     * Unknown shares TOLL's colors and has 0, not a string resource id, as resStatusName.
     */
    Unknown(
        R.color.color_warning,
        R.color.color_transaction_toll_sub,
        0
    ),
    OverDue(
        R.color.color_transaction_oveerdue,
        R.color.color_transaction_oveerdue_sub,
        R.string.tran_status_overdue
    ),
    Waived(
        R.color.color_unavailable,
        R.color.color_transaction_waived_sub,
        R.string.tran_status_waive
    ),
    Refund(
        R.color.color_unavailable,
        R.color.color_transaction_waived_sub,
        R.string.status_refund
    ),
    Processing(
        R.color.color_admin_roles,
        R.color.color_transaction_processing_sub,
        R.string.filter_processing
    );

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<TransactionViewType> {
        override fun createFromParcel(parcel: Parcel): TransactionViewType {
            // Throws when the string is null or matches no constant name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransactionViewType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionViewType> = Creator()
        /**
         * For example, status "Waive" gives Waived whatever the type; status "Outstanding" or null
         * with transaction_type 2 gives ISN; type 5 gives Unknown.
         */
        fun getTypeById(
            transactionData: TransactionData,
            transaction_status: String?,
        ): TransactionViewType {
            Logger.root.debug("getTypeById(), TransactionViewType.transaction_status: $transaction_status")
            // The returns inside run leave getTypeById itself because run is inline. The match is
            // exact and case-sensitive, so "paid" falls through to the type check.
            transaction_status?.run {
                when (transaction_status) {
                    "Processing" -> {
                        return Processing
                    }
                    "Refund" -> {
                        return Refund
                    }
                    "Paid" -> {
                        return PAID
                    }
                    "Waive" -> {
                        return Waived
                    }
                    "Overdue" -> {
                        return OverDue
                    }
                }
            }
            // Only reached when no status matched; TOLL comes only from this branch, never from
            // status text.
            return when (transactionData.transaction_type) {
                1 -> TOLL
                2 -> ISN
                3 -> FSN
                else -> Unknown
            }
        }
    }
}
