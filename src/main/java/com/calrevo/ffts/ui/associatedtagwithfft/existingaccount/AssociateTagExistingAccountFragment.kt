/*
 * Shows the choices offered when a tag is being associated with an existing account: skip, add an
 * account, log in or exit. Skip and add-account stay inside the navigation graph and reach the
 * login destination, differing only in whether the flag argument "1" is passed. Log in and
 * confirmed exit leave this flow by starting a new activity task. Both choose their target the
 * same way: account home when the stored account config reports logged in and the stored session
 * token is not expired, otherwise the landing screen.
 */
package com.calrevo.ffts.ui.associatedtagwithfft.existingaccount

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BackPressHandler
import app.ui.base.BaseFragment
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import databinding.AssociateTagExistingAccountBinding
import dialog.ConfirmDialogBuilder
import ui.ClickTracker

class AssociateTagExistingAccountFragment : BaseFragment(), BackPressHandler {
    private lateinit var binding: AssociateTagExistingAccountBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AssociateTagExistingAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Navigates up one destination in the graph, then returns true to the back-press handler.
     */
    override fun onBackPressed() = true.also { findNavController().navigateUp() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        // Exit does not leave at once; it opens a confirmation dialog first.
        binding.exitButton.setOnClickListener { onNavigationClick(it) }
        binding.skipButton.setOnClickListener(::onSkipClick)
        binding.addAccountButton.setOnClickListener(::onAddAccountClick)
        binding.loginButton.setOnClickListener(::onLoginClick)
    }

    private fun onSkipClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        findNavController().navigate(AssociateTagExistingAccountFragmentDirections.actionToLoginWithoutFlag())
    }

    private fun onAddAccountClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        findNavController().navigate(AssociateTagExistingAccountFragmentDirections.actionToLoginWithFlag("1"))
    }

    private fun onLoginClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // Both loads must succeed for this branch: if either stored object is missing, the safe
        // call yields null and the comparison is false, so the landing screen is used.
        if (
            AccountConfig.load(MainApplication.application)?.isLoggedIn() == true &&
            SessionAccessTokenData.load(MainApplication.application)?.isExpired() == false
        ) {
            val navigateTo = Intent(requireBaseActivity(), AccountHomeActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK removes the existing task's activities, so
                // back cannot return into this flow.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            requireBaseActivity().startActivity(navigateTo)
            // The transition override is applied right after startActivity so it affects this
            // switch, and finish then removes the hosting activity.
            requireBaseActivity().overridePendingTransition(2130771982, 2130771985)
            requireBaseActivity().finish()
            return
        }
        // the new task is cleared by the flags, so the current activity is not finished here
        val navigateTo = Intent(requireBaseActivity(), LandingActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        requireBaseActivity().startActivity(navigateTo)
    }

    private fun onNavigationClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // onConfirmExit is handed over as the dialog's callback, so it runs only if the dialog
        // invokes it.
        ConfirmDialogBuilder(requireBaseActivity(), ::onConfirmExit).show()
    }

    private fun onConfirmExit(view: View) {
        val navigateTo =
            if (
                AccountConfig.load(MainApplication.application)?.isLoggedIn() == true &&
                SessionAccessTokenData.load(MainApplication.application)?.isExpired() == false
            ) {
                Intent(requireBaseActivity(), AccountHomeActivity::class.java)  // user has been authenticated.
            } else {
                Intent(requireBaseActivity(), LandingActivity::class.java)     // start point page
            }.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        // Unlike the login path, this path sets no custom transition but does finish the hosting
        // activity.
        requireBaseActivity().startActivity(navigateTo)
        requireBaseActivity().finish()
    }
}
