package com.calrevo.ffts.viewmodel.transaction

import callback.DataCallback

/**
 * Passes the paging source's waived flag to the view model.
 */
class HaveWaivedCallback(private val model: TransactionViewModel) : DataCallback<Boolean> {
    fun setHaveWaived(v: Boolean) {
        model.setHaveWaivedTransaction(v)
    }

    /**
     * The paging source always passes a value, false when the page has no flag.
     */
    override fun onData(data: Boolean) {
        setHaveWaived(data)
    }
}
