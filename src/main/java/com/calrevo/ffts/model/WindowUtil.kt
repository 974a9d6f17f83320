/*
 * Measures an activity's current window, either as a full WindowMetrics object or as usable width
 * and height. The width and height methods branch on API level. From Android R they subtract
 * system-bar insets from the window bounds; older releases read the default display's metrics
 * instead.
 */
package com.calrevo.ffts.model

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics

object WindowUtil {
    /**
     * Get a complete set of Window Metrics or NULL
     */
    fun getWindowMetrics(act: Activity): WindowMetrics? {
        var currentWindowMetrics: WindowMetrics? = null

        // Null is returned when the activity has no display. Otherwise the metrics come from a
        // window context built on that display.
        val display: Display? = ContextWrapper(act).display

        if (display != null) {
            currentWindowMetrics =
                act.createDisplayContext(display).createWindowContext(
                    WindowManager.LayoutParams.TYPE_APPLICATION, null
                )
                    .getSystemService(WindowManager::class.java).currentWindowMetrics
        }

        return currentWindowMetrics
    }

    /**
     * Get window width
     */
    fun getWindowWidth(act: Activity): Int {
        val width: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = act.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            // getInsetsIgnoringVisibility counts the system bars even while they are hidden, so
            // the result stays the same when the bars are toggled.
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            act.windowManager.defaultDisplay.getMetrics(displayMetrics)
            // This branch returns the display's full width without the system-bar subtraction done
            // in the newer branch.
            displayMetrics.widthPixels
        }
        return width
    }

    /**
     * Get window height
     */
    fun getWindowHeight(act: Activity): Int {
        val height: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = act.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            // For example, a bounds height of 2400 with a 96-pixel status bar and a 144-pixel
            // navigation bar gives 2160.
            windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            val metrics = DisplayMetrics()
            act.windowManager.defaultDisplay.getMetrics(metrics)
            metrics.heightPixels
        }
        return height
    }

}
