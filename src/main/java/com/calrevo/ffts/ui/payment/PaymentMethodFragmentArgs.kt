/*
 * Reads the payment method screen's arguments from a Bundle and defines equality and hashing for
 * them. fromBundle handles each key in turn and casts the stored values to the transaction list,
 * pay-all, special billing and lump-sum types. Lump-sum data is cast straight from get() without
 * the Parcelable or Serializable check the other two single values go through. equals and hashCode
 * are written out in full, and hashCode hashes the transaction array by its content.
 */
package com.calrevo.ffts.ui.payment

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.remote.payment.rvolumpsum.RVOLumpSumPaymentData
import com.calrevo.ffts.model.remote.payment.specialbilling.SpecialBillingPaymentData
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.model.remote.payment.transaction.TransactionPayAll
import java.io.Serializable

/**
 * All four arguments are optional. A missing key gives null rather than an exception.
 */
data class PaymentMethodFragmentArgs(
    val transactionList: Array<TransactionData>?,
    val transactionPayAll: TransactionPayAll?,
    val specialBillingPaymentData: SpecialBillingPaymentData?,
    val lumpSumPaymentData: RVOLumpSumPaymentData? = null
) : androidx.navigation.NavArgs {
    
    /**
     * The suppression covers the casts of values read from the bundle.
     */
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodFragmentArgs {
            // Sets the class loader so the parcelable and serializable payment types can be read
            // back.
            bundle.setClassLoader(PaymentMethodFragmentArgs::class.java.classLoader)
            return PaymentMethodFragmentArgs(
                transactionList = with(bundle) {
                    // The stored Parcelable array is copied into a new Array<TransactionData> with
                    // each element cast. An element of any other type throws ClassCastException,
                    // and a stored null gives null.
                    if (containsKey("transactionList")) bundle.getParcelableArray("transactionList")
                        ?.map { it as TransactionData }?.toTypedArray()
                    else null
                },
                transactionPayAll = with(bundle) {
                    // When the key exists, the type check runs and then the value is cast. A
                    // stored null gives null, and a type that is neither Parcelable nor
                    // Serializable throws UnsupportedOperationException.
                    if (containsKey("transactionPayAll")) {
                        if (Parcelable::class.java.isAssignableFrom(TransactionPayAll::class.java) ||
                            Serializable::class.java.isAssignableFrom(TransactionPayAll::class.java)
                        ) {
                            get("transactionPayAll") as TransactionPayAll?
                        } else throw UnsupportedOperationException("${TransactionPayAll::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    } else null
                },
                specialBillingPaymentData = with(bundle) {
                    // Follows the same rule as transactionPayAll: a missing key gives null, and a
                    // present key is checked for type and then cast.
                    if (containsKey("specialBillingPaymentData")) {
                        if (Parcelable::class.java.isAssignableFrom(SpecialBillingPaymentData::class.java) ||
                            Serializable::class.java.isAssignableFrom(SpecialBillingPaymentData::class.java)
                        ) {
                            get("specialBillingPaymentData") as SpecialBillingPaymentData?
                        } else throw UnsupportedOperationException("${SpecialBillingPaymentData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    } else null
                },
                lumpSumPaymentData = if (bundle.containsKey("lumpSumPaymentData")) bundle.get("lumpSumPaymentData") as RVOLumpSumPaymentData? else null
            )
        }
    }

    /**
     * Requires the same runtime class, then compares the four fields in declaration order and
     * returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PaymentMethodFragmentArgs

        if (transactionList != other.transactionList) return false
        if (transactionPayAll != other.transactionPayAll) return false
        if (specialBillingPaymentData != other.specialBillingPaymentData) return false
        if (lumpSumPaymentData != other.lumpSumPaymentData) return false

        return true
    }

    /**
     * Combines the four fields with multiplier 31, counting null as 0 and hashing the array by
     * content. For example, all-null args give 0, and args holding only a pay-all whose hash is 5
     * give ((0*31+5)*31+0)*31+0 = 4805.
     */
    override fun hashCode(): Int {
        var result = transactionList?.contentHashCode() ?: 0
        result = 31 * result + (transactionPayAll?.hashCode() ?: 0)
        result = 31 * result + (specialBillingPaymentData?.hashCode() ?: 0)
        result = 31 * result + (lumpSumPaymentData?.hashCode() ?: 0)
        return result
    }
}
