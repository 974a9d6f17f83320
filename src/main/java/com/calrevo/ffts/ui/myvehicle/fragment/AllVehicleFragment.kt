/*
 * Shows the user's vehicles as a pull-to-refresh list and runs the per-vehicle actions: adding an
 * association, replacing a tag, removing an association, and querying outstanding tolls. onResume
 * asks the view model to refresh everything. The loadingFlags observer waits until every flag is
 * true. It then has updateVehicleList rebuild filteredVehicles, apply the saved group filter, hand
 * the list to the adapter and reapply the search text. Each request is a Resource LiveData
 * observed with the view lifecycle, and its LOADING/SUCCESS/ERROR states toggle the activity
 * loading overlay. viewModel starts null and every call on it uses ?., so nothing loads or is sent
 * until it is assigned.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.constant.MainProcessCode
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.AccountSummaryConfig
import com.calrevo.ffts.model.local.myvehicle.VehicleAssociatePendingList
import com.calrevo.ffts.model.local.vehiclemanage.MyVehicle
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroupFilter
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.model.remote.account.RetrieveVehicleItem
import com.calrevo.ffts.model.remote.vehicle.DeleteVehicleAssociationReq
import com.calrevo.ffts.model.remote.vehicle.VehicleAssociationRequestReq
import com.calrevo.ffts.model.remote.vehicle.VehicleAssociationRequestResp
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import com.calrevo.ffts.service.ConstantUtils
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.myvehicle.MyVehicleVariable
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.myvehicle.MyVehicleViewModel
import com.google.gson.Gson
import com.veldevex.core.model.locale.BaseSpinnerModel
import app.binding.RecyclerPanelBinding
import app.consent.SpinnerBottomSheet
import callback.FilterChangedListener
import app.log.Logger
import app.lumpsum.VrmData
import listener.OnSingleClickListener
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.ui.list.SpinnerItemClickListener
import app.vehicle.dialog.AddVehicleDialog
import ui.ClickTracker
import ui.NavigationHelper
import ui.OnDeleteListener
import vehicles.VehicleListAdapter
import web.LoadingEventListener

class AllVehicleFragment : AllVehicleFragmentBase() {


    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerPanelBinding

    /**
     * Read once on first use, in showAddOptions, from the stored summary config. It is null when
     * no summary is stored, and requireActivity throws if the fragment is detached at that moment.
     */
    private val accountSummary: RetrieveAccountSummaryResp? by lazy {
        AccountSummaryConfig.load(
            requireActivity()
        )?.accountSummary
    }
    /**
     * Created in onViewCreated, so filterVehicles or updateEmptyState called earlier would throw.
     */
    private lateinit var myVehiclesAdapter: VehicleListAdapter
    /**
     * Working list refilled on each completed load: the loadingFlags observer clears it before
     * updateVehicleList appends to it, and the same instance is passed to the adapter.
     */
    private val filteredVehicles: ArrayList<MyVehicle> = ArrayList()

    /**
     * Keeps the most recent add dialog so the request callbacks can dismiss it; each
     * showAddOptions call replaces it.
     */
    private var actionPopup: AddVehicleDialog? = null

    /**
     * Optional search box set from outside; its current text is reapplied as the adapter filter
     * after every rebuild.
     */
    var searchEditText: EditText? = null

    /**
     * Set from outside; while null, loading, observing and every request silently do nothing.
     */
    var viewModel: MyVehicleViewModel? = null

    /**
     * Search goes through the adapter's own filter; the FilterChangedListener given to the adapter
     * then refreshes the count and empty label.
     */
    fun filterVehicles(keyword: String) {

        myVehiclesAdapter.getFilter().filter(keyword)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // Inflated without attaching to the container; the returned root becomes the fragment's
        // view.
        binding = RecyclerPanelBinding.inflate(layoutInflater)
        return binding.root

    }



    override fun onResume() {

        super.onResume()
        Logger.root.info("MyVehicle.AllVehicleFragment.onResume()")
        // Reloading on every resume refreshes the list after returning from the result,
        // replace-tag or outstanding screens.
        loadVehicles()

    }


    /**
     * The count label uses the adapter's item count after search filtering: with 3 matches it
     * reads "3 " followed by the vehicle_number string. The guard avoids getString on a fragment
     * that is no longer attached.
     */
    fun updateEmptyState() {

        if (isRemoving() || !isAdded()) {
            return
        }


        val recordTransaction =
            myVehiclesAdapter.itemCount.toString() + " " + getString(R.string.vehicle_number)
        binding.errorText.text = recordTransaction

        binding.emptyText.visibility =
            if (myVehiclesAdapter.itemCount == 0) View.VISIBLE else View.GONE


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The adapter's delete callback opens the action sheet rather than deleting directly.
        myVehiclesAdapter = VehicleListAdapter(act, object : OnDeleteListener<MyVehicle> {
            override fun onDelete(
                v: View?,
                item: MyVehicle
            ) {
                showVehicleActions(item)
            }
        }, null, object : FilterChangedListener {
            override fun onFilterChanged() {
                updateEmptyState()
            }

        })

        // The adapter is attached before observeVehicleList is registered, because the observer's
        // rebuild writes into this adapter.
        binding.recyclerView.adapter = myVehiclesAdapter

        binding.listContainer.visibility = View.VISIBLE


        // Tapping the list container and the retry button both open the same add-vehicle dialog.
        binding.listContainer.setOnClickListener {
            showAddOptions()
        }

        binding.retryButton.setOnClickListener {
            showAddOptions()
        }


        // Pull to refresh
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // The pull distance in pixels needed before a refresh fires.
        binding.refreshLayout.setDistanceToTriggerSync(300)
        binding.refreshLayout.setColorSchemeColors(act.getColor(R.color.red_FF3C3C))
        binding.refreshLayout.setOnRefreshListener {
            loadVehicles()
        }



        // Both views belong to the host activity and may be absent, hence the safe calls.
        val title = act.findViewById<TextView>(R.id.tv_title_bar)
        title?.visibility = View.GONE

        val returnBtn = act.findViewById<ImageView>(R.id.imageView_back)
        returnBtn?.visibility = View.VISIBLE



        observeVehicleList()

    }

    private fun loadVehicles() {
        // The listener drives the refresh spinner; the loadingFlags observer also clears it once
        // all steps report done.
        viewModel?.refreshAll(object : LoadingEventListener {
            override fun onLoadingStarted() {
                binding.refreshLayout.isRefreshing = true
            }

            override fun onLoadingFinished() {
                binding.refreshLayout.isRefreshing = false
            }
        })
    }

    private fun observeVehicleList() {
        // Any false flag skips the rebuild: [true, false] waits, [true, true] rebuilds. An empty
        // flag collection counts as all loaded, because all returns true on no elements.
        viewModel?.loadingFlags?.observe(viewLifecycleOwner) { flags ->
            if (isRemoving() || !isAdded()) {
                return@observe
            }
            // The list is rebuilt only once every loading step has finished
            val allLoaded = flags.all { it }
            if (allLoaded) {
                filteredVehicles.clear()
                binding.refreshLayout.isRefreshing = false

                // A LiveData without a value becomes an empty list, so a missing full list yields
                // an empty screen rather than an error.
                val vmVehicleClassList: ArrayList<VehicleClassLisItem> =
                    viewModel?.vehicleClassList?.value ?: ArrayList()
                val vm_retrieve_vehicle_list: ArrayList<RetrieveVehicleItem> =
                    viewModel?.fullVehicleList?.value ?: ArrayList()

                updateVehicleList(vmVehicleClassList, vm_retrieve_vehicle_list)

                act.hideLoading()
            }
        }
    }


    /**
     * Each item whose status is "Delete" is skipped. When the cached filter is on, an item is kept
     * once for every selected group name equal to its vehicle_group: with groups ["A","B"], an
     * item in "B" is added once and an item in "C" is dropped. A duplicated name adds the item
     * twice. An empty group list with filtering on keeps every item.
     */
    private fun updateVehicleList(
        vmVehicleClassList: ArrayList<VehicleClassLisItem>,
        vm_retrieve_vehicle_list: ArrayList<RetrieveVehicleItem>
    ) {

        // Loaded once per rebuild; a null cache is treated as no filter.
        val dataCache =
            MyVehicleVariable.load(MainApplication.application)
        var vehicleClassName: String?

        for (item in vm_retrieve_vehicle_list) {

            Logger.root.info("retrieveVehicleClass.vehicleList.item.status = " + item.status)
            if (item.status == "Delete") {
                continue
            }

            val vehicleClass =
                findVehicleClass(vmVehicleClassList, item)
            // Null when no class matches; it is passed on as the display class name.
            vehicleClassName = vehicleClass?.getVehicleClassName(act)



            if (dataCache != null && dataCache.isFiltered) {

                val filteredList: List<VehicleGroupFilter> =
                    dataCache.filterGroupList
                // Rebuilt for every vehicle from the same cached group list.
                val filterGroupName: ArrayList<String?> =
                    ArrayList<String?>()

                for (filterGroup in filteredList) {

                    filterGroupName.add(filterGroup.groupName)

                }


                Logger.root.info("filteredList: $filteredList")
                Logger.root.info("filterGroupName: $filterGroupName")

                Logger.root.info("add list(before): $vm_retrieve_vehicle_list")
                Logger.root.info("do filtered List(before): $filteredVehicles")


                if (filterGroupName.isNotEmpty()) {


                    for (groupName in filterGroupName) {

                        Logger.root.info("filter data list is not empty, now filter: $groupName")

                        if (item.vehicle_group == groupName) {

                            Logger.root.info("do add: $filterGroupName")
                            filteredVehicles.add(
                                item.translateToMyVehicleObject(
                                    vehicleClassName
                                )
                            )
                        }

                    }


                } else {

                    Logger.root.info("filter data list is empty")
                    filteredVehicles.add(
                        item.translateToMyVehicleObject(
                            vehicleClassName
                        )
                    )

                }

                Logger.root.info("do filtered List(after): $filteredVehicles")

            } else {
                filteredVehicles.add(
                    item.translateToMyVehicleObject(
                        vehicleClassName
                    )
                )
                Logger.root.info("non filtered List: $filteredVehicles")
            }

        }

        Logger.root.info("filtered List: $filteredVehicles")
        // The adapter gets the unsearched list first, then the current search text narrows it.
        myVehiclesAdapter.updateVehicles(filteredVehicles)

        // A null search box filters with an empty keyword.
        myVehiclesAdapter.filter.filter(searchEditText?.text ?: "")
        // These labels count the unsearched list; if the adapter reports the filter change,
        // updateEmptyState replaces them with the adapter's count.
        val recordTransaction =
            filteredVehicles.size.toString() + " " + getString(R.string.vehicle_number)
        binding.errorText.text = recordTransaction
        binding.emptyText.visibility =
            if (filteredVehicles.isNotEmpty()) View.GONE else View.VISIBLE


    }


    /**
     * Linear search returning the first class whose numeric id, as text, equals the item's
     * vehicle_class: "5" matches id 5. It returns null for an empty list or no match.
     */
    private fun findVehicleClass(
        vmVehicleClassList: ArrayList<VehicleClassLisItem>,
        item: RetrieveVehicleItem
    ): VehicleClassLisItem? {
        var vehicleClass: VehicleClassLisItem? = null
        for (vehicleClassItem in vmVehicleClassList) {
            if (item.vehicle_class == vehicleClassItem.ti_veh_class_id.toString()) {
                vehicleClass = vehicleClassItem
                break
            }
        }
        return vehicleClass
    }

    /**
     * A new dialog is built on every call. The agreement is reset after show for every account
     * type the enum lookup does not map to Personal, including when no account summary is stored.
     */
    private fun showAddOptions() {
        actionPopup = AddVehicleDialog(act, object : AddVehicleDialog.VehicleAddListener {
            override fun onVehicleAdded(
                request: VehicleAssociationRequestReq,
                pendingList: String
            ) {
                // The request is started before dismissing; the SUCCESS branch dismisses again.
                addVehicleAssociation(request, pendingList)
                actionPopup?.dismiss()
            }


        })
        actionPopup?.show()
        if (AccountTypeEnum.getEnumByTypeID(accountSummary?.account_type_code) != AccountTypeEnum.Personal) {
            actionPopup?.resetAgreement()
        }

    }


    /**
     * Each call adds a new observer. SUCCESS navigates to the result screen with "success". ERROR
     * stores the response in MyVehicleVariable, then either shows a dialog and stays, for result
     * code -21002, or navigates with "fail". Both paths pass the pending VRM string and the
     * resource message.
     */
    private fun addVehicleAssociation(
        request: VehicleAssociationRequestReq,
        pendingList: String
    ) {
        viewModel?.associateVehicle(
            request
        )?.observe(viewLifecycleOwner)
        { resource: Resource<*> ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }

                Resource.Status.SUCCESS -> {

                    // The pending string from the dialog is carried to the result screen as the
                    // vrm field.
                    val modelPendingList = VehicleAssociatePendingList()
                    modelPendingList.vrm = pendingList
                    act.hideLoading()

                    actionPopup?.dismiss()
                    act.hideKeyBoard(binding.root)
                    // Records TagManagement as the process id before leaving for the result
                    // screen.
                    ApplyVehicleTagVariable.load(
                        MainApplication.application
                    )?.setProcessId(MainProcessCode.TagManagement)

                    navController.navigate(
                        AllVehicleFragmentDirections.buildResult(
                            "success",
                            modelPendingList, resource.message
                        )
                    )


                }

                Resource.Status.ERROR -> {

                    val modelPendingList = VehicleAssociatePendingList()
                    modelPendingList.vrm = pendingList

                    act.hideKeyBoard(binding.root)

                    act.hideLoading()


                    val helper =
                        MyVehicleVariable.load(
                            MainApplication.application
                        )

                    helper?.updateVehicleResp(resource.data as VehicleAssociationRequestResp?)

                    // A null response gives "null" here, which does not match, so it falls through
                    // to the fail navigation.
                    if ((resource.data as VehicleAssociationRequestResp?)?.result_code.toString() == "-21002") {

                        val message = act.getString(R.string.unable_to_add_vehicles)
                        DialogHelper.showDialog(
                            act,
                            message,
                            object : OnSingleClickListener() {
                                override fun onSingleClick(v: View) {
                                }
                            }, false
                        )

                        // Ends only this emission's handling; the user stays on the list with the
                        // dialog.
                        return@observe
                    }


                    navController.navigate(
                        AllVehicleFragmentDirections.buildResult(
                            "fail",
                            modelPendingList, resource.message
                        )
                    )



                }

                else -> {

                }
            }
        }
    }


    /**
     * Option ids are enum ordinals. Replace and disassociate always appear, the outstanding-toll
     * option only when hasRvoOutstanding is set, and a default item is appended last. In the click
     * handler, an id matching none of the three ordinals, such as the default item, does nothing.
     */
    private fun showVehicleActions(
        vehicle: MyVehicle
    ) {

        val options: MutableList<BaseSpinnerModel> =
            ArrayList<BaseSpinnerModel>()
        options.add(
            BaseSpinnerModel(
                ConstantUtils.TagManagementNormalAction.ReplaceTag.ordinal,
                getString(ConstantUtils.TagManagementNormalAction.ReplaceTag.resId)
            )
        )

        if (vehicle.hasRvoOutstanding) {
            options.add(
                BaseSpinnerModel(
                    ConstantUtils.TagManagementNormalAction.RetrieveRVOOutStanding.ordinal,
                    getString(
                        ConstantUtils.TagManagementNormalAction.RetrieveRVOOutStanding.resId
                    )
                )
            )
        }

        options.add(
            BaseSpinnerModel(
                ConstantUtils.TagManagementNormalAction.DisassociateTag.ordinal,
                getString(ConstantUtils.TagManagementNormalAction.DisassociateTag.resId)
            )
        )


        options.add(
            SpinnerBottomSheet.createDefaultItem(
                act
            )
        )

        val sheet = SpinnerBottomSheet(
            act,
            options, object : SpinnerItemClickListener {
                override fun onItemClick(
                    view: View?,
                    item: BaseSpinnerModel
                ) {

                    Logger.root.tag("morgan").verbose(item.id.toString())

                    selectedTag = item.id.toString()

                    if (item.id == ConstantUtils.TagManagementNormalAction.ReplaceTag.ordinal) {
                        Logger.root.tag("morgan").verbose(
                            "Replace Index: %s",
                            ConstantUtils.TagManagementNormalAction.ReplaceTag.ordinal
                        )
                        showReplaceDialog()
                    } else if (item.id == ConstantUtils.TagManagementNormalAction.DisassociateTag.ordinal) {
                        Logger.root.tag("morgan").verbose(
                            "Disasso Index: %s",
                            ConstantUtils.TagManagementNormalAction.DisassociateTag.ordinal
                        )
                        showDisassociateDialog(vehicle)
                    } else if (item.id == ConstantUtils.TagManagementNormalAction.RetrieveRVOOutStanding.ordinal) {


                        // A null VRM is sent as an empty string.
                        requestRvoOutstanding(vehicle.vrm ?: "")
                    }
                }
            },
            R.style.SimpleNoDim
        )

        sheet.show()
    }


    private var selectedTag: String? = null


    /**
     * Removal takes two confirmations: this dialog's positive button opens showDeleteConfirm, and
     * only that one sends the request.
     */
    private fun showDisassociateDialog(selectedItem: MyVehicle) {
        Logger.root.tag("morgan").verbose("Run Disassociate")
        DialogHelper.showDialog(
            act,
            getString(R.string.dialog_tittle_remove_tag),
            getString(R.string.dialog_content_remove_tag, selectedItem.vrm ?: ""),
            {
                ClickTracker.preventDoubleClick(it)
                showDeleteConfirm(selectedItem)

            },
            R.string.button_cancel, true
        )

    }

    private fun showReplaceDialog() {
        Logger.root.tag("morgan").verbose("Run Replace")
        DialogHelper.showDialog(
            act,
            getString(R.string.dialog_tittle_change_tag),
            getString(R.string.dialog_content_remove_or_change_tag),
            {
                ClickTracker.preventDoubleClick(it)
                // The process id is set before navigating to the replace-tag screen.
                ApplyVehicleTagVariable.load(MainApplication.application)
                    ?.setProcessId(MainProcessCode.TagManagement)
                NavigationHelper.navigate(navController, AllVehicleFragmentDirections.replaceTagAction())

            },
            R.string.button_cancel, true
        )

    }


    /**
     * The single vehicle id is sent as a JSON array of strings: id 42 becomes ["42"], and a null
     * id becomes [null].
     */
    private fun deleteVehicleAssociation(vehicle: MyVehicle) {

        val vrmIDList = ArrayList<String?>()
        vrmIDList.add(vehicle.vehicleId?.toString())
        val masterVrmID = Gson().toJson(vrmIDList)

        val gc = SessionCipher()
        val aic: AccountConfig? = AccountConfig.load(MainApplication.application)
        // With no stored account config, an empty client id is sent.
        val clientID: String = aic?.account_id ?: ""


        // A fresh SessionCipher produces a new key-exchange payload for every delete request.
        val ephemeralPublicKey = gc.buildKeyExchangePayload()

        // isPending is sent as "true" or "false" text, and the last field is always "true".
        val req = DeleteVehicleAssociationReq(
            clientID,
            ephemeralPublicKey,
            masterVrmID,
            vehicle.isPending.toString(),
            "true"
        )




        viewModel?.deleteVehicleAssociation(req)
            ?.observe(
                viewLifecycleOwner
            ) { resource: Resource<*> ->
                when (resource.status) {
                    Resource.Status.LOADING -> act.showLoading()
                    Resource.Status.SUCCESS -> {
                        act.hideLoading()
                        val toast =
                            Toast(act)

                        toast.showCustomToast(
                            getString(R.string.vehicle_association_removed)
                        )
                        // Reloading after success drops the removed vehicle from the list.
                        loadVehicles()


                    }

                    Resource.Status.ERROR -> {
                        act.hideLoading()

                        // The server message is shown and the list is left as it was.
                        ErrorDialogHelper.showError(
                            requireActivity(),
                            resource.message
                        )


                    }

                    else -> {}
                }

            }

    }

    /**
     * Final confirmation; only its button triggers deleteVehicleAssociation.
     */
    private fun showDeleteConfirm(vehicle: MyVehicle) {
        DialogHelper.showDialog(
            act,
            getString(R.string.overwrite_confir, vehicle.vrm),
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    deleteVehicleAssociation(vehicle)
                }
            },
            true
        )
    }

    /**
     * Queries outstanding tolls for a one-element VRM list. On success it opens the outstanding
     * screen using this fragment's findNavController, and on error it shows the server message.
     */
    fun requestRvoOutstanding(vrm: String) {

        val vrmDataList: List<VrmData> =
            listOf(VrmData(vrm))
        Logger.root.info("vrmDataList: $vrmDataList")

        viewModel?.queryOutstandingTolls(vrmDataList)
            ?.observe(viewLifecycleOwner) { resource: Resource<*> ->
                when (resource.status) {
                    Resource.Status.LOADING -> act.showLoading()
                    Resource.Status.SUCCESS -> {
                        act.hideLoading()

                        NavigationHelper.navigate(findNavController(), AllVehicleFragmentDirections.rvoOutstandingAction())


                    }

                    Resource.Status.ERROR -> {
                        act.hideLoading()

                        val errorMsg =
                            resource.message

                        ErrorDialogHelper.showError(
                            requireActivity(),
                            errorMsg
                        )


                    }

                    else -> {}
                }

            }

    }


    /**
     * Declared inside the fragment so it can use act. It inflates the custom toast layout and sets
     * the text only when the text view is found. The toast shows for the long duration, at the
     * bottom with a 40 offset.
     */
    fun Toast.showCustomToast(toastMessage: String) {

        val view: View = act.layoutInflater.inflate(
            R.layout.ffts_view_toast,
            act.findViewById(R.id.container)
        )

        val tvToastMessage = view.findViewById<TextView>(R.id.toast_text)

        if (tvToastMessage != null) {
            tvToastMessage.text = toastMessage
        }

        this.setGravity(Gravity.BOTTOM, 0, 40)
        this.setDuration(Toast.LENGTH_LONG)
        this.setView(view)

        this.show()


    }

}
