package dialog

import android.content.Context
import android.view.View
import androidx.navigation.NavController
import com.calrevo.ffts.R

/**
 * Asks whether to leave the flow that [navController] hosts; [callBack] runs with the tapped button
 * when the user confirms, and nothing happens on cancel.
 */
class ConfirmationDialog(
    private val ctx: Context,
    private val navController: NavController,
    private val clearDialogMsgId: Int = R.string.confirmation_dialog_title,
    private val callBack: (View) -> Unit
) {
    fun show() {
        DialogHelper.showDialog(ctx, clearDialogMsgId, { view -> callBack(view) }, true)
    }

    fun open() = show()
}
