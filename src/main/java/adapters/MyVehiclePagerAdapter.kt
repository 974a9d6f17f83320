package adapters

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calrevo.ffts.ui.myvehicle.fragment.AllVehicleFragment
import com.calrevo.ffts.ui.myvehicle.fragment.RemovedVehicleFragment
import com.calrevo.ffts.ui.myvehicle.fragment.VehicleGroupFragment
import com.calrevo.ffts.viewmodel.myvehicle.MyVehicleViewModel
import com.google.android.material.tabs.TabLayout

/**
 * The three pages of the vehicle screen (all vehicles, groups, removed vehicles), each given the
 * screen's view model; the all-vehicles page also gets the search field, whose text it applies
 * after each reload. The group tab's title carries the number of groups. When the screen's view is made
 * again, the pager restores its old pages (tagged "f" and the position) without [createFragment].
 */
class MyVehiclePagerAdapter(
    private val fragment: Fragment,
    private val tabTitles: Array<String>,
    private val viewModel: MyVehicleViewModel,
    private val searchField: EditText,
) : FragmentStateAdapter(fragment) {
    private val pages = arrayOfNulls<Fragment>(tabTitles.size)
    private val badges = arrayOfNulls<Int>(tabTitles.size)

    override fun getItemCount() = tabTitles.size

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> AllVehicleFragment().also { it.viewModel = viewModel; it.searchEditText = searchField }
        1 -> VehicleGroupFragment().also { it.setViewModel(viewModel) }
        else -> RemovedVehicleFragment().also { it.setViewModel(viewModel) }
    }.also { pages[position] = it }

    private fun page(position: Int) = pages[position] ?: fragment.childFragmentManager.findFragmentByTag("f$position")

    fun getAllVehicleFragment() = (page(0) as AllVehicleFragment?)?.also { it.searchEditText = searchField }
    fun getVehicleGroupFragment() = page(1) as VehicleGroupFragment?
    fun getRemovedVehicleFragment() = page(2) as RemovedVehicleFragment?

    fun getTabTitle(position: Int): String =
        badges[position]?.let { "${tabTitles[position]} ($it)" } ?: tabTitles[position]

    private var tabLayout: TabLayout? = null

    fun onTabSelected(tabLayout: TabLayout, position: Int) {
        this.tabLayout = tabLayout
        tabLayout.getTabAt(position)?.text = getTabTitle(position)
    }

    fun onTabUnselected(tabLayout: TabLayout, position: Int) = onTabSelected(tabLayout, position)

    /** Keeps the count for the tab's title, which shows it at once. */
    fun updateBadge(position: Int, customView: android.view.View?, count: Int) {
        badges[position] = count
        tabLayout?.let { onTabSelected(it, position) }
    }
}
