/*
 * Holds the transaction screen's state in LiveData fields and builds the paged transaction list.
 * loadTransactionData reads the saved selection, account, breadcrumb and filter configs on an IO
 * coroutine and posts each one. retrieveTransactionPagingFlow reads the current accountConfig,
 * transactionTab and paymentRefNo values, so those should be set first. Its paging source reports
 * back through HaveWaivedCallback and TransactionCountCallback. The checkbox methods keep a list
 * of selected transactions with one entry per transaction_id, and checkedBoxItemAmountTotal sums
 * their toll_amount. Most setters use postValue, so reading .value right after a set can still
 * return the old value.
 */
package com.calrevo.ffts.viewmodel.transaction

import web.LoadingEventListener

import event.VttEvents

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.log.Logger

import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.constant.TransactionTabEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.local.navigation.TransactionStartPoint
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.model.local.transaction.TransactionSelectionConfig
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveTxnPagingListReq
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.repository.transaction.TransactionRepository
import com.calrevo.ffts.ui.transaction.TransactionPagingSource

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

class TransactionViewModel(private val transactionRepository: TransactionRepository) : ViewModel() {
    val accountConfig: MutableLiveData<AccountConfig?> = MutableLiveData()
    val navigationBreadCrumbConfig: MutableLiveData<NavigationBreadCrumbConfig?> = MutableLiveData<NavigationBreadCrumbConfig?>()
    val transactionSelectionConfig: MutableLiveData<TransactionSelectionConfig?> = MutableLiveData<TransactionSelectionConfig?>()
    val transactionFilterConfig: MutableLiveData<TransactionFilterConfig?> = MutableLiveData<TransactionFilterConfig?>()
    /**
     * Starts as an empty list rather than null, although later reads still fall back to a new
     * empty list when the value is null.
     */
    val checkedBoxList: MutableLiveData<ArrayList<TransactionData>?> = MutableLiveData<ArrayList<TransactionData>?>(ArrayList())
    val haveWaivedTransaction: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val transactionCount: MutableLiveData<Int?> = MutableLiveData<Int?>()
    val accountType: MutableLiveData<AccountTypeEnum?> = MutableLiveData<AccountTypeEnum?>()
    val transactionTab: MutableLiveData<TransactionTabEnum?> = MutableLiveData<TransactionTabEnum?>()
    /** 用于交易搜索 */
    private var paymentRefNo = ""

    private val _loading = MutableLiveData<Boolean?>()
    private val loading: LiveData<Boolean?> = this._loading

