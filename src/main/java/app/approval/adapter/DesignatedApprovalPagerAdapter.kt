package app.approval.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.approval.designated.approved.DesignatedApprovedFragment
import com.calrevo.ffts.ui.approval.designated.pending.DesignatedPendingFragment
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import com.google.android.material.tabs.TabLayout

/**
 * The designated account's approval tabs: approved drivers (page 0) and pending drivers (any other
 * page), both on the screen's view model; the pending page reports its driver count. Each tab shows
 * its title in a tab_title view, red while selected.
 */
class DesignatedApprovalPagerAdapter(
    private val fragment: Fragment,
    private val viewModel: AccountApprovalViewModel,
    private val tabTitles: Array<String>,
    private val pendingCountListener: DataCallback<Int>,
) : FragmentStateAdapter(fragment) {
    private var approvedFragment: DesignatedApprovedFragment? = null
    private var pendingFragment: DesignatedPendingFragment? = null

    init {
        // Fragments the pager restores from saved state skip createFragment, so they are wired and cached here.
        fragment.childFragmentManager.fragments.forEach {
            if (it is DesignatedApprovedFragment) { it.setViewModel(viewModel); approvedFragment = it }
            if (it is DesignatedPendingFragment) { it.viewModel = viewModel; it.setDataCountListener(pendingCountListener); pendingFragment = it }
        }
    }

    fun getApprovedFragment() = approvedFragment

    fun getPendingFragment() = pendingFragment

    override fun getItemCount() = tabTitles.size

    override fun createFragment(position: Int): Fragment = if (position == 0) {
        DesignatedApprovedFragment().also { it.setViewModel(viewModel); approvedFragment = it }
    } else {
        DesignatedPendingFragment().also {
            it.viewModel = viewModel
            it.setDataCountListener(pendingCountListener)
            pendingFragment = it
        }
    }

    fun getPageTitle(position: Int): String = tabTitles[position]

    fun onTabSelected(tabLayout: TabLayout, position: Int) = style(tabLayout, position, R.color.red)

    fun onTabUnselected(tabLayout: TabLayout, position: Int) = style(tabLayout, position, R.color.colorPrimaryText)

    private fun style(tabLayout: TabLayout, position: Int, color: Int) {
        val tab = tabLayout.getTabAt(position) ?: return
        val title = tab.customView as TextView? ?: TextView(tabLayout.context).also {
            it.id = R.id.tab_title
            it.text = getPageTitle(position)
            tab.customView = it
        }
        title.setTextColor(ContextCompat.getColor(fragment.requireContext(), color))
    }
}
