/*
 * Shows a full-height bottom sheet with a text field for a remark. Submit passes the entered text
 * to the optional DataCallback and closes the sheet. Empty input leaves the sheet open and reports
 * nothing. The left icon closes the sheet, and the right icon forwards its click to the optional
 * listener.
 */
package com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.dialog

import android.view.View
import android.widget.FrameLayout
import app.binding.SheetBinding
import callback.DataCallback
import app.consent.FullHeightDialog
import app.log.Logger
import display.EdgeToEdgeHelper
import com.calrevo.ffts.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.veldevex.core.activity.BaseActivity
import ui.ClickTracker

class RemarkDialog(private val act: BaseActivity, private val onDataListener: DataCallback<Any>?, private val onClickListener: View.OnClickListener?) {

    private val edgeToEdgeHelper = EdgeToEdgeHelper(act)

    private lateinit var viewBinding: SheetBinding
    private val dialog = FullHeightDialog(act, R.style.Theme_Bitlocker_BottomSheetDialog)

    init {
        Logger.root.info("robin, setupBottomSheet()")
        setupBottomSheet()
    }

    private fun setupButtons() {

        viewBinding.leftIcon.setOnClickListener {
            onCancelClick(it)
        }

        viewBinding.positiveButton.setOnClickListener {
            onSubmitClick(it)
        }

    }

    private fun onCancelClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        dismiss()
    }

    private fun onSubmitClick(view: View) {

        ClickTracker.preventDoubleClick(view)

        // Only an empty string blocks submission; whitespace such as "  " has length 2 and is
        // passed on as it is.
        if (viewBinding.inputField.text.toString().isEmpty()) {
            return
        }

        // With no callback the text is dropped, but the sheet still closes.
        if (onDataListener != null) onDataListener.onData(viewBinding.inputField.text.toString())

        dismiss()

    }

    private fun setupBottomSheet() {

        val inflater = android.view.LayoutInflater.from(act)
        viewBinding = SheetBinding.inflate(inflater, null, false)
        dialog.setContentView(viewBinding.root)

        dialog.setDismissWithAnimation(true)

        // Edge-to-edge is applied to the activity's window.
        edgeToEdgeHelper.applyTo(act.window)
        // If the sheet frame is missing, setup ends here and none of the buttons or icons get
        // listeners.
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Open directly in expanded state
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setSaveFlags(0)
        behavior.setSkipCollapsed(false)
        behavior.setFitToContents(true)
        behavior.setExpandedOffset(100)
        behavior.setDraggable(false)
        // Set the dialog height to 90% of screen height
        val sheetContainer = bottomSheet.findViewById<FrameLayout>(R.id.container)
        val screenHeight = act.resources.displayMetrics.heightPixels
        val screenWidth = act.resources.displayMetrics.widthPixels
        // For example, 2000 pixels of screen height gives 1800, which the measure and layout
        // params below fix on the container.
        val desiredHeight = (screenHeight * 0.9).toInt() // 90% of screen height
        sheetContainer?.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY)
        )
        sheetContainer.layoutParams = FrameLayout.LayoutParams(
            sheetContainer.measuredWidth, sheetContainer.measuredHeight
        )

        setupButtons()

        viewBinding.rightIcon.setOnClickListener {
            onClickRight(it)
        }

    }

    /**
     * A null listener makes the right icon do nothing.
     */
    private fun onClickRight(view: View) {
        if (onClickListener != null) onClickListener.onClick(view)
    }


    /**
     * Guarded, so a second call, or a call before show, does nothing.
     */
    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun show() {
        dialog.show()
    }
}
