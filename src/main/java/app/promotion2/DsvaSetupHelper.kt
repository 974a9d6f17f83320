package app.promotion2

import android.content.Context
import dialog.DialogHelper

/** Opening a stored-value account from a promotion: the promotion's message on the terms page. */
object DsvaSetupHelper {
    fun showMessage(context: Context, messageRes: Int) = DialogHelper.showDialog(context, messageRes)
}
