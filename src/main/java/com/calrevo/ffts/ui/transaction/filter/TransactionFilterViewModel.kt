/*
 * Loads the saved locale, the account settings and the transaction filter settings on a background
 * thread, then publishes each through its own LiveData for observers.
 */
package com.calrevo.ffts.ui.transaction.filter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import language.LanguageHelper
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionFilterViewModel: ViewModel() {
    val accountConfig: MutableLiveData<AccountConfig> = MutableLiveData()
    val filterConfig: MutableLiveData<TransactionFilterConfig> = MutableLiveData()
    val settings: MutableLiveData<Locale> = MutableLiveData()

    fun retrieveSharedPreference(context: Context) {
        // This standalone IO scope, unlike viewModelScope, is not cancelled when the ViewModel is
        // cleared, and postValue is needed because the work runs off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            settings.postValue(LanguageHelper.loadLanguage(context))
            accountConfig.postValue(AccountConfig.load(context))
            filterConfig.postValue(TransactionFilterConfig.load(context))
        }.invokeOnCompletion {  }
    }

}
