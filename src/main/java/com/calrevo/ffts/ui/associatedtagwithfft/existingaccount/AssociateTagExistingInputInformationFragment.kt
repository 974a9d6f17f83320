/*
 * Collects an existing account ID plus either an email (first radio) or a phone number (second
 * radio) and validates them. It stores the choice in the shared
 * AssociateTagWithFFTAccountVariable, reads it back and encrypts the values with one
 * SessionCipher. It sends them through AssociateViewModel as a confirmation-link association
 * request. The observed Resource drives the loading indicator, navigation to the finish screen, or
 * an error dialog. Tapping the header opens a confirm dialog that leaves for the account home or
 * the landing screen, depending on login and session state.
 */
package com.calrevo.ffts.ui.associatedtagwithfft.existingaccount

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.associate.AssociateViewModel
import app.binding.SettingsBinding
import app.log.Logger
import app.ui.dialog.ErrorDialogHelper
import app.ui.base.HiltBaseFragment
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithConfirmationLinkReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.associatedtagwithfft.AssociateTagWithFFTAccountVariable
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.utils.encryption.SessionCipher
import dialog.ConfirmDialogBuilder
import ui.ClickTracker

/**
 * Fragment whose radio buttons decide which of the second and third groups is visible and which
 * input is validated and submitted.
 */
class AssociateTagExistingInputInformationFragment : HiltBaseFragment() {

    private lateinit var binding: SettingsBinding
    private val viewModel by viewModels<AssociateViewModel>()
    /**
     * Mirrors the first radio at the moment of submit; it is only written and read inside
     * onSubmitClick, so the initial true is never used.
     */
    private var accountChecked = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // callOnClick runs only the click listener and does not change which radio is checked, so
        // this re-applies the group visibility that matches the radio currently checked on
        // return.
        if (!binding.secondRadio.isChecked) {
            binding.firstRadio.callOnClick()
        } else {
            binding.secondRadio.callOnClick()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigateUp(it) }
        binding.headerText.setOnClickListener { showExitDialog(it) }

