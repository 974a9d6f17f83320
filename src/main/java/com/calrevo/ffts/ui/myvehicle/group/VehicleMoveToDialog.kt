/*
 * Shows a searchable bottom sheet of vehicle groups taken from otherGroups, leaving out
 * currentGroup, and passes the chosen group to a callback. Construction inflates and sizes the
 * sheet, sets the back button and the action text from showBackButton, wires the search box to the
 * adapter's filter, and subscribes to otherGroups. Each emission reloads the list through
 * loadGroups, which reads the LiveData's current value rather than the emitted one. The observer
 * is removed on dismiss and registered again by show().
 */
package com.calrevo.ffts.ui.myvehicle.group

import callback.DataCallback
import callback.FilterChangedListener
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.binding.DialogVehicleMoveToBinding
import app.consent.FullHeightDialog
import app.log.Logger
import app.ui.base.BaseFragment
import app.vehicle.adapters.VehicleGroupSelectAdapter
import display.EdgeToEdgeHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.ClickTracker

class VehicleMoveToDialog(
    private var fragment: BaseFragment,
    private val viewModel: VehicleGroupViewModel,
    private val currentGroup: VehicleGroup?,
    private val showBackButton: Boolean,
    private val onItemCheckedListener: DataCallback<VehicleGroup>,
    private val onBackClickListener: View.OnClickListener,
) {
    /**
     * Declared above init, so it exists before setupBottomSheet uses it.
     */
    private var bottomSheet = FullHeightDialog(fragment.requireActivity(), R.style.BottomSheetModal)
    private lateinit var groupAdapter: VehicleGroupSelectAdapter
    private lateinit var viewBinding: DialogVehicleMoveToBinding
    /**
     * Null until setupBottomSheet registers it; show() reuses it after a dismiss has removed it.
     */
    private var groupsObserver: Observer<ArrayList<VehicleGroup>>? = null

    private fun setupClickListeners() {
        viewBinding.actionButton.setOnClickListener { v -> confirmSelection(v) }
        viewBinding.cancelButton.setOnClickListener { v ->
            ClickTracker.preventDoubleClick(v)
            dismiss()
        }
        // The back button only forwards the click and leaves the sheet open; closing it is left to
        // the listener.
        viewBinding.backButton.setOnClickListener { v ->
            ClickTracker.preventDoubleClick(v)
            onBackClickListener.onClick(v)
        }
    }

    private fun confirmSelection(v: View) {
        ClickTracker.preventDoubleClick(v)

        val selectedGroup = groupAdapter.getSelectedGroup()
        // Without a selected group the callback is skipped, but the sheet still closes, unlike
        // SelectVehicleDialog, which stays open on an empty selection.
        if (selectedGroup != null) {
            onItemCheckedListener.onData(selectedGroup)
        }
        dismiss()
    }

    private fun setupAdapter() {
        groupAdapter =
            VehicleGroupSelectAdapter(
                fragment.requireActivity(),
                object : FilterChangedListener {
                    override fun onFilterChanged() {
                        // This shows the adapter's count after filtering, while loadGroups shows
                        // the size of the unfiltered list.
                        updateTitle(groupAdapter.getItemCount())
                    }
                })
        viewBinding.itemList.adapter = groupAdapter
        // Fills the adapter straight away from any value otherGroups already holds.
        loadGroups()
    }

    private fun applyFilter() {
        // Filters with the current search text each time that text changes.
        groupAdapter.getFilter().filter(viewBinding.etSearch.text.toString())
        groupAdapter.notifyDataSetChanged()
    }

    private fun setupBottomSheet() {
        val inflater = LayoutInflater.from(fragment.requireActivity())
        viewBinding = DialogVehicleMoveToBinding.inflate(inflater, null, false)
        bottomSheet.setContentView(viewBinding.root)
        bottomSheet.dismissWithAnimation = true

        EdgeToEdgeHelper(fragment.requireActivity()).applyTo(fragment.requireActivity().window)

        val bottomSheetInternal = bottomSheet.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        ) ?: return

        bottomSheetInternal.setBackgroundColor(Color.TRANSPARENT)

        val behavior = BottomSheetBehavior.from(bottomSheetInternal)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setSaveFlags(0)
        behavior.setSkipCollapsed(true)
        behavior.setFitToContents(true)
        // Dragging is disabled below, so the user cannot move the sheet out of the expanded state
        // set here.
        behavior.setExpandedOffset(100)
        behavior.setDraggable(false)

        val contentView = bottomSheetInternal.findViewById<FrameLayout>(R.id.layout)

        val screenHeight = fragment.requireActivity().resources.displayMetrics.heightPixels
        val screenWidth = fragment.requireActivity().resources.displayMetrics.widthPixels

        // Size the sheet content to the full screen width and 90% of the screen height.
        contentView?.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec((screenHeight * 0.9).toInt(), View.MeasureSpec.EXACTLY)
        )
        contentView!!.layoutParams =
            FrameLayout.LayoutParams(contentView.measuredWidth, contentView.measuredHeight)

        // With the back button shown, the action reads as the select-group label; otherwise it
        // reads as the move-to label.
        viewBinding.backButton.visibility = if (!showBackButton) View.GONE else View.VISIBLE
        viewBinding.actionButton.text = fragment.requireActivity()
            .getString(if (showBackButton) R.string.vehicle_select_group else R.string.vehicle_select_move_to)

        // Clearing the text fires afterTextChanged, which filters with an empty string and hides
        // this button.
        viewBinding.clearButton.setOnClickListener { v -> clearSearch() }
        viewBinding.etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    applyFilter()
                    // The clear button is shown only while the search box holds at least one
                    // character.
                    viewBinding.clearButton.visibility =
                        if (viewBinding.etSearch.text != null && viewBinding.etSearch.text.length != 0) View.VISIBLE else View.GONE
                }
            })
        // The adapter must exist before otherGroups is observed, because LiveData may deliver
        // right away and loadGroups uses groupAdapter.
        setupAdapter()

        // Reloads the list on every otherGroups change. The observer is removed when the
        // fragment's view is destroyed or the sheet is dismissed; show() observes again.
        val observer = Observer<ArrayList<VehicleGroup>> { loadGroups() }
        groupsObserver = observer
        viewModel.otherGroups.observe(fragment.viewLifecycleOwner, observer)
        bottomSheet.setOnDismissListener { viewModel.otherGroups.removeObserver(observer) }

        setupClickListeners()
    }

    private fun clearSearch() {
        viewBinding.etSearch.text.clear()
    }

    private fun updateTitle(count: Int) {
        val countText = count.toString() + "  " + fragment.requireActivity()
            .getString(R.string.vehicle_list_select)
        viewBinding.countText.text = countText
    }

    private fun loadGroups() {
        Logger.tag("sam/dataList").verbose((viewModel.otherGroups.value ?: ArrayList<VehicleGroup>()).toString())
        // Resets the adapter's filter to an empty query before the new groups are set.
        groupAdapter.getFilter().filter("")

        // Offer every group except the one the vehicles are already in.
        val list = ArrayList<VehicleGroup>()
        list.clear()
        val groups = viewModel.otherGroups.value
        if (groups != null) {
            for (g in groups) {
                val groupId = g.groupId
                // For example, ids 1, 2 and 3 with current group 2 leave 1 and 3, and the title
                // reads "2  " followed by the label. With no currentGroup, the comparison is
                // against null, so every group with a non-null groupId is kept.
                if (groupId != currentGroup?.groupId) {
                    list.add(g)
                }
            }
        }
        groupAdapter.setGroups(list)
        updateTitle(list.size)
    }

    /**
     * Dismissing fires the dismiss listener, which removes the groups observer.
     */
    fun dismiss() {
        if (bottomSheet.isShowing) {
            bottomSheet.dismiss()
        }
    }

    fun show() {
        // Registers the observer again after an earlier dismiss removed it; on the first show,
        // LiveData ignores this repeated registration with the same owner.
        groupsObserver?.let { viewModel.otherGroups.observe(fragment.viewLifecycleOwner, it) }
        bottomSheet.show()
    }

    init {
        setupBottomSheet()
    }
}
