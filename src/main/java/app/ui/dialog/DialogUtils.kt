/*
 * Adds a DialogHelper shortcut that shows a message with the standard OK title and confirm label.
 * Its dismiss button does nothing beyond what showDialog does itself.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import com.calrevo.ffts.R
import dialog.DialogHelper
import ui.NavigationHelper

fun DialogHelper.showDialog(
    context: Context,
    message: String?,
    okOnClickListener: View.OnClickListener
) {
    showDialog(context, message,
        NavigationHelper.getString(R.string.lbl_ok_dialog_title), okOnClickListener,
        R.string.lbl_ok_dialog_confirm, { ignoreClick(it) }, R.string.lbl_ok_dialog_dismiss, true)
}

private fun ignoreClick(view: View) { }
