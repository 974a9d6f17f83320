/*
 * Shows the pending designated-driver approvals and lets the user check rows, then approve or
 * reject them in bulk. It keeps the title count and the selection counter in step with the
 * adapter. Nothing loads unless the host sets viewModel before the view is created. onViewCreated
 * then reuses the view model's cached list or fetches a new one, and every later list arrives
 * through the pendingDriverList observer into setPendingList. Approve and reject both collect the
 * checked approval IDs, turn them into JSON with Gson and encrypt them with a new SessionCipher.
 * They send the result with the account ID and a key-exchange payload, and reload the list on
 * success.
 */
package com.calrevo.ffts.ui.approval.designated.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.binding.RefreshListBinding5
import app.log.Logger
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import callback.DataCallback
import callback.FilterChangedListener
import approval.DesignatedPendingAdapter
import ui.ClickTracker
import ui.OnItemClickListener
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.account.approval.RejectDriverApprovalRequestReq
import com.calrevo.ffts.model.remote.account.approval.driver.DesignatedPendingListItem
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import com.google.gson.Gson
import com.veldevex.core.activity.BaseActivity

class DesignatedPendingFragment : DesignatedPendingFragmentBase() {

    /**
     * Assigned in onCreateView. Any access before that throws, because the property is lateinit.
     */
    private lateinit var binding: RefreshListBinding5
    /**
     * Created in onViewCreated, so public callers such as filterList must not run before the view
     * exists.
     */
    private lateinit var adapter: DesignatedPendingAdapter

    /**
     * Every use goes through a safe call, so while this is null, loading, approving and rejecting
     * all do nothing without any error.
     */
    var viewModel: AccountApprovalViewModel? = null

    /**
     * Throws if the fragment is detached or if the host activity is not a BaseActivity.
     */
    private val baseActivity get() = requireActivity() as BaseActivity

    private var items: ArrayList<DesignatedPendingListItem> = arrayListOf()
    private var stateListener: FilterChangedListener? = null
    /**
     * Receives adapter.itemCount each time updateDataCountUi runs, so the host can show the same
     * total as the title.
     */
    private var dataCountListener: DataCallback<Int>? = null

    fun setDataCountListener(listener: DataCallback<Int>?) {
        this.dataCountListener = listener
    }

    fun setStateListener(listener: FilterChangedListener?) {
        this.stateListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here so that onViewCreated can reach its refresh layout, list,
        // select box and panels.
        binding = RefreshListBinding5.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter gets three callbacks. The first handles row clicks. Through onFilterChanged,
        // the second refreshes the checked counter and the action panel, and the third refreshes
        // the title count and dataCountListener.
        adapter = DesignatedPendingAdapter(
            ItemClickListener(),

            object : FilterChangedListener {
                override fun onFilterChanged() {
                    refreshCountView()
                }
            },

            object : FilterChangedListener {
                override fun onFilterChanged() {
                    refreshDataCount()
                }
            }
        )

        binding.recyclerView.setAdapter(adapter)

        // Gives the title and dataCountListener a value right away, before any list has been set.
        updateDataCountUi()

        // If the view model already holds a list, for example when the view is recreated, that
        // list is shown without a new request.
        val cachedList = viewModel?.pendingDriverList?.value

        if (cachedList != null) {
            setPendingList(cachedList)
        } else {
            loadPendingList()
        }

        // LiveData hands its current value to a new active observer, so a cached list passes
        // through setPendingList a second time once the view starts.
        observeViewModel()

        // ==========================================
        // UI listeners
        // ==========================================

        binding.refreshLayout.setOnRefreshListener {
            onRefreshTriggered()
        }

        binding.selectBox.setOnCheckedChangeListener { button, checked ->
            onSelectAllChanged(button, checked)
        }

        binding.panelTwo.setOnClickListener { view ->
            onRejectClick(view)
        }

        binding.panelOne.setOnClickListener { view ->
            onApproveClick(view)
        }
    }

    // ==========================================
    // UI behavior
    // ==========================================

    private fun onRejectClick(view: View) {
        // Rejection starts at once. Only approval goes through the confirmation dialog below.
        rejectSelected()
    }

