/*
 * Shows a full-height, non-draggable bottom sheet that lists a group's vehicles with checkboxes,
 * so the user can pick which ones to remove. The constructor builds the dialog and layout once.
 * The list comes from viewModel.groupVehicles through an observer tied to the fragment's view
 * lifecycle, which fills VehicleCheckAdapter and updates the count title. Checking items refreshes
 * the confirm button label, and confirming hands the adapter's checked items to onBtnClick before
 * dismissing. The observer is removed on dismiss and re-attached by show(), so the same instance
 * can be shown again.
 */
package com.calrevo.ffts.ui.myvehicle.dialog

import app.vehicle.adapters.VehicleCheckAdapter
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.base.BaseFragment
import callback.DataCallback
import com.calrevo.ffts.model.local.vehiclemanage.MyVehicle
import callback.FilterChangedListener
import com.calrevo.ffts.R
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.lifecycle.Observer
import app.binding.FrameListBinding
import app.consent.FullHeightDialog
import app.log.Logger
import display.EdgeToEdgeHelper
import ui.ClickTracker

class RemoveVehicleFromGroupBottomSheetDialog(
        private var act: Activity,
        private val fragment: BaseFragment,
        private val viewModel: VehicleGroupViewModel,
        private val onBtnClick: DataCallback<ArrayList<MyVehicle>>,
) {
    private lateinit var dialog: FullHeightDialog
    private lateinit var binding: FrameListBinding
    private lateinit var groupAdapter: VehicleCheckAdapter

    private val edgeToEdge = EdgeToEdgeHelper(act)

    private var groupObserver: Observer<ArrayList<MyVehicle>>? = null

    init {
        this.dialog = FullHeightDialog(this.act, R.style.ThemeNoOverlay)

        initBottomSheet()
    }

    private fun initBottomSheet() {
        binding = FrameListBinding.inflate(LayoutInflater.from(act), null, false)
        dialog.setContentView(binding.root)

        dialog.setDismissWithAnimation(true)

        edgeToEdge.applyTo(act.getWindow())

        // If the design_bottom_sheet view is not found, setup stops here, and the recycler view,
        // observer and click listeners are never set up.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetBehavior.setSaveFlags(0)

        bottomSheetBehavior.setSkipCollapsed(true)
        bottomSheetBehavior.setFitToContents(true)

        bottomSheetBehavior.setExpandedOffset(100)
        bottomSheetBehavior.setDraggable(false)

        // size the sheet content to the screen width and 90% of the screen height
        val container = bottomSheet.findViewById<FrameLayout>(R.id.transaction_dialog_card_category_bottom_sheet_layout)
        val windowHeight = act.resources.displayMetrics.heightPixels
        val windowWidth = act.resources.displayMetrics.widthPixels
        // Example: on a 1080x2400 screen the container is measured at exactly 1080 wide and 2160
        // tall (2400 * 0.9). Those measured sizes then become its fixed layout params.
        container?.measure(
                View.MeasureSpec.makeMeasureSpec(windowWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((windowHeight * 0.9).toInt(), View.MeasureSpec.EXACTLY),
        )
        // If the layout has no such container, this !! throws a NullPointerException.
        container!!.setLayoutParams(
                FrameLayout.LayoutParams(container.measuredWidth, container.measuredHeight)
        )

        setupRecyclerView()
        observeGroupList()
        bindClickListeners()
    }

    private fun setupRecyclerView() {
        // Each checkbox change calls refreshTitle, so the count on the confirm button follows
        // groupAdapter.checkedItems.
        groupAdapter = VehicleCheckAdapter(object : FilterChangedListener {
            override fun onFilterChanged() {
                refreshTitle()
            }
        })

        binding.itemList.setAdapter(groupAdapter)
    }

    private fun observeGroupList() {
        // The observer is bound to the fragment's view lifecycle, so updates stop once that view
        // is destroyed or the sheet is dismissed; show() observes again. A null list throws at
        // the !! below.
        val observer = Observer<ArrayList<MyVehicle>> { list ->
            Logger.root.info("initLayoutInformation() vehicleGroupDetailList $list")

            this@RemoveVehicleFromGroupBottomSheetDialog.groupAdapter.setItems(list!!)

            // Update count and title
            this@RemoveVehicleFromGroupBottomSheetDialog.setCountText(list.size)
            this@RemoveVehicleFromGroupBottomSheetDialog.refreshTitle()
        }
        // Kept so that show() can observe again with the same observer after a dismiss has removed
        // it.
        groupObserver = observer
        viewModel.groupVehicles.observe(fragment.viewLifecycleOwner, observer)
        dialog.setOnDismissListener { viewModel.groupVehicles.removeObserver(observer) }
    }

    /**
     * Example: with two vehicles checked, the button reads the confirm string followed by " (2)".
     */
    private fun refreshTitle() {
        binding.primaryButton.text = "${act.getString(R.string.vehicle_group_detail_remove_confirm)} (${groupAdapter.checkedItems.size})"
    }

    private fun bindClickListeners() {
        // The checked items are handed to the callback before the sheet closes and the dismiss
        // listener detaches the observer.
        binding.primaryButton.setOnClickListener { v ->
            ClickTracker.preventDoubleClick(v)

            onBtnClick.onData(groupAdapter.checkedItems)
            dismiss()
        }

        // The secondary and icon buttons only dismiss the sheet; nothing is reported to
        // onBtnClick.
        binding.secondaryButton.setOnClickListener { v ->
            ClickTracker.preventDoubleClick(v)
            dismiss()
        }

        binding.iconButton.setOnClickListener { v ->
            ClickTracker.preventDoubleClick(v);
            dismiss()
        }
    }

    private fun setCountText(total: Int) {
        val suffix = act.getString(R.string.vehicle_list_item_count)
        // Two spaces separate the count from the suffix, e.g. five vehicles give "5  " followed by
        // the suffix string.
        binding.titleText.text = "$total  $suffix"
    }

    /**
     * The isShowing check makes a call on a hidden sheet do nothing.
     */
    fun dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    fun show() {
        // Re-attaches the observer that dismiss removed. LiveData ignores the call if the observer
        // is still attached to the same owner, and on attach it delivers the latest list.
        groupObserver?.let { viewModel.groupVehicles.observe(fragment.viewLifecycleOwner, it) }
        dialog.show()
    }
}
