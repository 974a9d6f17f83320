/*
 * Pairs a transaction list with a waived-transaction flag; it is Serializable only, not
 * Parcelable.
 */
package com.calrevo.ffts.model.remote.payment.transaction

import java.io.Serializable
import java.util.ArrayList

data class TransactionDataWithWaived(
    var have_waived_transaction:Boolean,
    var transactionData:ArrayList<TransactionData>
):Serializable {

}
