/*
 * Shows the last screen of associating a tag with an existing account. On view creation it sets
 * the stored association method to Others and fills the title and footer from string resources,
 * picking the texts by the isConfirmationLinkType argument. The main button and the leave dialog
 * reached from the subtitle both open account home or landing in a new cleared task and finish the
 * hosting activity. The toolbar's navigation button instead steps back in the graph.
 */
package com.calrevo.ffts.ui.associatedtagwithfft.existingaccount

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.AssociateVehicleTagWithFFTMethod
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.associatedtagwithfft.AssociateTagWithFFTAccountVariable
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import app.binding.ToolbarScrollBinding
import dialog.ConfirmDialogBuilder
import ui.ClickTracker

class AssociateTagExistingFinishFragment : BaseFragment() {
    private lateinit var binding: ToolbarScrollBinding

    /**
     * Lazy, so the arguments are read on first use in onViewCreated; requireArguments throws if
     * the fragment was created without arguments.
     */
    private val args: AssociateTagExistingFinishFragmentArgs by lazy {
        AssociateTagExistingFinishFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ToolbarScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener(::goBack)

        // If no association variable is stored, load returns null and the assignment is skipped.
        AssociateTagWithFFTAccountVariable.load(MainApplication.application)?.associateMethod =
            AssociateVehicleTagWithFFTMethod.Others

        binding.materialButton.setOnClickListener(::navigateHome)

        binding.subtitleView.setOnClickListener(::showLeaveDialog)

        // The confirmation-link variant uses two fixed texts; the other variant builds its title
        // from a registration code and an account ID.
        if (args.isConfirmationLinkType) {
            binding.footerView.text = requireBaseActivity().getString(2132018673)
            binding.titleView.text = requireBaseActivity().getString(2132017841)
        } else {
            binding.footerView.text = requireBaseActivity().getString(2132017492)
            // A missing stored variable or a null result code both give "--"; for example, with no
            // stored variable and an account ID of "A12", the title is formatted with "--" and
            // "A12".
            val registrationID = ApplyVehicleTagVariable.load(MainApplication.application)?.getApplicationResultCode() ?: "--"
            val userID = args.vcAccountID ?: "--"
            // The registration code and account ID are passed in that order as the format
            // arguments.
            binding.titleView.text = requireBaseActivity().getString(2132017840, registrationID, userID)
        }
    }

    private fun showLeaveDialog(view: View) {
        // navigateAfterLeave runs only if the dialog invokes its callback.
        ConfirmDialogBuilder(requireBaseActivity(), ::navigateAfterLeave).show()
    }

    /**
     * The same login check as navigateHome: either load returning null, a logged-out account or an
     * expired token sends the user to landing.
     */
    private fun navigateAfterLeave(view: View) {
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
        requireBaseActivity().startActivity(navigateTo)
        requireBaseActivity().finish()
    }

    private fun goBack(view: View) {
        // Steps back in the navigation graph without the confirmation that leaving through the
        // subtitle requires.
        findNavController().navigateUp()
    }

    private fun navigateHome(view: View) {
        // Unlike the leave-dialog path, this button passes through the double-click guard before
        // navigating.
        ClickTracker.preventDoubleClick(view)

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
        requireBaseActivity().startActivity(navigateTo)
        requireBaseActivity().finish()
    }

}
