/*
 * Builds a full-height bottom sheet with two text fields and hands their contents to a callback.
 * Construction runs all setup in init, so the binding, sheet behavior, frame size and click
 * listeners exist before show() can be called. show() clears one field and opens the sheet. Submit
 * passes both texts to the listener, and the sheet stays open until the caller or the clear button
 * dismisses it.
 */
package com.calrevo.ffts.ui.approval.designated.approved

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.WindowUtil
import com.calrevo.ffts.model.local.approval.DesignatedAccountApprovalAddCompany
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.veldevex.core.activity.BaseActivity
import app.binding.EditFormBinding
import app.consent.FullHeightDialog
import display.EdgeToEdgeHelper

class AddCompanyDialog(
    private val activity: Activity,
    private val listener: DataCallback<in DesignatedAccountApprovalAddCompany>?
) {
    private val dialog = FullHeightDialog(activity, R.style.StyleBottomSheetDialogTheme)
    private val windowStyler = EdgeToEdgeHelper(activity)
    private lateinit var viewBinding: EditFormBinding

    init {
        setupDialog()
    }

    private fun setupDialog() {
        viewBinding = EditFormBinding.inflate(LayoutInflater.from(activity), null, false)
        dialog.setContentView(viewBinding.root)
        dialog.setDismissWithAnimation(true)
        // Styles the host activity's window, not the dialog's own window.
        windowStyler.applyTo(activity.window)

        // If the sheet container is not found, setup stops here, so neither the sizing nor the
        // click listeners below are applied.
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return

        BottomSheetBehavior.from(bottomSheet).apply {
            setState(BottomSheetBehavior.STATE_EXPANDED)
            setSaveFlags(0)
            setSkipCollapsed(true)
            setFitToContents(true)
            setExpandedOffset(100)
            setDraggable(false)
        }

        // Size the content frame to the full width and 90% of the window height
        val frame = bottomSheet.findViewById<FrameLayout>(R.id.frame)
        // Example: a 2000 px tall window gives an exact frame height of 1800 px, with the width
        // equal to the full window width.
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
        viewBinding.frame.setOnClickListener {
            (activity as? BaseActivity)?.hideKeyBoard(it)
        }

        viewBinding.clearButton.setOnClickListener {
            dialog.dismiss()
        }

        // No validation happens here: empty fields are sent as empty strings, and a null listener
        // makes the tap do nothing.
        viewBinding.submitButton.setOnClickListener {
            val input = viewBinding.secondaryInput
            val code = viewBinding.inputField

            listener?.onData(
                DesignatedAccountApprovalAddCompany(
                    input.text.toString(),
                    code.text.toString()
                )
            )
        }
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun show() {
        // Only secondaryInput is reset; inputField keeps whatever was typed the last time the
        // sheet was shown.
        viewBinding.secondaryInput.setText("")
        dialog.show()
    }
}
