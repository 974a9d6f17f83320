/*
 * Backs the pay-all-toll screen with LiveData fields for the account id and for the balance, count
 * and id list of transactions. Breadcrumb and account settings are loaded on the IO dispatcher.
 * Transaction data comes from a repository LiveData that is observed with the caller's view
 * lifecycle. Each status from that LiveData drives the loading listener and sets the transaction
 * fields.
 */
package com.calrevo.ffts.viewmodel.payalltoll

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.navigation.CreatePaymentBreadCrumb
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.repository.payalltoll.PayAllTollRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldevex.core.activity.BaseActivity

import app.ui.dialog.ErrorDialogHelper

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.log.Logger

import web.LoadingEventListener

class PayAllTollViewModel(private val repository: PayAllTollRepository) : ViewModel() {

    /**
     * Transaction ids parsed from the JSON string in the response; set to an empty list when
     * parsing fails or the request errors.
     */
    val transactionList = MutableLiveData<ArrayList<String>>()
    val transactionBalance = MutableLiveData<BigDecimal>()
    val transactionCount = MutableLiveData<Int>()
    val accountId = MutableLiveData<CharSequence>()

    /**
     * to clear the breadcrumb config for create payment
     */
    fun clearBreadCrumbConfig(act: BaseActivity) {
        // If load returns null, the safe calls skip both the change and the save.
        CoroutineScope(Dispatchers.IO).launch {
            NavigationBreadCrumbConfig.load(act)?.apply {
                createPaymentBreadCrumb = null
            }?.saveIntoSharedPref()
        }
    }

    fun getAccountID(act: BaseActivity) {
        CoroutineScope(Dispatchers.IO).launch {
            AccountConfig.load(act)?.account_id?.run {
                // An empty id is never posted, so observers keep whatever value they had before.
                if (isNotEmpty())
                    accountId.postValue(this)
            }
        }
    }

    fun retrieveAllTransactionList(
        act: BaseActivity,
        viewLifecycleOwner: LifecycleOwner,
        onLoadingListener: LoadingEventListener,
    ) {
        // A fresh SessionCipher is created for every call and handed to the repository.
        val sessionCipher = SessionCipher()
        repository.retrieveAllTransactionList(sessionCipher)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val transactionIdListString = it.data?.transaction_id_list
                        val featBalance = it.data?.transaction_balance
                            ?: BigDecimal.ZERO
                        val featCount = it.data?.transaction_count ?: 0
                        // A null string falls back to "{}", which Gson rejects as not being an
                        // array. A null result from fromJson fails the !! check. Both cases are
                        // caught and give an empty list.
                        val list = try {
                            Gson().fromJson<ArrayList<String>>(
                                transactionIdListString ?: "{}",
                                object : TypeToken<ArrayList<String>>() {}.type
                            )!!
                        } catch (e: Exception) {
                            Logger.root.error(e)
                            arrayListOf<String>()
                        }

                        // All three values are posted before the loading indicator is hidden.
                        this.transactionBalance.postValue(featBalance)
                        this.transactionCount.postValue(featCount)
                        this.transactionList.postValue(list)
                        onLoadingListener.hideLoading()
                    }
                    Resource.Status.LOADING -> {
                        onLoadingListener.showLoading()
                    }
                    else -> {
                        this.transactionBalance.postValue(BigDecimal.ZERO)
                        this.transactionCount.postValue(0)
                        this.transactionList.postValue(arrayListOf())
                        onLoadingListener.hideLoading()
                        ErrorDialogHelper.showErrorDialog(act, it.message)
                    }
                }
            }
    }

    /**
     * to set the breadcrumb config for create payment
     */
    fun setBreadCrumbConfig(act: BaseActivity) {
        // Records DashBoard as the create-payment breadcrumb; clearBreadCrumbConfig sets it back
        // to null.
        CoroutineScope(Dispatchers.IO).launch {
            NavigationBreadCrumbConfig.load(act)?.apply {
                createPaymentBreadCrumb = CreatePaymentBreadCrumb.DashBoard
            }?.saveIntoSharedPref()
        }
    }

}
