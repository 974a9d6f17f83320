/*
 * Makes the status bar transparent with content laid out beneath it, and pads a given view down by
 * the status bar or cutout height so the bar does not cover it. getStatusBarHeight reads the
 * platform dimension, and addCutoutPadding waits for the first layout to measure insets. The two
 * setters share the same window setup and differ only in the system UI flags they assign.
 */
package app.window

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager

object StatusBarUtil {

    /**
     * 获取状态栏高度
     */

    @SuppressLint("InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        // 获取status_bar_height资源的ID
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is absent, so the height falls back to 0.
        return if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            context.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * 适配刘海屏
     */
    @TargetApi(Build.VERSION_CODES.P)
    fun addCutoutPadding(context: Context, actionBar: View) {
        //view绘制完成后再使用该view的数据，例如view的padding值
        val listener = CutoutPaddingListener(actionBar, context)
        // Insets are known only once the view is attached and laid out, so the padding is applied
        // from the first global layout instead of now.
        actionBar.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    class CutoutPaddingListener(
        private val actionBar: View,
        private val context: Context
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * If the view has no insets yet, displayCutout is null and the status bar height is used.
         * With a cutout whose first rect is 90 px tall, the top padding becomes 90, replacing the
         * old top padding rather than adding to it. Either branch removes the listener, so it runs
         * once.
         */
        override fun onGlobalLayout() {
            val windowInsets = actionBar.rootWindowInsets
            val displayCutout = windowInsets?.displayCutout

            //判断是否有刘海屏
            if ((displayCutout?.boundingRects?.size ?: 0) > 0) {
                //设置View的paddingTop为刘海屏的高度
                actionBar.setPadding(
                    actionBar.paddingStart,
                    displayCutout?.boundingRects?.get(0)?.height() ?: 0,
                    actionBar.paddingEnd,
                    actionBar.paddingBottom
                )
                //移除layout监听，避免重复调用
                actionBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
            } else {
                //非刘海屏，直接设置状态栏高度
                actionBar.setPadding(
                    actionBar.paddingStart, getStatusBarHeight(context),
                    actionBar.paddingEnd, actionBar.paddingBottom
                )
                //移除layout监听，避免重复调用
                actionBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    /**
     *  设置透明的状态栏外观后，状态栏的文字为白色
     */
    fun setTransparentStatusBar(window: Window, isBlackTextColorEnable: Boolean) {
        // 清除状态栏和导航栏半透明模式位
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The translucent flags must be off and system bar backgrounds drawn for statusBarColor to
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // 添加状态栏可绘制位
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 设置状态栏颜色透明，导航栏颜色为黑色
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.BLACK
        // 刘海屏使用默认显示模式
        val attributes = window.attributes
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        window.attributes = attributes
        window.decorView.apply {
            // Assigning replaces all earlier visibility flags. When the parameter is true the
            // navigation bar is hidden as well, and neither branch sets the light status bar flag.
            systemUiVisibility = if (isBlackTextColorEnable) {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

    /**
     *  设置透明的状态栏外观后，状态栏的文字为黑色
     */
    fun setTransparentStatusBarFlags(window: Window, isBlackTextColorEnable: Boolean):Int {
        // 清除状态栏和导航栏半透明模式位
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // 添加状态栏可绘制位
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 设置状态栏颜色透明，导航栏颜色为黑色
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.BLACK
        // 刘海屏使用默认显示模式
        val attributes = window.attributes
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        window.attributes = attributes
        window.decorView.apply {
            systemUiVisibility = if (isBlackTextColorEnable) {
                // Both branches set SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; the parameter only decides
                // whether the navigation bar is also hidden.
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        return 3
    }
}
