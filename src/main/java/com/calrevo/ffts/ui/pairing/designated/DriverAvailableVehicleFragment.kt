/*
 * Shows the vehicles paired with a designated driver approval, and lets the user search them, pull
 * to refresh, delete one, open one, assign more and edit the approval remark. refreshData asks
 * DesignatedVehicleApiManager to fetch the approval. The result arrives through
 * accountApprovalViewModel.approvalDetail and goes to updateDataIntoUI, which stores it as
 * organicDataList and currentDataList. filterList then rebuilds currentDataList from
 * organicDataList, and updateCount shows its size. setupAdapter and setupApiManager must run
 * before refreshData or setupViews, because both use the lateinit apiManager.
 */
package com.calrevo.ffts.ui.pairing.designated

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import callback.DataCallback
import callback.FilterChangedListener
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.paring.VehicleParing
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.account.approval.designated.EditDrivAprvRemarkReq
import com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.manager.DesignatedVehicleApiManager
import com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.manager.DesignatedVehicleVariableManager
import com.calrevo.ffts.ui.pairing.designated.pairingdetailmanager.MoreBottomSheetDialogManager
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.veldevex.core.activity.BaseActivity
import databinding.FragmentDriverAvailableVehicleBinding
import app.log.Logger
import securestore.SecurePreferences
import ui.ClickTracker
import ui.NavigationHelper.safeNavigate
import app.vehicle.viewmodel.MyVehicleViewModel2

class DriverAvailableVehicleFragment : HiltDriverAvailableVehicleFragment() {

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDriverAvailableVehicleBinding

    private lateinit var mAdapter: DesignatedPairingAdapter

    /**
     * The last full list delivered by the LiveData. It is the source for every filter pass.
     */
    private var organicDataList: ArrayList<VehicleParing> = arrayListOf()

    /**
     * The list the adapter shows and updateCount counts.
     */
    private var currentDataList: ArrayList<VehicleParing> = arrayListOf()

    private var dialog: BottomSheetDialog? = null

    private lateinit var apiManager: DesignatedVehicleApiManager

    /**
     * Nullable because it is only created in setupViews, so callers check it before use.
     */
    private var assignVehicleManager: AssignVehicleManager? = null


    /**
     * All three view models are scoped to this fragment. The same instances go to apiManager and
     * AssignVehicleManager, so results those managers post reach the observer set up in
     * onViewCreated.
     */
    private val accountApprovalViewModel: AccountApprovalViewModel by viewModels()
    private val pairingViewModel: MyVehicleViewModel2 by viewModels()
    private val vehicleGroupViewModel: VehicleGroupViewModel by viewModels()

