/*
 * Hosts a one-page pager of driver check-in statuses for the designated vehicle. Tapping the title
 * leads to the check-in history, and back navigation returns to the previous screen. When the view
 * is created, a saved breadcrumb that is not CheckInHistory makes the fragment drop the stored
 * checked status and reset the breadcrumb. Tapping the title first saves the checked status
 * through the pager adapter and then navigates. The back path clears the checked status before
 * navigating up.
 */
package com.calrevo.ffts.ui.pairing.designated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PagerScreenBinding
import app.log.Logger
import app.ui.base.BackPressHandler
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.local.navigation.VehiclePairingBreadCrumb
import com.calrevo.ffts.model.local.paring.CheckedDriverCheckInStatusConfig
import ui.ClickTracker
import ui.NavigationHelper

/**
 * # Summary
 * Fragment class responsible for displaying the Driver Check In Status fragment for a designated vehicle.
 */
class DriverCheckInStatusFragment : HiltDriverCheckInStatusFragment(), BackPressHandler {
    private lateinit var binding: PagerScreenBinding
    private lateinit var pagerAdapter: PairingPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PagerScreenBinding.inflate(layoutInflater)
        return binding.root
    }


    /** see [BackPressHandler.onBackPressed] */
    override fun onBackPressed(): Boolean {
        // Clearing before navigating up means the next visit starts with no checked status.
        CheckedDriverCheckInStatusConfig.clear()
        navController.navigateUp()
        // Returning true marks the back press as consumed.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            // The toolbar arrow goes through onBackPressed, so both back paths clear the status.
            onBackPressed()
        }

        val breadCrumbConfig = NavigationBreadCrumbConfig.load(act)
        Logger.root.info("VehiclePairingFragment.breadCrumbConfig?.vehiclePairingBreadCrumbConfig: ${breadCrumbConfig?.vehiclePairingBreadCrumbConfig}")
        // A null config also differs from CheckInHistory, so the checked status is cleared while
        // there is nothing to save.
        if (breadCrumbConfig?.vehiclePairingBreadCrumbConfig != VehiclePairingBreadCrumb.CheckInHistory) {
            breadCrumbConfig?.apply {
                // The breadcrumb is reset and persisted, so a later visit does not see a stale
                // CheckInHistory marker.
                vehiclePairingBreadCrumbConfig = null
                saveIntoSharedPref()
            }
            CheckedDriverCheckInStatusConfig.clear()
        }

        binding.titleText.setOnClickListener {
            // This guards against repeated taps firing the navigation twice.
            ClickTracker.preventDoubleClick(it)
            Logger.root.info("VehiclePairingFragment.pairingHistory.click()")
            // pagerAdapter is set by setupPager at the end of onViewCreated, before any tap can
            // arrive. The status is saved before leaving the screen.
            pagerAdapter.saveCheckedStatus()
            NavigationHelper.safeNavigate(navController, DesignatedPairingNavDirections.driverCheckInHistory())
        }

        setupPager()
    }

    /**
     * setup view pager of driver check in status to the binding object of the fragment.
     */
    private fun setupPager() {
        // Define the titles of the pages in the pager.
        val titles = arrayOf(
            getString(R.string.title_status)
        )

        pagerAdapter = PairingPagerAdapter(this, requireContext(), titles)
        binding.pager.adapter = pagerAdapter
    }
}
