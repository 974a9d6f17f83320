/*
 * Keeps one shared weak reference to the current activity, which LifecycleCallbacks sets and
 * clears.
 */
package lifecycle

import android.app.Activity
import java.lang.ref.WeakReference

/** Knows the activity in the foreground, as reported by [LifecycleCallbacks]. */
class ActivityTracker private constructor() {

    /**
     * Weak, so a tracked activity can still be garbage-collected; getCurrentActivity then returns
     * null.
     */
    private var current: WeakReference<Activity>? = null

    fun getCurrentActivity(): Activity? = current?.get()

    fun setCurrentActivity(activity: Activity?) {
        current = activity?.let { WeakReference(it) }
    }

    companion object {
        private val instance = ActivityTracker()

        fun getInstance(): ActivityTracker = instance
    }
}