    private fun retrieveSharedPreferenceData(context: Context, callback: VttEvents) {
        // Runs in its own scope, not viewModelScope, so the loading keeps going after the view
        // model is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            val selectionConfig = TransactionSelectionConfig.load(context)
            Logger.root.info("selectionConfig() " + (selectionConfig?.selectedTransaction?.toll_bill_no))
            this@TransactionViewModel.transactionSelectionConfig.postValue(selectionConfig)

            val accountConf = AccountConfig.load(context)
            this@TransactionViewModel.accountConfig.postValue(accountConf)

            val accountTypeEnum = AccountTypeEnum.getEnumByTypeID(accountConf?.account_type_id)
            this@TransactionViewModel.accountType.postValue(accountTypeEnum)

            var config = NavigationBreadCrumbConfig.load(context)
            if (config == null) config = NavigationBreadCrumbConfig()

            // Entry from the dashboard discards any saved selection. Posting null after the post
            // above leaves transactionSelectionConfig null once both posts are delivered.
            if (config.transactionStartPoint == TransactionStartPoint.DashBoard) {
                this@TransactionViewModel.resetTransactionSelectionConfig()
                this@TransactionViewModel.transactionSelectionConfig.postValue(null)
            }
            // Picks the tab. A TollTag account always gets All. Other accounts get All when they
            // start from the dashboard and the saved transactionBreadCrumb otherwise. For example,
            // a non-TollTag account with a saved breadcrumb that starts from the dashboard still
            // gets All.
            val x = if (accountTypeEnum == AccountTypeEnum.TollTag) TransactionTabEnum.All
            else {
                Logger.root.info("config?.transactionStartPoint " + config.transactionStartPoint)
                if (config.transactionStartPoint == TransactionStartPoint.DashBoard) TransactionTabEnum.All
                else config.transactionBreadCrumb
            }
            this@TransactionViewModel.transactionTab.postValue(x)
            // Clearing the start point and saving it means the next load does not treat the screen
            // as opened from the dashboard unless the start point is set again.
            config.transactionStartPoint = null
            config.saveIntoSharedPref()
            this@TransactionViewModel.navigationBreadCrumbConfig.postValue(config)

            val filterConfig = TransactionFilterConfig.load(context)
            if (filterConfig != null) {
                // isClearCheckedList is a one-shot flag. The list is cleared, then the flag is
                // reset and saved so the clear happens on one load only.
                if (filterConfig.isClearCheckedList) {
                    this@TransactionViewModel.clearCheckedBoxList()
                }
                filterConfig.isClearCheckedList = false
                filterConfig.saveIntoSharedPreference()
            }
            this@TransactionViewModel.transactionFilterConfig.postValue(filterConfig)
        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                callback.onComplete()
            }
        }
    }

    /**
     * Collects every entry whose transaction_id matches and reports true when at least one is
     * found.
     */
    private fun hasSameItem(transactionList: ArrayList<TransactionData>, item: TransactionData): Boolean {
        val arrayList = ArrayList<TransactionData>()

        for (tmp in transactionList) {
            if (tmp.transaction_id == item.transaction_id) arrayList.add(tmp)
        }
        return arrayList.size > 0
    }

    private fun removeSameItem(transactionList: ArrayList<TransactionData>, item: TransactionData) {
        // Removes every entry with a matching transaction_id, in place, from the list passed in.
        transactionList.removeIf({ transactionData -> transactionData.transaction_id == item.transaction_id })
    }

    fun resetTransactionSelectionConfig() {
        // The reset runs on a separate coroutine, so it is not ordered with anything the caller
        // does next.
        CoroutineScope(Dispatchers.IO).launch {
            TransactionSelectionConfig.reset()
        }
    }

    fun retrieveTransactionPagingFlow(now: String, type: TransactionTabEnum?): Flow<PagingData<TransactionData>> {
        // The transaction type comes from the current transactionTab value, while the status comes
        // from the type parameter. A null tab or type becomes an empty string.
        val txnType = transactionTab.value?.remoteID ?: ""
        transactionTab.value?.transactionStatus
        Logger.root.info("getTxnList(), transactionTabEnum: " + transactionTab.value?.transactionStatus + ", txnType: " + txnType)
        // The request is built once and captured by the factory below. Each new paging source
        // reuses it, so a later change to the tab or paymentRefNo needs a new flow.
        val request = RetrieveTxnPagingListReq(
            accountConfig.value?.account_id ?: "",
            "",
            txnType,
            type?.transactionStatus ?: "",
            "",
            "",
            "",
            "[]",
            "[]",
            "",
            "",
            0,
            "desc",
            0,
            10,
            now,
            paymentRefNo
        )
        // pageSize matches the 10 passed to the paging source. prefetchDistance 1 requests the
        // next page when the list is within one item of its end.
        val pagingConfig = PagingConfig(pageSize = 10, prefetchDistance = 1)
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = { TransactionPagingSource(transactionRepository, 10, request, HaveWaivedCallback(this), TransactionCountCallback(this)) }
        ).flow.cachedIn(viewModelScope)
    }

    fun saveAllCheckedBoxList(transactionList: ArrayList<TransactionData>) {
        Logger.root.info("saveAllCheckedBoxList(), transactionList.size: " + transactionList.size)

        // Posts the given list object itself, without copying it and without changing any item's
        // isChecked.
        this.checkedBoxList.postValue(transactionList)
        Logger.root.info("saveAllCheckedBoxList(), $transactionList")
    }

    /**
     * Any entry with the same id is removed first, so an item appears at most once. When isChecked is true
     * the item is re-added as checked; when false it stays out. For example, [A, B] with B set
     * false becomes [A].
     */
    fun saveCheckedBoxItemToList(transactionData: TransactionData, isChecked: Boolean) {
        // This is the list object currently held by the LiveData, so the remove and add below
        // change it in place before the copy is posted.
        val transactionCheckedBoxList = checkedBoxList.value ?: ArrayList<TransactionData>()

        Logger.root.info("saveCheckedBoxItemToList(), transactionCheckedBoxList.size: " + transactionCheckedBoxList.size)

        if (hasSameItem(transactionCheckedBoxList, transactionData)) {
            removeSameItem(transactionCheckedBoxList, transactionData)
        }

        if (isChecked) {
            // isChecked is set on the caller's object, and checkedBoxItemAmountTotal counts only
            // items with this flag.
            transactionData.isChecked = true
            transactionCheckedBoxList.add(transactionData)
        }

        // 以新的列表对象发布
        checkedBoxList.postValue(ArrayList(transactionCheckedBoxList))

        Logger.root.info("saveCheckedBoxItemToList(), $transactionCheckedBoxList")
    }


    fun setHaveWaivedTransaction(haveWaived: Boolean) {
        Logger.root.info("setHaveWaivedTransaction() $haveWaived")
        this.haveWaivedTransaction.postValue(haveWaived)
    }

    fun setTransactionTab(transactionTabEnum: TransactionTabEnum?) {
        Logger.root.info("transactionTabEnum:2 " + transactionTabEnum)
        this.transactionTab.postValue(transactionTabEnum)
    }

    fun setTransactionBreadCrumb(act: Activity, transactionTabEnum: TransactionTabEnum) {
        CoroutineScope(Dispatchers.IO).launch {
            // If no config is saved, load returns null and nothing is written. The
            // navigationBreadCrumbConfig LiveData is not updated here.
            val config = NavigationBreadCrumbConfig.load(act)
            config?.transactionBreadCrumb = transactionTabEnum
            config?.saveIntoSharedPref()
        }
    }

    fun setTransactionInfoDialogDisplayed() {
        val account = accountConfig.value
        Logger.root.info("setTransactionInfoDialogDisplayed(), isTransactionInfoDisplayOnce: " + account?.isTransactionInfoDisplayOnce)
        // Works as a one-time flag: once it is true, later calls return without saving or posting.
        if (account != null && account.isTransactionInfoDisplayOnce) {
            return
        }
        // The flag is set on the in-memory object before saving, so the current LiveData value
        // already shows it. The post after the save then notifies observers.
        account?.isTransactionInfoDisplayOnce = true
        CoroutineScope(Dispatchers.IO).launch {
            account?.saveIntoSharedPref()
        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                accountConfig.postValue(account)
            }
        }
    }

    fun updateNavigationBreadCrumbConfig(mNavigationBreadCrumbConfig: NavigationBreadCrumbConfig) {
        CoroutineScope(Dispatchers.IO).launch {
            // Saving comes before posting, so observers are notified only after the config is
            // stored.
            mNavigationBreadCrumbConfig.saveIntoSharedPref()
            navigationBreadCrumbConfig.postValue(mNavigationBreadCrumbConfig)
        }
    }

    fun setPaymentRefNo(paymentRefNo: String) {
        // Read only when retrieveTransactionPagingFlow builds its request, so it must be set
        // before that call to take effect.
        this.paymentRefNo = paymentRefNo
    }

    fun clearCheckedBoxList() {
        checkedBoxList.postValue(ArrayList<TransactionData>())
    }

    fun clearPaymentRefNo() {
        paymentRefNo = ""
    }

    fun checkedBoxItemAmountTotal() : BigDecimal {
        // Sums toll_amount over checked items, counting a null amount as zero. For example,
        // checked items of 1.50 and 2.00 plus an unchecked 5.00 give 3.50.
        var totalPrice = BigDecimal.ZERO
        val transactionCheckedBoxList = this.checkedBoxList.value ?: ArrayList<TransactionData>()
        for (i in 0 until (checkedBoxList.value?.size ?: 0)) {
            val item = transactionCheckedBoxList[i]
            if (item.isChecked) totalPrice = totalPrice.add(item.toll_amount ?: BigDecimal.ZERO)
            Logger.root.info("getCheckedBoxItemAmountTotal(), totalPrice: $totalPrice, item.amount: ${item.toll_amount}")
        }
        return totalPrice
    }

    /**
     * 获取当前所有勾选了的账单
     *
     * @return 所有勾选的账单
     */
    fun currentCheckedBoxList() : ArrayList<TransactionData> {
        Logger.root.info("transactionCheckedBoxList.value " + checkedBoxList.value)
        // Returns the list object held by the LiveData, not a copy. Returns a new empty list when
        // the value is null.
        return checkedBoxList.value ?: ArrayList<TransactionData>()
    }

    fun loadTransactionData(context: Context, transactionTabEnum: TransactionTabEnum, onLoadingListener: LoadingEventListener) {
        // Delegates to retrieveSharedPreferenceData with a completion callback that does nothing.
        this.retrieveSharedPreferenceData(context, EmptyCompletionCallback())
    }
}
