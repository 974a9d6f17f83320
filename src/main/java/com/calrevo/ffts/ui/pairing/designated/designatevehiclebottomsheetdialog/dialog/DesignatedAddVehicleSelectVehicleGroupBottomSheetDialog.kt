/*
 * Shows a full-height bottom sheet that lists the view model's available vehicle groups. A search
 * box filters the list, a label shows a count, and confirm reports the checked groups to the
 * ItemCheckedListener. Everything is wired once from init through setupBottomSheet: the search
 * watcher, the adapter, the initial list from the LiveData's current value, the buttons, and an
 * observer that keeps the adapter in step with later updates. The observer is kept in
 * groupsObserver, removed on dismiss and registered again by show. The fragment's
 * viewLifecycleOwner bounds how long updates arrive.
 */
package com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.ImageCardBinding
import callback.FilterChangedListener
import app.consent.FullHeightDialog
import app.log.Logger
import app.ui.base.BaseFragment
import display.EdgeToEdgeHelper
import app.vehicle.adapters.VehicleGroupAdapter
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.lifecycle.Observer
import ui.ClickTracker
import ui.ItemCheckedListener

/**
 * Building this class inflates the sheet, wires its views and starts observing the groups in init;
 * show() displays it and resumes observing if a dismiss stopped it.
 */
class DesignatedAddVehicleSelectVehicleGroupBottomSheetDialog (private val fragment: BaseFragment,  private val vehicleGroupViewModel: VehicleGroupViewModel, private val onItemCheckedListener: ItemCheckedListener, private val onClickListener: View.OnClickListener?) {

    private lateinit var viewBinding: ImageCardBinding
    /**
     * Created as a property initializer, which runs before init, so setupBottomSheet can already
     * set its content view.
     */
    private val dialog = FullHeightDialog(fragment.act, R.style.Theme_Bitlocker_BottomSheetDialog)


    private lateinit var groupAdapter : VehicleGroupAdapter

    /**
     * Must stay above init, because property initializers and init run in source order. Here the
     * null is assigned before setupBottomSheet stores the observer; placed below init, it would
     * wipe the stored observer and show would never re-register it.
     */
    private var groupsObserver: Observer<Any?>? = null

    init {
        Logger.root.info("robin, setupBottomSheet()")
        setupBottomSheet()
    }

    private fun bindButtons() {

        // Confirm reports the checked groups, with true as the third argument, only when at least
        // one is checked. It dismisses the sheet either way, so an empty selection just closes it.
        viewBinding.status.btnConfirm.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            val checkedGroups : MutableCollection<out Any> = groupAdapter.checkedVehicleGroups
            if (checkedGroups.isNotEmpty()) {
                onItemCheckedListener.onItemChecked(it, checkedGroups, true)
            }
            dismiss()
        }

