package listener

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores a click coming within [MIN_CLICK_INTERVAL] ms of the last one it
 * passed on, so that a double tap does not start a job twice.
 */
abstract class OnSingleClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onSingleClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL) return
        lastClickTime = now
        onSingleClick(v)
    }

    companion object {
        const val MIN_CLICK_INTERVAL = 1000L
    }
}
