package ui

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/**
 * Guards a tapped view against a second tap: every click handler hands its view here first, and the
 * view takes no clicks for a while (a second by default), so a double tap cannot start a job twice.
 * Also the small display measures that the screens share.
 */
object ClickTracker {

    const val DEFAULT_INTERVAL = 1000L

    /** The view takes no clicks for [duration] ms; a null view is ignored. */
    @JvmStatic
    @JvmOverloads
    fun preventDoubleClick(view: View?, duration: Long = DEFAULT_INTERVAL) {
        view ?: return
        view.isClickable = false
        view.postDelayed({ view.isClickable = true }, duration)
    }

    /** [dp] in whole pixels on the context's display. */
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /** The display's height in pixels. */
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
