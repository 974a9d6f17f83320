/*
 * Shows the outcome of a username lookup: onViewCreated reads the navigation arguments and puts
 * loginName in the title and accountId in the note. It then wires two buttons. The action button
 * navigates on through a generated direction, and the other returns to LandingActivity and closes
 * the hosting activity. binding is inflated in onCreateView, so it must exist before onViewCreated
 * runs.
 */
package com.calrevo.ffts.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CardInfoBinding
import app.log.Logger
import com.calrevo.ffts.ui.main.LandingActivity
import login.injection.ForgetUsernameResultHiltFragment
import ui.ClickTracker

/**
 * This fragment handles the UI that displays the forget username result
 */
class ForgetUsernameResultFragment : ForgetUsernameResultHiltFragment() {
    //<editor-fold desc="UI">
    private lateinit var binding: CardInfoBinding
    //</editor-fold>

    /**
     * Arguments passed into this [Fragment].
     */
    private lateinit var args: ForgetUsernameResultFragmentArgs

    /**
     * Handles the action button click.
     */
    private fun onRetryClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        try {
            // If the current destination has no such action, navigate throws; the catch logs it
            // and calls setGraph with the fixed resource id, which clears the back stack and
            // starts that graph over at its start destination.
            navController.navigate(ForgetUsernameResultDirections.actionToDestination2131362071())
        } catch (e: java.lang.Exception) {
            Logger.root.error(e)
            navController.setGraph(2131820576)
        }
    }

    /**
     * Handles back to landing.
     */
    private fun onBackToLandingClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        val intent = Intent(act, LandingActivity::class.java)
        // With CLEAR_TOP, if LandingActivity is already in the task, the activities above it are
        // cleared instead of a second copy being stacked on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        act.startActivity(intent)
        // Finishing the host means back cannot return to this result screen.
        act.finish()
    }

    //<editor-fold desc="Life Cycle">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without an arguments bundle.
        args = ForgetUsernameResultFragmentArgs.fromBundle(requireArguments())

        binding.titleText.text = args.loginName
        binding.noteText.text = args.accountId

        binding.actionButton.setOnClickListener { v -> onRetryClick(v) }

        binding.button.setOnClickListener { v -> onBackToLandingClick(v) }
    }
    //</editor-fold>
}
