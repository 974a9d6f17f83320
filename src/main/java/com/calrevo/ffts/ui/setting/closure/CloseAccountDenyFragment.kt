/*
 * Shows a header screen with a toolbar and one button. The toolbar's navigation icon goes up the
 * back stack, and the button navigates to the close-account screen through a generated direction.
 * Both actions use the navController inherited from the base class.
 */
package com.calrevo.ffts.ui.setting.closure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.HeaderBinding
import ui.ClickTracker

/**
 * CloseAccountDenyFragment
 *
 * Purpose:
 * - Shown when account closure is denied.
 * - The toolbar navigates up; the button opens the account closure screen.
 */
class CloseAccountDenyFragment : BaseCloseAccountDenyFragment() {

    /** ViewBinding instance */
    private lateinit var viewBinding: HeaderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without the container, so it is not attached at this point.
        viewBinding = HeaderBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(viewBinding.toolbar)

        viewBinding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }

        viewBinding.materialButton.setOnClickListener { btn ->
            ClickTracker.preventDoubleClick(btn)
            val action = CloseAccountDenyFragmentDirections.actionCloseAccountFragment3ToCloseAccountFragment()
            navController.navigate(action)
        }
    }

    private fun navigateBack() {
        navController.navigateUp()
    }
}
