/*
 * Collects the vehicle registration mark for a tag application and moves the flow forward. The
 * view is inflated into a binding that is kept for the fragment's lifetime, and onViewCreated
 * wires the toolbar, cancel button, background tap and next button against it. On next, a
 * non-empty entry is written into the ApplyVehicleTagVariable loaded from the application, and
 * navigation goes to the style step; an empty entry only shows an error. Cancel leaves the flow
 * through a confirmation dialog that restarts either the account home or the landing screen.
 */
package com.calrevo.ffts.ui.applyvehicletag.receivecontact

import androidx.navigation.fragment.findNavController
import ui.ClickTracker
import utils.textCursorEnd

import app.ui.base.BaseFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.binding.FragmentApplyVehicleTagInfoBinding
import app.log.Logger

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity

import dialog.ConfirmationDialog

/**
 * Fragment that asks for the vehicle registration mark (VRM) when applying for a vehicle tag.
 */
class ApplyVehicleTagInfoFragment : BaseFragment() {

    /**
     * Set in onCreateView, so every listener wired in onViewCreated relies on that call having run
     * first.
     */
    private lateinit var binding: FragmentApplyVehicleTagInfoBinding

    /**
     * Create the view using view binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves the fragment system to attach the returned root to the container
        // itself.
        binding = FragmentApplyVehicleTagInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets up the toolbar and the click listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Cancel
        binding.btnCancel.setOnClickListener {
            ConfirmationDialog(
                requireBaseActivity(),
                findNavController(),
            ) {
                // Both branches start the target with NEW_TASK and CLEAR_TASK, which empties the
                // task's back stack so back cannot return to this form; isLoggedIn picks which
                // screen opens.
                if (isLoggedIn()) {
                    requireBaseActivity().startActivity(
                        Intent(
                            requireBaseActivity(),
                            AccountHomeActivity::class.java
                        ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
                    requireBaseActivity().finish()
                } else {
                    requireBaseActivity().startActivity(
                        Intent(
                            requireBaseActivity(),
                            LandingActivity::class.java
                        ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
                    requireBaseActivity().finish()
                }
            }.show()
        }

        // Hide soft keyboard when click on background
        binding.clBackground.setOnClickListener {
            requireBaseActivity().hideKeyBoard(view)
        }

        // Button click
        binding.btnNext.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            requireBaseActivity().hideKeyBoard(it)
            // Only emptiness is checked, so any non-empty text, even a single space, passes.
            if (binding.tvVRM.text.isNullOrEmpty()) {
                binding.tilVRM.error = getString(R.string.error_empty_vrm)
            } else {
                // Clears an error left by an earlier empty attempt once valid input arrives.
                binding.tilVRM.error = ""
                val application = MainApplication.application
                val applyVehicleTagVariable = ApplyVehicleTagVariable.load(application)
                // If load returns null, the value is not stored, yet the navigation below still
                // happens.
                applyVehicleTagVariable?.setVrm(binding.tvVRM.text.toString())
                // Loads again, so the log shows the value read back from storage rather than the
                // field text.
                Logger.info("VRM: ${ApplyVehicleTagVariable.load(application)?.getVrm()}")
                findNavController().navigate(ApplyVehicleTagInfoFragmentDirections.createStyle())
            }
        }

        binding.tvVRM.textCursorEnd()

    }
}
