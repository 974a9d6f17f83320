/*
 * Shows the account's driver approval list and lets the user add a driver, cancel a pending
 * request or open an item. Every server call carries the stored account id and a key-exchange
 * payload from a fresh SessionCipher. Results come back through LiveData observed with
 * viewLifecycleOwner. loadApprovedList parses the response's JSON list and stores it in
 * approvedList and fullApprovedList. It then pushes it into mAdapter. A successful add and a
 * successful cancel both end by calling loadApprovedList again. mAdapter is created in
 * onViewCreated, so loadApprovedList and filterApprovedList must not run before it.
 */
package com.calrevo.ffts.ui.approval.driver.version2.approved

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import databinding.FragmentGenericItemListDataBinding
import app.log.Logger
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.approval.DesignatedAccountApprovalAddDriver
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.account.approval.AccountApprovalRequestReq
import com.calrevo.ffts.model.remote.account.approval.CancelAccountApprovalRequestReq
import com.calrevo.ffts.model.remote.account.approval.driver.RetrieveAllAccountApprovalListResp
import com.calrevo.ffts.model.remote.account.approval.driver.RetrieveAllAccountApprovalListRespItem
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.approval.designated.approved.AddDriverDialog
import com.calrevo.ffts.ui.approval.driver.version2.DriverAccountApprovalVariable
import com.calrevo.ffts.ui.approval.driver.version2.ToolbarMenuConfig
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ui.ClickTracker

class DriverApprovedFragment : ApprovalBaseFragment() {

    private lateinit var binding : FragmentGenericItemListDataBinding
    private lateinit var mAdapter : DriverApprovalListAdapter
    private val viewModel: AccountApprovalViewModel by viewModels()

    private var driverPicker: AddDriverDialog? = null
    /**
     * Items currently handed to the adapter, which is either the last load or a filter result.
     */
    private var approvedList : ArrayList<RetrieveAllAccountApprovalListRespItem> = arrayListOf()
    /**
     * Source list for filterApprovedList, replaced only by loadApprovedList.
     */
    private var fullApprovedList : ArrayList<RetrieveAllAccountApprovalListRespItem> = arrayListOf()