    private fun onApproveClick(view: View) {
        ClickTracker.preventDoubleClick(view)

        // Approval proceeds only from the dialog's callback, which leads to approveSelected.
        DialogHelper.showDialog(
            baseActivity,
            getString(R.string.confirm_record),
            getString(R.string.approve),
            { dialog -> onApproveConfirmed(dialog) },
            false
        )
    }

    private fun onApproveConfirmed(dialog: View) {
        ClickTracker.preventDoubleClick(dialog)

        approveSelected()
    }

    private fun onSelectAllChanged(
        button: CompoundButton,
        checked: Boolean
    ) {

        // The label always names the action that the next toggle will perform: after check-all it
        // reads uncheck-all, and the reverse.
        if (checked) {
            adapter.checkAll()
            binding.selectBox.text = getString(R.string.uncheck_all)
        } else {
            adapter.uncheckAll()
            binding.selectBox.text = getString(R.string.check_all)
        }
    }

    private fun onRefreshTriggered() {
        loadPendingList()
    }

    // ==========================================
    // ViewModel observers
    // ==========================================

    private fun observeViewModel() {

        viewModel?.loadingStatus?.observe(viewLifecycleOwner) { loading ->
            binding.refreshLayout.isRefreshing = loading
        }

        viewModel?.pendingDriverList?.observe(viewLifecycleOwner) { list ->
            setPendingList(list)
        }
    }

    // ==========================================
    // Data logic
    // ==========================================

    private fun loadPendingList() {

        val cipher = SessionCipher()

        viewModel?.retrievePendingDriverList(
            viewLifecycleOwner,
            cipher
        )
    }

    private fun setPendingList(pendingList: ArrayList<DesignatedPendingListItem>) {

        // Replaces the adapter's rows, then filters with an empty keyword so that an earlier
        // search does not hide the new rows.
        adapter.setVisibleItems(pendingList)

        adapter.filter.filter("")

        adapter.notifyDataSetChanged()

        updateDataCountUi()

        // Set to zero first, then updateCountView overwrites it with the adapter's real checked
        // count.
        binding.countText.text = "0"

        updateCountView()
    }

    private fun approveSelected() {

        // The key-exchange payload and the encrypted IDs both come from this one SessionCipher
        // instance, so they belong to the same session.
        val cipher = SessionCipher()

        val selectedIDs =
            ArrayList<String>()

        // Only rows that are still checked and have a non-null ID are sent. For example, checked
        // rows with IDs "a", null and "c" give the JSON ["a","c"].
        for (item in adapter.getCheckedItems()) {

            if (!item.isChecked) continue

            val driverApprovalId =
                item.driver_approval_id
                    ?: continue

            selectedIDs.add(driverApprovalId)
        }

        val account =
            AccountConfig.load(
                MainApplication.application
            )

        // If no saved account exists, the request is sent with an empty account ID.
        val accountID =
            account?.account_id ?: ""

        val keyExchange =
            cipher.buildKeyExchangePayload()

        /**
         * Build encrypted payload
         */
        val jsonIDs =
            Gson().toJson(selectedIDs)

        val encryptedIDs =
            cipher.encryptSafe(jsonIDs)

        val request =
            RejectDriverApprovalRequestReq(
                accountID,
                keyExchange,
                encryptedIDs
            )

        // Each call yields its own LiveData, tied to viewLifecycleOwner, so the observer stops
        // when the view is destroyed. Statuses other than SUCCESS and ERROR fall through to the
        // empty branch.
        viewModel?.approveDriverApproval(
            request
        )?.observe(
            viewLifecycleOwner
        ) { resource ->

            when (resource.status) {

                Resource.Status.SUCCESS -> {

                    baseActivity.hideLoading()

                    DialogHelper.showDialog(
                        baseActivity,
                        getString(R.string.approved)
                    )

                    // Fetching the list again removes the approved rows and resets the counters
                    // through setPendingList.
                    reloadPendingList()

                    viewModel?.notifyApprovalChanged()
                }

                Resource.Status.ERROR -> {

                    baseActivity.hideLoading()

                    ErrorDialogHelper.showError(
                        baseActivity,
                        resource.message
                    )
                }

                else -> {
                }
            }
        }
    }

