package listener

import android.view.View
import ui.ClickTracker

/** A click listener that takes one click and ignores the quick repeats after it (ClickTracker). */
abstract class DebouncedClickListener : View.OnClickListener {
    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        if (v.isClickable) {
            ClickTracker.preventDoubleClick(v)
            onDebouncedClick(v)
        }
    }
}
