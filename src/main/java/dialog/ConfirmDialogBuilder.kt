package dialog

import android.content.Context
import android.view.View
import com.calrevo.ffts.R

/** Asks whether to leave the current flow; [positiveClick] runs when the user confirms. */
class ConfirmDialogBuilder(
    private val activity: Context,
    private val positiveClick: (View) -> Unit
) {
    fun show() {
        DialogHelper.showDialog(activity, R.string.confirmation_dialog_title, { view -> positiveClick(view) }, true)
    }
}
