/*
 * Shows a full-height bottom sheet for entering a driver's code and name, and forwards them to a
 * callback. Setup runs in init: it inflates the form, fixes the sheet expanded and non-draggable,
 * sizes the frame and wires the buttons. The second button runs validateInput() first and calls
 * the listener only when the first field is non-empty. The first button just closes the sheet.
 */
package com.calrevo.ffts.ui.approval.designated.approved

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.WindowUtil
import com.calrevo.ffts.model.local.approval.DesignatedAccountApprovalAddDriver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.AddDriverFormBinding
import app.consent.FullHeightDialog
import display.EdgeToEdgeHelper
import ui.ClickTracker

class AddDriverDialog(
    private val activity: Activity,
    private val listener: DataCallback<DesignatedAccountApprovalAddDriver?>?
) {
    private val windowStyler = EdgeToEdgeHelper(activity)
    private val dialog = FullHeightDialog(activity, R.style.StyleBottomSheetDialogTheme)
    private lateinit var viewBinding: AddDriverFormBinding

    init {
        setupDialog()
    }

    private fun setupDialog() {
        viewBinding = AddDriverFormBinding.inflate(LayoutInflater.from(activity), null, false)
        dialog.setContentView(viewBinding.root)
        dialog.setDismissWithAnimation(true)
        windowStyler.applyTo(activity.window)

        // A missing sheet container ends setup early, leaving the frame unsized and both buttons
        // without listeners.
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return

        BottomSheetBehavior.from(bottomSheet).apply {
            // The sheet opens fully expanded, skips the collapsed state, saves no state and cannot
            // be dragged shut.
            setState(BottomSheetBehavior.STATE_EXPANDED)
            setSaveFlags(0)
            setSkipCollapsed(true)
            setFitToContents(true)
            setExpandedOffset(100)
            setDraggable(false)
        }

        // Size the content frame to the full width and 90% of the window height
        val frame = bottomSheet.findViewById<FrameLayout>(R.id.frame)
        val screenHeight = WindowUtil.getWindowHeight(activity)
        val screenWidth = WindowUtil.getWindowWidth(activity)
        frame?.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec((screenHeight * 0.9).toInt(), View.MeasureSpec.EXACTLY)
        )
        frame.layoutParams = FrameLayout.LayoutParams(frame.measuredWidth, frame.measuredHeight)

        bindListeners()
    }

    private fun bindListeners() {
        viewBinding.primaryButton.setOnClickListener {
            // Guards against a rapid second tap before dismissing.
            ClickTracker.preventDoubleClick(it)
            dialog.dismiss()
        }

        viewBinding.secondaryButton.setOnClickListener {
            if (validateInput()) {
                val code = viewBinding.firstInput.text.toString()
                val name = viewBinding.secondInput.text.toString()
                // The sheet stays open after sending; closing it is left to dismiss() or the first
                // button.
                listener?.onData(
                    DesignatedAccountApprovalAddDriver(code, name)
                )
            }
        }
    }

    private fun validateInput(): Boolean {
        // Only the first field is checked, and only for emptiness: a value made of spaces passes,
        // and the second field may be left empty.
        val hasErrorIC = if (viewBinding.firstInput.text.toString().isEmpty()) {
            viewBinding.firstGroup.error = activity.getString(R.string.required)
            true
        } else {
            // Clears a previously shown required error once the field has text.
            viewBinding.firstGroup.error = ""
            false
        }

        return !hasErrorIC
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }

    fun show() {
        // Resets the first field only; the second field keeps its previous text.
        viewBinding.firstInput.setText("")
        dialog.show()
    }
}
