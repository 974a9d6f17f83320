/*
 * Shows a list of vehicle groups and, when one is tapped, sends it as a designated-driver approval
 * request. Once the view exists, the group list is fetched from VehicleGroupViewModel and each
 * emission refills the adapter. A tap runs submitSelectedGroup, then buildApprovalItems, then
 * assignVehicle. assignVehicle turns both id lists into JSON with Gson, encrypts them with a new
 * SessionCipher, and observes the request result, closing the parent dialog on success. The parent
 * fragment must be a DriverAvailableVehicleFragment.
 */
package com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.SearchPanelBinding
import app.log.Logger
import app.ui.base.BaseFragment
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.vehicle.adapters.VehicleGroupListAdapter
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import com.calrevo.ffts.model.remote.account.approval.driver.AddDriverApprovalDetailReq
import com.calrevo.ffts.model.remote.account.approval.driver.AddDriverApprovalItem
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.pairing.designated.DriverAvailableVehicleFragment
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel
import com.google.gson.Gson
import securestore.SecurePreferences
import ui.OnItemClickListener

class DesignateVehicleSelectVehicleGroupFragment : BaseFragment() {

    private lateinit var binding: SearchPanelBinding
    private lateinit var groupAdapter: VehicleGroupListAdapter

    private val vehicleGroupViewModel: VehicleGroupViewModel by viewModels()
    private val accountApprovalViewModel: AccountApprovalViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater, not the passed inflater, and does not
        // attach to container.
        binding = SearchPanelBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        groupAdapter = VehicleGroupListAdapter(object : OnItemClickListener<VehicleGroup> {
            override fun onItemClick(view: View?, item: VehicleGroup) {
                submitSelectedGroup(item)
            }
        })

        binding.resultList.adapter = groupAdapter

        // The observer is bound to viewLifecycleOwner and registered before the fetch starts, so
        // the first group list reaches the adapter.
        vehicleGroupViewModel.availableGroups.observe(viewLifecycleOwner) { groups ->
            groupAdapter.submitGroups(groups)
            groupAdapter.notifyDataSetChanged()
        }

        vehicleGroupViewModel.retrieveAvailableGroupListV2()
    }

    private fun submitSelectedGroup(item: VehicleGroup?) {
        // The adapter passes a non-null group, but a null still gets a prompt instead of a
        // request.
        if (item == null) {
            DialogHelper.showDialog(act, "Please select a group.")
            return
        }
        // Uses operation id 1 with a one-element list; a group whose groupId is "12" becomes one
        // approval item with group id 12.
        val items = buildApprovalItems(1, arrayListOf(item))
        assignVehicle(vehicleGroupList = items)
    }

    /**
     * vehicleList defaults to empty, so a group-only call still sends the encrypted JSON "[]" for
     * vehicles.
     */
    private fun assignVehicle(
        vehicleList: ArrayList<Any> = ArrayList(),
        vehicleGroupList: ArrayList<AddDriverApprovalItem> = ArrayList()
    ) {
        // A new cipher per call; the key-exchange payload and both ciphertexts in the request come
        // from this one instance.
        val sessionCipher = SessionCipher()

        val vehicleListJson = Gson().toJson(vehicleList)
        val vehicleGroupListJson = Gson().toJson(vehicleGroupList)

        Logger.root.info("assignVehicle(), vehicleList: \n" + vehicleListJson)
        Logger.root.info("assignVehicle(), vehicleGroupList: \n" + vehicleGroupListJson)

        val account = AccountConfig.load(MainApplication.application)
        // A missing account gives an empty id string instead of stopping the request.
        val accountId = account?.account_id ?: ""

        // Both id lists are sent encrypted with the session cipher
        val req = AddDriverApprovalDetailReq(
            accountId,
            sessionCipher.buildKeyExchangePayload(),
            Gson().toJson(SecurePreferences.designatedPairingApprovalId),
            sessionCipher.encryptSafe(vehicleListJson),
            sessionCipher.encryptSafe(vehicleGroupListJson)
        )

        // Each call starts a new request and adds a new observer, so repeated taps send repeated
        // requests.
        val result = accountApprovalViewModel.addDriverApprovalDetail(req)
        result.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> act.showLoading()
                // The cast throws ClassCastException if the parent is not
                // DriverAvailableVehicleFragment, or NullPointerException if there is no parent.
                Resource.Status.SUCCESS -> {
                    (parentFragment as DriverAvailableVehicleFragment).dismissDialog()
                }
                // On error the dialog stays open, so another group can be tried.
                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, resource.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Builds one item per group, with optId in the second slot and the group id in the fifth.
     * toInt throws NumberFormatException on a non-numeric id, while a null id stays null.
     */
    private fun buildApprovalItems(optId: Int, selectedVehicleGroup: ArrayList<VehicleGroup>): ArrayList<AddDriverApprovalItem> {
        val items = ArrayList<AddDriverApprovalItem>()
        for (vehicleGroup in selectedVehicleGroup) {
            items.add(
                AddDriverApprovalItem(
                    null,
                    optId,
                    "0",
                    null,
                    vehicleGroup.groupId?.toInt(),
                    0
                )
            )
        }
        return items
    }
}
