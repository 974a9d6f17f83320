/*
 * Shows the vehicle pairing list for the driver's designated vehicle account, lets the driver
 * search it, send a pairing request for a tapped vehicle, or cancel the currently selected
 * pairing. onViewCreated wires every listener and starts a load through the view model. The
 * vehicleListData observer stores the full list, refreshes the count label, fills the adapter and
 * redraws the header card. Searching filters that stored list locally without reloading. Pairing
 * and unpairing each send a request carrying the account id and a key-exchange payload, watch the
 * returned LiveData for loading, success and error, and reload the list after success. binding and
 * adapter are lateinit, so nothing may touch them before onCreateView and onViewCreated have run.
 */
package com.calrevo.ffts.ui.pairing.driver

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.binding.RecyclerScreenBinding3
import app.log.Logger
import app.pairing.adapter.PairingBaseFragment
import app.pairing.adapter.VehiclePairingAdapter
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import web.LoadingEventListener
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.pairing.PairingRequestStatusEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.paring.CompanyVehicleParing
import com.calrevo.ffts.model.remote.pairing.VehiclePairingCancelReq
import com.calrevo.ffts.model.remote.pairing.VehiclePairingRequestReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.pairing.AccountApprovalDetailsViewModel
import securestore.SecurePreferences
import ui.ClickTracker
import ui.NavigationHelper
import ui.OnItemCheckListener
import ui.OnItemClickListener

class JoinedFleetDetailsFragment : PairingBaseFragment() {
    private lateinit var binding: RecyclerScreenBinding3
    private lateinit var adapter: VehiclePairingAdapter
    /**
     * Unfiltered list last delivered by vehicleListData. Every search filters from this list, so
     * clearing the search text brings back every item. The observer replaces it rather than
     * changing it in place.
     */
    private var allPairingItems = ArrayList<CompanyVehicleParing>()

    private val viewModel: AccountApprovalDetailsViewModel by viewModels()

    private fun onBackClick(v: View) {
        findNavController().navigateUp()
    }

    private fun onBottomButtonClick(v: View) {
        onEmptyClick()
    }

    /**
     * Only the dialog's confirm callback reaches onUnpairConfirmed, so dismissing the dialog
     * leaves the pairing unchanged.
     */
    private fun onUnpairClick(v: View) {
        DialogHelper.showDialog(requireBaseActivity(), getString(R.string.s_confirm), getString(R.string.unpair_warning_msg), { onUnpairConfirmed(it)}, true)
    }

    private fun onUnpairConfirmed(v: View) {
        ClickTracker.preventDoubleClick(v)
        // startUnpairing takes the pairing id from viewModel.selectedItem, not from the adapter's
        // selection.
        adapter.clearSelection()
        startUnpairing()
    }

