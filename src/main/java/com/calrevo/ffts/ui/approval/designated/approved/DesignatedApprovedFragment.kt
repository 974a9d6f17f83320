/*
 * Shows a refreshable list of approved designated-driver pairings. From this screen the user can
 * filter the list, add a driver through a dialog, or cancel their own pending vehicle requests.
 * onViewCreated builds the adapters and asks the view model for the approved list. Each list then
 * emitted by viewModel.driverApprovedList goes through updateList into the adapter, its filter and
 * the count title. The view model has to be supplied through setViewModel before the view is
 * created, or the list observer is never registered. The add and cancel calls build requests from
 * the stored account id and a new SessionCipher payload, and the refresh spinner follows the
 * status of their LiveData.
 */
package com.calrevo.ffts.ui.approval.designated.approved

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RecyclerRefreshBinding
import dialog.DialogHelper
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.approval.DesignatedAccountApprovalAddDriver
import com.calrevo.ffts.model.remote.account.approval.CancelAccountApprovalRequestReq
import com.calrevo.ffts.model.remote.account.approval.DesignatedApprovedListItem
import com.calrevo.ffts.model.remote.account.approval.designated.DesignatedDriverAddDriverReq
import com.calrevo.ffts.model.remote.account.approval.designated.DesignatedVehicleRequestAccountApprovalAllItem
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.approval.designated.ApprovalUiConfig
import com.calrevo.ffts.ui.approval.driver.version2.DriverAccountApprovalVariable
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import com.google.gson.Gson
import securestore.SecurePreferences
import ui.ClickTracker
import ui.NavigationHelper
import callback.DataCallback
import callback.FilterChangedListener
import ui.OnItemClickListener
import java.util.Locale

class DesignatedApprovedFragment : DesignatedApprovedFragmentBase(){
    // binding / adapters
    private lateinit var binding: RecyclerRefreshBinding
    /**
     * Assigned in onViewCreated, so calling filterList or updateTitle before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: DesignatedApprovedAdapter
    private lateinit var vehicleAdapter: VehicleApprovalAdapter

    // data
    private var approvedList = ArrayList<DesignatedApprovedListItem>()
    private var requestList = ArrayList<DesignatedVehicleRequestAccountApprovalAllItem>()

    // dialogs / vm
    private lateinit var dialogAddDriver: AddDriverDialog
    /**
     * Stays null until setViewModel runs; every use goes through ?., so a null model makes each
     * request a silent no-op.
     */
    private var viewModel: AccountApprovalViewModel? = null

