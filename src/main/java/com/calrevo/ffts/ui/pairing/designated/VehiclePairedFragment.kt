/*
 * Shows paired drivers in a pull-to-refresh list, lets the user check some of them and sends one
 * unpair request for the checked ones. Data enters through the view model's pendingDriverList
 * LiveData; updateDataList pushes it into the adapter, then refreshes the title count and the
 * selection panel. Checkbox changes in the adapter call updateCheckedCount, which shows the top
 * panel only while at least one item is checked. Unpairing goes through a confirmation dialog,
 * builds the request, follows its status and reloads the list on success. saveCheckedStatus writes
 * the adapter's checked items into the last stored config.
 */
package com.calrevo.ffts.ui.pairing.designated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.paring.CheckedDriverCheckInStatusConfig
import com.calrevo.ffts.model.remote.pairing.PairingDriverListItem
import com.calrevo.ffts.model.remote.pairing.UnpairDriverReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.PairingViewModel
import com.veldevex.core.activity.BaseActivity
import app.binding.ListRefreshBinding
import app.log.Logger
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import ui.ClickTracker
import ui.OnItemCheckListener
import web.LoadingEventListener
import adapter.PairedDriverAdapter

class VehiclePairedFragment : HiltVehiclePairedFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so the list state lives as long as the
     * fragment, not just its view.
     */
    private val viewModel: PairingViewModel by viewModels()
    private lateinit var binding: ListRefreshBinding
    /**
     * Nullable and kept across view recreation: setupRecyclerView builds it only once, so whatever
     * the adapter holds survives a new view while the fragment lives.
     */
    private var adapter: PairedDriverAdapter? = null

    /**
     * Casts on each access; this throws if the fragment is detached or the host is not a
     * BaseActivity.
     */
    private val hostActivity get() = requireActivity() as BaseActivity



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is replaced on each view creation; being lateinit, any use before
        // onCreateView throws.
        binding = ListRefreshBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.root.debug("VehiclePairedFragment.onViewCreated()")
        setupRecyclerView()
        // The panel starts hidden; updateCheckedCount shows it once something is checked.
        binding.topPanel.visibility = View.GONE

        // Observe the driver list from the ViewModel
        viewModel.pendingDriverList.observe(viewLifecycleOwner) { dataList ->
            updateDataList(dataList)
        }

        // Initial load of paired drivers
        retrievePairedDrivers()

        // Ask for confirmation before unpairing the checked drivers
        binding.emptyLayout.setOnClickListener { onUnpairClick(it) }

        // Pull-to-refresh → reload paired drivers
        binding.refreshLayout.setOnRefreshListener { onRefreshTriggered() }

        // Toggle between selecting and clearing all items
        binding.selectAllBox.setOnClickListener { onSelectAllClick(it) }
    }

    // ========== Adapter Setup ==========
    private fun setupRecyclerView() {
        if (adapter == null) {
            adapter = PairedDriverAdapter(hostActivity,
                object : OnItemCheckListener<PairingDriverListItem> {
                    override fun onItemChecked(item: PairingDriverListItem, isSelect: Boolean) {
                        // The item and flag are ignored; the count is always recomputed from the
                        // adapter.
                        updateCheckedCount()
                    }
            })
        }

        // Runs on every view creation so the reused adapter is attached to the new list view.
        binding.listView.adapter = adapter
    }

    // ========== Unpair Logic ==========
    private fun unpairSelectedDrivers() {
        val checkedList = adapter?.getCheckedItems()
        // Stops only when an adapter exists and nothing is checked; without an adapter checkedList
        // is null and execution continues.
        if (checkedList != null && checkedList.isEmpty()) return

        val ids = checkedList?.map { it.veh_pairing_id } // Format: "[id1, id2, ...]"

        // Build the unpair request
        val sessionCipher = SessionCipher()
        // List.toString formats the ids, so ids 3 and 7 become "[3, 7]".
        val pairingIdsString = ids.toString()
        // An empty account id is sent when no account config is stored.
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        // A new SessionCipher is created per request and its payload goes into the request with
        // the ids.
        val keyExchangePayload = sessionCipher.buildKeyExchangePayload()
        val param = UnpairDriverReq(accountId, keyExchangePayload, pairingIdsString)

        // Each unpair call adds a new observer on the returned LiveData, bound to the view
        // lifecycle.
        viewModel.unpairDriver(param).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    hostActivity.showLoading()
                }
                Resource.Status.SUCCESS -> {
                    hostActivity.hideLoading()
                    DialogHelper.showDialog(hostActivity, getString(R.string.unpair_success))
                    // The reload reaches the adapter through the pendingDriverList observer, which
                    // replaces its data.
                    retrievePairedDrivers() // Refresh list
                }
                else -> {
                    // Every status other than LOADING and SUCCESS is handled as a failure.
                    hostActivity.hideLoading()
                    ErrorDialogHelper.showError(hostActivity, resource.message)
                }
            }
        }
    }

    // ========== Helper Methods ==========
    private fun updateCheckedCount() {
        // A missing adapter counts as zero checked items.
        val checkedItemSize = adapter?.getCheckedItems()?.size ?: 0
        Logger.root.debug("updateCheckedCountIntoUI(), checkedItemSize: $checkedItemSize")
        if (checkedItemSize > 0) {
            binding.topPanel.visibility = View.VISIBLE
            // Shows how many are currently selected
            binding.countText.text = (adapter?.getCheckedItems()?.size?.toString() ?: "0")
        } else {
            binding.topPanel.visibility = View.GONE
        }
    }

    private fun updateDataCount() {
        val dataList = viewModel.pendingDriverList.value
        Logger.root.debug("updateDataCountIntoUI(), dataList.size: ${dataList?.size}")
        // A null list counts as zero drivers.
        val dataSize = if (dataList == null) 0 else dataList!!.size

        // With 5 drivers the title becomes "5 " followed by the my_drivers string.
        val dataCount = "$dataSize ${getString(R.string.my_drivers)}"
        binding.titleText.text = dataCount

        // Keeps the top panel in step with the checked items after data or selection changes.
        updateCheckedCount()
    }

    private fun updateDataList(dataList: ArrayList<PairingDriverListItem>?) {
        // A null list is replaced by an empty one, so the adapter is cleared rather than left
        // stale.
        adapter?.setData(dataList ?: arrayListOf())
        adapter?.notifyDataSetChanged()
        // updateDataCount reads the view model's current value, which matches dataList when called
        // from the observer.
        updateDataCount()

        // Stop refresh animation when data is loaded
        binding.refreshLayout.isRefreshing = false
    }

    // ========== Click Listeners ==========
    private fun onUnpairClick(v: View) {
        ClickTracker.preventDoubleClick(v)

        // Confirm unpair action
        DialogHelper.showDialog(
            hostActivity,
            R.string.unpair,
            R.string.unpair_message,
            { view -> onConfirmUnpair(view) },
            true
        )
    }

    private fun onConfirmUnpair(v: View) {
        ClickTracker.preventDoubleClick(v)

        // Unpairing proceeds only if items are still checked when the dialog is confirmed.
        val checkedSize = adapter?.getCheckedItems()?.size ?: 0
        if (checkedSize > 0) {
            unpairSelectedDrivers()
        }
    }

    private fun onRefreshTriggered() {
        retrievePairedDrivers()
    }

    private fun onSelectAllClick(v: View) {
        val checkedSize = adapter?.getCheckedItems()?.size ?: 0

        // With none checked, all are selected; with any checked, even 2 of 5, all are cleared.
        if (checkedSize == 0) {
            // Select all
            adapter?.selectAll()
            binding.selectAllBox.text = getString(R.string.select_all)
            updateDataCount()
        } else {
            // Unselect all
            adapter?.unselectAll()
            binding.selectAllBox.text = getString(R.string.unselect_all)
            updateDataCount()
        }
    }

    // ========== Data Fetching ==========
    private fun retrievePairedDrivers() {
        Logger.root.debug("retrievePairedDriverPairingList()")

        // The listener drives the refresh spinner; updateDataList also stops it once data arrives.
        viewModel.retrievePairedDriverPairingList(this, object : LoadingEventListener {
            override fun onLoadingStarted() {
                binding.refreshLayout.isRefreshing = true
            }
            override fun onLoadingFinished() {
                binding.refreshLayout.isRefreshing = false
            }
        })
    }

    // ========== External Save (called from PairingPagerAdapter) ==========
    fun saveCheckedStatus() {
        // If no config is stored, the safe calls below skip and nothing is saved.
        val checkedDriverCheckInStatusConfig = CheckedDriverCheckInStatusConfig.getLastDataFromSharedPreference(hostActivity)

        Logger.root.debug("saveCheckedStatus(), checkedCount: ${adapter?.getCheckedItems()?.size ?: "0"}")

        // Replaces the stored checked list as a whole; with no adapter an empty list is stored.
        checkedDriverCheckInStatusConfig?.checkedItem = adapter?.getCheckedItems() ?: arrayListOf()
        checkedDriverCheckInStatusConfig?.save()
    }
}
