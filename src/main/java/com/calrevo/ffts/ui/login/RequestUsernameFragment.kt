/*
 * Shows a two-tab pager with a toolbar and an action button. onViewCreated sets up the toolbar,
 * sends the navigation icon to navigateUp, and makes the action button open a dialog. The dialog's
 * click navigates through the retry action and resets the navigation graph if that navigation
 * throws. TabLayoutMediator links the tabs to the ViewPager2, configureTab gives each tab a custom
 * title, and the adapter creates one RequestUsernameTabFragment per position.
 */
package com.calrevo.ffts.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.TabbedPagerBinding
import com.calrevo.ffts.R
import app.log.Logger
import dialog.DialogHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import login.injection.RequestUsernameHiltFragment
import listener.OnSingleClickListener

class RequestUsernameFragment : RequestUsernameHiltFragment() {

    //<editor-fold desc="UI">
    private lateinit var binding: TabbedPagerBinding

    private fun showRetryDialog() {
        // The dialog shows the title and message resources and runs the listener below when it is
        // clicked.
        DialogHelper.showDialog(
            act,
            R.string.stringRequestUsernameDialogTitle,
            R.string.stringRequestUsernameDialogMessage,
            object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    try {
                        // If the current destination has no retry action, navigate throws; the
                        // fallback logs the error and resets the graph with the fixed id,
                        // restarting at its start destination.
                        navController.navigate(RequestUsernameFragmentDirections.actionRetry())
                    } catch (e: java.lang.Exception) {
                        Logger.root.error(e)
                        navController.setGraph(2131820576)
                    }
                }
            },
            true
        )
    }

    private fun onNavigationBackClick(view: View) {
        // The Boolean result is ignored, so nothing else happens when there is no destination to
        // go up to.
        navController.navigateUp()
    }

    private fun onRequestClick(view: View) {
        showRetryDialog()
    }

    /**
     * Puts the title view of the tab layout into the given tab.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val layoutInflater = act.getLayoutInflater()
        // The tab layout is passed as the parent only for layout params; with attachToRoot false,
        // the view is not added to it here.
        val tabView = layoutInflater.inflate(R.layout.tab_main_view, binding.tabs, false)
        val titleView = tabView.findViewById<TextView>(R.id.view_tab_main)

        // Position 0 gets the Pager1 text, and every other position, here only 1, gets Pager2.
        val textResId =
            if (position == 0) R.string.stringRequestUsernamePager1 else R.string.stringRequestUsernamePager2
        titleView.setText(textResId)

        // The custom view is set to the TextView found inside the inflated layout, not to the
        // inflated root.
        tab.customView = titleView
    }

    //</editor-fold>

    //<editor-fold desc="Life Cycle">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabbedPagerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { v -> onNavigationBackClick(v) }

        binding.actionButton.setOnClickListener { v -> onRequestClick(v) }

        // The adapter must be set before attach, because TabLayoutMediator throws if the
        // ViewPager2 has no adapter.
        binding.viewPager.adapter = RequestUsernamePagerAdapter(this)

        // attach creates one tab for each adapter item, calls configureTab for each, and keeps the
        // tabs in sync with later page changes.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            configureTab(tab, position)
        }.attach()
    }
    //</editor-fold>

    /**
     * Adapts to manage the fragments of request ID pager.
     */
    inner class RequestUsernamePagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        /**
         * @param position the tab position.
         * @return Returns the [Fragment] associated with a specified [position]
         */
        override fun createFragment(position: Int): Fragment {
            // The position is passed through, so each tab fragment is built for its own tab, 0 or
            // 1.
            return RequestUsernameTabFragment.newInstance(position)
        }

        /**
         * @return the number of Tabs.
         */
        override fun getItemCount(): Int {
            // Fixed at two, matching the two title strings that configureTab chooses between.
            return 2
        }
    }
}