    /**
     * A null driver, or a null field on it, becomes the literal string "null", because toString is
     * called on the nullable result.
     */
    private fun submitAddDriver(driver: DesignatedAccountApprovalAddDriver?) {
        val cipher = SessionCipher()
        val app = MainApplication.application
        // A missing config or account id falls back to an empty string, and the request is still
        // sent.
        val accountId = AccountConfig.load(app)?.account_id ?: ""

        val req = DesignatedDriverAddDriverReq(
            accountId,
            cipher.buildKeyExchangePayload(),
            driver?.driver_id.toString(),
            driver?.remark.toString()
        )

        // Observing on viewLifecycleOwner removes the observer when the view is destroyed, so a
        // late result cannot touch a dead binding.
        viewModel?.addDesignatedDriver(req)?.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.LOADING -> binding.refreshLayout.isRefreshing = true
                // Only success closes the dialog; on error just the spinner stops and the dialog
                // stays open for another try.
                Resource.Status.SUCCESS -> {
                    dialogAddDriver.dismiss()
                    binding.refreshLayout.isRefreshing = false
                }
                else -> binding.refreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * When the fragment is not attached yet, exactly one retry is posted 100 ms later on the
     * current thread's Looper, and that retry calls reloadData without checking the state again.
     */
    fun reloadWhenReady() {
        // load now only if the fragment is attached and not being removed
        if (!isRemoving && isAdded) {
            reloadData()
        } else {
            // retry after short delay if not ready
            Handler().postDelayed({ reloadData() }, 100)
        }
    }

    /**
     * Filter.filter runs asynchronously, so the notify and title update here can still see the old
     * count. The FilterChangedListener given to mAdapter calls updateTitle again once filtering
     * finishes.
     */
    fun filterList(keyword: String) {
        // 执行过滤操作
        mAdapter.filter.filter(keyword)
        mAdapter.notifyDataSetChanged()
        // 更新界面标题
        updateTitle() // 确保显示正确的数量
    }

    /**
     * Only starts the fetch; the result comes back through the driverApprovedList observer set up
     * in onViewCreated.
     */
    private fun reloadData() {
        viewModel?.retrieveDriverApprovedList()
    }

    fun setViewModel(viewModel: AccountApprovalViewModel?) {
        this.viewModel = viewModel
    }

    private fun showAddDriverDialog() {
        Logger.info("showAddDriverDialog()")
        dialogAddDriver = AddDriverDialog(act, object : DataCallback<DesignatedAccountApprovalAddDriver?> {
            override fun onData(data: DesignatedAccountApprovalAddDriver?) {
                submitAddDriver(data)
            }
        })
        dialogAddDriver.show()
    }

    private fun showCancelDialog(item: DesignatedVehicleRequestAccountApprovalAllItem) {
        val title = getString(R.string.ffts_2132017696)
        // The confirm callback gets the clicked view, which cancelRequest uses to guard against
        // double taps.
        DialogHelper.showDialog(act, title, { v -> cancelRequest(item, v) }, true)
    }

    private fun cancelRequest(item: DesignatedVehicleRequestAccountApprovalAllItem, view: View) {
        ClickTracker.preventDoubleClick(view)

        val cipher = SessionCipher()
        val ids = ArrayList<Int>()
        // Always sends one id, and a null id becomes -1. For example, id 42 gives the payload
        // "[42]" and null gives "[-1]".
        ids.add(if(item.driver_approval_id == null) -1 else (item.driver_approval_id ?: -1))

        // Stays an empty JSON array if Gson throws.
        var payload = "[]"
        try {
            payload = Gson().toJson(ids)
        } catch (e: Exception) {
            Logger.error(e)
        }

        val app = MainApplication.application
        val accountId = AccountConfig.load(app)?.account_id ?: ""

        val req = CancelAccountApprovalRequestReq(
            accountId,
            cipher.buildKeyExchangePayload(),
            payload
        )
        viewModel?.cancelAccountApprovalRequest(req)?.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.LOADING -> binding.refreshLayout.isRefreshing = true
                else -> binding.refreshLayout.isRefreshing = false
            }
        }
        // Runs as soon as the cancel request is issued, not when its result arrives.
        reloadData()
    }

    private fun updateTitle() {
        // Uses whatever count the adapter reports at this moment; with 3 items the text is "3 "
        // followed by the string resource.
        var title = mAdapter.itemCount.toString() + " " + getString(R.string.ffts_2132019004)

        binding.emptyText.setText(title)
    }

    /**
     * Resets the filter to an empty keyword, so any earlier search text is dropped on every
     * reload.
     */
    private fun updateList(list: ArrayList<DesignatedApprovedListItem>) {
        approvedList = list
        mAdapter.setAllItems(list)

        // default filter
        mAdapter.filter.filter("")
        mAdapter.notifyDataSetChanged()

        updateTitle()
        binding.refreshLayout.isRefreshing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerRefreshBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAdapter = DesignatedApprovedAdapter(
            act,
            object : OnItemClickListener<DesignatedApprovedListItem> {
                override fun onItemClick(v: View?, item: DesignatedApprovedListItem) {
                    Logger.info("DesignatedApprovedAdapter(), status: " + item.status.toString())

                    // Lowercasing with Locale.ROOT keeps the match independent of the device
                    // locale; a null status becomes "null" and matches no branch.
                    when (item.status.toString().lowercase(Locale.ROOT)
                    ) {
                        "active", "approved" -> {
                            // Stores the pairing id, account number, name and remark before
                            // navigating; a null name or remark is stored as an empty string.
                            SecurePreferences.setDesignatedPairingApprovalId(item.driver_approval_id.toString())
                            SecurePreferences.putString("DESIGNATED_VEH_AC_NO", item.driver_ac_no)
                            SecurePreferences.designatedPairingName = item.driver_ac_name ?: ""
                            SecurePreferences.designatedPairingRemark = item.remark ?: ""

                            val accountNo = item.driver_ac_no
                            val accountName = item.driver_ac_name

                            Logger.info(
                                "alex, go pairing detail: "
                                        + accountNo + ", "
                                        + (accountName ?: ""))

                            // navigate to pairing detail
                            NavigationHelper.safeNavigate(navController, ApprovalUiConfig.rejectConfig)
                        }

                        "pending" -> {
                            // do nothing for pending
                        }
                    }
                }
            },
            object : FilterChangedListener {
                override fun onFilterChanged() {
                    updateTitle()
                }
            })

        vehicleAdapter = VehicleApprovalAdapter(
            act,
            object : OnItemClickListener<DesignatedVehicleRequestAccountApprovalAllItem> {
                override fun onItemClick(v: View?, item: DesignatedVehicleRequestAccountApprovalAllItem) {
                    // request_by is compared as a string. A pending request with "2" is ignored,
                    // and a pending one with "1" opens the cancel dialog. Everything else, such as
                    // a non-pending item, is stored and then opened; for example, "1" with
                    // "Pending" asks to cancel.
                    if (item.request_by.toString() == "2"
                            && item.status?.lowercase(Locale.ROOT
                            ) == "pending") {
                        // do nothing
                    } else if (item.request_by.toString() == "1"
                        && item.status?.lowercase(Locale.ROOT
                        ) == "pending") {
                        // pending request: ask to cancel it
                        showCancelDialog(item)
                    } else {
                        // If load returns null, the item is not stored, but navigation still
                        // happens.
                        val variable: DriverAccountApprovalVariable? =
                            DriverAccountApprovalVariable.load(MainApplication.application)

                        variable?.setDesignatedVehicleItem(item)

                        Logger.info(
                            "alex, go pairing detail phase2: "
                                    + item)
                        // navigate to pairing detail
                        NavigationHelper.safeNavigate(navController, ApprovalUiConfig.rejectConfig)
                    }
                }
            })

        // Shows the count right away, before the first load returns.
        updateTitle()

        val variable =
            DriverAccountApprovalVariable.load(MainApplication.application)
        Logger.info("phase: " + variable?.drawerMenuToDesignatedFlag)

        binding.recyclerView.adapter = mAdapter

        // The first fetch is requested before the observer below is registered. LiveData gives the
        // latest value to an observer when it becomes active, so an early result is not lost.
        reloadData()

        // Pull-to-refresh fetches again; updateList stops the spinner when the new list arrives.
        binding.refreshLayout.setOnRefreshListener {
            reloadData()
        }

        binding.container.setOnClickListener {
            showAddDriverDialog() // 添加司机对话框
        }

        // Each emitted list goes through updateList, which refreshes the adapter, the filter and
        // the title.
        viewModel?.driverApprovedList?.observe(viewLifecycleOwner) { list ->
            updateList(list)
        }
    }
}
