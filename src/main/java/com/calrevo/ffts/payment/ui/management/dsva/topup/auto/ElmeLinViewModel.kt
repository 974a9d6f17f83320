/*
 * Exposes repository requests for automatic payment set-up through a view model that keeps no
 * state of its own.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.auto

import androidx.lifecycle.ViewModel

import com.calrevo.ffts.repository.payment.ElmeLinRepository

class ElmeLinViewModel(private val repository: ElmeLinRepository) : ViewModel() {
    /**
     * Because this is a getter, each read calls the repository again instead of reusing an earlier
     * result.
     */
    val elmeLinState
        get() = repository.requestAutomatePaymentSetupMethodList()

    /** The set-up's result (iwax138a) by its id. */
    fun loadTopUpDetails(id: String?) = repository.requestAutomatePaymentSetupResultV2(id)
}
