/*
 * Points the shared ActivityTracker at each activity as it is created or resumed, and clears it
 * when that same activity is destroyed; the other callbacks do nothing.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps [ActivityTracker] pointed at the activity last resumed, until it is destroyed. */
class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityTracker.getInstance().setCurrentActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        ActivityTracker.getInstance().setCurrentActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        val tracker = ActivityTracker.getInstance()
        // Clears only if the destroyed activity is still the tracked one, so destroying an older
        // activity behind a newer one leaves the newer one tracked.
        if (tracker.getCurrentActivity() === activity) tracker.setCurrentActivity(null)
    }
}
