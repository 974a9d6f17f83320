package ui

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

/**
 * Shows an OTP request's reference id at the end of [container], so the user can match it with the
 * code sent to them; a later call replaces the id shown.
 */
object RefIdDisplayHelper {

    private const val TAG_REF_ID = "RefIdDisplayHelper.refId"

    fun show(context: Context, refId: String, container: ViewGroup) {
        val view = container.findViewWithTag<TextView>(TAG_REF_ID)
            ?: TextView(context).also {
                it.tag = TAG_REF_ID
                container.addView(it)
            }
        view.text = "Ref: $refId"
    }

    fun display(context: Context, refId: String, container: ViewGroup) = show(context, refId, container)
}
