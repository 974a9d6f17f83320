/*
 * Shows one driver approval's vehicles and lets the dealer pair a vehicle, unpair the current one,
 * filter the list by search text, or reject the driver. Loading runs in two chained steps:
 * setupPairingVehicleList2 rebuilds vehicleList from the decrypted paired and pending list, then
 * setupUnpairedVehicleList2 appends the unpaired vehicles. Each step copies the result into
 * loadedVehicleList, which the search filter works from. The first step rewrites vehicleList,
 * selectedItem, selectedVrm and vehiclePairingId, which the detail header and the unpair action
 * read. Pair and unpair requests reload the list when they finish, and each server call uses its
 * own SessionCipher both for the request's key exchange and for decrypting that call's reply.
 */
package com.calrevo.ffts.ui.approval.driver.version2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import listener.OnSingleClickListener
import app.binding.DriverAccountApprovalDealerDetailBinding
import app.consent.SpinnerBottomSheet
import app.log.Logger
import app.pairing.adapter.VehicleListAdapter
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.ui.list.SpinnerItemClickListener
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.pairing.PairingRequestStatusEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.paring.CompanyVehicleParing
import com.calrevo.ffts.model.local.paring.PairingType
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.account.approval.RejectDriverApprovalRequestReq
import com.calrevo.ffts.model.remote.pairing.PendingPairingListItem
import com.calrevo.ffts.model.remote.pairing.RetrievePendingVehiclePairingListResp
import com.calrevo.ffts.model.remote.pairing.RetrieveUnpairVehicleListReqV2
import com.calrevo.ffts.model.remote.pairing.RetrieveUnpairVehicleListResp
import com.calrevo.ffts.model.remote.pairing.UnpairVehicleListItem
import com.calrevo.ffts.model.remote.pairing.VehiclePairingCancelReq
import com.calrevo.ffts.model.remote.pairing.VehiclePairingRequestReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.PairingViewModel
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldevex.core.activity.BaseActivity
import com.veldevex.core.model.locale.BaseSpinnerModel
import ui.OnItemCheckListener
import ui.OnItemClickListener
import java.util.ArrayList

class DriverAccountApprovalDealerDetailFragment : DriverAccountApprovalDealerFragmentBase() {

