/*
 * Shows a full-height bottom sheet that lists the given adapter's rows and, on confirm, passes the
 * adapter's items to the callback as a list of VehicleGroupData. The constructor inflates and
 * configures the dialog once through setupView. show() then reattaches the adapter and displays
 * the sheet. The cast on confirm relies on the adapter's items actually being VehicleGroupData,
 * with any selection flags changed while the sheet was open.
 */
package com.calrevo.ffts.ui.account

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import callback.DataCallback
import com.calrevo.ffts.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding.ListBinding
import display.EdgeToEdgeHelper
import app.recycler2.BaseListAdapter
import app.consent.FullHeightDialog
import ui.ClickTracker

class AccountSelectBottomSheet(
    private val act: Activity,
    private val adapter: BaseListAdapter<*>,
    private val onConfirmSelectDialog: DataCallback<List<VehicleGroupData>>,
) {
    private val windowHelper = EdgeToEdgeHelper(act)
    private val dialog = FullHeightDialog(
        act, R.style.AppTheme_PurpleNav_WhiteStatusBar_BlackGesture_Full_Bottom_Dialog
    )
    private lateinit var viewBinding: ListBinding
    private lateinit var recyclerView: RecyclerView

    init {
        setupView()
    }

    private fun setupView() {
        val inflater = LayoutInflater.from(act)
        viewBinding = ListBinding.inflate(inflater, null, false)
        dialog.setContentView(viewBinding.root)
        dialog.setDismissWithAnimation(true)
        windowHelper.applyTo(dialog.getWindow())

        // When the sheet container is not found, setup returns here, so recyclerView is never
        // assigned and the confirm button gets no listener; show() needs recyclerView assigned.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(bottomSheet).apply {
            // Skipping the collapsed state, starting expanded and disabling dragging keep the
            // sheet fully open until it is dismissed.
            setSaveFlags(10)
            setSkipCollapsed(true)
            setState(BottomSheetBehavior.STATE_EXPANDED)
            setDraggable(false)
        }
        recyclerView = bottomSheet.findViewById(R.id.recycler_view)

        // Setup recycler view
        viewBinding.recyclerView.adapter = adapter

        // Setup confirm button
        viewBinding.button.setOnClickListener(this::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // The dialog is dismissed before the callback runs, so the callback receives the items
        // after the sheet starts closing.
        dialog.dismiss()
        @Suppress("UNCHECKED_CAST")
        onConfirmSelectDialog.onData(adapter.items() as List<VehicleGroupData>)
    }

    fun show() {
        // Sets the adapter again on the list found inside the sheet container before showing.
        recyclerView.adapter = adapter
        dialog.show()
    }
}