        viewBinding.image.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            dismiss()
        }

        // The label starts from the size of the LiveData's current list, or 0 when that is null;
        // after that, each filter result replaces it with the adapter's item count.
        val availableGroupsLiveData = vehicleGroupViewModel.availableGroups

        val groupList : ArrayList<*>? = availableGroupsLiveData.value

        var count = 0
        if (groupList != null) {
            count = groupList.size
        }
        updateCount(count)


    }

    /**
     * Guarded by isShowing, so a call on a hidden sheet does nothing; a real dismiss also fires
     * the listener that removes the groups observer.
     */
    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * LiveData accepts the same observer again with the same owner and then hands it the current
     * list. groupsObserver is null only if setupBottomSheet returned before creating it, and then
     * nothing is observed.
     */
    fun show() {
        groupsObserver?.let { vehicleGroupViewModel.availableGroups.observe(fragment.viewLifecycleOwner, it) }
        dialog.show()
    }

    private fun setupGroupAdapter() {
        // Each filter result sets the label to the adapter's item count, so the label follows the
        // visible rows; for example, 5 groups narrowed by a search to 2 shows 2.
        groupAdapter = VehicleGroupAdapter(fragment.act, object : FilterChangedListener {
            override fun onFilterChanged() {
                updateCount(groupAdapter.itemCount)
            }
        })
        viewBinding.status.rvGroups.adapter =  groupAdapter
    }

    private fun loadGroups() {

        val availableGroupsLiveData = vehicleGroupViewModel.availableGroups

        val groupList : ArrayList<*>? = availableGroupsLiveData.value

        // A null LiveData value becomes an empty list, so the adapter is always handed a list.
        updateDataIntoUI(groupList ?: ArrayList<Any>())

    }

    private fun search() {
        Logger.root.info("search(), ${viewBinding.status.etSearch.text}")
        // Filters on the raw search text; groupAdapter is assigned later in setupBottomSheet, so
        // this must not run before setupGroupAdapter has.
        groupAdapter.filter.filter(viewBinding.status.etSearch.text)
    }

    private fun setupBottomSheet() {

        val inflater = android.view.LayoutInflater.from(fragment.act)
        viewBinding = ImageCardBinding.inflate(inflater, null, false)
        dialog.setContentView(viewBinding.root)

        // The watcher added here calls search, which reads groupAdapter, assigned further down; no
        // text change may reach it during setup.
        setupSearch()

        dialog.setDismissWithAnimation(true)

        val edgeToEdgeHelper = EdgeToEdgeHelper(fragment.act)
        // Edge-to-edge is applied to the activity's window, not the dialog's.
        edgeToEdgeHelper.applyTo(fragment.act.window)
        // If the Material sheet frame is not found, setup ends here, leaving the adapter, list,
        // buttons and observer unset.
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // Open directly in expanded state
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // Save flags 0 keeps no behavior state across a restore, and with dragging off the sheet
        // cannot be swiped away.
        behavior.setSaveFlags(0)
        behavior.setSkipCollapsed(false)
        behavior.setFitToContents(true)
        behavior.setExpandedOffset(100)
        behavior.setDraggable(false)

        val sheetContainer = bottomSheet.findViewById<FrameLayout>(R.id.container)
        val screenHeight = fragment.act.resources.displayMetrics.heightPixels
        val screenWidth = fragment.act.resources.displayMetrics.widthPixels
        // For example, a 2400-pixel-high screen gives 2160, and the container is measured at
        // exactly the screen width by that height.
        val desiredHeight = (screenHeight * 0.9).toInt()  // 90% of screen height
        sheetContainer?.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY)
        )
        // The measured size becomes fixed layout params, pinning the container to that size
        // instead of letting it follow its content.
        sheetContainer.layoutParams = FrameLayout.LayoutParams(
            sheetContainer.measuredWidth, sheetContainer.measuredHeight
        )

        // Order matters: the adapter must exist before loadGroups adds the list into it and before
        // the confirm handler from bindButtons reads the checked groups.
        setupGroupAdapter()
        loadGroups()
        bindButtons()

        // The badge forwards its click to the optional onClickListener; when that is null, the
        // click is ignored.
        viewBinding.badge.setOnClickListener {
            onSelectClick(it)
        }

        val availableGroupsLiveData = vehicleGroupViewModel.availableGroups

        // LiveData hands the current value to a newly active observer, so the list from loadGroups
        // is applied again. The observer stops with the fragment's view lifecycle or when the sheet is dismissed.
        val observer = Observer<Any?> { groupList ->
            updateDataIntoUI(groupList as ArrayList<*>)
        }
        groupsObserver = observer
        availableGroupsLiveData.observe(fragment.viewLifecycleOwner, observer)
        // Removing the observer on dismiss stops updates while the sheet is hidden; show adds the
        // same observer back.
        dialog.setOnDismissListener { availableGroupsLiveData.removeObserver(observer) }

    }

    private fun onSelectClick(view: View) {
        if (onClickListener != null) onClickListener.onClick(view)
    }

    private fun setupSearch() {

        val searchEditText = viewBinding.status.etSearch
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) { // Nothing to do here
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                search()
            }
        })


        // Only IME_ACTION_NEXT is consumed: it filters again and hides the keyboard. Other actions
        // return false, so default handling runs.
        viewBinding.status.etSearch.setOnEditorActionListener{ v: TextView, actionId: Int, event: KeyEvent? ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    search()
                    fragment.act.hideKeyBoard(v)
                    true
                }

                else -> { // Nothing to do here
                     false
                }
            }
        }
    }

    private fun updateCount(count: Int) {
        // The text is the count, a space, then the localized title; for example, 3 becomes "3 "
        // followed by that string.
        val signOnVehicleText = "$count ${fragment.getString(R.string.title_sign_on_vehicle)}"
        viewBinding.status.tvSelectedCount.text = signOnVehicleText
    }

    private fun updateDataIntoUI(groupListItems: ArrayList<*>) {

        Logger.root.info("updateDataIntoUI(), groupListItems.size: ${groupListItems.size}")

        // The cast is unchecked, so element types are not verified here; a wrong element type
        // shows up only where the adapter reads elements.
        @Suppress("UNCHECKED_CAST")
        groupAdapter.addList(groupListItems as ArrayList<VehicleGroup>)

    }


}
