/*
 * Hosts a three-tab vehicle screen: a pager of per-tab fragments linked to a TabLayout, with one
 * search field whose text is sent to whichever page is showing. onCreateView must run first
 * because every other method reads the binding it creates; setupViewPager then builds the adapter
 * that the tab listener and the search routing depend on. On each resume, the filter icon is
 * refreshed from the saved MyVehicleVariable state. A saved breadcrumb start point can also open
 * the group tab once, and it is cleared after use.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.binding.TabsScreenBinding
import app.log.Logger
import app.ui.base.BackPressHandler
import adapters.MyVehiclePagerAdapter
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.navigation.MyVehicleStartPoint
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.ui.myvehicle.MyVehicleVariable
import com.calrevo.ffts.viewmodel.myvehicle.MyVehicleViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ui.NavigationHelper

class MyVehicleFragment : HiltMyVehicleFragment(), BackPressHandler {
    private val viewModelDelegate: MyVehicleViewModel by viewModels()
    private val viewModel: MyVehicleViewModel get() = viewModelDelegate

    private lateinit var binding: TabsScreenBinding
    private lateinit var pagerAdapter: MyVehiclePagerAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabsScreenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sync filter icon from MyVehicleVariable
        updateFilterIcon()
        // This runs on every resume, but it only changes the tab once, because it clears the saved
        // start point after acting on it.
        restoreStartTab()
    }

    /**
     * Always returns true, so the back press counts as handled even when navigation fails and the
     * catch branch logs the error and replaces the graph instead.
     */
    override fun onBackPressed(): Boolean {
        try {
            navController.navigate(VehicleGroupJsonMapper.backDirection())
        } catch (e: Exception) {
            Logger.root.error(e)
            navController.setGraph(2131820545)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        setupViewPager()

        // Search key pad action key
        binding.inputField.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                searchCurrentTab()
                act.hideKeyBoard(v)
                true
            } else
                false
        }
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit re-runs the search, so the result list follows the text as it is typed.
            // The clear icon is shown only while the field is non-empty.
            override fun afterTextChanged(s: Editable?) {
                searchCurrentTab()
                // Toggle clear button visibility
                val hasText = !binding.inputField.text.isNullOrEmpty()
                binding.firstIcon.isVisible = hasText
            }
        })

        // Navigate to filter
        binding.secondIcon.setOnClickListener {
            NavigationHelper.navigate(navController, VehicleGroupJsonMapper.filterDirection())
        }

        // Search icon triggers search
        binding.thirdIcon.setOnClickListener {
            searchCurrentTab()
            act.hideKeyBoard(it)
        }

        // Clear button clears search text
        binding.firstIcon.setOnClickListener {
            // Setting empty text fires afterTextChanged. That re-runs the search with an empty
            // keyword and hides this icon again.
            binding.inputField.setText("")
        }
    }

    private fun setupViewPager() {
        val tabTitles = arrayOf(
            getString(2132017371),
            getString(2132018013),
            getString(2132018411)
        )

        pagerAdapter = MyVehiclePagerAdapter(this, tabTitles, viewModel, binding.inputField)
        binding.pager.adapter = pagerAdapter

        // The configure callback does nothing. attach() creates one tab per adapter page, and the
        // loop below sets their titles and styling afterward.
        val tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.pager) { _, _ ->
            // No-op. We'll update titles/icons below based on selection.
        }
        tabLayoutMediator.attach()

        // Initialize tab texts and apply initial selection effects
        val tabCount = binding.tabs.tabCount
        // This applies the adapter's selected or unselected styling to the existing tabs, because
        // the listener added below only reacts to later selection changes.
        for (i in 0 until tabCount) {
            val tab = binding.tabs.getTabAt(i)
            if (tab != null) {
                tab.text = pagerAdapter.getTabTitle(i)
                if (tab.isSelected) {
                    pagerAdapter.onTabSelected(binding.tabs, tab.position)
                } else {
                    pagerAdapter.onTabUnselected(binding.tabs, tab.position)
                }
            }
        }

        // Listen for tab selections to update icon visibility
        binding.tabs.addOnTabSelectedListener(tabListener)

        // Observe group list size to update the vehicle group tab's custom view
        viewModel.groupList.observe(viewLifecycleOwner) { groups ->
            val groupTab = binding.tabs.getTabAt(1)
            // Index 1 is the group tab here and in searchCurrentTab and restoreStartTab. Its
            // custom view receives the current number of groups, so three groups give a badge
            // count of 3.
            pagerAdapter.updateBadge(1, groupTab?.customView, groups.size)
        }
    }

    /**
     * This field is built when the fragment is constructed, but its callbacks only run after
     * setupViewPager has assigned pagerAdapter and the binding.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            pagerAdapter.onTabSelected(binding.tabs, tab.position)
            // Show filter icon only on All Vehicles tab
            binding.secondIcon.isVisible = tab.position == 0
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            pagerAdapter.onTabUnselected(binding.tabs, tab.position)
            binding.secondIcon.isVisible = tab.position == 0
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    private fun searchCurrentTab() {
        val keyword = binding.inputField.text.toString()
        // Page 0 filters vehicles, page 1 filters groups, and any other page sets the keyword on
        // the removed-vehicle fragment. The safe calls make the search do nothing if that page's
        // fragment is not available yet.
        when (binding.pager.currentItem) {
            0 -> pagerAdapter.getAllVehicleFragment()?.filterVehicles(keyword)
            1 -> pagerAdapter.getVehicleGroupFragment()?.filterGroups(keyword)
            else -> pagerAdapter.getRemovedVehicleFragment()?.setSearchKeyword(keyword)
        }
    }

    private fun updateFilterIcon() {
        val vars = MyVehicleVariable.load(MainApplication.application)
        // A null load result counts as not filtered, so the non-filtered icon resource is used.
        val hasActive = vars?.isFiltered == true
        binding.secondIcon.setImageResource(if (hasActive) 2131231169 else 2131231168)
        // Ensure current visibility respects selected tab
        binding.secondIcon.isVisible = binding.tabs.getTabAt(0)?.isSelected == true
    }

    private fun restoreStartTab() {
        val config = NavigationBreadCrumbConfig.load(act)
        if (config != null && config.myVehicleStartPoint == MyVehicleStartPoint.EditVehicleGroup) {
            // Set current fragment to Vehicle Group
            if (binding.tabs.childCount > 1) {
                binding.tabs.getTabAt(1)?.select()
            }
            // Passing false switches the page without a smooth-scroll animation.
            binding.pager.setCurrentItem(1, false)
            // Reset to null so it doesn't persist repeatedly
            config.myVehicleStartPoint = null
            config.saveIntoSharedPref()
        }
    }
}
