/*
 * Shows one notification's message in a bottom sheet that takes most of the screen height. All
 * setup happens during construction: init calls setupDialog, which inflates the layout, sets it as
 * the dialog content, applies window insets and configures the sheet. init then fills the label
 * and wires the dismiss button. show only displays the already-built dialog, so each tap creates a
 * fresh instance.
 */
package landing

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.ButtonItemBinding
import app.consent.FullHeightDialog
import com.calrevo.ffts.R
import com.calrevo.ffts.model.WindowUtil
import com.calrevo.ffts.model.local.landing.LandingNotificationList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import display.EdgeToEdgeHelper
import util.NumberUtils
import ui.ClickTracker

open class NotificationDetailDialog(private val activity: Activity, private val notification: LandingNotificationList?) {
    private val windowInsets = EdgeToEdgeHelper(activity)
    private lateinit var viewBinding: ButtonItemBinding
    private val dialog = FullHeightDialog(activity, R.style.Theme_FFTS_BottomSheet)

    private fun onDismissClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        dialog.dismiss()
    }

    private fun getWindowHeight(): Int {
        return WindowUtil.getWindowHeight(activity)
    }

    private fun setupDialog() {
        val inflater = LayoutInflater.from(this.activity)
        this.viewBinding = ButtonItemBinding.inflate(inflater, null, false)
        this.dialog.setContentView(this.viewBinding.root)
        this.dialog.setDismissWithAnimation(true)
        this.windowInsets.applyTo(this.dialog.window)
        // If the sheet container is not found, the method returns early. The content stays set,
        // but the background, behavior and height are left at their defaults.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        bottomSheet.setBackgroundColor(
            ContextCompat.getColor(
            activity,
            R.color.transparent
        ))
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Opens fully expanded and cannot be dragged, collapsed or swiped hidden, so the user
        // closes it with the action button.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // The sheet's state is not saved or restored across recreation.
        behavior.setSaveFlags(BottomSheetBehavior.SAVE_NONE)
        behavior.setSkipCollapsed(true)
        behavior.setFitToContents(true)
        behavior.setExpandedOffset(100)
        behavior.setDraggable(false)
        behavior.setHideable(false)
        // The sheet takes 90% of the window height
        val params = bottomSheet.layoutParams
        // For a window height of 2000 px this gives 1800.0, which NumberUtils.toInt turns into the
        // sheet height.
        params.height = NumberUtils.toInt(getWindowHeight() * 0.9)
        bottomSheet.layoutParams = params
    }

    /**
     * Property initializers run in declaration order before this block, so dialog and windowInsets
     * already exist when setupDialog uses them. Moving this block above them would break that.
     */
    init {
        setupDialog()
        // A null notification shows an empty label instead of failing.
        val message = notification?.message ?: ""
        viewBinding.labelText.text = message
        viewBinding.actionButton.setOnClickListener(::onDismissClicked)
    }

    fun show() {
        dialog.show()
    }
}
