/*
 * Shows the approved companies in a pull-to-refresh list and lets the user ask to add a company.
 * The list is fetched through the view model, and each emitted batch goes through
 * bindApprovedList. That method converts the rows into AccountApproved items, keeps a snapshot for
 * filterList, and hands the visible list to the adapter. Tapping a row stores the selection in
 * SecurePreferences and navigates onward. The dialog's result goes to makeAddCompanyRequest, which
 * sends an encrypted request and notifies listener on success. While viewModel is null, loading,
 * filtering and requests do nothing.
 */
package com.calrevo.ffts.ui.approval.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RecyclerRefreshBinding
import callback.DataCallback
import callback.FilterChangedListener
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.approval.AccountApproved
import com.calrevo.ffts.model.local.approval.ApprovalType
import com.calrevo.ffts.model.local.approval.DesignatedAccountApprovalAddCompany
import com.calrevo.ffts.model.remote.account.approval.AccountApprovalRequestReq
import com.calrevo.ffts.model.remote.account.approval.ApprovedListItem
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.approval.designated.approved.AddCompanyDialog
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import app.approval.adapter.AccountApprovedAdapter
import app.ui.base.BaseFragment
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger
import securestore.SecurePreferences
import ui.NavigationHelper
import ui.OnItemClickListener
import web.LoadingEventListener

class ApprovedFragment : BaseFragment() {

    private lateinit var binding: RecyclerRefreshBinding
    private lateinit var adapter: AccountApprovedAdapter
    var viewModel: AccountApprovalViewModel? = null
    private var addCompanyDialog: AddCompanyDialog? = null
    var listener: FilterChangedListener? = null
    /**
     * approvedList is what the adapter shows and counts. loadedApprovedList is the full result of
     * the last load, and filters always start from it.
     */
    private var approvedList: ArrayList<AccountApproved> = ArrayList()
    private var loadedApprovedList: ArrayList<AccountApproved> = ArrayList()

    /**
     * The account id comes from AccountConfig, or is empty when no config loads. Because of the
     * safe calls plus toString, a null company sends vrm and remark as the text "null".
     */
    private fun makeAddCompanyRequest(data: DesignatedAccountApprovalAddCompany?) {
        val sessionCipher = SessionCipher()
        val config = AccountConfig.load(MainApplication.application)
        val accountId: String = config?.account_id ?: ""

        // The key-exchange payload and the encrypted vrm come from the same SessionCipher
        // instance, so both go in one request.
        val payload = sessionCipher.buildKeyExchangePayload()
        val req = AccountApprovalRequestReq(
            accountId,
            payload,
            sessionCipher.encryptSafe(data?.vrm.toString()),
            data?.remark.toString()
        )
        // Each call adds an observer on the returned LiveData. Any status other than LOADING or
        // SUCCESS, errors included, hides the loading view and shows resource.message.
        viewModel?.accountApprovalRequest(req)?.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    DialogHelper.showDialog(requireActivity(), getString(R.string.msg_sent_for_approval))
                    // On success the dialog is dismissed only after the listener has been
                    // notified.
                    listener?.onFilterChanged()
                    addCompanyDialog?.dismiss()
                }

