package com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog

import W2.d_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.binding.RadioOptionBinding

import app.log.a_2

class DesignateVehicleAddMethodFragment : d_2() {

    /**
     * Set in L0 and read in g1, so L0 must run first.
     */
    private lateinit var binding: RadioOptionBinding

    override fun L0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        a_2.a.f("sam, create DesignateVehicleAddMethodFragment")
        // Inflated without a parent, so the returned root is not attached to container.
        binding = RadioOptionBinding.inflate(N())
        return binding.root
    }

    override fun g1(view: View, savedInstanceState: Bundle?) {
        super.g1(view, savedInstanceState)

        a_2.a.f("sam, onViewCreated DesignateVehicleAddMethodFragment")
        // The second option is preselected every time the view is created.
        binding.secondRadio.isChecked = true
        binding.titleView.setOnClickListener {
            // The selection is read but not acted on.
            binding.secondRadio.isChecked
        }
    }
}
