package com.calrevo.ffts

import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import javax.annotation.Priority
import org.robolectric.internal.ClassTracker
import org.robolectric.internal.ShadowProvider

/**
 * Robolectric resets this (META-INF/services) at the end of every test, before its own state: it destroys the
 * activities that the test left open, so that a call of theirs answered late reaches none of their observers in
 * the next test, or in its set-up, which has no instrumentation yet.
 */
@Priority(1)
class EndOfTest : ShadowProvider {
    override fun reset(tracker: ClassTracker) = destroyActivities()
    override fun getProvidedPackageNames() = emptyArray<String>()
    override fun getShadows() = emptyList<Map.Entry<String, String>>()
}

private fun destroyActivities() {
    val instrumentation = InstrumentationRegistry.getInstrumentation()
    for (stage in Stage.values()) for (activity in ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
        if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(activity)
        if (stage in Stage.STARTED..Stage.PAUSED) instrumentation.callActivityOnStop(activity)
        if (stage in Stage.CREATED..Stage.RESTARTED) instrumentation.callActivityOnDestroy(activity)
    }
}
