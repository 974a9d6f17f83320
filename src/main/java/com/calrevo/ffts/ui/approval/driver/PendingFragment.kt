/*
 * Shows a pull-to-refresh list of pending approval requests and lets the user add a company
 * request or cancel one. The host injects the view model through setViewModel, and every load or
 * request goes through it. onResume and pull-to-refresh trigger a load; the observed list is
 * mapped into AccountApproved rows by updateDataIntoUI, which also keeps a full copy for filter to
 * work from. Add and cancel requests observe a Resource stream, showing the activity's loading
 * indicator until SUCCESS or another status, and reload the list on success. Row counts go both to
 * the empty text and to dataCountListener.
 */
package com.calrevo.ffts.ui.approval.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.approval.adapter.AccountApprovedAdapter
import app.ui.base.BaseFragment
import app.binding.RecyclerRefreshBinding
import callback.DataCallback
import callback.FilterChangedListener
import app.log.Logger
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.approval.AccountApproved
import com.calrevo.ffts.model.local.approval.ApprovalType
import com.calrevo.ffts.model.local.approval.DesignatedAccountApprovalAddCompany
import com.calrevo.ffts.model.remote.account.approval.AccountApprovalRequestReq
import com.calrevo.ffts.model.remote.account.approval.CancelAccountApprovalRequestReq
import com.calrevo.ffts.model.remote.account.approval.PendingListItem
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.approval.designated.approved.AddCompanyDialog
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import com.google.gson.Gson
import ui.OnActionListener
import ui.OnItemClickListener
import web.LoadingEventListener

class PendingFragment : BaseFragment() {

    /**
     * Every use goes through ?., so while this is null, loads and requests are skipped and filter
     * empties the list.
     */
    private var viewModel: AccountApprovalViewModel? = null
    private var dataCountListener: DataCallback<Int>? = null
    private var stateListener: FilterChangedListener? = null

    private lateinit var binding: RecyclerRefreshBinding
    private lateinit var mAdapter: AccountApprovedAdapter

