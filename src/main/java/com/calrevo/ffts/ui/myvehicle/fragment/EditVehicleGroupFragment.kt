/*
 * Shows the vehicles of one vehicle group, passed in through the navigation arguments, and lets
 * the user search them, add unassigned active vehicles through a bottom sheet, and run group
 * actions (move, remove, rename, delete) or per-vehicle tag actions (disable, replace,
 * disassociate). Each onResume calls loadVehicleGroupData on the view model. The vehicleClasses
 * observer rebuilds vehicleDataList from the view model's permVehicleList, and the otherGroups
 * observer refreshes currentVehicleGroup and the title. Every server call sends the stored account
 * id, a SessionCipher key-exchange payload and id lists serialised to a JSON string. It observes
 * the returned Resource LiveData to toggle loading, show a result dialog and reload. A row tap
 * fills chosenVehicle and selectedVehicles, so every per-vehicle action depends on a row having
 * been tapped first.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import app.binding.ListScreenBinding
import app.consent.OptionBottomSheet
import app.consent.SpinnerBottomSheet
import app.log.Logger
import app.tag.TagActionProvider
import app.ui.base.BackPressHandler
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.ui.list.OptionItemClickListener
import app.ui.list.SpinnerItemClickListener
import display.EdgeToEdgeHelper
import app.vehicle.adapters.MyVehicleAdapter
import app.vehicle.dialog.VehicleClassDialog
import app.vehicle.move.VehicleMoveController
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.WindowUtil
import com.calrevo.ffts.model.constant.MainProcessCode
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.navigation.MyVehicleStartPoint
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.local.vehiclemanage.MyVehicle
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import com.calrevo.ffts.model.remote.account.RetrieveVehicleItem
import com.calrevo.ffts.model.remote.tolltag.DisableVTTTagReq
import com.calrevo.ffts.model.remote.vehicle.DeleteVehicleGroupReq
import com.calrevo.ffts.model.remote.vehicle.MoveVehiclesToGroupReq
import com.calrevo.ffts.model.remote.vehicle.UpdateVehicleGroupReq
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import com.calrevo.ffts.payment.model.constant.ItemMode
import com.calrevo.ffts.service.ConstantUtils.TagManagementNormalAction
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.myvehicle.dialog.RemoveVehicleFromGroupBottomSheetDialog
import com.calrevo.ffts.ui.myvehicle.fragment.group.EditGroupDialog
import com.calrevo.ffts.ui.myvehicle.manager.RemoveVehiclesFromGroupManager
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.TollTagManagementViewModel
import com.calrevo.ffts.viewmodel.myvehicle.MyVehicleViewModel
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.veldevex.core.model.locale.BaseOptionModel
import com.veldevex.core.model.locale.BaseSpinnerModel
import ui.ClickTracker
import ui.NavigationHelper
import ui.OnDeleteListener
import ui.OnItemCheckListener
import web.LoadingEventListener
import callback.DataCallback
import callback.FilterChangedListener

class EditVehicleGroupFragment :
    HiltEditVehicleGroupFragment(), BackPressHandler {

    /**
     * Each view model is scoped to this fragment through viewModels(), so it survives
     * configuration changes and is shared by every dialog and controller this fragment passes it
     * to.
     */
    private val myVehicleViewModel by viewModels<MyVehicleViewModel>()
    private val vehicleGroupViewModel by viewModels<VehicleGroupViewModel>()
    private val tollTagManagementViewModel by viewModels<TollTagManagementViewModel>()

    // 添加車輛 dialog
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Assigned anew each time a remove flow starts, in removeCheckedFromGroup or the
     * RemoveFromGroup action; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var removeVehiclesFromGroupManager: RemoveVehiclesFromGroupManager

    /**
     * Set in onCreateView; every view access in this class goes through it.
     */
    private lateinit var binding: ListScreenBinding
    /**
     * Built in setupNormalModeAdapter with ItemMode.Normal; it shows either the full
     * vehicleDataList or the latest search result, whichever was passed to updateVehicles last.
     */
    private lateinit var multiEditModeAdapter: MyVehicleAdapter

    // 加入車輛　bottom sheet 會用到
    private lateinit var subAdapter: MyVehicleAdapter
    /**
     * Only the more-click on a row assigns it, so disassociate or remove-from-group reached any
     * other way would throw on access.
     */
    private lateinit var chosenVehicle: MyVehicle
    /**
     * Starts as the navigation argument, is replaced by the matching entry whenever otherGroups
     * emits, and has its groupName changed in place by setGroupNameUI.
     */
    private lateinit var currentVehicleGroup: VehicleGroup
    /**
     * Holds the picked spinner item id as a string; a successful disable resets it to null.
     */
    private var chosenAction: String? = null

    // 在車輛群組新增車輛時要勾選的車輛列表
    private val vehicleDataListForSelection = ArrayList<MyVehicle>()

    // 所有在車輛群組現有的車輛列表, 與 UI 同步
    private val vehicleDataList = ArrayList<MyVehicle>()

    // 查尋車輛群組現有的車輛結果
    private var searchResultList = arrayListOf<MyVehicle>()

    //選的的　item
    private var selectedVehicles = arrayListOf<MyVehicle>()
    /**
     * Assigned in showDisableDialog so that the dialog's own callback can dismiss it through this
     * field.
     */
    private lateinit var dialogDisable: VehicleClassDialog

    /**
     * True while a back press will be handled; it stays false for 500 ms after one.
     */
    private var backPressedOnce = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and without attaching to the container,
        // leaving that to the fragment manager.
        binding = ListScreenBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Reloads each time the fragment returns to the foreground, so data changed on other screens,
     * such as the tag replacement flow, shows on return.
     */
    override fun onResume() {
        super.onResume()
        loadVehicleGroupData()
    }

    /**
     * Debounces back presses: a press at t=0 pops the back stack and clears the flag, a press at
     * t=300 ms is swallowed, and the flag is set again at t=500 ms. It always returns true, so the
     * host never runs its own back handling.
     */
    override fun onBackPressed(): Boolean {
        if (!backPressedOnce) {
            return true
        }
        backPressedOnce = false
        binding.root.postDelayed({
            backPressedOnce = true
        }, 500)
        navController.popBackStack()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // Must run before anything reads currentVehicleGroup; the observers registered below and
        // loadVehicleGroupData in onResume all depend on it.
        currentVehicleGroup = EditVehicleGroupFragmentArgs.fromBundle(requireArguments()).vehicleGroup
        val remark = currentVehicleGroup.remark
        // A null or empty remark hides the subtitle row entirely instead of leaving a blank line.
        if (remark.isNullOrEmpty()) {
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.subtitleText.text = remark
            binding.subtitleText.visibility = View.VISIBLE
        }

        binding.secondaryButton.setOnClickListener {clicked->
            ClickTracker.preventDoubleClick(clicked)
            showAddVehicleDialog()
        }
        setupSwipeRefresh()
        // Only IME_ACTION_NEXT searches and hides the keyboard; returning true consumes that
        // action, and any other action returns false so the default editor handling still runs.
        binding.inputEdit.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                searchVehicles()
                act.hideKeyBoard(v)
                true
            } else {
                false
            }
        }
        // Has to run before the observers below are registered, because updateVehicleListUI writes
        // into multiEditModeAdapter, which is lateinit.
        setupNormalModeAdapter()

        binding.actionImage.setOnClickListener {clicked->
            searchVehicles()
            act.hideKeyBoard(clicked)
        }
        // This observer rebuilds the list only when vehicleClasses emits. It reads permVehicleList
        // as a snapshot at that moment, and a missing value of either list becomes an empty list,
        // giving an empty screen rather than a crash.
        vehicleGroupViewModel.vehicleClasses.observe(viewLifecycleOwner) { _ ->
            val vmVehicleList =vehicleGroupViewModel.permVehicleList.value?: arrayListOf()
            val vmVehicleClassList =vehicleGroupViewModel.vehicleClasses.value?: arrayListOf()
                updateVehicleListUI(vmVehicleList,vmVehicleClassList)
                vehicleGroupViewModel.prepareVehicleData(act,currentVehicleGroup)
                vehicleGroupViewModel.loadGroupVehicles(
                    act,
                    currentVehicleGroup.groupId
                )
        }
        // Keeps currentVehicleGroup in step with the server's group list by matching groupId, so a
        // rename shows in the title; if no entry matches, the old object is kept.
        vehicleGroupViewModel.otherGroups.observe(viewLifecycleOwner) { list ->
            val item=list.find { it.groupId==currentVehicleGroup.groupId }
            Logger.info("groupViewModel.availableGroupListItem.update(), currentVehicleGroup: $item")
            if (item!=null){
                currentVehicleGroup=item
            }
            updateGroupNameUI()
        }
        // Shows the title from the navigation argument at once, before any observer has fired.
        updateGroupNameUI()
    }

    /**
     * Keeps only vehicles whose vehicle_group_id, turned into a string, equals the group id; for
     * example 12 matches "12". Rows get viewType 1, unlike the add sheet's viewType 2. The class
     * name comes from findVehicleClass and is null when no class matches. A null isPending counts
     * as false.
     */
    private fun updateVehicleListUI(
        vehicleList: ArrayList<RetrieveVehicleItem>,
        vehicleClassList: ArrayList<VehicleClassLisItem>
    ) {
        Logger.info("updateVehicleDataByGroupIntoUI(), currentGroupId: ${currentVehicleGroup.groupId}")
        // Cleared first because the same list is reused on every rebuild, and the search,
        // removeVehicleFromGroupAPI and the add-vehicle request all read it.
        vehicleDataList.clear()
        vehicleList.forEach { item ->
            if (item.vehicle_group_id.toString() == currentVehicleGroup.groupId) {
                vehicleDataList.add(
                    MyVehicle(
                        viewType = 1,
                        vehicleId = item.vehicle_id,
                        status = item.status,
                        status_display = item.status_display,
                        vehicleClass = findVehicleClass(vehicleClassList, item)?.let {
                            it.getVehicleClassName(requireContext())
                        },
                        vrm = item.vrm,
                        tagId = item.tag_id,
                        isPending = item.isPending == true,
                        groupName = item.vehicle_group,
                        issue_date = item.issue_date,
                        asso_date = item.asso_date
                    )
                )
            }
        }
        Logger.tag("111").info("updateDataIntoUI, dataList.size: ${vehicleDataList.size}, \ndataList: ${vehicleDataList}")
        // Shows the full list, so any earlier search filter is dropped from the view while the
        // text stays in the search field.
        multiEditModeAdapter.updateVehicles(vehicleDataList)
        updateSelectedCount()
    }

    /**
     * Only changes the in-memory group name; the title text changes when updateGroupNameUI next
     * runs, for example from the otherGroups observer.
     */
    private fun setGroupNameUI(groupName: String?) {
        currentVehicleGroup.groupName = groupName
    }

    private fun updateGroupNameUI() {
        Logger.info("updateGroupNameIntoUI(), ")
        binding.titleText.text = currentVehicleGroup.groupName ?: "-"
    }

    /**
     * Filters vehicleDataList through the view model using the text in the search field and shows
     * the result. With 5 vehicles of which 2 match the keyword, the adapter and the count label
     * both show 2.
     */
    fun searchVehicles() {
        searchResultList = vehicleGroupViewModel.filterVehicles(
            keyword = binding.inputEdit.text.toString(),
            dataList = vehicleDataList,
        )
        Logger.tag("111").info("search, dataList.size: ${searchResultList.size}, \ndataList: ${searchResultList}")
        multiEditModeAdapter.updateVehicles(searchResultList)
        updateSelectedCount()
    }

    private fun updateSelectedCount() {
        // Counts the adapter's current items, so after a search the label shows the filtered count
        // rather than the group size.
        binding.labelText.text = "${multiEditModeAdapter.itemCount} ${getString(R.string.edit_vehicle_group_vehicle_count)}"
    }

    /**
     * The listener drives both the global loading overlay and the swipe-refresh spinner, so a
     * pull-to-refresh and a programmatic reload look the same; the data itself arrives through the
     * LiveData observed in onViewCreated.
     */
    private fun loadVehicleGroupData() {
        vehicleGroupViewModel.retrieveVehiclePermVehicleList(
            currentVehicleGroup,
            object : LoadingEventListener {
                override fun onLoadingStarted() {
                    act.showLoading()
                    binding.refreshLayout.isRefreshing = true
                }

                override fun onLoadingFinished() {
                    act.hideLoading()
                    binding.refreshLayout.isRefreshing = false
                }
            })
    }

    private fun initToolbar() {
        binding.toolbar.apply {
            setupToolbar(this)
        }
        binding.primaryButton.setOnClickListener {
            showOperationMenu()
        }
        binding.toolbar.setNavigationOnClickListener {
            ClickTracker.preventDoubleClick(it)
            navController.popBackStack()
        }
    }

    // region : Action

    private fun showOperationMenu() {
        // The ids 1 to 4 select the four branches of the when below; any other id, such as that of
        // the default option, does nothing.
        val list = arrayListOf(
            BaseOptionModel(id = 1, title = R.string.action_move_vg),
            BaseOptionModel(id = 2, title = R.string.action_remove_from_vg),
            BaseOptionModel(id = 3, title = R.string.action_edit_vg),
            BaseOptionModel(id = 4, title = R.string.delete_group),
            OptionBottomSheet.createDefaultOption()
        )
        OptionBottomSheet(
            act = act,
            dataList = list,
            onItemClickListener = object : OptionItemClickListener {
                override fun onItemClick(v: View?, item: BaseOptionModel) {
                    Logger.info("LanguageDialog.select: ${item.id}")
                    when (item.id) {
                        1 -> {
                            showMoveGroupDialog()
                        }

                        2 -> {
                            showRemoveFromGroupSheet()
                        }

                        3 -> {
                            showEditGroupDialog()
                        }

                        4 -> {
                            showDeleteGroupDialog()
                        }
                    }
                }
            },
            titleRes = R.string.action_bottom_sheet_title
        ).show()
    }

    // move group implement
    private fun showMoveGroupDialog() {
        // The controller runs the whole move flow. When it signals a change through the listener,
        // this fragment reloads its data.
        VehicleMoveController(
            fragment = this,
            viewModel = vehicleGroupViewModel,
            currentVehicleGroup = currentVehicleGroup,
            onResumeDataRefreshListener = object : FilterChangedListener {
                override fun onFilterChanged() {
                    loadVehicleGroupData()
                }
            }
        ).onSelectVehicleRequested()
    }

    // remove vehicle from group implement
    private fun showRemoveFromGroupSheet() {
        // The sheet lets the user tick vehicles and hands the ticked list back through onData.
        RemoveVehicleFromGroupBottomSheetDialog(
            act = act,
            fragment = this,
            viewModel = vehicleGroupViewModel,
            onBtnClick = object : DataCallback<ArrayList<MyVehicle>> {
                override fun onData(data: ArrayList<MyVehicle>) {
                    removeCheckedFromGroup(data)
                }
            }).show()
    }

    private fun removeCheckedFromGroup(checkedList: ArrayList<MyVehicle>) {
        // An empty selection is ignored. Otherwise the manager is built with no single vehicle and
        // the whole ticked list as pending removals, and it reloads the data through onFinish when
        // it is done.
        if (checkedList.size != 0) {
            removeVehiclesFromGroupManager = RemoveVehiclesFromGroupManager(
                act = act,
                viewLifeCycleOwner = viewLifecycleOwner,
                groupViewModel = vehicleGroupViewModel,
                vehicle = null,
                groupId = currentVehicleGroup.groupId,
                navController = navController,
                pendingRemovedVehicleList = checkedList
            )
            removeVehiclesFromGroupManager.showRemoveDialog(
                "remove",
                onFinish = object : FilterChangedListener {
                    override fun onFilterChanged() {
                        loadVehicleGroupData()
                    }
                },
            )
        }
    }

    // edit group implement
    private fun showEditGroupDialog() {
        // Shared by the edit dialog and the group-list reload after a successful edit; it only
        // shows and hides the loading overlay.
        val lestener = object : LoadingEventListener {
            override fun onLoadingFinished() {
                act.hideLoading()
            }

            override fun onLoadingStarted() {
                act.showLoading()
            }
        }
        // A null group id is passed as an empty string. After a successful update, a
        // non-cancelable reminder appears, and confirming it reloads the group list with the same
        // loading listener.
        EditGroupDialog(
            fragment = this,
            viewModel = vehicleGroupViewModel,
            currentGroupId = currentVehicleGroup.groupId ?: "",
            currentVehicleGroup = currentVehicleGroup,
            onLoadingEventListener = lestener,
            onDataUpdateListener = object : FilterChangedListener {
                override fun onFilterChanged() {
                    DialogHelper.showDialog(
                        act,
                        getString(R.string.dialog_title_reminder),
                        getString(R.string.vehicle_group_successful_message),
                        { _ ->
                            vehicleGroupViewModel.retrieveGroupList(
                                currentVehicleGroup,
                                lestener
                            )
                        },
                        false
                    )
                }

            },
            onUpdateGroupName = object : DataCallback<String> {
                override fun onData(data: String) {
                    setGroupNameUI(data)
                }
            }
        ).show()
    }

    // delete group implement
    private fun deleteVehicleGroup() {
        // Sends the single group id as a one-element JSON array, for example ["12"], with "[]"
        // sent if serialisation throws.
        val vehicleGroupIdList = arrayListOf<String?>().apply {
            add(currentVehicleGroup.groupId)
        }
        val f = SessionCipher()
        // When no account config is stored, the request carries an empty account id.
        val accountId = AccountConfig.load(MainApplication.application)?.account_id.orEmpty()
        val iv = f.buildKeyExchangePayload()
        val groupIdArr = try {
            Gson().toJson(vehicleGroupIdList)
        } catch (e: Exception) {
            Logger.error(e)
            "[]"
        }
        val req = DeleteVehicleGroupReq(
            account_id = accountId,
            ak = iv,
            group_id = groupIdArr
        )
        // Each call gets a fresh LiveData observed with the view lifecycle, so it stops being
        // observed once the view is destroyed.
        val data= myVehicleViewModel.deleteVehicleGroup(req)
        data.observe(viewLifecycleOwner) { it ->
            when (it.status) {
                Resource.Status.LOADING ->{
                    act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    // Records EditVehicleGroup as the vehicle-section start point and persists it
                    // before the success dialog leads away from this screen.
                    NavigationBreadCrumbConfig.load(MainApplication.application)
                        ?.apply {
                            myVehicleStartPoint = MyVehicleStartPoint.EditVehicleGroup
                            saveIntoSharedPref()
                        }
                    // The dialog cannot be dismissed without confirming, and confirming navigates
                    // to the group list. If that navigation throws, the error is logged and the
                    // navigation graph is reset.
                    DialogHelper.showDialog(
                        act,
                        getString(R.string.dialog_title_reminder),
                        getString(R.string.group_delete_success),
                        { _ ->
                            try {
                                navController.navigate(VehicleGroupFragmentDirections.actionToVehicleGroupList())
                            } catch (e: Exception) {
                                Logger.error(e)
                                navController.setGraph(2131820600)
                            }
                        },
                        false
                    )
                }

                else -> {
                    // Covers ERROR and any other status; the overlay is hidden before the message
                    // shows.
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, it.message)
                }
            }
        }
    }

    /**
     * Each spinner item id is compared with an ordinal of TagManagementNormalAction, so the ids
     * from TagActionProvider must match those ordinals. The vehicles list is used only by the move
     * branch.
     */
    private fun showGroupActionMenu(vehicles: ArrayList<MyVehicle>) {
        SpinnerBottomSheet(
            act = act,
            dataList = TagActionProvider.list(requireContext()),
            onItemClickListener = object : SpinnerItemClickListener {
                override fun onItemClick(view: View?, item: BaseSpinnerModel) {
                    chosenAction = item.id.toString()
                    when (item.id) {
                        TagManagementNormalAction.DisableTag.ordinal -> {
                            showDisableDialog()
                        }

                        TagManagementNormalAction.ReplaceTag.ordinal -> {
                            showReplaceTagDialog()
                        }

                        TagManagementNormalAction.DisassociateTag.ordinal -> {
                            showDisassociateDialog()
                        }

                        TagManagementNormalAction.MoveToOtherGroup.ordinal -> {
                            moveToOtherGroup(vehicles)
                        }

                        TagManagementNormalAction.RemoveFromGroup.ordinal -> {
                            // Built for the single tapped vehicle with no pending list, unlike the
                            // multi-select path in removeCheckedFromGroup.
                            removeVehiclesFromGroupManager = RemoveVehiclesFromGroupManager(
                                act = act,
                                viewLifeCycleOwner = this@EditVehicleGroupFragment.viewLifecycleOwner,
                                groupViewModel = vehicleGroupViewModel,
                                vehicle = chosenVehicle,
                                groupId = currentVehicleGroup.groupId,
                                navController = navController
                            )
                            removeVehiclesFromGroupManager.showRemoveDialog(
                                onFinish = object : FilterChangedListener {
                                    override fun onFilterChanged() {
                                        loadVehicleGroupData()
                                    }
                                },
                            )
                        }
                    }
                }
            }
        ).show()
    }
    /**
     * Only the first vehicle is moved. Its full server record is looked up in permVehicleList by
     * vehicle_id, and the method returns without any message when the list is empty or no record
     * matches, for example before the first load finishes.
     */
    private fun moveToOtherGroup(vehicles: ArrayList<MyVehicle>) {
        Logger.tag("setupGroupList: ").info("getVehicleGroupList(), ${vehicleGroupViewModel.otherGroups.value}")
        val vehicleItem = if (vehicles.isNotEmpty()) {
            vehicleGroupViewModel.permVehicleList.value?.find { it.vehicle_id == vehicles[0].vehicleId }
        } else {
            null
        }
        if (vehicleItem == null) {
            return
        }
        VehicleMoveController(
            fragment = this,
            viewModel = vehicleGroupViewModel,
            currentVehicleGroup = currentVehicleGroup,
            onResumeDataRefreshListener = object : FilterChangedListener {
                override fun onFilterChanged() {
                    loadVehicleGroupData()
                }

            }
        ).showVehicleMoveToDialog(false, ArrayList(arrayListOf(vehicleItem)))
    }
    /**
     * On confirm, it marks the stored apply-tag state with the TagManagement process id and then
     * navigates to the group detail screen; the vehicle is not passed along here.
     */
    private fun showReplaceTagDialog() {
        Logger.tag("dev").verbose("Run Replace")
        DialogHelper.showDialog(
            act,
            getString(R.string.apply_toll_tag_reopen_dialog_title),
            getString(R.string.tool_tag_replace_desc),
            { view ->
                ClickTracker.preventDoubleClick(view)
                ApplyVehicleTagVariable.load(MainApplication.application)
                    ?.setProcessId(MainProcessCode.TagManagement)
                NavigationHelper.safeNavigate(navController, VehicleGroupFragmentDirections.actionToVehicleGroupDetail())
            },
            R.string.btn_replace,
            true
        )
    }
    /**
     * The text entered in the dialog goes to disableVttTag as the password, with null sent as an
     * empty string, and the dialog is dismissed right after the request is started.
     */
    private fun showDisableDialog() {
        Logger.tag("dev").verbose("Run Disable")
        dialogDisable = VehicleClassDialog(act,
            object : DataCallback<String?> {
                override fun onData(data: String?) {
                    Logger.tag("dev").verbose(data ?: "")
                    disableVttTag(
                        data ?: ""
                    )
                    dialogDisable.dismissIfShowing()
                }
            })
        dialogDisable.show()
    }

    /**
     * The confirmation text includes the tapped vehicle's plate, or an empty string when vrm is
     * null; confirming updates the group without that vehicle.
     */
    private fun showDisassociateDialog() {
        Logger.tag("dev").verbose("showDisassociateDialog")
        DialogHelper.showDialog(
            act,
            getString(R.string.toll_tag_disassociate_title),
            getString(R.string.tool_tag_disassociate_desc, chosenVehicle.vrm ?: ""),
            { view ->
                ClickTracker.preventDoubleClick(view)
                removeVehicleFromGroupAPI(chosenVehicle)
            },
            R.string.btn_disassociate,
            true
        )
    }

    // Updates the group with every current vehicle except the given one.
    private fun removeVehicleFromGroupAPI(item: MyVehicle) {
        // Builds the remaining ids from vehicleDataList; a group holding 3, 5 and 8 with vehicle 5
        // removed sends [3,8].
        val vehicleIdList = arrayListOf<Int?>()
        vehicleDataList.forEach { vehicle ->
            if (vehicle.vehicleId != item.vehicleId) {
                vehicleIdList.add(vehicle.vehicleId)
            }
        }
        val encryption = SessionCipher()
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        val iv = encryption.buildKeyExchangePayload()
        val groupId = currentVehicleGroup.groupId ?: ""
        val vehicleIdArr = try {
            Gson().toJson(vehicleIdList)
        } catch (e: Exception) {
            Logger.error(e)
            "[]"
        }
        val req = UpdateVehicleGroupReq(accountId, iv, groupId, vehicleIdArr)
        // LOADING and ERROR toggle the overlay, and SUCCESS shows a message and reloads; any other
        // status is ignored.
        vehicleGroupViewModel.updateVehicleGroup(req).observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    DialogHelper.showDialog(requireContext(), act.getString(R.string.group_delete_desc))
                    loadVehicleGroupData()
                }

                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, resource.message)
                }

                else -> {}
            }
        }
    }

    // endregion

    // region : Add vehicle

    private fun showAddVehicleDialog() {
        // Creates a new dialog on each tap and replaces the field, so dismiss and show always act
        // on the latest sheet. The dialog is shown at the end of setupAddVehicleList, not here.
        bottomSheetDialog = BottomSheetDialog(requireContext()).apply {
            setContentView(R.layout.view_bottom_sheet)
        }
        bottomSheetDialog?.setDismissWithAnimation(true)
        val edgeToEdge = EdgeToEdgeHelper(requireContext())
        edgeToEdge.applyTo(bottomSheetDialog?.window)
        bottomSheetDialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { bottomSheetInternal ->
                bottomSheetInternal.setBackgroundColor(Color.TRANSPARENT)

                // Opens fully expanded rather than in the half-collapsed peek state.
                bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                val innerScrollView = bottomSheetInternal.findViewById<FrameLayout>(R.id.bottom_sheet_container)
                bottomSheetInternal.findViewById<ImageView>(R.id.detail_image).visibility = View.GONE // gone the detail icon
                bottomSheetInternal.findViewById<Button>(R.id.detail_button).setText(R.string.bottom_sheet_title_add_vehicle) // change the add vehicle
                val h = WindowUtil.getWindowHeight(act)
                val w = WindowUtil.getWindowWidth(act)
                // Fixes the list container at 90% of the window height and full width; a 2000 px
                // tall window gives 1800 px.
                val height = (h * 0.9).toInt()
                innerScrollView?.measure(
                    View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                )
                innerScrollView.layoutParams =
                    FrameLayout.LayoutParams(innerScrollView.measuredWidth, innerScrollView.measuredHeight)

                // Must run after the container is sized, because it creates subAdapter and then
                // fills and shows the sheet.
                setupAddVehicleSheet(bottomSheetInternal)
                bottomSheetInternal.findViewById<ImageView>(R.id.image_close).setOnClickListener {
                    bottomSheetDialog?.dismiss()
                }
            }
    }
    /**
     * Each opening clears earlier selections and candidates, so a closed sheet's choices never
     * carry over. It also sets isPending to false on the view model's records, which makes every
     * candidate row non-pending.
     */
    private fun setupAddVehicleList(resultCount: TextView, bottomSheetInternal: FrameLayout) {
        val remoteList = vehicleGroupViewModel.permVehicleList.value ?: arrayListOf()
        remoteList.forEach {
            it.isPending = false
        }
        Logger.tag("dev/AddVehicleTagList").verbose(remoteList.toString())
        selectedVehicles.clear()
        vehicleDataListForSelection.clear()
        // filter active vehicles which are not assigned to a group.
        remoteList
            .filter { it.vehicle_group.isNullOrEmpty() && it.status == "Active" }
            .forEach {
                vehicleDataListForSelection.add(
                    MyVehicle(
                        vehicleId = it.vehicle_id,
                        status = it.status,
                        status_display = it.status_display,
                        vehicleClass = findVehicleClass(vehicleGroupViewModel.vehicleClasses.value ?: arrayListOf(), it)?.let {
                            it.getVehicleClassName(requireContext())
                        },
                        vrm = it.vrm,
                        tagId = it.tag_id,
                        isPending = it.isPending == true,
                        groupName = it.vehicle_group,
                        issue_date = it.issue_date,
                        asso_date = it.asso_date,
                        viewType = 2
                    )
                )
            }
        Logger.tag("111").info(
            "setupAddVehicleList(), vehicleDataListForSelection.size: ${vehicleDataListForSelection.size}" + ", \n${vehicleDataListForSelection}"
        )
        // Shows every candidate; the count label reads, for example, "4" followed by the
        // add-vehicle text for four candidates.
        subAdapter.updateVehicles(vehicleDataListForSelection)
        resultCount.text = "${vehicleDataListForSelection.size} ${getString(R.string.add_vehicle_number)}"

        // data search
        val searchBt = bottomSheetInternal.findViewById<ImageView>(R.id.action_image)
        val searchEt = bottomSheetInternal.findViewById<EditText>(R.id.input_edit)
        searchBt.setOnClickListener {
            search(searchEt, resultCount)
        }
        searchEt.setOnEditorActionListener { v, action, _ ->
            if (action == EditorInfo.IME_ACTION_NEXT) {
                search(searchEt, resultCount)
                act.hideKeyBoard(v)
                return@setOnEditorActionListener true
            }
            false // Return false if the action is not handled
        }

        // Hides any loading overlay left over before the sheet appears.
        act.hideLoading()
        bottomSheetDialog?.show()
    }

    /**
     * Filters only the candidate list. Vehicles ticked earlier stay in selectedVehicles even when
     * the filter hides them, so they are still sent on submit.
     */
    private fun search(searchEt: EditText, resultCount: TextView) {

        val searchResList = vehicleGroupViewModel.filterVehicles(
            keyword = searchEt.text.toString(),
            dataList = vehicleDataListForSelection,
        )
        Logger.tag("111").info("searchVehicle(), dataList.size: ${searchResList.size}")
        subAdapter.updateVehicles(searchResList)
        resultCount.text =
            "${searchResList.size} ${getString(R.string.add_vehicle_number)}"
    }

    // Add vehicle
    private fun setupAddVehicleSheet(bottomSheetInternal: FrameLayout) {
        // Wires the sheet's list, counter and submit button. The submit button's label tracks how
        // many vehicles are ticked: three ticked gives the label followed by (3).
        val recyclerView = bottomSheetInternal.findViewById<RecyclerView>(R.id.pick_up_table)
        val tableAction = bottomSheetInternal.findViewById<AppCompatButton>(R.id.table_action)
        tableAction.text = getString(R.string.menu_add_vehicle)
        val resultCount = bottomSheetInternal.findViewById<TextView>(R.id.result_count)
        // 給 add vehicle 版本的 (可多選, 下一步才確定)
        subAdapter = MyVehicleAdapter(
            act,
            selectListener = object : OnItemCheckListener<MyVehicle> {
                override fun onItemChecked(item: MyVehicle, isChecked: Boolean) {
                    if (isChecked) {
                        selectedVehicles.add(item)
                    } else {
                        selectedVehicles.remove(item)
                    }
                    val vehicleListSize=selectedVehicles.size
                    tableAction.text = "${getString(R.string.menu_add_vehicle)} (${vehicleListSize})"
                }
            },
            moreClickListener = null,
        ).apply {
            itemMode = ItemMode.Edit
        }

        tableAction.setOnClickListener {clicked->

            ClickTracker.preventDoubleClick(clicked)
            // A submit with nothing ticked does nothing.
            if(selectedVehicles.size==0){
                return@setOnClickListener
            }else{
                // The request lists the group's current vehicle ids first and then the ticked
                // ones, so existing [3,8] plus ticked [11] sends [3,8,11].
                val vehicleListForAPI= arrayListOf<Int?>()
                vehicleDataList.forEach(action = {vehicle->
                    vehicleListForAPI.add(vehicle.vehicleId)
                })
                selectedVehicles.forEach(action = {vehicle->
                    vehicleListForAPI.add(vehicle.vehicleId)
                })
                val groupID=currentVehicleGroup.groupId
                moveVehiclesToGroup(groupID = groupID ?:"", targetVehicleIdList = vehicleListForAPI)
            }
        }
        // Attached before setupAddVehicleList calls updateVehicles on it.
        recyclerView.adapter = subAdapter
        setupAddVehicleList(resultCount, bottomSheetInternal)
    }

    /**
     * A group id that is empty or not numeric becomes 0 in the request.
     */
    private fun moveVehiclesToGroup(groupID: String, targetVehicleIdList: ArrayList<Int?>) {
        val encryption = SessionCipher()
        val req = MoveVehiclesToGroupReq(
            account_id = AccountConfig.load(MainApplication.application)?.account_id.orEmpty(),
            ak = encryption.buildKeyExchangePayload(),
            vehicle_group_id = groupID.toIntOrNull() ?: 0,
            vehicle_id_list = try {
                Gson().toJson(targetVehicleIdList)
            }catch (e:Exception){
                Logger.error(e)
                "[]"
            }
        )
        vehicleGroupViewModel.moveVehiclesToGroup(request = req)
            .observe(viewLifecycleOwner) { result ->
                vehicleDataListForSelection.clear()
                when (result.status) {
                    Resource.Status.LOADING ->{
                        act.showLoading()
                    }

                    // On success, it reloads the group and closes the sheet; on error, the sheet
                    // stays open with the message shown over it.
                    Resource.Status.SUCCESS -> {
                        act.hideLoading()

                        loadVehicleGroupData()
                        bottomSheetDialog?.dismiss()
                    }

                    else -> {
                        act.hideLoading()
                        ErrorDialogHelper.showError(act, result.message)
                    }
                }
            }
    }
    // endregion

    // region : Adapter

    private fun setupNormalModeAdapter() {
        // Sets up the group list view: it shows the card and both buttons, and builds an adapter
        // with no check listener whose more-click opens the per-vehicle action menu.
        binding.toolbar.title = getString(R.string.edit_vehicle_group_title)
        binding.cardView.visibility = View.VISIBLE
        binding.secondaryButton.visibility = View.VISIBLE
        binding.primaryButton.visibility = View.VISIBLE
        binding.recyclerView.apply {
            // Normal Mode
            multiEditModeAdapter =
                MyVehicleAdapter(act, selectListener = null, moreClickListener = object : OnDeleteListener<MyVehicle> {
                    override fun onDelete(v: View?, item: MyVehicle) {
                        Logger.info("Current pass item is: $item ")
                        // A row tap sets both chosenVehicle and selectedVehicles to exactly
                        // this vehicle. Disable, disassociate, move and remove all read one or the
                        // other of these.
                        chosenVehicle = item
                        selectedVehicles.clear()
                        selectedVehicles.add(item)
                        showGroupActionMenu(selectedVehicles)
                    }
                }).apply {
                    itemMode = ItemMode.Normal
                }

            adapter = multiEditModeAdapter
            Logger.info("setNormalModeAdapter(), adapter: ${this.adapter} ")
            Logger.info("setNormalModeAdapter(), itemViewMode: ${multiEditModeAdapter}.itemViewMode ")
        }
    }

    // endregion

    // region :  Refresh

    private fun setupSwipeRefresh() {
        binding.refreshLayout.apply {
            setSize(SwipeRefreshLayout.DEFAULT)
            // A pull past 300 px triggers loadVehicleGroupData, which also drives the spinner
            // through its loading listener.
            setDistanceToTriggerSync(300)
            setColorSchemeColors(act.getColor(R.color.color_primary_light))
            setOnRefreshListener {
                loadVehicleGroupData()
            }
        }
    }

    // endregion

    // region Update

    private fun showDeleteGroupDialog() {
        // Asks for confirmation first; only the confirm button's click calls deleteVehicleGroup.
        DialogHelper.showDialog(
            act,
            R.string.group_delete_desc,
            { view ->
                ClickTracker.preventDoubleClick(view)
                deleteVehicleGroup()
            },
            R.string.btn_delete,
            true
        )
    }

    // endregion

    // region : Tag Disable
    private fun disableVttTag(data: String) {
        // Uses selectedVehicles, which a row tap leaves holding only the tapped vehicle. Ids are
        // sent as strings, with a null id sent as "0", so vehicle 5 gives ["5"].
        val vehicleIdList = arrayListOf<String>().apply {
            selectedVehicles.forEach {
                add((it.vehicleId ?: 0).toString())
            }
        }
        val vehicleIdArr = try {
            NavigationHelper.gson().toJson(vehicleIdList )
        }catch (e:Exception){
            Logger.error(e)
            "[]"
        }
        val encryption = SessionCipher()
        // The password is encrypted with encryptSafe before it goes into the request, next to the
        // key-exchange payload from the same cipher instance.
        val req = DisableVTTTagReq(
            account_id = AccountConfig.load(MainApplication.application)?.account_id.orEmpty(),
            ak = encryption.buildKeyExchangePayload(),
            password = encryption.encryptSafe(data),
            vehicle_id_list = vehicleIdArr
        )
        tollTagManagementViewModel.disableTollTag(request = req).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING ->{
                    act.showLoading()
                }

                // On success, it shows a confirmation, reloads the group and clears chosenAction;
                // on error, chosenAction is kept.
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    DialogHelper.showDialog(requireActivity(),getString(R.string.toll_tag_disable_toast_success) )
                    loadVehicleGroupData()
                    chosenAction = null
                }

                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showError(requireActivity(), it.message)
                }

                else -> {}
            }
        }
    }

    companion object {
        /** Reloads the group page's vehicles and groups (FragmentCallback, when a filter changes). */
        fun refreshGroupData(fragment: EditVehicleGroupFragment) = fragment.loadVehicleGroupData()
    }

    /**
     * Matches the record's vehicle_class string against each class id written out as a string, so
     * "2" matches id 2. It returns the first match, or null when none matches.
     */
    private fun findVehicleClass(vmVehicleClassList:ArrayList<VehicleClassLisItem>,item: RetrieveVehicleItem):VehicleClassLisItem? {
        return vmVehicleClassList.find { item.vehicle_class == "${it.ti_veh_class_id}" }
    }


    // endregion
}
