/*
 * Builds a full-height bottom sheet dialog holding an action panel with a confirm button and a
 * cancel label. All setup runs once, from the constructor: it inflates the layout, fixes the sheet
 * in an expanded, non-draggable state, sizes the panel to the screen and attaches the click
 * handlers. Confirm passes the click to the optional listener and then dismisses; cancel only
 * dismisses. Afterwards, show and dismiss can be called, and dismiss does nothing while the dialog
 * is hidden.
 */
package app.vehicle.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.ActionPanelBinding3
import app.consent.FullHeightDialog
import display.EdgeToEdgeHelper
import com.calrevo.ffts.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.ClickTracker

class BottomSheetController(act: Activity, private val clickListener: View.OnClickListener?) {

    private val activity: Activity = act
    private val edgeHelper = EdgeToEdgeHelper(activity)
    private val dialog = FullHeightDialog(activity, R.style.NotificationDialogStyle)
    private var message = ""
    private lateinit var binding: ActionPanelBinding3

    init {
        setupSheet()
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        if(dialog.isShowing) dialog.dismiss()
    }

    private fun setupSheet() {
        val inflater = LayoutInflater.from(activity)
        binding = ActionPanelBinding3.inflate(inflater, null, false)
        dialog.setContentView(binding.root)

        dialog.setDismissWithAnimation(true)
        edgeHelper.applyTo(activity.window)

        // If the Material sheet container is not found, setup stops here, leaving the behaviour,
        // panel size and click handlers unset.
        val bottomSheetView = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(bottomSheetView).also { behavior ->
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // SAVE_NONE keeps the behaviour from restoring any saved state, so the sheet opens as
            // configured here.
            behavior.setSaveFlags(BottomSheetBehavior.SAVE_NONE)
            behavior.setSkipCollapsed(true)
            behavior.setFitToContents(true)
            behavior.setExpandedOffset(100)
            behavior.setDraggable(false)
        }

        val panel = bottomSheetView.findViewById<FrameLayout>(R.id.actionPanel)

        // The panel takes the full screen width and 90% of the screen height.
        val displayMetrics = activity.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels
        // For example, on a 1080×2000 px screen, the panel is measured at exactly 1080×1800.
        panel?.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec((screenHeight * 0.9).toInt(), View.MeasureSpec.EXACTLY)
        )
        // The measured sizes are copied into the layout params so those exact dimensions are used
        // at layout time.
        panel.layoutParams = FrameLayout.LayoutParams(panel.measuredWidth, panel.measuredHeight)

        bindClickListeners()
    }

    private fun bindClickListeners()
    {
        binding.actionButton.setOnClickListener {
            onConfirmClick(it)
        }
        binding.labelOne.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onConfirmClick(v: View) {
        ClickTracker.preventDoubleClick(v)
        clickListener?.onClick(v)
        // The listener runs before the dialog is dismissed.
        dismiss()
    }

    private fun onCancelClick(v: View) {
        ClickTracker.preventDoubleClick(v)
        dismiss()
    }

}
