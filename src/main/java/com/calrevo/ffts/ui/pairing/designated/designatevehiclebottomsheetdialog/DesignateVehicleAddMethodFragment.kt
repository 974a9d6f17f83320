/*
 * Shows a bottom sheet built from a RadioOptionBinding layout and logs each setup step.
 * onCreateView inflates the binding that onViewCreated then configures, with the second radio
 * option selected by default.
 */
package com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.binding.RadioOptionBinding

import app.log.Logger

class DesignateVehicleAddMethodFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, so onCreateView must run first.
     */
    private lateinit var binding: RadioOptionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.debug("sam, create DesignateVehicleAddMethodFragment")
        // The fragment's own layoutInflater is used instead of the inflater argument, and no
        // container is passed, so the root is returned unattached for the sheet to host.
        binding = RadioOptionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.debug("sam, onViewCreated DesignateVehicleAddMethodFragment")
        // This default is applied again every time the view is created.
        binding.secondRadio.isChecked = true
        // Only the title view gets a click listener; the radio buttons themselves have none here.
        binding.titleView.setOnClickListener {
            // The selection is read but not acted on.
            binding.secondRadio.isChecked
        }
    }
}
