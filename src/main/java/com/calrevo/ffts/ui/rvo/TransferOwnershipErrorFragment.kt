/*
 * Shows the transfer-ownership failure screen. The toolbar's navigation icon steps back one
 * destination, and the primary button navigates to the failure destination through
 * ErrorFragmentDirections. The binding is created in onCreateView and must exist before
 * onViewCreated wires both listeners.
 */
package com.calrevo.ffts.ui.rvo

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import databinding.ToolbarLayoutBinding
import app.log.Logger
import ui.ClickTracker

class TransferOwnershipErrorFragment : BaseFragment() {
    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: ToolbarLayoutBinding

    private fun onNavigationClick(view: View) {
        // Pops back to the previous destination; the Boolean returned by navigateUp is ignored.
        findNavController().navigateUp()
    }

    private fun onRetryClick(view: View) {
        ClickTracker.preventDoubleClick(view)

        // If navigation throws, the error is logged and setGraph runs with a fixed resource id, so the
        // tap never crashes the screen.
        try {
            findNavController().navigate(ErrorFragmentDirections.directions())
        } catch (ex: Exception) {
            Logger.error(ex)
            findNavController().setGraph(2131820545)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ToolbarLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        binding.primaryButton.setOnClickListener(::onRetryClick)
    }
}
