/*
 * Shows a screen whose confirm button navigates to the transfer-ownership destination through
 * SendOutFragmentDirections. The binding is inflated in onCreateView and used in onViewCreated to
 * attach the click listener, so that order is required.
 */
package com.calrevo.ffts.ui.rvo

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import app.binding.ButtonBarBinding
import app.log.Logger
import ui.ClickTracker

class TransferOwnershipSendOutFragment : BaseFragment() {
    /**
     * lateinit and set in onCreateView, so touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ButtonBarBinding

    private fun onRetryClick(view: View) {
        ClickTracker.preventDoubleClick(view)

        try {
            // If navigation throws, the error is logged and setGraph runs with a fixed resource id
            // instead of crashing.
            findNavController().navigate(SendOutFragmentDirections.directions())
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
        // Inflating with attachToRoot false lets the fragment manager add the returned root to the
        // container itself.
        binding = ButtonBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener(::onRetryClick)
    }
}
