/*
 * Drives a settings screen's account data by running four repository requests strictly one after
 * another on the IO dispatcher and publishing each result through LiveData. The chain goes account
 * type, then summary, then account data, then linked status. Each step starts the next from its
 * job's completion handler. That handler also runs when a step fails or is cancelled, so later
 * steps still run and `loading` still ends false.
 */
package com.calrevo.ffts.ui.setting.preference

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.account.RetrieveAccountDataResp
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.login.dalletro.repository.DalleTroRepository
import com.calrevo.ffts.repository.account.AccountPreferenceRepository
import com.calrevo.ffts.repository.account.AccountRepository
import java.util.Calendar
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreferenceViewModel(
    private val accountRepository: AccountRepository,
    private val accountPreferenceRepository: AccountPreferenceRepository,
    private val dalleTroRepository: DalleTroRepository,
) : ViewModel() {

    /**
     * Null when the summary call returns nothing or a value of another type, because of the `as?`
     * cast.
     */
    val accountSummary = MutableLiveData<RetrieveAccountSummaryResp?>()
    val dalleTroLinked = MutableLiveData<Boolean>(false)
    val accountData = MutableLiveData<RetrieveAccountDataResp?>()
    val loading = MutableLiveData<Boolean>(false)

    /**
     * Holds whatever `getAccountTypeItem` returns for the summary's numeric type code.
     */
    val accountType = MutableLiveData<Any?>()

    /**
     * Custom getter, so every read calls the repository again rather than caching a value.
     */
    val account get() = accountRepository.accountLogout()
    val dalleTroAccountStatus get() = dalleTroRepository.dalleTroDeLink()

    /**
     * Starts the chain: account type, then summary, then account data, then dalleTro status.
     * Loading is cleared only when the last step completes.
     */
    fun refreshAccountType() {
        // Uses `postValue` so the call is allowed from any thread; it is set true here and cleared
        // only at the end of the chain.
        loading.postValue(true)
        retrieveAccountType()
    }

    private fun retrieveDalleTroAccountStatus() {
        // Captured on the calling thread before launch, so the logged cost includes dispatch wait;
        // a start of 1000 ms and an end of 1250 ms log 250 ms.
        val currentTime = Calendar.getInstance()

        viewModelScope.launch(Dispatchers.IO) {
            val dalleTroAccountStatus = dalleTroRepository.accountStatusV2()
            // Runs on an IO thread, hence `postValue`; a null status posts false.
            this@PreferenceViewModel.dalleTroLinked.postValue(
                dalleTroAccountStatus?.islinkedUp ?: false
            )
        }.invokeOnCompletion {
            val endTime = Calendar.getInstance()
            Logger.debug("apiCheck, retrieveAccountSummary().end, cost: ${(endTime.timeInMillis - currentTime.timeInMillis)} ms")
            // Last step of the chain, so the loading flag drops only after all four requests have
            // ended.
            this@PreferenceViewModel.loading.postValue(false)
        }
    }

    private fun retrieveAccountData() {
        val currentTime = Calendar.getInstance()

        viewModelScope.launch(Dispatchers.IO) {
            val accountData = accountPreferenceRepository.retrieveAccountDataV2()
            this@PreferenceViewModel.accountData.postValue(accountData)
        }.invokeOnCompletion {
            val endTime = Calendar.getInstance()
            Logger.debug("apiCheck, retrieveAccountSummary().end, cost: ${(endTime.timeInMillis - currentTime.timeInMillis)} ms")

            // do next
            retrieveDalleTroAccountStatus()
        }
    }

    private fun retrieveAccountType() {
        val currentTime = Calendar.getInstance()

        viewModelScope.launch(Dispatchers.IO) {
            // The result is discarded here; this step only orders the type request before the
            // summary.
            accountRepository.retrieveAccountTypeV2()
        }.invokeOnCompletion {
            val endTime = Calendar.getInstance()
            Logger.debug("apiCheck, retrieveAccountSummary().end, cost: ${(endTime.timeInMillis - currentTime.timeInMillis)} ms")

            // do next
            retrieveAccountSummary()
        }
    }

    private fun retrieveAccountSummary() {
        Logger.tag("homeFragmentDataRefresh").debug("retrieveAccountSummary()")
        val currentTime = Calendar.getInstance()

        viewModelScope.launch(Dispatchers.IO) {

            // A null config gives a null account id to the summary request.
            val config = AccountConfig.load(MainApplication.application)
            val accountSummary = accountRepository.retrieveAccountSummaryV2(config?.account_id) as? RetrieveAccountSummaryResp
            // A null summary or a non-numeric type code passes null to `getAccountTypeItem`.
            this@PreferenceViewModel.accountSummary.postValue(accountSummary)

            //work out account type
            accountType.postValue(accountRepository.getAccountTypeItem(accountSummary?.account_type_code?.toIntOrNull()))

        }.invokeOnCompletion {
            val endTime = Calendar.getInstance()
            Logger.debug("apiCheck, retrieveAccountSummary().end, cost: ${(endTime.timeInMillis - currentTime.timeInMillis)} ms")

            // do next
            retrieveAccountData()
        }
    }

}