    // ============================== Tail API calls ==================================
    private fun requestAddDriver(data: DesignatedAccountApprovalAddDriver?) {
        // A new cipher is built per request, so each call sends its own key-exchange payload.
        val cipherUtil = SessionCipher()

        val account = AccountConfig.load(MainApplication.application)

        // A missing account config or account id becomes an empty string, and the request is still
        // sent.
        val accountId = account?.account_id?:""
        val sessionKey = cipherUtil.buildKeyExchangePayload()
        // If the dialog returned null or the id is null, the text "null" is what gets encrypted;
        // the remark below is turned into text the same way.
        val driver = cipherUtil.encryptSafe(data?.driver_id.toString())
        val drvRemark = data?.remark.toString()

        val mRequest = AccountApprovalRequestReq(accountId, sessionKey, driver, drvRemark)
        // Any status other than LOADING or SUCCESS hides the loading overlay and shows the error
        // message; success shows a confirmation and reloads the list.
        viewModel.accountApprovalRequest(mRequest).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    DialogHelper.showDialog(requireActivity(), getString(R.string.driver_add_complete))
                    refreshApprovedList()
                }
                else -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireActivity(), it.message)
                }
            }
        }
    }

    private fun confirmCancel(item: RetrieveAllAccountApprovalListRespItem) {
        // The dialog callback hands over the pressed button view, which cancelRequest passes to
        // the double-click guard.
        DialogHelper.showDialog(
            requireBaseActivity(), getString(R.string.driver_unarchived_message),
            { view -> cancelRequest(item, view) }, true,
        )
    }

    private fun cancelRequest(item: RetrieveAllAccountApprovalListRespItem, view: View) {
        ClickTracker.preventDoubleClick(view)
        val cipherUtil = SessionCipher()
        var driverApprovalIds = arrayListOf<Int>()
        // Requires a non-null driver_approval_id; a null id throws here before any request is
        // built.
        driverApprovalIds.add(item.driver_approval_id!!)
        // The single id is sent as a JSON array, for example id 15 becomes "[15]"; if
        // serialization throws, "[]" is sent instead.
        val id_list = try {
            Gson().toJson(driverApprovalIds)
        } catch (e: Exception) {
            Logger.error(e)
            "[]"
        }

        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        val sessionKey = cipherUtil.buildKeyExchangePayload()
        val cRequest = CancelAccountApprovalRequestReq(accountId, sessionKey, id_list)
        viewModel.cancelAccountApprovalRequest(cRequest).observe(viewLifecycleOwner) {
            when (it.status) {
                // Cancel progress uses the pull-to-refresh spinner instead of the activity's
                // loading overlay.
                Resource.Status.LOADING -> binding.refreshLayout.isRefreshing = true
                Resource.Status.SUCCESS -> {
                    binding.refreshLayout.isRefreshing = false
                    loadApprovedList()
                }
                else -> {
                    binding.refreshLayout.isRefreshing = false
                    ErrorDialogHelper.showError(requireActivity(), it.message)
                }
            }
        }
    }


    // =============================== Logics =====================================
    private fun selectApprovalItem(item : RetrieveAllAccountApprovalListRespItem) {
        // The chosen item is parked in the shared DriverAccountApprovalVariable for the next
        // screen; if getInstance returns null, navigation still happens without it.
        val variable = DriverAccountApprovalVariable.getInstance(MainApplication.application)
        variable?.setApprovalListItem(item)
        findNavController().navigate(ToolbarMenuConfig.create())
    }

    private fun onRefreshRequested() {
        loadApprovedList()
    }

    private fun onAddDriverClicked(view: View) {
        showDriverPicker()
    }


    // =============================== Refresh handlers =====================================
    private fun loadApprovedList() {
        val cipherUtil = SessionCipher()
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        val sessionKey = cipherUtil.buildKeyExchangePayload()

        val cRequest = CommonRequest(accountId, sessionKey)
        viewModel.executeCommonRequest(cRequest).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> binding.refreshLayout.isRefreshing = true
                Resource.Status.SUCCESS -> {
                    // driver_approval_list is a JSON string, parsed with a TypeToken so Gson keeps
                    // the element type. Null data gives a null string, Gson returns null and the
                    // !! throws. That lands in the catch and yields an empty list, as malformed
                    // JSON does.
                    val jsonArr = (it.data as RetrieveAllAccountApprovalListResp?)?.driver_approval_list
                    val itemList = try {
                        Gson().fromJson<ArrayList<RetrieveAllAccountApprovalListRespItem>>(jsonArr,
                            object: TypeToken<ArrayList<RetrieveAllAccountApprovalListRespItem>>(){}.type)!!
                    } catch (e: Exception) {
                        Logger.error(e)
                        arrayListOf()
                    }

                    approvedList.clear()
                    Logger.debug("dana, approvedList: $itemList")

                    // After these two assignments both fields refer to the same list object until
                    // the next filter.
                    approvedList = itemList
                    fullApprovedList = itemList
                    mAdapter.setItems(approvedList)
                    mAdapter.notifyDataSetChanged()
                    // The count is prefixed to a string resource, for example 3 items gives "3"
                    // followed by that text; an empty list shows "0".
                    binding.emptyText.text =
                        "${approvedList.size}${getString(R.string.designated_account_popup_title_4)}"

                    binding.refreshLayout.isRefreshing = false
                }
                else -> binding.refreshLayout.isRefreshing = false
            }
        }
    }

    // =================================== Add Driver  ========================================
    private fun showDriverPicker() {
        // The picker's callback forwards the chosen driver, or null, to requestAddDriver.
        driverPicker = AddDriverDialog(requireBaseActivity()) { selected ->
            onDriverPicked(selected)
        }.also { it.show() }
    }

    private fun onDriverPicked(selected: DesignatedAccountApprovalAddDriver?) {
        requestAddDriver(selected)
    }


    private fun onPendingItemClicked(item : RetrieveAllAccountApprovalListRespItem) {
        confirmCancel(item)
    }


    private fun onItemSelected(item : RetrieveAllAccountApprovalListRespItem) {
        selectApprovalItem(item)
    }

    private fun refreshApprovedList() {
        loadApprovedList()
    }

    // ======================================== life circle =========================================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = FragmentGenericItemListDataBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Uses mAdapter and binding, so it is valid only after onViewCreated has run.
     */
    fun filterApprovedList(keyword: String) {
        // The filter result replaces approvedList; each keyword searches the full list from the
        // last load.
        approvedList = viewModel.filterAllAccountApprovalList(keyword, fullApprovedList)
        mAdapter.setItems(approvedList)
        mAdapter.notifyDataSetChanged()
        binding.emptyText.text =
            "${approvedList.size}${getString(R.string.designated_account_popup_title_4)}"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.debug("DriverApprovedFragment.onViewCreated()")

        // Clicks are routed by request_by, compared as text, and status, compared
        // case-insensitively. request_by "2" with "pending" is ignored. Request_by "1" with
        // "PENDING" opens the cancel confirmation. Every other combination, including a null
        // status, opens the item.
        mAdapter = DriverApprovalListAdapter(requireBaseActivity()) { v, item ->
            if (item.request_by.toString() == "2" && item.status?.lowercase() == "pending")
                return@DriverApprovalListAdapter

            if (item.request_by.toString() == "1" && item.status?.lowercase() == "pending") {
                onPendingItemClicked(item)
                return@DriverApprovalListAdapter
            }

            onItemSelected(item)
        }

        binding.recyclerView.adapter = mAdapter
        // Loaded only after the adapter is attached, because the success branch writes into
        // mAdapter.
        loadApprovedList()

        binding.refreshLayout.setOnRefreshListener { onRefreshRequested() }

        // The container is shown here and acts as the add-driver button.
        binding.container.setVisibility(View.VISIBLE)
        binding.container.setOnClickListener { view -> onAddDriverClicked(view) }
    }
}
