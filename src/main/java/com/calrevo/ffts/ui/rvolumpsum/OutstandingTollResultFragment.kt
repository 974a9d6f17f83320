/*
 * Result screen shown after the outstanding toll request, with one done button that returns to the
 * account home.
 */
package com.calrevo.ffts.ui.rvolumpsum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.ItemSingleButtonBinding
import app.ui.base.BackPressHandler
import app.ui.base.BaseFragment
import com.calrevo.ffts.R
import ui.ClickTracker

class OutstandingTollResultFragment : BaseFragment(), BackPressHandler {

    private lateinit var binding: ItemSingleButtonBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ItemSingleButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Back takes no navigation step here and just returns true.
     */
    override fun onBackPressed(): Boolean = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener {
            onDoneClick(it)
        }
    }

    private fun onDoneClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // false keeps the account home and removes the flow's screens above it.
        findNavController().popBackStack(R.id.drawerHomeFragment, false)
    }
}