    private lateinit var binding: DriverAccountApprovalDealerDetailBinding
    private lateinit var mAdapter: VehicleListAdapter
    /**
     * Rows the adapter currently shows. A search replaces it with a filtered list, and a reload
     * clears and refills it.
     */
    private var vehicleList = ArrayList<CompanyVehicleParing>()
    /**
     * Full list as last loaded, before any search filter. Each search filters this copy, so a new
     * keyword is not narrowed by an earlier one.
     */
    private var loadedVehicleList = ArrayList<CompanyVehicleParing>()
    private val pairingViewModel: PairingViewModel by viewModels()
    private val accountApprovalViewModel: AccountApprovalViewModel by viewModels()
    /**
     * Holds -1 while no Paired or Requesting item is loaded. The guard in startUnpairing stops on
     * null or -1.
     */
    private var vehiclePairingId: Long? = -1
    /**
     * VRM of the last Paired or Requesting item from the latest load, shown in the detail header.
     * A reload resets it to empty first.
     */
    private var selectedVrm: String? = ""
    /**
     * Pairing item whose status drives the detail header, or null when the latest load had no
     * Paired or Requesting item.
     */
    private var selectedItem: PendingPairingListItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DriverAccountApprovalDealerDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.root.info("DriverAccountApprovalDealerDetailFragment.onViewCreated()")

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }

        mAdapter = VehicleListAdapter(
            object : OnItemClickListener<CompanyVehicleParing> {
                override fun onItemClicked(v: View?, item: CompanyVehicleParing) {
                    // Every row gets setPairingEnabled(false) before the pairing request is sent.
                    // Success and error both reload the list, which rebuilds these rows from the
                    // server response.
                    for (i in vehicleList) {
                        i.setPairingEnabled(false)
                    }
                    mAdapter.notifyDataSetChanged()
                    updateCountText()
                    Logger.root.tag("dana/vehicleapproval").verbose("dataList: %s", vehicleList)
                    selectedVrm = item.vrm
                    startPairing(
                        vehicleId = item.vehicleId,
                        driverApprovalDetailId = item.driverApprovalDetailId
                    )
                }
            },
            ItemCallback()
        )
        binding.recyclerView.adapter = mAdapter

        setupPairingVehicleList2()

        // Same row reset as a row click. If startUnpairing finds no pairing id, it calls
        // enablePairingRows to undo this.
        binding.btnUnpair.setOnClickListener {
            for (i in vehicleList) {
                i.setPairingEnabled(false)
            }
            mAdapter.notifyDataSetChanged()
            updateCountText()
            startUnpairing()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            setupPairingVehicleList2()
        }
        // Only IME_ACTION_NEXT runs the search and consumes the event. Any other action returns
        // false, so the default editor handling still runs.
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                applySearchFilter()
                (activity as? BaseActivity)?.hideKeyBoard(v)
                true
            } else false
        }
        binding.btnSearch.setOnClickListener {
            applySearchFilter()
            (activity as? BaseActivity)?.hideKeyBoard(it)
        }
        // Header text comes from the approval item stored in preferences, written as name, then "/
        // ", then account number.
        val info = DriverAccountApprovalVariable.loadFromPreferences(MainApplication.instance.act())?.approvalListItem
        binding.tvAccount.text = info?.designated_veh_ac_name + "/ " + info?.designated_veh_ac_no
        binding.btnNavigate.setOnClickListener {
            navController.navigate(ToolbarActionConfig.createNavDirection())

        }

        binding.btnMore.visibility = View.VISIBLE
        binding.btnMore.setOnClickListener {
            showMoreOptionsDialog()
        }

        // Runs before any data arrives, so the count starts from the empty vehicleList.
        updateCountText()
    }

    /**
     * The filtered result replaces vehicleList, and each search filters the last loaded list. A
     * refresh reloads the full list from the server.
     */
    private fun applySearchFilter() {
        val keyword = binding.etSearch.text.toString()
        vehicleList = pairingViewModel.filterCompanyVehicleParings(keyword, loadedVehicleList)
        mAdapter.setItems(vehicleList)
        mAdapter.notifyDataSetChanged()
        updateCountText()
    }

    /**
     * Builds the header from selectedItem and selectedVrm, so it must run after the loop in
     * setupPairingVehicleList2 has chosen them.
     */
    private fun setupApprovalDetailUI() {
        Logger.root.tag("dana/vehicleapproval").info("setupApprovalDetailUI, vehiclePairingStatus:" + selectedItem?.veh_pairing_status)
        if (vehicleList.isEmpty()) {
            binding.layoutPairingDetail.visibility = View.GONE
        } else {
            binding.layoutPairingDetail.visibility = View.VISIBLE
        }

        val requestStatusEnum = PairingRequestStatusEnum.getEnumByStatus(selectedItem?.veh_pairing_status)

        // Statuses other than the four listed fall to the else branch, which shows the same text
        // as Requesting.
        val statusString: String = when (requestStatusEnum) {
            PairingRequestStatusEnum.Paired -> getString(2132018473)
            PairingRequestStatusEnum.Requesting -> getString(2132018477)
            PairingRequestStatusEnum.Rejected -> getString(2132018475)
            PairingRequestStatusEnum.Unpaired -> getString(2132018476)
            else -> getString(2132018477)
        }
        binding.tvStatus.text = statusString

        // The action label depends only on whether the status is Requesting.
        if (requestStatusEnum == PairingRequestStatusEnum.Requesting) {
            binding.tvAction.text = getString(2132017536)
        } else {
            binding.tvAction.text = getString(2132018096)
        }


        binding.tvVrm.text = selectedVrm
    }

    /**
     * First load step: clears and rebuilds vehicleList from the paired and pending list, then
     * starts the unpaired step. Each call sends a new request and adds a new observer on the
     * LiveData it returns.
     */
    private fun setupPairingVehicleList2() {
        Logger.root.tag("dana/vehicleapproval").verbose("setupPairingVehicleList()")
        val sessionCipher = SessionCipher()
        val apiRequest = CommonRequest(
            AccountConfig.load(MainApplication.instance.act())?.account_id ?: "",
            sessionCipher.buildKeyExchangePayload()
        )
        val responseLD = pairingViewModel.retrieveDriverPairingList(apiRequest)
        responseLD.observe(viewLifecycleOwner) { resp ->
            when (resp.status) {
                // This step's success path does not stop the refresh indicator.
                // setupUnpairedVehicleList2 stops it when it finishes, and this step's error path
                // stops it too.
                Resource.Status.LOADING -> {
                    binding.swipeRefreshLayout.setRefreshing(true)
                }

                Resource.Status.SUCCESS -> {
                    val actualResp = resp.data as RetrievePendingVehiclePairingListResp?
                    val decryptedData: String? = CryptoUtils.decryptAes(
                        actualResp?.vehicle_pairing_list,
                        sessionCipher.key,
                        sessionCipher.getIv()
                    )
                    // Stays empty if parsing throws. A null decrypted string is parsed as "[]",
                    // which also yields an empty list.
                    var approvedList: ArrayList<PendingPairingListItem> = ArrayList()
                    try {
                        approvedList =
                            Gson().fromJson<ArrayList<PendingPairingListItem>>(decryptedData ?: "[]",
                                object : TypeToken<ArrayList<PendingPairingListItem>>() {}.type
                            )!!
                    } catch (e: Exception) {
                        Logger.root.error(e)
                    }
                    Logger.root.info("approvedList: $approvedList")

                    // Clears the list and the selection before the loop, so a pairing the server
                    // no longer reports does not leave a stale id for startUnpairing.
                    vehicleList.clear()
                    mAdapter.setItems(vehicleList)
                    selectedItem = null
                    selectedVrm = ""
                    vehiclePairingId = -1

                    // selectedItem, selectedVrm and vehiclePairingId keep the last Paired or
                    // Requesting item, so the status shown by setupApprovalDetailUI matches the VRM.
                    for (item in approvedList) {
                        // Rows start as PENDING. Paired and Requesting items are marked PAIRED.
                        var type = PairingType.PENDING
                        val pairingRequestStatusEnum = PairingRequestStatusEnum.getEnumByStatus(item.veh_pairing_status)
                        if (pairingRequestStatusEnum == PairingRequestStatusEnum.Paired || pairingRequestStatusEnum == PairingRequestStatusEnum.Requesting) {
                            type = PairingType.PAIRED
                            selectedItem = item
                            selectedVrm = item.vrm
                            vehiclePairingId = item.veh_pairing_id
                        }

                        // Date-time fields have each "T" replaced by a space before display, so
                        // "xTy" becomes "x y".
                        vehicleList.add(
                            CompanyVehicleParing(
                                type,
                                item.vrm,
                                item.veh_class,
                                null,
                                item.req_datetime,
                                item.req_datetime?.replace("T", " "),
                                item.veh_pairing_status,
                                item.veh_pairing_status_display,
                                item.req_datetime?.replace("T", " "),
                                item.req_end_datetime?.replace("T", " "),
                                item.driver_approval_detail_id,
                                item.veh_id,
                                item.veh_pairing_id,
                                item.designated_veh_acct_name,
                                true,
                                false,
                                false
                            )

                        )
                    }

                    // Snapshot after the first step. The unpaired step replaces it once it has
                    // appended its rows.
                    loadedVehicleList = ArrayList(vehicleList)
                    mAdapter.setItems(vehicleList)
                    mAdapter.notifyDataSetChanged()
                    updateCountText()
                    // The header is set before the chained call, so it shows while the unpaired
                    // rows are still loading.
                    setupApprovalDetailUI()
                    setupUnpairedVehicleList2()
                }

                // No reload happens here, so the rows are re-enabled directly and the unpaired
                // step never runs.
                Resource.Status.ERROR -> {
                    binding.swipeRefreshLayout.setRefreshing(false)
                    enablePairingRows()
                    ErrorDialogHelper.showError(act, resp.message)
                }

                else -> {}
            }
        }
    }

    /**
     * Second load step. It only appends, so it relies on setupPairingVehicleList2 having already
     * cleared vehicleList. The request also carries the designated account number from
     * preferences, or an empty string if none is stored.
     */
    private fun setupUnpairedVehicleList2() {
        Logger.root.tag("dana/vehicleapproval").verbose("setupUnpairedVehicleList()")
        val sessionCipher = SessionCipher()
        val apiRequest = RetrieveUnpairVehicleListReqV2(
            AccountConfig.load(MainApplication.instance.act())?.account_id ?: "",
            sessionCipher.buildKeyExchangePayload(), DriverAccountApprovalVariable.loadFromPreferences(MainApplication.instance.act())?.approvalListItem?.designated_veh_ac_no
                ?: ""
        )
        val responseLD = pairingViewModel.retrieveUnpairVehicleList(apiRequest)
        responseLD.observe(viewLifecycleOwner) { resp ->
            when (resp.status) {
                Resource.Status.LOADING -> {
                    binding.swipeRefreshLayout.setRefreshing(true)

                }

                Resource.Status.SUCCESS -> {
                    val actualResp = resp.data as RetrieveUnpairVehicleListResp?
                    val decryptedData: String? = CryptoUtils.decryptAes(
                        actualResp?.vehicle_pairing_list,
                        sessionCipher.key,
                        sessionCipher.getIv()
                    )
                    // A parse that throws, including a null result hitting the !! check, falls
                    // through to the catch and leaves an empty list.
                    var unpairedList: ArrayList<UnpairVehicleListItem>
                    try {
                        unpairedList = Gson().fromJson<ArrayList<UnpairVehicleListItem>>(decryptedData ?: "",
                            object : TypeToken<ArrayList<UnpairVehicleListItem>>() {}.type
                        )!!
                    } catch (e: Exception) {
                        Logger.root.error(e)
                        unpairedList = ArrayList()
                    }
                    Logger.root.info("tester42 list return: $unpairedList")

                    // Every row here is UNPAIRED, has no pairing id, and puts
                    // pairing_approval_option in the slot that paired rows fill with req_datetime.
                    for (item in unpairedList) {
                        vehicleList.add(
                            CompanyVehicleParing(
                                PairingType.UNPAIRED,
                                item.vrm,
                                item.veh_class,
                                null,
                                item.pairing_approval_option,
                                null,
                                item.veh_pairing_status,
                                item.veh_pairing_status_display,
                                null,
                                null,
                                item.driver_approval_detail_id,
                                item.veh_id,
                                null,
                                null,
                                true,
                                false,
                                false
                            )
                        )
                    }
                    Logger.root.info("tester42 datalist result: $vehicleList")
                    loadedVehicleList = ArrayList(vehicleList)
                    mAdapter.setItems(vehicleList)
                    mAdapter.notifyDataSetChanged()
                    updateCountText()
                    // Stops the refresh indicator that either load step turned on.
                    binding.swipeRefreshLayout.setRefreshing(false)
                    binding.layoutPairingDetail.visibility = if (vehicleList.isEmpty()) View.GONE else View.VISIBLE
                }

                // On failure the list keeps only the rows from the first step.
                Resource.Status.ERROR -> {
                    binding.swipeRefreshLayout.setRefreshing(false)
                }

                else -> {}
            }
        }
    }

    /**
     * Offers a delete entry with id 11 plus the sheet's default item. Only id 11 is handled, so
     * picking any other entry does nothing.
     */
    private fun showMoreOptionsDialog() {
        val spinnerModels: ArrayList<Any> = ArrayList()
        spinnerModels.add(BaseSpinnerModel(11, getString(2132017692)))
        spinnerModels.add(SpinnerBottomSheet.createDefaultItem(act))
        val bottomSheet = SpinnerBottomSheet(act, spinnerModels, object : SpinnerItemClickListener {
            override fun onItemClick(view: View?, item: BaseSpinnerModel) {
                Logger.root.info("showDeleteCompanyDialog(), item.id: " + item.id)

                when (item.id) {
                    11 -> showDeleteCompanyDialog2()
                }
            }
        })
        bottomSheet.show()
    }

    /**
     * Deletion runs only after the user confirms in this dialog.
     */
    private fun showDeleteCompanyDialog2() {
        Logger.root.info("delete Company ~")
        DialogHelper.showDialog(act, 2132018737, object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                deleteCompany()
            }
        }, true)
    }

    /**
     * Sends the approval's driver_approval_id as an encrypted JSON array. For example, id 57
     * becomes "[57]". If preferences hold no id, the array is empty.
     */
    private fun deleteCompany() {
        val sessionCipher = SessionCipher()


        val idList = mutableListOf<Long> ()
        DriverAccountApprovalVariable.loadFromPreferences(MainApplication.instance.act())?.approvalListItem?.driver_approval_id?.let {
            idList.add(it.toLong())
        }

        val apiRequest = RejectDriverApprovalRequestReq(
            AccountConfig.load(MainApplication.instance.act())?.account_id ?: "",
            sessionCipher.buildKeyExchangePayload(),
            sessionCipher.encryptSafe(Gson().toJson(idList))
        )
        val responseLD = accountApprovalViewModel.rejectDriverRequest(apiRequest)
        responseLD.observe(viewLifecycleOwner) { resp ->
            when (resp.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    // Dismissing this dialog runs no action, and the list is not reloaded.
                    DialogHelper.showDialog(act, "Driver is deleted.", object : OnSingleClickListener() {
                        override fun onSingleClick(v: View) {
                        }
                    })
                }

                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, resp.message)
                }

                else -> {}
            }
        }
    }

    /**
     * Sends a pairing request only when both ids are non-null. Otherwise nothing is sent.
     */
    private fun startPairing(
        vehicleId: Long?,
        driverApprovalDetailId: Long?
    ) {
        Logger.root.tag("dana/vehicleapproval")
            .verbose("start pairing, vehicleId: $vehicleId , driverApprovalDetailId: $driverApprovalDetailId")

        if (vehicleId != null && driverApprovalDetailId != null) {
            val sessionCipher = SessionCipher()
            val apiRequest = VehiclePairingRequestReq(
                AccountConfig.load(MainApplication.instance.act())?.account_id ?: "",
                sessionCipher.buildKeyExchangePayload(),
                vehicleId,
                driverApprovalDetailId,
                ""
            )
            val responseLD =
                pairingViewModel.requestVehiclePairing(apiRequest)
            responseLD.observe(viewLifecycleOwner) { resp ->
                when (resp.status) {
                    Resource.Status.LOADING -> {
                        act.showLoading()
                    }

                    Resource.Status.SUCCESS -> {
                        // Both success and error reload the list so the rows and header reflect
                        // the server state. The reload is started before the dialog opens.
                        setupPairingVehicleList2()
                        act.hideLoading()
                        DialogHelper.showDialog(
                            act,
                            "Paired!"
                        )
                    }

                    Resource.Status.ERROR -> {
                        setupPairingVehicleList2()
                        act.hideLoading()
                        // The server message is shown in a plain dialog rather than through
                        // ErrorDialogHelper.
                        DialogHelper.showDialog(
                            act,
                            resp.message
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Cancels the pairing held in vehiclePairingId, which the latest load set from the last Paired
     * or Requesting item.
     */
    private fun startUnpairing() {
        // With no pairing to cancel, the rows disabled by the unpair button are re-enabled and no
        // request is sent.
        if (vehiclePairingId == null || vehiclePairingId == -1L) {
            enablePairingRows()
            return
        }
        val sessionCipher = SessionCipher()
        val apiRequest = VehiclePairingCancelReq(
            AccountConfig.load(MainApplication.instance.act())?.account_id ?: "",
            sessionCipher.buildKeyExchangePayload(),
            vehiclePairingId!!
        )
        val responseLD = pairingViewModel.cancelVehiclePairing(apiRequest)
        responseLD.observe(viewLifecycleOwner) { resp ->
            when (resp.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    DialogHelper.showDialog(
                        act,
                        "Unpaired!"
                    )
                    // The header is hidden and the id reset right away, before the reload, so the
                    // old pairing cannot be cancelled twice while the reload is in flight.
                    binding.layoutPairingDetail.visibility = View.GONE
                    vehiclePairingId = -1
                    setupPairingVehicleList2()
                }

                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, resp.message)
                    setupPairingVehicleList2()
                }

                else -> {
                    act.hideLoading()
                }
            }
        }
    }

    /**
     * Undoes the row disabling done before a request that was never sent or did not reload. The
     * count is unchanged, so it is not updated here.
     */
    private fun enablePairingRows() {
        for (i in vehicleList) {
            i.setPairingEnabled(true)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Count followed by the string resource text. For example, 3 rows shows "3" immediately
     * followed by that text.
     */
    private fun updateCountText() {
        binding.tvCount.text = vehicleList.size.toString() + getString(2132019004)
    }

    /**
     * Check events from the adapter are accepted and ignored.
     */
    class ItemCallback : OnItemCheckListener<CompanyVehicleParing> {
        override fun onItemCheck(item: CompanyVehicleParing, checked: Boolean) {
            // do nothing
        }
    }

}