    private fun rejectSelected() {

        val selectedItems =
            adapter.getCheckedItems()

        // With nothing checked, the method returns before any encryption or request takes place.
        if (selectedItems.size == 0) {
            return
        }

        val ids = ArrayList<String>()

        /**
         * Collect selected IDs
         */
        for (item in selectedItems) {

            if (!item.isChecked) continue

            val approvalId =
                item.driver_approval_id

            // Rows whose ID is null or empty are dropped here.
            if (approvalId.isNullOrEmpty()) {
                continue
            }

            ids.add(approvalId)
        }

        val cipher = SessionCipher()

        val json =
            Gson().toJson(ids)

        val encryptedJson =
            cipher.encryptSafe(json)

        val account =
            AccountConfig.load(
                MainApplication.application
            )

        val accountId =
            account?.account_id ?: ""

        val keyExchange =
            cipher.buildKeyExchangePayload()

        /**
         * request model
         */
        val reqBody =
            RejectDriverApprovalRequestReq(
                accountId,
                keyExchange,
                encryptedJson
            )

        /**
         * observe reject result
         */
        val result =
            viewModel?.observeRejectDriverApproval(
                reqBody
            )

        result?.observe(
            viewLifecycleOwner
        ) { resource ->

            when (resource.status) {

                // The loading overlay opens here and is closed by every other status branch.
                Resource.Status.LOADING -> {

                    baseActivity.showLoading()
                }

                Resource.Status.SUCCESS -> {

                    baseActivity.hideLoading()

                    DialogHelper.showDialog(
                        baseActivity,
                        getString(R.string.rejected)
                    )

                    /**
                     * reload pending list
                     */
                    reloadPendingList()
                }

                else -> {

                    // Any status other than LOADING or SUCCESS is treated as a failure and shows
                    // resource.message.
                    baseActivity.hideLoading()

                    ErrorDialogHelper.showError(
                        requireActivity(),
                        resource.message
                    )
                }
            }
        }
    }

    /**
     * Public entry point for the host's search input. It filters the adapter by keyword and then
     * updates the title count.
     */
    fun filterList(keyword: String) {

        adapter.filter.filter(keyword)

        updateDataCountUi()
    }

    private fun updateDataCountUi() {

        Logger.info(
            "updateDataCountIntoUI(), " +
                    "dataList.size: " +
                    adapter.itemCount
        )

        // With 12 items, for example, the title reads "12 " followed by the DRIVERS string.
        val text =
            "${adapter.itemCount} " +
                    "${getString(R.string.DRIVERS)}"

        binding.titleText.text =
            text

        dataCountListener?.onData(
            adapter.itemCount
        )
    }

    private fun reloadPendingList() {
        loadPendingList()
    }

    // ==========================================
    // UI update
    // ==========================================

    private fun updateCountView() {

        // With 3 checked rows, the counter shows "3" and leftPanel becomes visible. With 0 checked
        // rows, the panel is set to GONE.
        val checkedSize =
            adapter.getCheckedItems().size

        binding.countText.text =
            checkedSize.toString()

        if (checkedSize > 0) {

            binding.leftPanel.visibility =
                View.VISIBLE
        } else {

            binding.leftPanel.visibility =
                View.GONE
        }
    }

    private fun refreshCountView() {

        updateCountView()
    }

    private fun refreshDataCount() {

        updateDataCountUi()
    }

    // ==========================================
    // item click listener
    // ==========================================

    class ItemClickListener
        : OnItemClickListener<DesignatedPendingListItem> {

        // Forwards every row click to handleItemClick. As a nested class rather than an inner one,
        // it cannot reach the fragment's members.
        override fun onItemClick(
            view: View?,
            item: DesignatedPendingListItem
        ) {

            handleItemClick(
                view,
                item
            )
        }

        fun handleItemClick(
            view: View?,
            item: DesignatedPendingListItem
        ) {

        }
    }
}
