/*
 * Receives a transaction count from paging and posts it to the view model, using zero when the
 * count is absent.
 */
package com.calrevo.ffts.viewmodel.transaction

import callback.DataCallback

class TransactionCountCallback(private val model: TransactionViewModel) : DataCallback<Int?> {
    fun setTransactionCount(v: Int?) {
        // A null count is posted as 0, so observers of transactionCount never receive null from
        // this path.
        model.transactionCount.postValue(v ?: 0)
    }

    /**
     * A page without pagination passes null.
     */
    override fun onData(data: Int?) {
        setTransactionCount(data)
    }
}
