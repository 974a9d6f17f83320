/*
 * Exposes the repository's transaction history through a getter, so each read calls
 * retrieveTransactionHistory anew.
 */
package com.calrevo.ffts.payment.ui.management.dsva.transactionhistory

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.repository.TransactionHistoryRepository

class TransactionHistoryViewModel (private val tranHistoryRepository: TransactionHistoryRepository) :
    ViewModel() {
    val transactionHistory get() = tranHistoryRepository.retrieveTransactionHistory()
}
