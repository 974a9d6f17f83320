package com.calrevo.ffts.ui.transaction.filter

import android.content.Context
import androidx.lifecycle.A_2
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import language.LanguageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds language, account and filter settings, filled by retrieveSharedPreference.
 */
class TransactionFilterViewModel: ViewModel() {
    val accountConfig: A_2<AccountConfig> = A_2()
    val filterConfig: A_2<TransactionFilterConfig> = A_2()
    val settings: A_2<Settings> = A_2()

    fun retrieveSharedPreference(context: Context) {
        // A new scope per call, not tied to the ViewModel: loading is not cancelled when it is
        // cleared, and repeated calls run at the same time.
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on the IO dispatcher, in this order.
            settings.l(LanguageHelper.loadLanguage(context))
            accountConfig.l(AccountConfig.load(context))
            filterConfig.l(TransactionFilterConfig.load(context))
        }.invokeOnCompletion {  }
    }

}
