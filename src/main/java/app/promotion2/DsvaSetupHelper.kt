package app.promotion2

import android.content.Context
import app.log.Logger
import dialog.DialogHelper

/** Opening a stored-value account from a promotion: the promotion's message on the terms page. */
object DsvaSetupHelper {
    fun showMessage(context: Context, messageRes: Int) = DialogHelper.showDialog(context, messageRes)

    /** Marks, in the log, that the stored-value account's set-up starts from the promotion (landing and redirect pages). */
    fun setup(context: Context) = Logger.root.info("DSVA set-up from the promotion, ${context.javaClass.simpleName}")
    fun prepare(context: Context) = setup(context)
}
