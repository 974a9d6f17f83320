package com.calrevo.ffts.ui.pairing.designated

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.log.Logger

/**
 * Pager adapter for the pairing tabs. Every page is served by the same
 * cached VehiclePairedFragment; the page count follows the given titles.
 */
class PairingPagerAdapter(
    private val fragment: Fragment,
    private val context: Context,
    private val pageTitles: Array<String>
) : FragmentStateAdapter(fragment) {

    /**
     * Cached paired-driver page, reused for every position.
     */
    private var vehiclePairedFragment: VehiclePairedFragment? = null

    /**
     * Every position returns the same instance; this cached instance is the one saveCheckedStatus
     * reaches.
     */
    override fun createFragment(position: Int): Fragment {
        // Reuse existing instance if it still exists
        return vehiclePairedFragment ?: VehiclePairedFragment().also {
            vehiclePairedFragment = it
        }
    }

    /**
     * An empty title array yields no pages.
     */
    override fun getItemCount(): Int = pageTitles.size

    /**
     * Persists the checked items of the paired-driver page.
     */
    fun saveCheckedStatus() {
        Logger.root.debug("PairingPagerAdapter.saveCheckedStatus()")
        // Does nothing until a page has been created.
        vehiclePairedFragment?.saveCheckedStatus()
    }
}
