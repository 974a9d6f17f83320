/*
 * Shows the driver's pending designated approval requests and lets the user approve or reject the
 * ones they tick. loadPendingList sends a request through AccountApprovalViewModel, parses the
 * JSON pending list into DesignatedPendingListItem rows, stores them in pendingItems and hands
 * them to mAdapter. When a tick changes, the adapter calls refreshCount, which updates the
 * selected count and the header panel. Approve and reject both send the ticked approval ids as
 * encrypted JSON, then reload the list. binding must be inflated and mAdapter built before
 * loadPendingList runs, since its observer uses both.
 */
package com.calrevo.ffts.ui.approval.driver.version2.pending

import callback.DataCallback
import callback.FilterChangedListener
import approval.DesignatedPendingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.FragmentListBinding
import app.log.Logger
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.account.approval.PendingListItem
import com.calrevo.ffts.model.remote.account.approval.RetrievePendingAccountApprovalListResp
import com.calrevo.ffts.model.remote.account.approval.driver.DesignatedPendingListItem
import com.calrevo.ffts.model.remote.pairing.DriverPairingResponseReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldevex.core.activity.BaseActivity
import ui.OnItemClickListener

class DriverPendingFragment : HiltDriverPendingFragment() {
    private lateinit var binding: FragmentListBinding
    private lateinit var mAdapter: DesignatedPendingAdapter
    private lateinit var act: BaseActivity
    private var dataListener: DataCallback<Int>? = null

    /**
     * Row clicks do nothing here; selection changes reach the fragment only through the adapter's
     * FilterChangedListener.
     */
    class PendingItemListener : OnItemClickListener<DesignatedPendingListItem> {
        override fun onItemClick(view: View?, item: DesignatedPendingListItem) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host activity is not a BaseActivity; act is
        // later used for loading overlays and dialogs.
        act = requireActivity() as BaseActivity
        mAdapter = DesignatedPendingAdapter(PendingItemListener(), object : FilterChangedListener {
            override fun onFilterChanged() { refreshCount() }
        })
        binding.recyclerView.adapter = mAdapter
        // Runs only after mAdapter is assigned, because the observer writes into the adapter.
        loadPendingList()
        binding.refreshLayout.setOnRefreshListener { loadPendingList() }
        // Select or clear every pending item
        binding.checkBox.setOnCheckedChangeListener { _, b ->
            if (b) mAdapter.checkAll() else mAdapter.uncheckAll()
        }
        binding.bottomPanel.setOnClickListener { rejectSelected() }
        binding.topPanel.setOnClickListener { approveSelected() }
    }

    /**
     * Backing list for the title count, the dataListener report and keyword filtering.
     */
    private var pendingItems = arrayListOf<DesignatedPendingListItem>()

    private val viewModel : AccountApprovalViewModel by viewModels()

