/*
 * Runs one screen of the vehicle tag application flow. The toolbar's back button navigates up, and
 * tapping the content area hides the keyboard. Next moves forward through a navigation action.
 * Cancel opens a confirmation dialog whose callback restarts the app at the account home or
 * landing screen, depending on login state. The view binding is created in onCreateView and then
 * used by every later callback.
 */
package com.calrevo.ffts.ui.applyvehicletag

import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import dialog.ConfirmationDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ApplyVehicleTagBinding
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.applyvehicletag.receivecontact.ActionOnlyDirections
import ui.ClickTracker

class ApplyVehicleTagFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit binding must be assigned here, because onViewCreated and every listener
        // read it and would throw if it were unset.
        binding = ApplyVehicleTagBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupToolbar comes from BaseFragment and runs before the navigation listener is set, so
        // the listener is attached to the toolbar it has already configured.
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onNavigateUp(it)
        }

        // A tap on the background hides the soft keyboard through the host activity.
        binding.layoutContent.setOnClickListener {
            hideKeyboardOnClick(view, it)
        }

        setupListeners()
    }

    private fun onNavigateUp(view: View) {
        findNavController().navigateUp()
    }

    fun setupListeners() {
        binding.btnCancel.setOnClickListener {
            showConfirmDialog(it)
        }
        binding.btnNext.setOnClickListener {
            submitTag(it)
        }
    }

    private fun hideKeyboardOnClick(view: View, clickedView: View) {
        requireBaseActivity().hideKeyBoard(view)
    }

    private fun submitTag(view: View) {
        ClickTracker.preventDoubleClick(view)
        // actionDefault supplies the destination; no data from this screen is passed with it.
        val action = ActionOnlyDirections.actionDefault()
        findNavController().navigate(action)
    }

    /**
     * The dialog gets the nav controller and a callback, and the callback sends the user to the
     * home screen.
     */
    private fun showConfirmDialog(view: View) {
        val dialog =
            ConfirmationDialog(
                ctx = requireBaseActivity(),
                navController = findNavController(),
                callBack = { goToHomeScreen(it) })
        dialog.show()
    }

    /**
     * Both branches use NEW_TASK with CLEAR_TASK, so the started activity replaces the whole back
     * stack, and the current activity is then finished. For example, if isLoggedIn() is true the
     * user lands on AccountHomeActivity; otherwise on LandingActivity.
     */
    private fun goToHomeScreen(view: View) {
        if (isLoggedIn()) {
            val intent = Intent(requireBaseActivity(), AccountHomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            requireBaseActivity().startActivity(intent)
            requireBaseActivity().finish()
        } else {
            val intent = Intent(requireBaseActivity(), LandingActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            requireBaseActivity().startActivity(intent)
            requireBaseActivity().finish()
        }
    }

    private lateinit var binding: ApplyVehicleTagBinding
}