    private fun onRefresh() {
        // Passing true shows only the swipe spinner and skips the full-screen loading overlay.
        loadApprovalDetails(true)
    }

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        // Only IME_ACTION_NEXT is consumed. Any other action returns false, so the editor's
        // default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            filterPairingList()
            requireBaseActivity().hideKeyBoard(v)
            handled = true
        }
        return handled
    }

    private fun onSearchClick(v: View) {
        filterPairingList()
        requireBaseActivity().hideKeyBoard(v)
    }

    private fun onPairClick(v: View) {
        ClickTracker.preventDoubleClick(v)

        // Navigates with PairingHistoryDefaults options, then restyles this toolbar with the pair
        // title and red background and hides the count, divider and empty text.
        NavigationHelper.navigate(findNavController(), PairingHistoryDefaults.getOptions())
        binding.toolbar.title = getString(R.string.pair)
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(requireBaseActivity(), R.color.px_red))
        binding.countText.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.emptyText.visibility = View.GONE
        // INVISIBLE keeps the header image's layout space, while the GONE views above collapse.
        binding.headerImage.visibility = View.INVISIBLE
    }

    private fun loadApprovalDetails(forRefresh: Boolean) {
        // Reads the account number by its string key for the refresh call. The count text in
        // onViewCreated reads securePrefs.designatedVehAcNo instead.
        val designatedVehAcNo = SecurePreferences.getString("DESIGNATED_VEH_AC_NO")
        viewModel.refreshVehicleList(this, designatedVehAcNo , object : LoadingEventListener {
            override fun onLoadingStarted() {
                // The swipe spinner shows in both modes, and the overlay only when forRefresh is
                // false. onLoadingFinished mirrors this, so each show is matched by a hide.
                binding.swipeRefresh.isRefreshing = true
                if (!forRefresh) {
                    requireBaseActivity().showLoading()
                }
            }

            override fun onLoadingFinished() {
                binding.swipeRefresh.isRefreshing = false
                if (!forRefresh) {
                    requireBaseActivity().hideLoading()
                }
            }
        })
    }

    private fun filterPairingList() {
        // Filters against the current search text. This runs on every text change as well as on
        // the search action and icon.
        val filteredList = viewModel.filterVehicles(binding.searchInput.text.toString(), allPairingItems)
        adapter.submitList(filteredList)
        // A full rebind is forced after submitting the filtered list.
        adapter.notifyDataSetChanged()
        // The count label is built from vehicleListData, so it shows the unfiltered total rather
        // than the filtered size.
        updateItemCount()
    }

    private fun onEmptyClick() {
    }

    private fun startPairing(vehicleId: Long?, driverApprovalDetailId: Long?) {
        Logger.tag("sam/vehicleapproval").verbose( "start pairing, vehicleId: $vehicleId , driverApprovalDetailId: $driverApprovalDetailId" )

        // If either id is null, the method returns silently: no request is sent and no dialog is
        // shown.
        if (vehicleId == null || driverApprovalDetailId == null) {
            return
        }


        val cipher: SessionCipher = SessionCipher()
        // A new SessionCipher is created for each request. The account id falls back to an empty
        // string when AccountConfig.load gives no config.
        val accountConfig = AccountConfig.load(MainApplication.application)
        val accountId = accountConfig?.account_id ?: ""
        val keyExchangePayload = cipher.buildKeyExchangePayload()

        val request = VehiclePairingRequestReq(accountId, keyExchangePayload, vehicleId, driverApprovalDetailId, "")
        val pairingRequestLiveData = viewModel.requestVehiclePairing(request)
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        // Each call creates its own LiveData and observer.
        pairingRequestLiveData.observe(viewLifecycleOwner) { res ->
            when(res.status) {
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    val mgs = getString(R.string.pairing_request_submitted)
                    // The success dialog's button reloads with forRefresh true, so only the swipe
                    // spinner appears.
                    DialogHelper.showDialog(requireBaseActivity(), mgs, { v -> ClickTracker.preventDoubleClick(v) ; loadApprovalDetails(true) } )
                }

                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    DialogHelper.showDialog(requireBaseActivity(), res.message)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun startUnpairing() {
        // Returns early when there is no selected item or it has no veh_pairing_id, so no cancel
        // request is built.
        viewModel.selectedItem?.veh_pairing_id ?: return

        val cipher = SessionCipher()
        val vehPairingId: Long = viewModel.selectedItem?.veh_pairing_id ?: 0


        val accountConfig = AccountConfig.load(MainApplication.application)
        val accountId = accountConfig?.account_id ?: ""
        val keyExchangePayload = cipher.buildKeyExchangePayload()

        val request = VehiclePairingCancelReq(accountId, keyExchangePayload, vehPairingId)
        val pairingRequestLiveData = viewModel.cancelVehiclePairing(request)
        pairingRequestLiveData.observe(viewLifecycleOwner) { res ->
            when(res.status) {
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    DialogHelper.showDialog(requireBaseActivity(), R.string.unpairing_cancel_msg_success)
                    // After a successful cancel, the reload uses forRefresh false, so the
                    // full-screen overlay shows during the reload.
                    loadApprovalDetails(false)

                }

                else -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireBaseActivity(), res.message)
                }
            }
        }
    }

    private fun updateApprovalDetailUI() {
        val hasRejectedPairingRequest = viewModel.hasRejectedPairingRequest()
        val hasPairedItem = viewModel.hasPairedItem()

        Logger.info("updateApprovalDetailUI(), notHasRejectedPairingRequest: ${!hasRejectedPairingRequest}, " +
                "\nnotHasPairedItem:${!hasPairedItem}")
        // The header card shows only when the view model reports a rejected request or a paired
        // item.
        if (!hasRejectedPairingRequest && !hasPairedItem) {
            binding.headerCard.visibility = View.GONE
        } else {
            binding.headerCard.visibility = View.VISIBLE
            var statusEnum = PairingRequestStatusEnum.getEnumByStatus(viewModel.selectedItem?.veh_pairing_status)

            // The status of the selected item picks the label. Paired, Unpaired and Rejected have
            // their own strings, and any other result, Requesting included, falls back to
            // requested_to.
            val labelText2 = when(statusEnum) {
                PairingRequestStatusEnum.Paired -> getString(R.string.paired_to)
                PairingRequestStatusEnum.Unpaired -> getString(R.string.unpaired_from)
                PairingRequestStatusEnum.Rejected -> getString(R.string.rejected_by)
                else -> getString(R.string.requested_to)
            }
            binding.labelTwo.text = labelText2

            // For Requesting, the two labels read "you" and "requested to". For every other
            // status, labelOne shows the vehicle company string.
            if (statusEnum == PairingRequestStatusEnum.Requesting) {
                binding.labelOne.text = getString(R.string.you)
            } else {
                binding.labelOne.text = getString(R.string.vehicle_company)
            }

            // Shows "--" when there is no selected item or its vrm is null.
            val selectedVrm = viewModel.selectedItem?.vrm ?: "--"
            binding.labelFour.text = selectedVrm
        }
    }

    private fun updateItemCount() {
        val dataList: ArrayList<CompanyVehicleParing>? = viewModel.vehicleListData.value
        // For example, 3 items give "3 " followed by the registrations string, and a null list
        // gives "0 …".
        binding.labelThree.text = (dataList?.size ?: 0).toString() + " " + getString(R.string.registrations)
    }

    private fun updateDataIntoUI(pairingDataList: ArrayList<CompanyVehicleParing>?) {
        // This view-model value is only logged. The adapter is filled from the parameter.
        val dataList = viewModel.vehicleListData.value
        Logger.info("CompanyVehiclePairingFragment.updateDataIntoUI(), dataList.size: ${dataList?.size}")

        // A null list is shown as an empty list, not skipped.
        adapter.submitList(pairingDataList ?: arrayListOf())
        adapter.notifyDataSetChanged()

        updateApprovalDetailUI()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach the view to
        // container.
        binding = RecyclerScreenBinding3.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.info("CompanyVehiclePairingFragment.onViewCreated()")

        // toolbar
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { v -> onBackClick(v) }

        // recyclerview
        adapter = VehiclePairingAdapter(
            onItemClick = object : OnItemClickListener<CompanyVehicleParing> {
                override fun onItemClick(
                    v: View?,
                    item: CompanyVehicleParing
                ) {
                    Logger.tag("sam/vehicleapproval").verbose( "dataList: ${adapter.items}" )
                    val title = NavigationHelper.getString(R.string.s_confirm)
                    val msg = getString(R.string.pairing_request_confirm_msg_tablet)

                    // On confirm, the dialog blocks a double tap, clears the selection, refreshes
                    // the count, and then requests pairing with the tapped item's ids.
                    DialogHelper.showDialog(requireBaseActivity(), title, msg, { v -> ClickTracker.preventDoubleClick(v) ; adapter.clearSelection(); updateItemCount(); startPairing(item.vehicleId, item.driverApprovalDetailId) }, R.string.pairing_request_btn, true)
                }
            },
            onCheckChange = object : OnItemCheckListener<CompanyVehicleParing> {
                override fun onItemChecked(
                    item: CompanyVehicleParing,
                    isChecked: Boolean
                ) {
                }
            }
        )
        binding.recyclerView.adapter = adapter

        // The first load passes true, so only the swipe spinner shows. The list observer is
        // registered later in this method. LiveData hands its latest value to a new active
        // observer, so a result that arrives earlier is still delivered.
        loadApprovalDetails(true)

        // button
        binding.itemRowThree.setOnClickListener { v -> onUnpairClick(v) }

        // swipe refresh
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }

        // search
        binding.searchInput.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                filterPairingList()
            }
        })
        binding.searchIcon.setOnClickListener { v -> onSearchClick(v) }
        val securePrefs = SecurePreferences
        val companyName = securePrefs.pairingCompanyName
        val designatedVehAcNo = securePrefs.designatedVehAcNo
        // Shows the company name and the designated vehicle account number, separated by " / ".
        binding.countText.text = "$companyName / $designatedVehAcNo"


        binding.emptyText.setOnClickListener { v -> onPairClick(v) }

        binding.headerImage.setOnClickListener { v -> onBottomButtonClick(v) }

        viewModel.vehicleListData.observe(viewLifecycleOwner) { pairingDataList ->
            Logger.info("pairingViewModel.pairingDataList(), pairingDataList.size: ${pairingDataList.size}")
            // The stored list is replaced with fresh data. The adapter then gets the full list, so
            // any active search text is not reapplied until the text changes again.
            allPairingItems = pairingDataList
            updateItemCount()
            updateDataIntoUI(pairingDataList)
        }
    }
}
