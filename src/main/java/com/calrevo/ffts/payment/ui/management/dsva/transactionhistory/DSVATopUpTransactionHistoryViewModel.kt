/*
 * Asks the transaction history repository for stored-value top-up history on each call and keeps
 * no copy in the ViewModel.
 */
package com.calrevo.ffts.payment.ui.management.dsva.transactionhistory

import androidx.lifecycle.ViewModel

import transaction.TranHistoryRepository

class DSVATopUpTransactionHistoryViewModel(private val tranHistoryRepository: TranHistoryRepository) :
    ViewModel() {

    fun getTransactionHistory() = tranHistoryRepository.getDsvaTranHist()
}