                else -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.show(requireActivity(), resource.message)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerRefreshBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The row's ids, name and account number are written to SecurePreferences before
        // navigating. The adapter's second argument is null.
        adapter = AccountApprovedAdapter(
            object : OnItemClickListener<AccountApproved> {
                override fun onItemClick(view: View?, item: AccountApproved) {
                    SecurePreferences.setDesignatedVehAcId(item.designatedVehAcId)
                    SecurePreferences.setPairingRequestId(item.approvalId)
                    SecurePreferences.pairingCompanyName = item.name.toString()
                    SecurePreferences.putString(
                        "DESIGNATED_VEH_AC_NO",
                        item.designated_veh_ac_no
                    )
                    NavigationHelper.navigate(
                        navController,
                        ApprovalButtonStyles.getPrimaryStyle()
                    )
                }
            },
            null
        )

        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.container.visibility = View.VISIBLE
        // The container is made visible and acts as the add-company button.
        binding.container.setOnClickListener { view -> onAddCompanyClick(view) }
    }

    /**
     * loadApprovedList runs here, and refreshIfVisible calls it again while the fragment is added
     * and not being removed. So a normal resume requests the list twice.
     */
    override fun onResume() {
        super.onResume()
        Logger.debug("ApprovedFragment.onResume()")
        loadApprovedList()
        refreshIfVisible()
    }

    private fun onRefresh() {
        loadApprovedList()
    }

    private fun onAddCompanyClick(view: View) {
        showAddCompanyDialog()
    }

    /**
     * Retrieval passes showAll = false and ties the refresh spinner to the loading events. The
     * list is observed with viewLifecycleOwner, so updates stop when the view is destroyed.
     */
    private fun loadApprovedList() {
        viewModel?.retrieveAccountApprovedList(
            loadingEventListener = object : LoadingEventListener {
                override fun onLoadingStarted() {
                    binding.refreshLayout.isRefreshing = true
                }

                override fun onLoadingFinished() {
                    binding.refreshLayout.isRefreshing = false
                }
            },
            showAll = false
        )
        viewModel?.accountApprovedList?.observe(viewLifecycleOwner) { approvedListItems ->
            bindApprovedList(approvedListItems)
        }
    }

    private fun showAddCompanyDialog() {
        Logger.debug("showAddCompanyDialog()")
        addCompanyDialog = AddCompanyDialog(
            requireBaseActivity(),
            object : DataCallback<DesignatedAccountApprovalAddCompany> {
                override fun onData(company: DesignatedAccountApprovalAddCompany) {
                    makeAddCompanyRequest(company)
                }
            })
        // The non-null assertion holds because the dialog is assigned just above.
        addCompanyDialog!!.show()
    }

    private fun updateCountText() {
        // With 3 items the text reads "3 " followed by the string resource. After filtering it
        // counts only the filtered items.
        binding.emptyText.text = "${approvedList.size} ${getString(R.string.msg_approved_companies)}"
    }

    /**
     * Each ApprovedListItem becomes an APPROVED entry with three empty string fields. approvedList
     * is refilled in place.
     */
    private fun bindApprovedList(approvedListItems: ArrayList<ApprovedListItem>) {
        approvedList.clear()
        for (item in approvedListItems) {
            approvedList.add(
                AccountApproved(
                    ApprovalType.APPROVED,
                    item.designated_veh_ac_name,
                    item.designated_veh_ac_id,
                    item.driver_approval_id,
                    item.num_vehicle,
                    "",
                    "",
                    "",
                    designated_veh_ac_no = item.designated_veh_ac_no
                )
            )
        }
        // A separate copy keeps filtering from touching the snapshot. For example, load 5 items
        // and filter down to 2; loadedApprovedList still holds 5, and the next keyword filters
        // from those 5.
        loadedApprovedList = ArrayList(approvedList)
        adapter.submitAccountList(approvedList)
        adapter.notifyDataSetChanged()
        updateCountText()
        // The spinner is also cleared here, whenever data arrives.
        binding.refreshLayout.isRefreshing = false
    }

    fun refreshIfVisible() {
        // Loading is skipped while the fragment is being removed or is not attached.
        if (isRemoving || !isAdded) return
        loadApprovedList()
    }

    fun filterList(keyword: String) {
        // The result replaces approvedList, and each keyword filters the last loaded list. With no
        // viewModel the list becomes empty.
        approvedList = viewModel?.filterApprovedAccounts(keyword, loadedApprovedList)
            ?: ArrayList()
        // The adapter gets the new list object, because filterList replaces approvedList rather
        // than refilling it.
        adapter.submitAccountList(approvedList)
        adapter.notifyDataSetChanged()
        updateCountText()
    }
}
