/*
 * Reads the detail screen's one required argument, a parcelled TransactionData stored under
 * "transaction". It throws when that argument is absent.
 */
package com.calrevo.ffts.ui.transaction.details

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData

/** The detail screen's argument: the transaction picked in the list or on the dashboard. */
data class TransactionDetailFragmentArgs(val transaction: TransactionData) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionDetailFragmentArgs {
            // The class loader is set first so the bundle can unparcel the app's TransactionData
            // class.
            bundle.classLoader = TransactionDetailFragmentArgs::class.java.classLoader
            val transaction = BundleCompat.getParcelable(bundle, "transaction", TransactionData::class.java)
                ?: throw IllegalArgumentException("Argument \"transaction\" is missing and does not have an android:nullable=\"true\" attribute.")
            return TransactionDetailFragmentArgs(transaction)
        }
    }
}
