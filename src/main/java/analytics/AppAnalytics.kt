/*
 * Stand-in for the app's usage analytics, an outside service that is not in the build: init only
 * records, in the log, which activity started a session.
 */
package analytics

import android.app.Activity
import app.log.Logger

class AppAnalytics private constructor() {
    fun init(activity: Activity) {
        Logger.root.info("AppAnalytics.init(), " + activity.javaClass.simpleName)
    }

    companion object {
        val instance = AppAnalytics()
    }
}