        Logger.root.info("sam, ref_no: ${ApplyVehicleTagVariable.load(
            MainApplication.application)?.getApplicationResultCode()}")

        binding.saveButton.setOnClickListener { onSubmitClick(it) }
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // The second radio hides secondGroup and shows thirdGroup, which is the group that
        // receives the phone-number validation error on submit.
        binding.secondRadio.setOnClickListener { switchToGroupOne(it) }
        binding.firstRadio.setOnClickListener { switchToGroupTwo(it) }
    }

    private fun switchToGroupOne(view: View) {
        binding.secondGroup.visibility = View.GONE
        binding.thirdGroup.visibility = View.VISIBLE
    }

    private fun switchToGroupTwo(view: View) {
        binding.secondGroup.visibility = View.VISIBLE
        binding.thirdGroup.visibility = View.GONE
    }

    /**
     * Only null or "" fail, because isNullOrEmpty does not trim. A value of " " passes and clears
     * the error.
     */
    private fun validateField(errorView: GroupStyleLinearLayout, value: String?): Boolean {
        return if (value.isNullOrEmpty()) {
            errorView.error = getString(R.string.dev_cust_requiredfield_validation)
            false
        } else {
            errorView.error = ""
            true
        }
    }

    private fun onNavigateUp(view: View) {
        navController.navigateUp()
    }

    private fun showExitDialog(view: View?) {
        ClickTracker.preventDoubleClick(view)
        // The dialog's callback runs only when the user confirms, and it hands the view on to the
        // navigation decision.
        ConfirmDialogBuilder(requireBaseActivity()) { navigateToHomeOrLanding(it) }.show()
    }

    private fun navigateToHomeOrLanding(view: View?) {
        val accountConfig = AccountConfig.load(MainApplication.application)
        // A missing AccountConfig compares as not equal to true, so it counts as logged out.
        val isLoggedIn = accountConfig?.isLoggedIn() == true

        val sessionData = if (isLoggedIn) SessionAccessTokenData.load(MainApplication.application) else null
        // When the user is not logged in, or no session is stored, sessionData is null and this is
        // false, so the landing branch is taken.
        val hasValidSession = sessionData?.isExpired() == false

        if (isLoggedIn && hasValidSession) {
            // Navigate to Home Page
            val intent = Intent(requireBaseActivity(), AccountHomeActivity::class.java)
            // CLEAR_TOP removes any activities above an existing home instance, and finish()
            // removes this activity as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            requireBaseActivity().startActivity(intent)
            requireBaseActivity().finish()
        } else {
            // Navigate to Landing Page
            val intent = Intent(requireBaseActivity(), LandingActivity::class.java)
            // Assigning flags replaces any earlier ones, and CLEAR_TASK with NEW_TASK empties the
            // whole task before landing starts.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            requireBaseActivity().startActivity(intent)
            requireBaseActivity().finish()
        }
    }

    private fun onSubmitClick(view: View?) {
        ClickTracker.preventDoubleClick(view)
        // The first radio selects the email path. For example, true picks emailInput and its error
        // group secondGroup, while false picks phoneInput and thirdGroup.
        accountChecked = binding.firstRadio.isChecked
        val accountNo = if (accountChecked) binding.emailInput else binding.phoneInput
        val accountNoText = accountNo.text.toString()
        val selectedGroup = if (accountChecked) binding.secondGroup else binding.thirdGroup

        // Errors from an earlier attempt are cleared up front, so only the current failures are
        // shown.
        binding.firstGroup.error = ""
        binding.secondGroup.error = ""
        binding.thirdGroup.error = ""

        val isAccountValid = validateField(binding.firstGroup, binding.nameInput.text.toString())
        // The && short-circuits, so when the account ID is empty the account-number field is not
        // checked and gets no error.
        val isAccountNoValid = isAccountValid && validateField(selectedGroup, accountNoText)

        if (isAccountValid && isAccountNoValid) {
            saveAccountVariables()
        }
    }

    private fun saveAccountVariables() {
        // Each branch writes all four shared fields, including blanking the unused contact, before
        // submitAssociation reads them back.
        if(binding.secondRadio.isChecked){ // associate with mobile
            AssociateTagWithFFTAccountVariable.load(MainApplication.application)?.associateWithExistingMobile = true
            AssociateTagWithFFTAccountVariable.load(MainApplication.application)?.associatePhone = binding.phoneInput.text?.toString()
            AssociateTagWithFFTAccountVariable.load(MainApplication.application)?.associateEmail = ""
            AssociateTagWithFFTAccountVariable.load(MainApplication.application)?.associateWithExistingAccountID = binding.nameInput.text.toString()
            submitAssociation()
        } else { // associate with email
            AssociateTagWithFFTAccountVariable.load(MainApplication.application)?.associateWithExistingMobile = false
            AssociateTagWithFFTAccountVariable.load(MainApplication.application)?.associatePhone = ""
            AssociateTagWithFFTAccountVariable.load(MainApplication.application)?.associateEmail = binding.emailInput.text?.toString()
            AssociateTagWithFFTAccountVariable.load(MainApplication.application)?.associateWithExistingAccountID = binding.nameInput.text.toString()
            submitAssociation()
        }
    }

    private fun submitAssociation() {
        val accountVariable = AssociateTagWithFFTAccountVariable.load(MainApplication.application)
        val isMobile = accountVariable?.associateWithExistingMobile
        Logger.root.info("sam, ref_no: ${ApplyVehicleTagVariable.load(MainApplication.application)?.getApplicationResultCode()}")

        if (!binding.nameInput.text?.toString().isNullOrEmpty()) {
            var mobileNO = ""
            var email = ""

            // Only a stored value of true takes the mobile path, while false or a missing variable
            // takes the email path. The unused contact stays "" and is still encrypted and sent.
            if(isMobile.toString() == "true"){
                mobileNO = accountVariable?.associatePhone.toString()
            } else {
                email = accountVariable?.associateEmail.toString()
            }

            val sessionCipher = SessionCipher()
            // The key-exchange payload and every encrypted field come from the same SessionCipher
            // instance, so they are created together for each request.
            val keyExchange = sessionCipher.buildKeyExchangePayload()

            val encryptedEmail = sessionCipher.encryptSafe(email)
            val encryptedMobileNo = sessionCipher.encryptSafe(mobileNO)

            val account = binding.nameInput.text?.toString() ?: ""
            val encryptedAccount = sessionCipher.encryptSafe(account)


            // Without a stored vehicle-tag application the request carries an empty application
            // number.
            val vttAppNo = ApplyVehicleTagVariable.load(MainApplication.application)
                ?.getApplicationResultCode() ?: ""


            val request = AssociateVttWithConfirmationLinkReq(
                ak = keyExchange,
                client_id = "WMM01",
                email_address = encryptedEmail,
                login_id = encryptedAccount,
                phone_number = encryptedMobileNo,
                vtt_app_no = vttAppNo
            )


            // Each submit starts a new request and observation, which is tied to the view's
            // lifecycle so updates stop once the view is destroyed.
            viewModel.associateWithConfirmationLink(request).observe(viewLifecycleOwner) {
                handleResource(it)
            }
        }
    }

    private fun handleResource(resource: Resource<*>) {
        // LOADING shows the loader. SUCCESS hides it and moves to the finish screen with no
        // account ID, marked as the confirmation-link type. Every other status hides the loader
        // and shows the resource message in an error dialog.
        when (resource.status) {
            Resource.Status.LOADING -> requireBaseActivity().showLoading()
            Resource.Status.SUCCESS -> {
                requireBaseActivity().hideLoading()
                navController.navigate(
                    AssociateTagExistingInputInformationFragmentDirections.actionToFinish(
                        vcAccountID = null, isConfirmationLinkType = true,
                    )
                )
            }
            else -> {
                requireBaseActivity().hideLoading()
                ErrorDialogHelper.showError(requireActivity(), resource.message)
            }
        }
    }
}
