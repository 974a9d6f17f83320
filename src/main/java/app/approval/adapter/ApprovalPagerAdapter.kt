/*
 * Pages two tabs in a ViewPager2: position 0 is an ApprovedFragment and any other position is a
 * PendingFragment, and both share one AccountApprovalViewModel. It keeps references to both
 * fragments, whether the fragment manager restored them before construction or createFragment made
 * them, so later requests reuse the cached instances. When the pending fragment fires its state
 * listener, the approved fragment's refreshIfVisible runs, which links the tabs, while the
 * approved fragment gets the caller's onRefresh listener. The number of tabs comes from the titles
 * array, and the tab helpers build and recolor custom tab views that contain text_tab.
 */
package app.approval.adapter

import callback.DataCallback
import callback.FilterChangedListener
import app.ui.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.approval.driver.ApprovedFragment
import com.calrevo.ffts.ui.approval.driver.PendingFragment
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import com.google.android.material.tabs.TabLayout

class ApprovalPagerAdapter(
    fragment: BaseFragment,
    viewModel: AccountApprovalViewModel,
    titles: Array<String>,
    pendingFragmentDataCountListener: DataCallback<Int>,
    onRefresh: FilterChangedListener
) : FragmentStateAdapter(fragment) {

    /**
     * This is assigned in init before any page is created, which the !! in createFragment relies
     * on.
     */
    private var onDataCountListener: DataCallback<Int>? = null

    private var tabTitles: Array<String>? = null

    private val parentFragment: BaseFragment = fragment

    private val factoryViewModel = viewModel

    /**
     * Stays null until the fragment is restored or created; callers can read it but only this
     * adapter assigns it.
     */
    var approvedFragment: ApprovedFragment? = null
        private set
    var pendingFragment: PendingFragment? = null
        private set

    private val onStateChangeListener: FilterChangedListener =
        onRefresh

    init {
        tabTitles = titles
        onDataCountListener = pendingFragmentDataCountListener
        // Fragments the pager restores from saved state skip createFragment, so they are
        // wired and cached here instead.
        fragment.childFragmentManager.fragments.forEach { restored ->
            when (restored) {
                is ApprovedFragment -> {
                    restored.viewModel = factoryViewModel
                    restored.listener = onStateChangeListener
                    approvedFragment = restored
                }
                is PendingFragment -> {
                    restored.setViewModel(factoryViewModel)
                    restored.setDataCountListener(pendingFragmentDataCountListener)
                    restored.setStateListener(object : FilterChangedListener {
                        override fun onFilterChanged() {
                            // approvedFragment is read when the event fires, not when the listener
                            // is wired, so the listener reaches an approved fragment created after
                            // this one.
                            approvedFragment?.refreshIfVisible()
                        }
                    })
                    pendingFragment = restored
                }
            }
        }
    }

    /**
     * titles is assigned in init, so the !! holds; for example, two titles give two pages.
     */
    override fun getItemCount(): Int = tabTitles!!.size

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            // Once cached, every later call for position 0 returns the same instance.
            return approvedFragment ?: ApprovedFragment().apply {
                viewModel = factoryViewModel
                approvedFragment = this
                // approvedFragment was just assigned to this new instance, so the listener lands
                // on it.
                approvedFragment?.listener = onStateChangeListener
            }
        } else {
            return pendingFragment ?: PendingFragment().apply {
                setViewModel(factoryViewModel)
                pendingFragment = this
                // onDataCountListener was set in init, so the !! holds.
                pendingFragment?.setDataCountListener(onDataCountListener!!)
                pendingFragment?.setStateListener(object : FilterChangedListener {
                    override fun onFilterChanged() {
                        approvedFragment?.refreshIfVisible()
                    }
                })
            }
        }
    }

    fun createTabView(position: Int): View {
        // With a null parent, the layout params from the root of item_approv_tab are not applied
        // by the inflater.
        val tabView = LayoutInflater.from(parentFragment.requireBaseActivity())
            .inflate(R.layout.item_approv_tab, null)

        // Get the TextView from the inflated layout and set its text.
        val textView = tabView.findViewById<TextView>(R.id.text_tab)
        textView.text = tabTitles!![position]

        // Find the indicator view within the custom tab layout.
        val indicator = tabView.findViewById<View>(R.id.indicator)
        // Make the indicator visible only for the first tab (position 0).
        indicator.visibility = if (position == 0) View.VISIBLE else View.GONE

        return tabView
    }

    fun setActiveTab(tabLayout: TabLayout, position: Int) {
        val tab = tabLayout.getTabAt(position)
        // The safe calls make this a no-op when the position has no tab or the tab has no custom
        // view with text_tab.
        val textView = tab?.customView?.findViewById<TextView>(R.id.text_tab)
        textView?.setTextColor(
            ContextCompat.getColor(
                parentFragment.requireBaseActivity(),
                R.color.red
            )
        )  // Set color for active tab

    }

    fun setInactiveTab(tabLayout: TabLayout, position: Int) {
        val tab = tabLayout.getTabAt(position)
        val textView = tab?.customView?.findViewById<TextView>(R.id.text_tab)
        textView?.setTextColor(
            ContextCompat.getColor(
                parentFragment.requireBaseActivity(),
                R.color.colorPrimaryText
            )
        )  // Set color for non-active tabs

    }
}
