/*
 * Gives app fragments shared host wiring. Once the view exists, it caches the NavController and
 * host activity and sets up the window. It then offers helpers for hiding the keyboard, checking
 * login state, and styling the toolbar and status bar. act is assigned only in onViewCreated, so
 * hideKeyboard, setupToolbar and setStatusBarDark must not run earlier; requireBaseActivity covers
 * earlier needs.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.window.StatusBarController
import app.window.StatusBarUtil
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.veldevex.core.activity.BaseActivity

abstract class BaseFragment : Fragment() {

    lateinit var navController: NavController
    lateinit var act: BaseActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // The cast throws if the hosting activity is not a BaseActivity.
        act = requireActivity() as BaseActivity
        act.setupWindow()
    }

    /** The host activity; unlike act, this works before onViewCreated. */
    fun requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity

    fun hideKeyboard(v: View?) {
        // Falls back to the fragment's root view when no view is given
        val target = v ?: view?.rootView
        if (target != null) {
            val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(target.windowToken, 0)
        }
    }

    /**
     * True only when a stored account config reports logged in and a stored session token exists
     * and has not expired; a missing config or token gives false.
     */
    open fun isLoggedIn(): Boolean {
        val config = AccountConfig.load(MainApplication.application)
        if (config != null && config.isLoggedIn()) {
            val data = SessionAccessTokenData.load(MainApplication.application)
            if (data != null && !data.isExpired()) {
                return true
            }
        }
        return false
    }

    open fun setupActionBar(actionBarView: View?) {
        if (actionBarView == null) return
        val ctx = requireContext()

        StatusBarUtil.addCutoutPadding(ctx, actionBarView)
    }

    open fun setupToolbar(toolbar: View) {
        setupActionBar(toolbar)
        // Toolbars take the non-transparent status bar branch and leave the navigation bar
        // visible.
        setStatusBarDark(false, false)
    }

    fun setStatusBarDark(isDarkStatusBar: Boolean, isHideNavigationBar: Boolean?) {
        // A null isHideNavigationBar is treated as false in both branches.
        if (isDarkStatusBar) {
            StatusBarController.setActivityTransparentStatusBar(act, isHideNavigationBar ?: false)
        } else {
            StatusBarController.setActivityStatusBarFlags(act, isHideNavigationBar ?: false)
        }
    }

}