    /**
     * The fetched list comes back through approvalDetail rather than as a return value. This is
     * called on start, on pull-to-refresh, after a deletion succeeds and after vehicles are
     * assigned.
     */
    fun refreshData() {
        Logger.debug("sam, retrieveDriverApprovalDetail()")
        apiManager.fetchDesignatedPairingApproval()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; the framework attaches the returned root itself.
        binding = FragmentDriverAvailableVehicleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the group list is reloaded when the user comes back from
        // another screen.
        loadVehicleGroups()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar(binding.toolbar)
        act.showLoading()

        // Order matters: refreshData and the adapter callbacks use apiManager, which must already
        // be set.
        setupAdapter()
        setupApiManager()

        refreshData()

        binding.refreshLayout.setOnRefreshListener { refreshData() }

        // Only afterTextChanged does work, so the list is filtered again after every edit to the
        // query.
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                filterList()
            }
        })

        // Only IME_ACTION_NEXT is consumed (returns true) after filtering and hiding the keyboard.
        // Every other action returns false and keeps its default handling.
        binding.searchInput.setOnEditorActionListener { v, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                filterList()
                (activity as? BaseActivity)?.hideKeyBoard(v)
                handled = true
            }
            handled
        }

        binding.searchIcon.setOnClickListener { v: View ->
            act.hideKeyBoard(v)
            filterList()
        }

        // Runs after setupApiManager because AssignVehicleManager is given apiManager.
        setupViews()
        // Shows a count of zero until the first LiveData emission, since currentDataList starts
        // empty.
        updateCount()

        val dataListLiveData: LiveData<ArrayList<VehicleParing>> =
            accountApprovalViewModel.approvalDetail
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so emissions
        // stop once the view is destroyed.
        dataListLiveData.observe(viewLifecycleOwner) {
            updateDataIntoUI(
                it
            )
        }
    }

    private fun loadVehicleGroups() {
        vehicleGroupViewModel.retrieveAvailableGroupListV2()
    }

    /**
     * Filtering starts from organicDataList, the full list, so each non-empty query is applied
     * to every vehicle. An empty query restores the full list, and that branch copies
     * organicDataList rather than sharing it.
     */
    private fun filterList() {
        currentDataList = if (binding.searchInput.text.toString().isEmpty()) {
            ArrayList(organicDataList)
        } else {
            accountApprovalViewModel.filterParingVehicles(
                binding.searchInput.text.toString(),
                organicDataList
            )
        }
        // Replacing items shows the filtered list; organicDataList is left unchanged for later
        // queries.
        mAdapter.items = (
            currentDataList
        )
        updateCount()
    }

    private fun setupAdapter() {
        // The first callback handles deleting an item; the second handles opening it.
        mAdapter = DesignatedPairingAdapter(act, object : DataCallback<VehicleParing> {
            override fun onData(data: VehicleParing) {
                // Deletion is keyed by driverApprovalDetailId. On success the list is fetched
                // again; when the listener fires, the user is asked to refresh instead.
                apiManager.deleteGroupOrVehicleFromDriver(
                    data.driverApprovalDetailId,
                    object : DataCallback<BaseResponse> {
                        override fun onData(response: BaseResponse) {
                            refreshData()
                        }
                    },
                    object : FilterChangedListener {
                        override fun onFilterChanged() {
                            displayMessage(getString(R.string.Please_refresh))
                        }
                    }
                )
            }
        }, object : DataCallback<VehicleParing> {
            override fun onData(data: VehicleParing) {
                // The tapped VehicleParing is passed as the navigation argument of the group view.
                safeNavigate(
                    navController,
                    DesignatedPairingFragmentDirections.actionToViewGroup(
                        data
                    )
                )
            }
        })
        binding.resultsList.adapter = mAdapter
    }

    private fun setupApiManager() {
        apiManager = DesignatedVehicleApiManager(
            act,
            viewLifecycleOwner,
            pairingViewModel,
            vehicleGroupViewModel,
            accountApprovalViewModel
        )
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { navController.navigateUp() }

        // When assignment finishes, its listener hides the loading indicator, shows a success
        // message and reloads the list.
        assignVehicleManager = AssignVehicleManager(
            this,
            vehicleGroupViewModel,
            pairingViewModel,
            apiManager,
            object : FilterChangedListener {
                override fun onFilterChanged() {
                    act.hideLoading()
                    displayMessage(getString(R.string.Vehicles_successfully_assigned))
                    refreshData()
                }
            }
        )

        binding.backButton.setOnClickListener {
            // The click guard runs before the action so a quick second tap does not open the
            // dialog twice.
            ClickTracker.preventDoubleClick(it)
            assignVehicleManager?.showSelectMethodDialog()
        }

        binding.clearButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            safeNavigate(navController, DesignatedPairingFragmentDirections.actionToAddMethod())
        }

        binding.dividerTop.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            showMoreBottomSheet()
        }

        // The header joins two stored values with " / ", so "North" and "042" give "North / 042".
        val accountName: String = SecurePreferences.designatedPairingName
        val loginName: String = SecurePreferences.designatedVehAcNo
        val title = "$accountName / $loginName"
        binding.countText.text = title

        // An empty company name hides statusText. Otherwise only the text is set, and visibility
        // is left as the layout defines it.
        if (SecurePreferences.pairingCompanyName.isEmpty()) binding.statusText.visibility = View.GONE else {
            binding.statusText.text = SecurePreferences.pairingCompanyName
        }
    }

    private fun displayMessage(msg: String) {
        binding.includedBar.root.visibility = View.VISIBLE
        // INVISIBLE, unlike GONE, hides the icon but keeps its space in the bar.
        binding.includedBar.icon.visibility = View.INVISIBLE
        binding.includedBar.messageText.text = msg
        // Each call schedules its own hide 3000 ms later. A second message shown 2 seconds after
        // the first is therefore hidden after about 1 second, when the first runnable fires.
        binding.includedBar.root.postDelayed({
            binding.includedBar.root.visibility = View.GONE
        }, 3000)
    }

    private fun updateCount() {
        // With five items this shows "5 " followed by the localized word for vehicles.
        binding.hintText.text = currentDataList.size.toString() + " " +
                getString(R.string.vehicles)
    }

    private fun updateDataIntoUI(dataList: ArrayList<VehicleParing>) {
        // Both fields refer to the same list instance until filterList assigns a copy or a
        // filtered list to currentDataList.
        organicDataList = dataList
        currentDataList = dataList
        Logger.debug("sam, updateDataIntoUI(), dataList, $dataList")

        mAdapter.items = (dataList)
        updateCount()
        // Ends the pull-to-refresh spinner, whether the fetch started from a swipe or not.
        binding.refreshLayout.isRefreshing = false
    }

    private fun showMoreBottomSheet() {
        // The trailing lambda is handed to the manager. When it runs, it opens the remark dialog
        // only if both assignVehicleManager and its vehicleDialogManager exist; otherwise it does
        // nothing.
        val moreBottomSheetDialog = MoreBottomSheetDialogManager(
            this,
            accountApprovalViewModel,
            viewLifecycleOwner
        ) {
            val mAssignVehicleManager = assignVehicleManager
            if (mAssignVehicleManager != null) {
                val bottomSheetDialogManager = mAssignVehicleManager.vehicleDialogManager
                if (bottomSheetDialogManager != null) {
                    bottomSheetDialogManager.showRemarkDialog(object : DataCallback<String> {
                        override fun onData(data: String) {
                            // The request carries the stored account id, or "" when
                            // AccountConfig.load returns null, along with a payload from a new
                            // SessionCipher, the stored approval id and the entered remark.
                            val cipher = SessionCipher()
                            val accountConfig = AccountConfig.load(MainApplication.application)
                            val accountId: String = accountConfig?.account_id ?: ""
                            val req =
                                EditDrivAprvRemarkReq(
                                    accountId,
                                    cipher.buildKeyExchangePayload(),
                                    SecurePreferences.designatedPairingApprovalId,
                                    data
                                )
                            apiManager.editDriverApprovalRemark(
                                req,
                                object : DataCallback<BaseResponse> {
                                    override fun onData(response: BaseResponse) {
                                        // The response is not used
                                    }
                                }
                            )
                        }
                    }, object : DataCallback<Boolean> {
                        // A true result saves Group as the preferred add method, if the variable
                        // manager loads, and then reopens the method selection dialog.
                        override fun onData(data: Boolean) {
                            if (data) {
                                val manager = DesignatedVehicleVariableManager.load(
                                    MainApplication.application
                                )
                                if (manager != null) {
                                    manager.updateSavedAddMethod(AssignVehicleManager.PairingMethod.Group)
                                }
                                val assignVehicleManager = assignVehicleManager
                                if (assignVehicleManager != null) {
                                    assignVehicleManager.showSelectMethodDialog()
                                }
                            }
                        }
                    })
                }
            }
        }
        // The bottom sheet is set up and then the dialog is shown, in that order.
        moreBottomSheetDialog.showBottomSheet()
        moreBottomSheetDialog.showDialog()
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }
}
