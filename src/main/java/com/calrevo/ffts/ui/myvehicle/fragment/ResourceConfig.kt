/*
 * Wraps one fixed navigation action id in an argument-free NavDirections, and each createConfig
 * call builds a new instance.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class ResourceConfig {

    companion object {

        fun createConfig(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_myvehiclelistfragment__fragment_to_tagbfragment__fragment)
        }

    }

}
