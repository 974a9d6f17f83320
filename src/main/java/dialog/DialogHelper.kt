package dialog

import android.content.Context
import android.view.View
import app.ui.dialog.MessageDialog
import com.calrevo.ffts.R

/**
 * The app's message and confirm dialogs, all shown as a [MessageDialog]. A title or message is a
 * string resource id or text. The listener runs on the confirm button, after the dialog has
 * closed; a cancelable dialog also has a cancel button and closes on Back. Each shape below is
 * one overload of showDialog.
 */
object DialogHelper {

    /** The fullest form: every other one comes here. */
    fun showDialog(
        context: Context,
        message: CharSequence?,
        title: CharSequence?,
        okListener: View.OnClickListener?,
        okButtonRes: Int?,
        cancelListener: View.OnClickListener?,
        cancelButtonRes: Int?,
        cancelable: Boolean,
        cancelOnTouchOutside: Boolean = false
    ): MessageDialog = MessageDialog.create(context).apply {
        title?.let { setTitle(it.toString()) }
        setMessage(message?.toString().orEmpty())
        if (okButtonRes != null) setOkButtonRes(okButtonRes, okListener) else setOkButton(null, okListener)
        setCancelAllowed(cancelable)
        if (cancelable) {
            if (cancelButtonRes != null) setCancelButtonRes(cancelButtonRes, cancelListener)
            else setCancelButton(null, cancelListener)
        }
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        show()
    }

    /** A string resource id (Int) or text, as the text to show. */
    fun text(context: Context, value: Any?): String? = when (value) {
        is Int -> context.getString(value)
        null -> null
        else -> value.toString()
    }

    private fun open(
        context: Context, title: Any?, message: Any?, listener: View.OnClickListener?,
        buttonRes: Int? = null, cancelable: Boolean = false, cancelOnTouchOutside: Boolean = false
    ) {
        // A cancel label names the cancel button; the confirm button then keeps its own text.
        val cancelLabel = buttonRes == R.string.button_cancel
        showDialog(
            context, text(context, message), text(context, title), listener, buttonRes.takeUnless { cancelLabel },
            null, buttonRes.takeIf { cancelLabel }, cancelable, cancelOnTouchOutside
        )
    }

    // message
    fun showDialog(context: Context, messageId: Any?) = open(context, null, messageId, null)

    // message, listener
    fun showDialog(context: Context, messageId: Any?, neutralListener: View.OnClickListener?) =
        open(context, null, messageId, neutralListener)

    // message, listener, cancelable
    fun showDialog(context: Context, message: Any?, listener: View.OnClickListener?, cancelable: Boolean) =
        open(context, null, message, listener, null, cancelable)

    // message, listener, title
    fun showDialog(context: Context, message: Any?, listener: View.OnClickListener?, titleRes: Int) =
        open(context, titleRes, message, listener)

    // message, listener, button, cancelable (, outside touch cancels)
    fun showDialog(context: Context, message: Any?, listener: View.OnClickListener?, buttonRes: Int, cancelable: Boolean) =
        open(context, null, message, listener, buttonRes, cancelable)
    fun showDialog(
        context: Context, message: Any?, listener: View.OnClickListener?, buttonRes: Int,
        cancelable: Boolean, cancelOnTouchOutside: Boolean
    ) = open(context, null, message, listener, buttonRes, cancelable, cancelOnTouchOutside)

    // title, message, listener, cancelable
    fun showDialog(context: Context, title: Any?, message: Any?, listener: View.OnClickListener?, cancelable: Boolean) =
        open(context, title, message, listener, null, cancelable)

    // title, message, listener, button, cancelable
    fun showDialog(
        context: Context, title: Any?, message: Any?, listener: View.OnClickListener?, buttonRes: Int, cancelable: Boolean
    ) = open(context, title, message, listener, buttonRes, cancelable)
}
