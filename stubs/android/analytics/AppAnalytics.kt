/*
 * Stand-in (stubs/android) for the app's analytics wrapper, whose analytics service is not in the
 * build: init(activity) is the one member the app calls, and it records nothing.
 */
package analytics

import android.app.Activity

class AppAnalytics private constructor() {
    fun init(activity: Activity) {}

    companion object {
        val instance = AppAnalytics()
    }
}
