/*
 * Shows a two-tab pager, approved first and pending second, with a search field that filters the
 * list on the visible tab. onViewCreated sets up the toolbar, then builds the pager adapter, then
 * wires the tabs, and setupTabs does nothing unless the adapter already exists. The pending tab's
 * label shows a count. The count comes both from the view model's pending list and from the
 * adapter's callback. A stored breadcrumb can open the pending tab once, and it is then reset.
 * Back navigates with the approve action and falls back to resetting the navigation graph.
 */
package com.calrevo.ffts.ui.approval.designated

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabsPagerBinding
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.navigation.DesignatedAccountDriverManagementBreadCrumb
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.approval.adapter.DesignatedApprovalPagerAdapter
import app.ui.base.HiltBaseFragment
import app.ui.base.BackPressHandler
import app.log.Logger

/**
 * UI component for displaying designated account management.
 */
class DesignatedAccountApprovalFragment : HiltBaseFragment(),
    BackPressHandler {

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var viewBinding: TabsPagerBinding
    private val viewModel: AccountApprovalViewModel by viewModels()

    /**
     * Null until setupPagerAdapter runs, so searches and tab events that arrive earlier do
     * nothing.
     */
    private var pagerAdapter: DesignatedApprovalPagerAdapter? = null

    private fun setupPagerAdapter() {
        viewBinding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // The pending title starts with a "(0)" count suffix until a real count arrives.
        val tabs = arrayOf(
            getString(R.string.approved_tab_label),
            getString(R.string.pending_tab_label) + " (0)"
        )
        // The adapter reports data through this callback, and it is cast to Int, so a non-Int
        // value throws ClassCastException.
        pagerAdapter = DesignatedApprovalPagerAdapter(this, viewModel, tabs) { data ->
            (data as Int).let(::updatePendingCountLabel)
        }
    }

    private fun submitSearch() {
        val text = viewBinding.searchField.text.toString()
        // Page 0 filters the approved list, and any other page filters the pending list.
        if (viewBinding.viewPager.currentItem == 0) {
            pagerAdapter?.getApprovedFragment()?.let { it.filterList(text) }
        } else {
            pagerAdapter?.getPendingFragment()?.let { it.filterList(text) }
        }
    }

    private fun retrieveDriverPendingList() {
        viewModel.retrievePendingDriverList(
            viewLifecycleOwner, SessionCipher()
        )
        // Observed after the request is made, and each emitted list resets the pending label to
        // that list's size.
        viewModel.pendingDriverList.observe(viewLifecycleOwner) { data ->
            updatePendingCountLabel(data.size)
        }
    }

    private fun setupTabs() {
        // Returns early without an adapter, so setupPagerAdapter must run first.
        val pagerAdapter = pagerAdapter ?: return
        val viewpager = viewBinding.viewPager
        viewpager.adapter = pagerAdapter
        val tabLayout = viewBinding.tabLayout
        // The mediator sets no tab text itself, so the titles are filled in by the loop below.
        TabLayoutMediator(tabLayout, viewpager) { _, _ -> }.attach()

        val config = NavigationBreadCrumbConfig.load(requireBaseActivity())
        Logger.info(
            "setupViewPager.NavigationBreadCrumbConfig.breadCrumb: ${config?.driverManagementBreadCrumb}," +
                    " viewBinding.tabLayout.tabCount:${tabLayout.tabCount}," +
                    " viewBinding.viewPager.size: ${viewpager.childCount}"
        )
        // The breadcrumb acts once: when it says TabPending, the pending tab is selected, and then
        // the breadcrumb is saved back as TabDefault so later openings start on the default tab.
        if (config != null && config.driverManagementBreadCrumb == DesignatedAccountDriverManagementBreadCrumb.TabPending) {
            if (tabLayout.tabCount > 1) {
                // Posting waits until the tabs have been laid out, and the nested post moves the
                // pager only after the tab is selected.
                tabLayout.post {
                    tabLayout.selectTab(tabLayout.getTabAt(1))
                    viewpager.post {
                        viewpager.setCurrentItem(1, true)
                    }
                }
            }
            config.driverManagementBreadCrumb = DesignatedAccountDriverManagementBreadCrumb.TabDefault
            config.saveIntoSharedPref()
        }

        // Applies the adapter's selected or unselected styling to the initial state, because the
        // listener is only added after this loop.
        for (pos in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(pos)?.text = pagerAdapter.getPageTitle(pos)
            tabLayout.getTabAt(pos)?.apply {
                if (isSelected) {
                    pagerAdapter.onTabSelected(tabLayout, position)
                } else {
                    pagerAdapter.onTabUnselected(tabLayout, position)
                }
            }
        }

        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        retrieveDriverPendingList()
    }

    private fun setupToolbar() {
        setupActionBar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun updatePendingCountLabel(count: Int) {
        val tabLayout = viewBinding.tabLayout
        // The label sits in the custom view's tab_title. If tab 1 or its custom view is missing,
        // the text is not updated, and the log records that the view was null. For example, count
        // 3 gives the pending label followed by " (3)".
        val textView = tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tab_title)
        Logger.info("setupViewPager(). textView: ${textView == null}, data: $count")
        val tabLabel = getString(R.string.pending_tab_label) + " ($count)"
        textView?.text = tabLabel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = TabsPagerBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Back is always treated as handled. If navigating with the approve action throws, the error
     * is logged and the graph is set again.
     */
    override fun onBackPressed(): Boolean {
        try {
            navController.navigate(ApprovalUiConfig.approveConfig)
        } catch (e: Exception) {
            Logger.error(e)
            navController.setGraph(2131820545)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = viewBinding.toolbar
        setupToolbar(toolbar)

        setupToolbar()
        setupPagerAdapter()
        setupTabs()

        // Clearing the text fires afterTextChanged, which hides this button and runs the search
        // again with an empty query.
        viewBinding.clearButton.setOnClickListener {
            viewBinding.searchField.setText("")
        }

        // Only the "next" IME action runs the search and hides the keyboard; any other action is
        // left to the default handling.
        viewBinding.searchField.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                submitSearch()
                requireBaseActivity().hideKeyBoard(textView)
                true
            } else {
                false
            }
        }

        viewBinding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val query = viewBinding.searchField.text
                // The clear button is shown only while there is text to clear.
                viewBinding.clearButton.visibility = if (query.isNullOrEmpty()) View.GONE else View.VISIBLE
                submitSearch()
            }

        })

        viewBinding.filterIcon.setOnClickListener {
            submitSearch()
            requireBaseActivity().hideKeyBoard(it)
        }
    }

    /**
     * Created together with the fragment, so it already exists when setupTabs registers it. Its
     * callbacks pass each tab's position to the adapter.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            pagerAdapter?.onTabSelected(viewBinding.tabLayout, tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            pagerAdapter?.onTabUnselected(viewBinding.tabLayout, tab.position)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }
}
