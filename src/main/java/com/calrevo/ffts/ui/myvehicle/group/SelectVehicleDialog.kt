/*
 * Shows a bottom sheet where the user checks vehicles from the view model's vehicleList and passes
 * the checked ones to a callback. Construction inflates and sizes the sheet, builds the adapter,
 * subscribes to vehicleList and asks the view model to deselect all vehicles. Each vehicleList
 * emission refreshes the adapter, the title and the button's count label, and adapter callbacks
 * refresh the count label alone. Dismissing the sheet unsubscribes, and show() subscribes the same
 * observer again before showing.
 */
package com.calrevo.ffts.ui.myvehicle.group

import callback.DataCallback
import com.calrevo.ffts.model.remote.account.RetrieveVehicleItem
import callback.FilterChangedListener
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.binding.FrameListBinding
import app.consent.FullHeightDialog
import app.log.Logger
import app.ui.base.BaseFragment
import app.vehicle.move.VehicleMoveAdapter
import display.EdgeToEdgeHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.ClickTracker

class SelectVehicleDialog(
    private var fragment: BaseFragment,
    private val viewModel: VehicleGroupViewModel,
    private val onItemSelectedListener: DataCallback<ArrayList<RetrieveVehicleItem>>
) {
    /**
     * Built from the fragment's activity when the dialog is constructed, and declared above init
     * so it already exists when setupBottomSheet runs.
     */
    private var bottomSheet = FullHeightDialog(fragment.requireActivity(), R.style.BottomSheetModal)
    private lateinit var groupAdapter: VehicleMoveAdapter
    private lateinit var viewBinding: FrameListBinding
    /**
     * Kept so show() can register the same observer again after the dismiss listener removed it;
     * it stays null until observeVehicles runs.
     */
    private var vehiclesObserver: Observer<ArrayList<RetrieveVehicleItem>>? = null

    private fun setupClickListeners() {
        viewBinding.secondaryButton.setOnClickListener { v -> confirmSelection(v) }
        // The picker selects with the sheet's secondary button; its primary one has no part here.
        viewBinding.primaryButton.visibility = View.GONE
        viewBinding.iconButton.setOnClickListener { dismiss() }
    }

    private fun confirmSelection(v: View) {
        ClickTracker.preventDoubleClick(v)

        // An empty selection leaves the sheet open and does not call the listener.
        val selectedVehicles = groupAdapter.getCheckedItems()
        if (selectedVehicles.isNotEmpty()) {
            onItemSelectedListener.onData(selectedVehicles)
            dismiss()
        }
    }

    private fun setupAdapter() {
        groupAdapter =
            VehicleMoveAdapter(
                fragment,
                ArrayList(),
                object : FilterChangedListener {
                    // Any change the adapter reports refreshes the count shown on the select
                    // button.
                    override fun onFilterChanged() {
                        updateCountText()
                    }
                })
        viewBinding.itemList.adapter = groupAdapter
    }

    private fun observeVehicles() {
        Logger.tag("sam/dataList").verbose("initLayoutInformation()")

        // Stops when the sheet is dismissed; show() observes again.
        val observer = Observer<ArrayList<RetrieveVehicleItem>> { vehicles ->
            groupAdapter.updateDataList(vehicles!!)
            // The title shows the size of the whole emitted list, and updateTitle also refreshes
            // the checked count.
            updateTitle(vehicles.size)
        }
        vehiclesObserver = observer
        // Bound to the fragment's view lifecycle, so updates arrive only while that view is
        // started, and the observer is dropped when the view is destroyed.
        viewModel.vehicleList.observe(fragment.viewLifecycleOwner, observer)
        bottomSheet.setOnDismissListener { viewModel.vehicleList.removeObserver(observer) }

        // Runs once, at construction; show() does not repeat it.
        viewModel.deselectAllVehicles()
    }

    private fun setupBottomSheet() {
        val inflater = LayoutInflater.from(fragment.requireActivity())
        viewBinding = FrameListBinding.inflate(inflater, null, false)
        bottomSheet.setContentView(viewBinding.root)
        bottomSheet.dismissWithAnimation = true

        EdgeToEdgeHelper(fragment.requireActivity()).applyTo(fragment.requireActivity().window)

        // The Material dialog's sheet container exists only after setContentView; if it is
        // missing, setup stops here.
        val bottomSheetInternal = bottomSheet.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        ) ?: return

        bottomSheetInternal.setBackgroundColor(Color.TRANSPARENT)

        val behavior = BottomSheetBehavior.from(bottomSheetInternal)
        // With no save flags and dragging disabled, the sheet stays fully expanded and its state
        // is not restored from saved state.
        behavior.setSaveFlags(0)
        behavior.setSkipCollapsed(true)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setDraggable(false)

        val contentView = bottomSheetInternal.findViewById<FrameLayout>(R.id.transaction_dialog_card_category_bottom_sheet_layout)

        val screenHeight = fragment.requireActivity().resources.displayMetrics.heightPixels
        val screenWidth = fragment.requireActivity().resources.displayMetrics.widthPixels

        // Size the sheet content to the full screen width and 90% of the screen height.
        contentView?.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec((screenHeight * 0.9).toInt(), View.MeasureSpec.EXACTLY)
        )
        // Fixing the layout params to the measured size keeps the content at that size instead of
        // wrapping it, for example 2160 px tall on a 2400 px screen.
        contentView!!.layoutParams =
            FrameLayout.LayoutParams(contentView.measuredWidth, contentView.measuredHeight)

        // The adapter must exist before the button text reads its checked count and before
        // observeVehicles, because LiveData may deliver a stored value as soon as the observer is
        // registered.
        setupAdapter()
        viewBinding.secondaryButton.text =
            fragment.getString(R.string.vehicle_select_btn_select, groupAdapter.getCheckedCount())
        observeVehicles()
        setupClickListeners()
    }

    private fun updateCountText() {
        viewBinding.secondaryButton.text =
            fragment.getString(R.string.vehicle_select_btn_select, groupAdapter.getCheckedCount())
    }

    private fun updateTitle(count: Int) {
        // The count and the label are joined by two spaces, for example 5 becomes "5  " followed
        // by the label text.
        val titleText = count.toString() + "  " + fragment.requireActivity()
            .getString(R.string.vehicle_list_select)
        viewBinding.titleText.text = titleText
        updateCountText()
    }

    /**
     * Dismissing also fires the dismiss listener, which removes the vehiclesObserver.
     */
    fun dismiss() {
        if (bottomSheet.isShowing) {
            bottomSheet.dismiss()
        }
    }

    fun show() {
        // On the first show the observer is already registered with the same owner, and LiveData
        // ignores that repeated registration.
        vehiclesObserver?.let { viewModel.vehicleList.observe(fragment.viewLifecycleOwner, it) }
        bottomSheet.show()
    }

    init {
        setupBottomSheet()
    }
}
