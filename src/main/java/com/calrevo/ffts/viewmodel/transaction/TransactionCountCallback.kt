package com.calrevo.ffts.viewmodel.transaction

import callback.DataCallback

/**
 * Passes the paging source's total count to the view model.
 */
class TransactionCountCallback(private val model: TransactionViewModel) : DataCallback {
    /**
     * A null count is posted as 0.
     */
    fun setTransactionCount(v: Int?) {
        model.transactionCount.postValue(v ?: 0)
    }

    /**
     * data must be an Int or null, otherwise the cast throws.
     */
    override fun onData(data: Any?) {
        setTransactionCount(data as Int?)
    }
}
