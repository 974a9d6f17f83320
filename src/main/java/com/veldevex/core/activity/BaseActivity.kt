package com.veldevex.core.activity

import securestore.SecurePreferences
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.ui.base.BackPressHandler
import app.ui.dialog.LoadingDialog
import app.window.StatusBarController
import app.window.StatusBarUtil

/**
 * Base of every screen: one loading dialog shared by the activity and its fragments, the soft
 * keyboard, and the transparent status bar that the screens draw under.
 */
open class BaseActivity : AppCompatActivity() {

    private var loadingDialog: LoadingDialog? = null

    /**
     * Back goes first to the shown screen of the nav host when it handles Back itself
     * ([BackPressHandler]); only when it answers false does the activity go back as usual.
     */
    private val screenBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val screen = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
            if ((screen as? BackPressHandler)?.onBackPressed() == true) return
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    /** Added once the activity starts, after its nav host's callbacks, so the screen is asked first. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, screenBack)
    }

    /** Shows the loading spinner; a second call while it shows does nothing. */
    open fun showLoading() {
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    open fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** The account was closed: what the device keeps of it is not kept for another login. */
    fun onAccountClosed() = SecurePreferences.reset()

    /** The version check found an update with no store link: the loading ends before the error shows. */
    fun handleNoStoreUrl() = hideLoading()

    fun hideKeyBoard(view: View?) {
        val target = view ?: currentFocus ?: return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(target.windowToken, 0)
    }

    /** Transparent status bar, with dark icons when [isLight] is true. */
    fun setStatusBarLight(isLight: Boolean) {
        StatusBarController.setActivityTransparentStatusBar(this, isLight)
    }

    /** Called by each fragment once its view exists: content is drawn under the status bar. */
    open fun setupWindow() {
        StatusBarController.setActivityTransparentStatusBar(this, false)
    }

    /** Pads the top of [view] by the status bar (or cutout) height, so it clears the bar. */
    fun setStatusBarHeight(view: View) {
        StatusBarUtil.addCutoutPadding(this, view)
    }

    override fun onDestroy() {
        hideLoading()
        loadingDialog = null
        super.onDestroy()
    }
}
