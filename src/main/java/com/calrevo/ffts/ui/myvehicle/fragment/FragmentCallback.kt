/*
 * Forwards each filter-change notification to EditVehicleGroupFragment.refreshGroupData for the
 * fragment held here.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import callback.FilterChangedListener

class FragmentCallback(
    private val fragment: EditVehicleGroupFragment
) : FilterChangedListener {

    override fun onFilterChanged() {
        EditVehicleGroupFragment.refreshGroupData(fragment)
    }
}
