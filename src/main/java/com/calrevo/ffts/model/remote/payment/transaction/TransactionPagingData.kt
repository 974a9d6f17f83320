/*
 * Bundles one page of transaction data with its pagination and a waived-transaction flag; every
 * field may be null.
 */
package com.calrevo.ffts.model.remote.payment.transaction

import java.io.Serializable
import java.util.ArrayList

data class TransactionPagingData(
        var have_waived_transaction: Boolean?,
        var transactionData: ArrayList<TransactionData>?,
        var pagination: TransactionPagination?
) : Serializable