    private fun loadPendingList() {
        val cipher = SessionCipher()
        // With no saved AccountConfig the request goes out with an empty account id.
        val account_id = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        // Each call builds a new SessionCipher, so every request carries its own key-exchange
        // payload.
        val request = CommonRequest(account_id, cipher.buildKeyExchangePayload())

        viewModel.submitCommonRequest(request).observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.LOADING -> binding.refreshLayout.setRefreshing(true)
                Resource.Status.SUCCESS -> {
                    // A null response body leads to an empty list, not an exception.
                    val content = result.data as RetrievePendingAccountApprovalListResp?
                    val listEncrypted = content?.pending_list

                    // An absent pending_list is parsed as "[]"; malformed JSON is logged and also
                    // yields an empty list, so the screen shows zero items.
                    val pendingList : ArrayList<PendingListItem> = try {
                        Gson().fromJson(
                            listEncrypted ?: "[]",
                            object : TypeToken<ArrayList<PendingListItem>>() {}.type
                        )
                    }catch (e: Exception){
                        Logger.error(e)
                        arrayListOf()
                    }

                    // Each server item becomes an adapter row, with its approval id turned into a
                    // string, for example 42 becomes "42".
                    val items = pendingList.mapTo(ArrayList<DesignatedPendingListItem>()) { item ->
                        DesignatedPendingListItem(
                            driver_ac_name = item.designated_veh_ac_name,
                            driver_approval_id = item.driver_approval_id.toString(),
                            remark = item.remark,
                            request_datetime = item.request_datetime,
                            vrm = item.vrm
                        )
                    }

                    // Clearing and refilling keeps the same list instance rather than replacing
                    // it.
                    pendingItems.clear()
                    pendingItems.addAll(items)
                    mAdapter.setVisibleItems(items)
                    mAdapter.notifyDataSetChanged()
                    // Called after pendingItems is refilled so the title and listener see the new
                    // size.
                    refreshSummary()
                    binding.emptyText.text = "0"
                    // Sets emptyText to the real ticked count and hides or shows the header panel.
                    refreshCount()
                    binding.refreshLayout.isRefreshing  = false
                }
                else -> {
                    // Covers ERROR and any other status: the summary shows the previous list's
                    // count and the spinner stops.
                    refreshSummary()
                    binding.refreshLayout.isRefreshing = false
                }
            }
        }
    }

    private fun approveSelected() {
        val cipher = SessionCipher()

        val account_id = AccountConfig.load(MainApplication.application)?.account_id ?: ""

        // Keeps ticked rows with a non-null id; ticking ids "12" and "15" gives the JSON
        // ["12","15"], which is encrypted and sent with the flag "Y".
        val driver_approval_arr = mAdapter.getCheckedItems().mapNotNull { if (it.isChecked && it.driver_approval_id != null) it.driver_approval_id else null }

        val list = Gson().toJson(driver_approval_arr)
        // One SessionCipher instance produces both the key-exchange payload and the encrypted id
        // list.
        val request = DriverPairingResponseReq(account_id, cipher.buildKeyExchangePayload(),cipher.encryptSafe(list),"Y")

        viewModel.acceptDriverApprovalRequestByDriver(request)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        act.hideLoading()
                        DialogHelper.showDialog(act,getString(R.string.success_approval))
                        // Reloading after success refreshes the list and the counts.
                        loadPendingList()
                    }
                    Resource.Status.ERROR ->{
                        act.hideLoading()
                        ErrorDialogHelper.showError(act,resource.message)
                    }
                    else -> {}
                }
            }
    }

    private fun rejectSelected() {
        val checkedArr = mAdapter.getCheckedItems()
        // With nothing ticked, no request is sent.
        if(checkedArr.size == 0) return

        val selectedPending = arrayListOf<String>()

        for (items in checkedArr){
            // Skips rows whose id is null or empty, so only real ids reach the server.
            if(items.isChecked && !items.driver_approval_id.isNullOrEmpty()){
                selectedPending.add(items.driver_approval_id.toString())
            }
        }

        val cipher = SessionCipher()

        val list = Gson().toJson(selectedPending)

        val encryptedList = cipher.encryptSafe(list)
        val account_id = AccountConfig.load(MainApplication.application)?.account_id ?: ""

        // Same request type as approval, but with the flag "N".
        val request = DriverPairingResponseReq(account_id,cipher.buildKeyExchangePayload(),encryptedList,"N")

        viewModel.rejectDriverApprovalRequestByDriver(request)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    // The loading overlay stays up until SUCCESS or another status arrives.
                    Resource.Status.LOADING -> {
                        act.showLoading()
                    }
                    Resource.Status.SUCCESS -> {
                        DialogHelper.showDialog(act,"Approval Rejected.")
                        loadPendingList()
                        act.hideLoading()
                    }
                    else -> {
                        act.hideLoading()
                        ErrorDialogHelper.showError(requireActivity(),resource.message)
                    }
                }
            }
    }

    private fun refreshCount() {
        // Counts whatever the adapter reports as ticked; the header panel is visible only when at
        // least one row is ticked.
        val n = mAdapter.getCheckedItems().size
        binding.emptyText.text = n.toString()
        binding.headerPanel.visibility = if (n > 0) View.VISIBLE else View.GONE
    }

    private fun refreshSummary() {
        // For example, 3 items gives "3 " followed by the designated_pending string.
        val summary = "${pendingItems.size} ${getString(R.string.designated_pending)}"
        binding.titleText.text = summary
        // Reports the total to the listener, if one is set.
        dataListener?.onData(pendingItems.size)
    }

    fun filterByKeyword(keyword: String) {

        // Replaces pendingItems with the view model's filtered result, so the title and listener
        // then report the filtered count.
        pendingItems = viewModel.filterDesignatedPendingList(keyword,pendingItems)
        mAdapter.setVisibleItems(pendingItems)
        mAdapter.notifyDataSetChanged()
        refreshSummary()
    }

    /**
     * Passing null stops the count reports.
     */
    fun setDataListener(listener: DataCallback<Int>?) {
        this.dataListener = listener
    }

}
