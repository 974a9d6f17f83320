/*
 * Builds transaction-detail requests from the saved account config. loadAccountConfig reads the
 * config on IO into accountConfig and then calls the listener on the main thread.
 * fetchTransactionDetails reads accountConfig when it is called, so it should run after that
 * callback. If it runs earlier, the request carries an empty account id.
 */
package com.calrevo.ffts.viewmodel.transaction

import android.content.Context
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveTxnDetailReq
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.repository.transaction.TransactionRepository
import com.calrevo.ffts.utils.encryption.SessionCipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import callback.FilterChangedListener

class TransactionDetailsViewModel(
    private val transactionRepository: TransactionRepository
) : ViewModel() {

    /**
     * Written from an IO thread and read by fetchTransactionDetails. It stays null until a load
     * finishes or when no config is saved.
     */
    var accountConfig: AccountConfig? = null

    private fun retrieveSharedPreferenceData(context: Context, listener: FilterChangedListener) {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            accountConfig = AccountConfig.load(context)

        }.invokeOnCompletion {
            // The completion handler runs after a normal finish and also after a failure or
            // cancellation, so the listener fires even if loading threw.
            CoroutineScope(Dispatchers.Main).launch {
                listener.onFilterChanged()
            }
        }
    }

    /**
     * A fresh key exchange payload is built on every call. A transaction_id of 42 is sent as "42",
     * and a null id is sent as "0".
     */
    fun fetchTransactionDetails(
        transaction: TransactionData,
        rsaEncryptManager: SessionCipher
    ) = RetrieveTxnDetailReq(
        accountConfig?.account_id ?: "",
        rsaEncryptManager.buildKeyExchangePayload(),
        transaction.transaction_id?.toString() ?: "0"
    ).let { req ->
        transactionRepository.retrieveTransactionDetail(req)
    }

    /**
     * Needs to trigger [FilterChangedListener.onFilterChanged] after the shared preference data is loaded
     */
    fun loadAccountConfig(context: Context, listener: FilterChangedListener) {
        retrieveSharedPreferenceData(context, listener)
    }
}
