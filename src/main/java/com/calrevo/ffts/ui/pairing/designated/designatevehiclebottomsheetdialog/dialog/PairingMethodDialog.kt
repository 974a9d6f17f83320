/*
 * Shows a full-height bottom sheet for choosing the pairing method, with optionOne mapped to VRM
 * and optionTwo to Group. Setup preselects an option from the method saved in
 * DesignatedVehicleVariableManager. Confirm reports the checked option through the DataCallback
 * without closing the sheet. The right image saves the current option before forwarding its click,
 * and cancel closes the sheet.
 */
package com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.dialog

import android.view.View
import android.widget.FrameLayout
import app.binding.ImageCardBinding2
import callback.DataCallback
import app.consent.FullHeightDialog
import app.log.Logger
import dialog.DialogHelper
import display.EdgeToEdgeHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.pairing.designated.AssignVehicleManager.PairingMethod
import com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.manager.DesignatedVehicleVariableManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.veldevex.core.activity.BaseActivity
import ui.ClickTracker

class PairingMethodDialog(private val act: BaseActivity, private val onDataListener: DataCallback<Any>, private val onClickListener: View.OnClickListener?) {

    private val edgeToEdgeHelper = EdgeToEdgeHelper(act)

    private lateinit var viewBinding: ImageCardBinding2
    private val dialog = FullHeightDialog(act, R.style.Theme_Bitlocker_BottomSheetDialog)

    init {
        Logger.root.info("robin, setupBottomSheet()")
        setupBottomSheet()
    }

    private fun setupBottomSheet() {

        val inflater = android.view.LayoutInflater.from(act)
        viewBinding = ImageCardBinding2.inflate(inflater, null, false)
        dialog.setContentView(viewBinding.root)

        dialog.setDismissWithAnimation(true)

        // Here edge-to-edge is applied to the dialog's own window.
        edgeToEdgeHelper.applyTo(dialog.window)
        // Without the Material sheet frame, setup stops here, so no buttons are wired and no
        // option is preselected.
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Open directly in expanded state
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setSaveFlags(0)
        // skipCollapsed is true here, so hiding the sheet does not pass through the collapsed
        // state.
        behavior.setSkipCollapsed(true)
        behavior.setFitToContents(true)
        behavior.setExpandedOffset(100)
        behavior.setDraggable(false)
        // Set the dialog height to 90% of screen height
        val sheetContainer = bottomSheet.findViewById<FrameLayout>(R.id.container)
        val screenHeight = act.resources.displayMetrics.heightPixels
        val screenWidth = act.resources.displayMetrics.widthPixels
        val desiredHeight = (screenHeight * 0.9).toInt() // 90% of screen height
        sheetContainer?.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY)
        )
        sheetContainer.layoutParams = FrameLayout.LayoutParams(
            sheetContainer.measuredWidth, sheetContainer.measuredHeight
        )


        viewBinding.leftImage.setOnClickListener {
            onCancelClick(it)
        }

        viewBinding.statusInclude.actionButton.setOnClickListener {
            onConfirmClick(it)
        }

        viewBinding.rightImage.setOnClickListener {
            onManagerClick(it)
        }

        // A null manager counts as no saved method, so optionOne is checked, as it is for any
        // saved value other than Group.
        val variableManager = DesignatedVehicleVariableManager.load(MainApplication.application)

        if (variableManager?.savedAddMethod == PairingMethod.Group) {
            viewBinding.statusInclude.optionOne.isChecked = false
            viewBinding.statusInclude.optionTwo.isChecked = true
        } else {
            viewBinding.statusInclude.optionOne.isChecked = true
            viewBinding.statusInclude.optionTwo.isChecked = false
        }

    }


    private fun onCancelClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        dialog.dismiss()
    }

    private fun onConfirmClick(view: View) {

        ClickTracker.preventDoubleClick(view)

        // optionOne is tested first, so if both were checked VRM wins. With neither checked, a
        // warning dialog is shown and nothing is reported. In all three cases the sheet stays
        // open.
        if (viewBinding.statusInclude.optionOne.isChecked) {
            onDataListener.onData(PairingMethod.VRM)
        } else if (viewBinding.statusInclude.optionTwo.isChecked) {
            onDataListener.onData(PairingMethod.Group)
        } else {
            DialogHelper.showDialog(act,  act.getString(R.string.warning_invalid_group_selection))
        }

    }


    private fun onManagerClick(view: View) {

        ClickTracker.preventDoubleClick(view)

        // Loaded afresh on each click; when it is null nothing is saved, but the click is still
        // forwarded.
        val variableManager = DesignatedVehicleVariableManager.load(MainApplication.application)

        // Any state but optionTwo checked, including neither, saves VRM. Saving comes before
        // forwarding, so the stored method is already updated when the listener runs.
        if (viewBinding.statusInclude.optionTwo.isChecked) {
            variableManager?.updateSavedAddMethod(PairingMethod.Group)
        } else {
            variableManager?.updateSavedAddMethod(PairingMethod.VRM)
        }

        if (onClickListener != null) onClickListener.onClick(view)

    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun show() {
        dialog.show()
    }
}