    /**
     * The rows the adapter shows; filter replaces this list rather than editing it.
     */
    private var pendingItems = ArrayList<AccountApproved>()
    /**
     * Unfiltered snapshot of the last load, so each filter starts from all rows and not from the
     * previous filter's result.
     */
    private var loadedPendingItems = ArrayList<AccountApproved>()
    private var addCompanyDialog: AddCompanyDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerRefreshBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built here, so calling filter before the view exists would throw, because
        // mAdapter is lateinit and not yet set.
        mAdapter = AccountApprovedAdapter(ItemClickListener(), object : OnActionListener<AccountApproved> {
            override fun onAction(item: AccountApproved) {
                cancelRequest(item)
            }
        })
        binding.recyclerView.adapter = mAdapter
        // Pulling down reloads the list through the same path as onResume.
        binding.refreshLayout.setOnRefreshListener { retrievePendingAccountApprovalList() }
        binding.container.visibility = View.VISIBLE
        binding.container.setOnClickListener { showAddCompanyDialog() }
    }

    override fun onResume() {
        super.onResume()
        Logger.root.debug("PendingFragment.onResume()")
        retrievePendingAccountApprovalList()
    }

    private fun retrievePendingAccountApprovalList() {
        // The listener drives the refresh spinner for the duration of the load.
        viewModel?.retrievePendingAccountApprovalListV2(object : LoadingEventListener {
            override fun onLoadingStarted() { binding.refreshLayout.isRefreshing = true }
            override fun onLoadingFinished() { binding.refreshLayout.isRefreshing = false }
        })
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel?.pendingApprovalList?.observe(viewLifecycleOwner) { dataList ->
            updateDataIntoUI(dataList)
        }
    }

    private fun updateDataIntoUI(pendingList: ArrayList<PendingListItem>) {
        Logger.root.debug("updateDataIntoUI(), dataList: ${pendingList.size}")
        pendingItems.clear()
        // Fixed zeros fill the id and vehicle count, status is shown through vehicleType, and a
        // "T" in the request time becomes a space.
        pendingList.forEach { item ->
            pendingItems.add(AccountApproved(
                ApprovalType.PENDING, item.designated_veh_ac_name, 0L,
                approvalId = item.driver_approval_id, vehicleCount = 0,
                vrm = item.vrm, vehicleType = item.status, remark = item.remark,
                date = item.request_datetime?.replace("T", " "),
                designated_veh_ac_no = item.designated_veh_ac_no))
        }
        // A copy, so later changes to pendingItems leave the snapshot intact.
        loadedPendingItems = ArrayList(pendingItems)
        mAdapter.submitAccountList(pendingItems)
        mAdapter.notifyDataSetChanged()
        updateDataCountIntoUI()
        // Clears the spinner here too, so it stops as soon as data arrives.
        binding.refreshLayout.isRefreshing = false
    }

    private fun updateDataCountIntoUI() {
        Logger.root.debug("updateDataCountIntoUI()")
        // Always shows the count followed by the string resource, including when the count is
        // above zero.
        binding.emptyText.text = "${pendingItems.size} ${getString(R.string.noRecordFound)}"
        dataCountListener?.onData(pendingItems.size)
    }

    /**
     * Replaces pendingItems with the filtered result; each keyword filters the last loaded list.
     * With no view model the list becomes empty.
     */
    fun filter(keyword: String) {
        // For example, with 5 loaded rows and a keyword matching 2, the list and count become 2;
        // the next keyword filters all 5 again.
        pendingItems = viewModel?.filterApprovedAccounts(keyword, loadedPendingItems) ?: ArrayList()
        mAdapter.submitAccountList(pendingItems)
        mAdapter.notifyDataSetChanged()
        updateDataCountIntoUI()
    }

    private fun showAddCompanyDialog() {
        Logger.root.debug("showAddCompanyDialog()")
        // The dialog hands back its data, possibly null, and that triggers the add request.
        addCompanyDialog = AddCompanyDialog(requireBaseActivity(), object : DataCallback<DesignatedAccountApprovalAddCompany?> {
            override fun onData(data: DesignatedAccountApprovalAddCompany?) { makeAddCompanyRequest(data) }
        })
        addCompanyDialog?.show()
    }

    private fun makeAddCompanyRequest(data: DesignatedAccountApprovalAddCompany?) {
        val cipher = SessionCipher()
        val cfg = AccountConfig.load(MainApplication.application)
        // A missing config or null dialog fields fall back to empty strings; the vrm is passed
        // through the cipher first.
        val req = AccountApprovalRequestReq(
            account_id = cfg?.account_id ?: "", ak = cipher.buildKeyExchangePayload(),
            vrm = cipher.encryptSafe(data?.vrm) ?: "", remark = data?.remark ?: "")
        viewModel?.accountApprovalRequest(req)?.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                // LOADING shows the loader; SUCCESS and every other status hide it.
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    retrievePendingAccountApprovalList()
                    DialogHelper.showDialog(requireActivity(), getString(R.string.success))
                    // The dialog closes only on success, so after an error it stays open with its
                    // input.
                    addCompanyDialog?.dismiss()
                }
                else -> { requireBaseActivity().hideLoading(); ErrorDialogHelper.show(requireActivity(), res.message) }
            }
        }
    }

    private fun cancelRequest(item: AccountApproved) {
        // Rows without an approval id return here and send nothing.
        val pid = item.approvalId ?: return
        val cipher = SessionCipher()
        val approvalIds = ArrayList<Int>()
        approvalIds.add(pid)
        // The id is sent as a JSON array, e.g. 42 becomes "[42]"; if Gson throws, the error is
        // logged and "[]" is kept.
        var approvalKey = "[]"
        try { approvalKey = Gson().toJson(approvalIds) } catch (e: Exception) { Logger.root.error(e) }
        val cfg = AccountConfig.load(MainApplication.application)
        val req = CancelAccountApprovalRequestReq(
            account_id = cfg?.account_id ?: "", ak = cipher.buildKeyExchangePayload(),
            account_approval_request_id_list = approvalKey)
        viewModel?.cancelAccountApprovalRequest(req)?.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    DialogHelper.showDialog(requireActivity(), getString(R.string.successCancel))
                    // Reloads so the cancelled request leaves the list.
                    retrievePendingAccountApprovalList()
                }
                else -> { requireBaseActivity().hideLoading(); ErrorDialogHelper.show(requireBaseActivity(), res.message) }
            }
        }
    }

    // Item clicks need no action in the pending list.
    internal class ItemClickListener : OnItemClickListener<AccountApproved> {
        /**
         * Empty on purpose, as the class comment states.
         */
        override fun onItemClick(view: View?, item: AccountApproved) {
        }
    }

    /**
     * Receives the row count after each load or filter.
     */
    fun setDataCountListener(listener: DataCallback<Int>?) { dataCountListener = listener }
    fun setStateListener(listener: FilterChangedListener?) { stateListener = listener }
    /**
     * Must be set before onResume; otherwise the first load is skipped.
     */
    fun setViewModel(viewModel: AccountApprovalViewModel?) { this.viewModel = viewModel }
}
