package com.calrevo.ffts.viewmodel.transaction

import callback.DataCallback

/**
 * Passes the paging source's waived flag to the view model.
 */
class HaveWaivedCallback(private val model: TransactionViewModel) : DataCallback {
    fun setHaveWaived(v: Boolean) {
        model.setHaveWaivedTransaction(v)
    }

    /**
     * data must be a non-null Boolean, otherwise the cast throws.
     */
    override fun onData(data: Any?) {
        setHaveWaived(data as Boolean)
    }
}
