/*
 * Shows a bottom sheet that asks for a group name and passes the trimmed text to the listener.
 * Construction inflates the layout, sets it as content, styles the sheet and wires the close and
 * submit clicks, so show can be called right away. A valid submit does not dismiss the sheet;
 * callers use dismiss for that.
 */
package app.ui.dialog2

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.ContentLayoutBinding
import callback.DataCallback
import display.EdgeToEdgeHelper
import app.log.Logger
import com.calrevo.ffts.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.veldevex.core.activity.BaseActivity
import ui.ClickTracker

class AddGroupDialog(
    private val activity: BaseActivity,
    private val listener: DataCallback<String>
) {
    private val dialog: BottomSheetDialog =
        BottomSheetDialog(activity, 2132082978)
    private val binding = ContentLayoutBinding.inflate(LayoutInflater.from(activity), null, false)

    init {

        dialog.setContentView(binding.root)

        dialog.dismissWithAnimation = true

        EdgeToEdgeHelper(activity).applyTo(dialog.window)

        // Clear the sheet background, then apply the dialog colour
        dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
            setBackgroundColor(Color.TRANSPARENT)
        }?.apply {
            setBackgroundColor(ContextCompat.getColor(activity, 2131100512))
        }?.findViewById<LinearLayout>(R.id.linearLayout)?.setOnClickListener { activity.hideKeyBoard(it) }

        // The close button only dismisses the sheet; the listener is not called.
        binding.closeButton.setOnClickListener {
            dialog.dismiss()
        }

        // Handle button click
        binding.title.setOnClickListener { v ->
            ClickTracker.preventDoubleClick(v)
            submitGroupName()

        }
    }

    fun dismiss(){
        dialog.dismiss()
    }

    fun show() {
        Logger.debug("AddGroupDialog.show()")
        dialog.show()
    }

    /**
     * Empty or whitespace-only input sets an error on the input layout and returns without calling
     * the listener. Otherwise the error is cleared first, and input such as "  Team " is sent as
     * "Team".
     */
    private fun submitGroupName() {
        val txtGroupName = binding.input

        val trimmed = txtGroupName.text?.toString()?.trim()
        if (trimmed.isNullOrEmpty()) {
            binding.groupLayout.error = activity.getString(2132017405)
            return
        }

        binding.groupLayout.error = ""
        listener.onData(trimmed)
    }
}
