/*
 * Shows a read-only summary of the sign-up details passed in through navigation arguments and lets
 * the user either continue to verification or restart sign-up from scratch. The SignUpInfo arrives
 * via ConfirmInfoFragmentArgs in onViewCreated. It fills the toolbar title and subtitle and the
 * email, phone and name rows, and is then handed on unchanged to ConfirmInfoFragmentDirections
 * when moving forward. The binding must be inflated in onCreateView, and signUpInfo assigned,
 * before any show helper runs, since both are lateinit. Restarting clears the SignUpInfo and the
 * stored SignUpConfig before replacing the whole task with the landing screen.
 */
package com.calrevo.ffts.ui.signup.finishsignup

import androidx.navigation.fragment.findNavController
import helper.CheckBoxHelper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import app.binding.OrderDetailBinding
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.constant.SignUpMode
import com.calrevo.ffts.model.local.signup.SignUpInfo
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.signup.SignUpConfig
import dialog.ConfirmationDialog
import ui.ClickTracker
import ui.NavigationHelper

class ConfirmInfoFragment : BaseFragment() {

    private lateinit var binding: OrderDetailBinding
    private lateinit var args: ConfirmInfoFragmentArgs
    /**
     * Set once in onViewCreated from the navigation arguments; every helper and click handler
     * reads it, so none of them may run before that assignment.
     */
    private lateinit var signUpInfo: SignUpInfo

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        args = ConfirmInfoFragmentArgs.fromBundle(requireArguments())
        signUpInfo = args.signUpInfo

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(::onNavigateUpClicked)
        // The confirm button opens the restart dialog, while the cancel button, wired at the end
        // of this method, continues to verification.
        binding.confirmButton.setOnClickListener(::showRestartDialog)

        binding.subtitleView.text = resolveAccountTypeName()
        binding.titleView.text = signUpInfo.displayName

        showEmail()
        showMobilePhone()

        // Business accounts show the business name, others the first name
        val nameText = when (signUpInfo.accountType) {
            AccountTypeEnum.Company, AccountTypeEnum.DesignatedVehicle -> {
                signUpInfo.businessName
            }
            else -> {
                signUpInfo.firstName
            }
        }
        // An empty name shows the " - " placeholder, the same one the email and phone rows use.
        binding.amountView.text = nameText.ifEmpty { " - " }
        binding.cancelButton.setOnClickListener(::onContinueClicked)
    }

    private fun showEmail() {
        // The header row is made visible only when there is an email; an empty address just gets
        // the placeholder.
        if (signUpInfo.emailAddress.isEmpty()) {
            binding.statusView.text = " - "
        } else {
            binding.statusView.text = signUpInfo.emailAddress
            binding.headerLayout.visibility = View.VISIBLE
        }
    }

    private fun showMobilePhone() {
        if (signUpInfo.mobilePhone1.isEmpty()) {
            binding.dateView.text = " - "
        } else {
            // Eight or more characters are split 4 and 4, e.g. "91234567" becomes "+852 9123
            // 4567", and anything past the eighth character is not shown. Shorter input is
            // prefixed as is, e.g. "1234" gives "+852 1234", and the footer row's visibility is
            // left untouched.
            if (signUpInfo.mobilePhone1.length >= 8) {
                binding.footerLayout.visibility = View.VISIBLE

                // Show the number as "+852 XXXX XXXX"
                val firstPart = signUpInfo.mobilePhone1.substring(0, 4)
                val secondPart = signUpInfo.mobilePhone1.substring(4, 8)
                binding.dateView.text = "+852 $firstPart $secondPart"
            } else {
                binding.dateView.text = "+852 " + signUpInfo.mobilePhone1
            }
        }
        // Runs after all three branches, so the accessibility description always follows whatever
        // text ended up in the view, placeholder included.
        binding.dateView.contentDescription = CheckBoxHelper.describe(binding.dateView.text)
    }

    private fun resolveAccountTypeName(): String {
        // A null config from load, or any mode not listed below, falls through to the Personal
        // name.
        val mode = SignUpConfig.load(MainApplication.application)?.signUpMode
        return when (mode) {
            SignUpMode.Typical -> getString(AccountTypeEnum.Personal.displayName)
            SignUpMode.DesignatedVehicles -> getString(AccountTypeEnum.DesignatedVehicle.displayName)
            SignUpMode.HiredDriver -> getString(AccountTypeEnum.Driver.displayName)
            else -> getString(AccountTypeEnum.Personal.displayName)
        }
    }

    private fun showRestartDialog(v: View) {
        // Confirming the dialog runs restartApp with the view the callback receives.
        ConfirmationDialog(
            requireBaseActivity(),
            findNavController(),
            2132018495
        ) {
            restartApp(it)
        }.show()
    }

    private fun onNavigateUpClicked(v: View) {
        findNavController().navigateUp()
    }

    private fun restartApp(it: View?) {
        signUpInfo.clearAll()

        // Both the SignUpInfo and the stored config are cleared before leaving, so nothing from
        // this sign-up carries into the new task.
        SignUpConfig.load(requireBaseActivity())?.reset()

        // Open the landing screen in a fresh task
        val intent = Intent(requireBaseActivity(), LandingActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so Back
        // cannot return into the sign-up flow.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        requireBaseActivity().startActivity(intent)
        requireBaseActivity().finish()
    }

    private fun onContinueClicked(v: View) {
        ClickTracker.preventDoubleClick(v)

        // Passes the same SignUpInfo instance on; the action writes it into its arguments Bundle
        // only when navigation reads them.
        NavigationHelper.navigate(
            findNavController(),
            ConfirmInfoFragmentDirections.toVerificationFragment(signUpInfo)
        )
    }
}
