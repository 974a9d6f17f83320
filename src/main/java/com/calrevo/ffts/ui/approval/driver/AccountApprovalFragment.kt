/*
 * Shows a two-tab pager of approved and pending accounts with a search box, backed by
 * AccountApprovalViewModel. onViewCreated sets up the toolbar, builds the pager adapter and tab
 * views, and wires up search. onResume then asks the view model to reload, showing the activity's
 * loading indicator while it runs. The pending tab's title count is updated from two sources: the
 * view model's pendingApprovalList and a count callback from the adapter. Search text goes to
 * whichever child fragment the pager is currently showing.
 */
package com.calrevo.ffts.ui.approval.driver

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.ui.base.BackPressHandler
import app.binding.TabPagerBinding
import callback.DataCallback
import callback.FilterChangedListener
import com.calrevo.ffts.R
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.approval.adapter.ApprovalPagerAdapter
import app.ui.base.BaseFragment
import app.ui.base.HiltBaseFragment
import app.log.Logger
import web.LoadingEventListener

class AccountApprovalFragment : HiltBaseFragment(), BackPressHandler {
    private val viewModel: AccountApprovalViewModel by viewModels()

    private lateinit var viewBinding: TabPagerBinding
    private lateinit var pagerAdapter: ApprovalPagerAdapter

    /**
     * Returns true in every case, so the press always counts as handled. If popping the back stack
     * throws, the error is logged and the navigation graph is set again instead.
     */
    override fun onBackPressed(): Boolean {
        try {
            findNavController().popBackStack()
        } catch (e: Exception) {
            Logger.root.error(e)
            findNavController().setGraph(2131820545)
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every later step reads this binding, so onViewCreated and all listeners depend on this
        // running first.
        viewBinding = TabPagerBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        retrieveAccountApprovedList()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        setupTabs()
        // Only the IME next action runs the search and consumes the event; returning false leaves
        // other actions to default handling.
        viewBinding.searchEdit.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                applySearchFilter()
                hideKeyboard(v)
                true
            } else {
                false
            }
        }

        viewBinding.rightIcon.setOnClickListener { v ->
            applySearchFilter()
            hideKeyboard(v)
        }
    }

    private fun retrieveAccountApprovedList() {
        viewModel.retrieveAccountApprovedList(object : LoadingEventListener {
            override fun onLoadingStarted() {
                requireBaseActivity().showLoading()
            }

            override fun onLoadingFinished() {
                requireBaseActivity().hideLoading()
            }
        }, true)

        // Each update from the view model rewrites the pending tab title with the size of the
        // list.
        viewModel.pendingApprovalList.observe(viewLifecycleOwner) { data ->
            updateCountText(data.size)
        }
    }

    private fun applySearchFilter() {
        // Page 0 is the approved list and any other page is the pending list. Either fragment
        // reference may be null, in which case no filter is applied.
        if (viewBinding.viewPager.currentItem == 0) {
            pagerAdapter.approvedFragment?.filterList(viewBinding.searchEdit.text.toString())
        } else {
            pagerAdapter.pendingFragment?.filter(viewBinding.searchEdit.text.toString())
        }
    }

    private fun setupTabs() {
        // The pending title starts at "(0)" and keeps that value until a count arrives from the
        // observer or from the adapter callback.
        val tabTitles = arrayOf(
            getString(R.string.tab_title_approved),
            "${getString(R.string.tab_title_pending_approval)} (0)"
        )

        pagerAdapter = ApprovalPagerAdapter(
            fragment = this,
            viewModel = viewModel,
            titles = tabTitles,
            pendingFragmentDataCountListener = object : DataCallback<Int> {
                override fun onData(data: Int) {
                    updateCountText(data)
                }
            },
            onRefresh = object : FilterChangedListener {
                override fun onFilterChanged() {
                    retrieveAccountApprovedList()
                }
            }
        )

        viewBinding.viewPager.adapter = pagerAdapter

        // Attach TabLayout with ViewPager
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // Set custom views for tabs
        for (i in 0 until viewBinding.tabLayout.tabCount) {
            val tab = viewBinding.tabLayout.getTabAt(i)
            tab?.customView = pagerAdapter.createTabView(i)
            if (tab != null) {
                if (tab.isSelected) {
                    pagerAdapter.setActiveTab(viewBinding.tabLayout, tab.position)
                } else {
                    pagerAdapter.setInactiveTab(viewBinding.tabLayout, tab.position)
                }
            }
        }
        viewBinding.tabLayout.addOnTabSelectedListener(tabListener)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            pagerAdapter.setActiveTab(viewBinding.tabLayout, tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            pagerAdapter.setInactiveTab(viewBinding.tabLayout, tab.position)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    private fun updateCountText(count: Int) {
        // Tab index 1 is the pending tab. The text changes only if that tab, its custom view and
        // text_tab all exist. For example, a count of 3 gives the pending title followed by "(3)".
        val titleView = viewBinding.tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.text_tab)
        val title = "${getString(R.string.tab_title_pending_approval)} ($count)"
        titleView?.text = title
    }
}
