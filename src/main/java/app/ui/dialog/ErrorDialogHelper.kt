package app.ui.dialog

import android.content.Context
import android.view.View
import com.calrevo.ffts.R
import dialog.DialogHelper

/**
 * Shows a request's error message in a dialog with one button; an empty message shows the general
 * error text instead.
 */
object ErrorDialogHelper {

    val instance: ErrorDialogHelper get() = this

    /** The message as shown: [message] (a string resource id or text), else the general error text. */
    fun formatMessage(context: Context, message: Any?): String =
        DialogHelper.text(context, message)?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.txt_unknown_error)

    /** The error dialog, not yet shown. */
    fun createDialog(context: Context, message: Any?, callback: View.OnClickListener? = null): MessageDialog =
        MessageDialog.create(context)
            .setMessage(formatMessage(context, message))
            .setOkButton(null, callback)

    fun buildDialog(context: Context, message: Any?): MessageDialog = createDialog(context, message)

    fun showError(activity: Context?, message: Any? = null, callback: View.OnClickListener? = null) {
        activity ?: return
        createDialog(activity, message, callback).show()
    }

    fun show(activity: Context?, message: Any?) = showError(activity, message)

    fun showErrorDialog(activity: Context?, message: Any?) = showError(activity, message)

    fun showErrorMessage(activity: Context?, message: Any?) = showError(activity, message)

    /** An error titled [title], with a positive and a negative button (the special billings' list). */
    fun showDialog(
        context: Context, title: String?, positiveButtonText: String, positiveButtonOnClick: () -> Unit,
        negativeButtonText: Int, negativeButtonOnClick: () -> Unit, message: String?,
    ) = MessageDialog.create(context).apply {
        title?.let { setTitle(it) }
        setMessage(message.orEmpty())
        setOkButton(positiveButtonText) { positiveButtonOnClick() }
        setCancelButtonRes(negativeButtonText) { negativeButtonOnClick() }
    }.show()

    /** An error titled [titleRes], with a positive button and, when [negativeButtonText] is given, a negative one (a special billing's tolls). */
    fun showDialog(
        activity: Context, message: String, positiveButtonText: String, onPositiveClick: () -> Unit,
        titleRes: Int, negativeButtonText: String?, onNegativeClick: (() -> Unit)?,
    ) = MessageDialog.create(activity).apply {
        setTitle(activity.getString(titleRes))
        setMessage(message)
        setOkButton(positiveButtonText) { onPositiveClick() }
        negativeButtonText?.let { setCancelButton(it) { onNegativeClick?.invoke() } }
    }.show()
}
