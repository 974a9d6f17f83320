/*
 * Hosts the login navigation graph in a NavHostFragment inside a constraint layout. onCreate
 * inflates and sets the layout, starts analytics, then looks up the nav host and its controller.
 * onNewIntent logs the new intent and repeats only that lookup. Back presses go to the navigation
 * graph first and fall back to the default activity behaviour. Accessibility event population is
 * turned off for the whole activity.
 */
package com.calrevo.ffts.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.accessibility.AccessibilityEvent
import analytics.AppAnalytics
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.ConstraintBinding
import com.calrevo.ffts.R
import app.log.Logger
import androidx.navigation.Navigation

/**
 * The [Activity] containing the login process.
 */
class LoginActivity : LoginBaseActivity() {
    //<editor-fold desc="UI">
    private lateinit var binding: ConstraintBinding
    //</editor-fold>

    private lateinit var navHostFragment: NavHostFragment
    /**
     * Assigned only in initNavHost, so it is usable only after onCreate has run it.
     */
    private lateinit var navController: NavController
    private fun initNavHost() {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The controller is found through a view id, so this works only after setContentView has
        // put R.id.nav_host_fragment in the hierarchy.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    //<editor-fold desc="Accessibility">
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        // accessibility events are not populated for this activity
        return false
    }
    //</editor-fold>

    override fun onBackPressed() {
        val appBarNavController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // navigateUp returns false when the graph has no destination to go up to, and only then
        // does the default back handling run, which normally finishes the activity.
        if (!appBarNavController.navigateUp()) {
            super.onBackPressed()
        }
    }

    //<editor-fold desc="Life Cycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        Logger.root.info("LoginActivity.onCreate(), intent.data: " + intent?.data.toString())

        // inflate this container
        binding = ConstraintBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppAnalytics.instance.init(this);

        // Must follow setContentView, because the nav host lookup searches the inflated layout.
        initNavHost()
    }

    //<editor-fold desc="New Intent">
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.root.info("LoginActivity.onNewIntent(), intent.data: " + intent?.data.toString())
        // The new intent is logged, but setIntent is not called, so getIntent still returns the
        // intent from onCreate.
        initNavHost()
    }
    //</editor-fold>

    override fun onResume() {
        super.onResume()
        Logger.root.info("LoginActivity.onResume()")
    }
    //</editor-fold>
}
