/*
 * Returns the fragment given at construction every time it is invoked, doing nothing else.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class PrimaryFragmentProducer(
    private val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
