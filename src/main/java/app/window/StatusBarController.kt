/*
 * Forwards an Activity's or a Window's window to StatusBarUtil. A null activity makes the call do
 * nothing, and isDarkFont defaults to false.
 */
package app.window

import android.app.Activity
import android.view.Window

object StatusBarController {
    /**
     * 设置状态栏透明
     */
    fun setActivityTransparentStatusBar(activity: Activity?, isDarkFont: Boolean = false) {
        activity?.let { StatusBarUtil.setTransparentStatusBar(it.window, isDarkFont) }
    }

    fun setWindowTransparentStatusBar(window: Window, isDarkFont:Boolean=false) {
        StatusBarUtil.setTransparentStatusBar(window,isDarkFont)
    }

    /**
     * Uses the variant that also requests dark status bar icons.
     */
    fun setActivityStatusBarFlags(activity: Activity?, isDarkFont: Boolean = false) {
        activity?.let { StatusBarUtil.setTransparentStatusBarFlags(it.window, isDarkFont) }
    }

}
