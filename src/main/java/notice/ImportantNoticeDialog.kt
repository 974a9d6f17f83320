package notice

import android.app.Activity
import androidx.navigation.NavController
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.landing.ImportantNotice
import app.ui.dialog.MessageDialog
import dialog.DialogHelper

/**
 * The landing page's important notice: its message, which the user must confirm; confirming
 * closes it and runs [onConfirmClicked].
 */
class ImportantNoticeDialog(
    private val activity: Activity,
    private val navController: NavController,
    private val landingImportantNotice: ImportantNotice,
    private val onConfirmClicked: () -> Unit
) {
    private var dialog: MessageDialog? = null

    /** Built on the first call; a later call shows that same dialog again. */
    fun show() {
        dialog?.let { it.show(); return }
        dialog = DialogHelper.showDialog(
            activity, landingImportantNotice.message, activity.getString(R.string.landing_important_notice),
            { onConfirmClicked() }, R.string.confirm, null, null, false
        )
    }
}
