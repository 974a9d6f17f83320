/*
 * Collects a new owner value and a one-time password, validates them, and sends an ownership
 * transfer request through ChangeAccountViewModel. Two radio buttons switch between a first and a
 * second OTP panel, and validateInputs checks only the OTP of the radio the group reports as
 * checked. Submit runs validation, builds the request from the text fields and the stored account
 * config, then observes the view model's result to show loading, open the success screen, or show
 * an error dialog. Cancel asks for confirmation before going back.
 */
package com.calrevo.ffts.ui.rvo

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.HiltBaseFragment
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.ownership.TransferOwnershipRequestReq
import com.calrevo.ffts.service.remote.Resource
import app.binding.OtpRadioBinding
import databinding.ScrollFormBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import listener.OnSingleClickListener
import app.log.Logger
import ui.ClickTracker
import ui.InputValidator
import app.viewmodel2.ChangeAccountViewModel

class TransferOwnershipFragment : HiltBaseFragment() {
    /**
     * Set in onCreateView; every handler reads its fields through it, so none may run before the
     * view exists.
     */
    private lateinit var binding: ScrollFormBinding
    /**
     * Scoped to this fragment through viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModel: ChangeAccountViewModel by viewModels()

    /**
     * Confirmation path for the cancel button; confirming triggers the activity's back press.
     */
    private fun showExitDialog() {
        // No dialog is shown over an activity that is already finishing.
        if (requireBaseActivity().isFinishing) {
            return
        }

        DialogHelper.showDialog(
            requireBaseActivity(),
            R.string.title_exit_confirmation,
            R.string.warn_action_exit,
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    requireBaseActivity().onBackPressed()
                }
            },
            true,
        )
    }

    /**
     * Shows one warning dialog for the first failing field and returns false; it checks the
     * new-owner text first, then the OTP of the checked radio.
     */
    private fun validateInputs(): Boolean {
        val changeTo = binding.inputText.text
        if (changeTo.isNullOrEmpty()) {
            DialogHelper.showDialog(requireBaseActivity(), R.string.warn_input_change_to)
            return false
        }

        val authMethod =
            binding.sectionBinding.radioGroup.checkedRadioButtonId

        // If neither radio id is checked, no branch matches and validation passes without any OTP
        // check.
        when (authMethod) {
            R.id.radioFirst -> {
                val otp = binding.sectionBinding.firstOtp.text
                // The first OTP must be non-empty and also accepted by InputValidator.isValid.
                if (otp.isNullOrEmpty() || !InputValidator.isValid(otp.toString())) {
                    DialogHelper.showDialog(requireBaseActivity(), R.string.warn_input_otp)
                    return false
                }
            }

            R.id.radioSecond -> {
                val otp = binding.sectionBinding.secondOtp.text
                // Only a minimum length is checked here: "123" fails, while "1234" or anything
                // longer passes whatever its characters.
                if (otp.isNullOrEmpty() || otp.length < 4) {
                    DialogHelper.showDialog(requireBaseActivity(), R.string.warn_input_sms_otp)
                    return false
                }
            }
        }

        return true
    }

    private fun onNavigationClick(view: View) {
        requireBaseActivity().hideKeyBoard(view)
        findNavController().navigateUp()
    }

    private fun onCancelClick(view: View) {
        requireBaseActivity().hideKeyBoard(view)
        ClickTracker.preventDoubleClick(view)
        showExitDialog()
    }

    private fun onSubmitClick(view: View) {
        requireBaseActivity().hideKeyBoard(view)
        ClickTracker.preventDoubleClick(view)
        submitTransferRequest()
    }

    /**
     * Radio clicks switch the visible OTP panel, while the completion callbacks only dismiss the
     * keyboard.
     */
    private fun setupOtpListeners() {
        with(binding.sectionBinding) {
            firstRadio.setOnClickListener { showEmailTab(this, it) }
            secondRadio.setOnClickListener { showMobileTab(this, it) }
            firstOtp.setOtpCompletionListener { onEmailOtpComplete(this, it) }
            secondOtp.setOtpCompletionListener { onMobileOtpComplete(this, it) }
        }
    }

    /**
     * Mirror of showMobileTab; unchecking the other radio by hand keeps a single selection for
     * validateInputs to read.
     */
    private fun showEmailTab(
        section: OtpRadioBinding,
        view: View,
    ) {
        section.secondRadio.isChecked = false

        section.secondText.visibility = View.GONE
        section.secondGroup.visibility = View.GONE

        section.firstText.visibility = View.VISIBLE
        section.firstGroup.visibility = View.VISIBLE
    }

    private fun showMobileTab(
        section: OtpRadioBinding,
        view: View,
    ) {
        section.firstRadio.isChecked = false

        section.firstText.visibility = View.GONE
        section.firstGroup.visibility = View.GONE

        section.secondText.visibility = View.VISIBLE
        section.secondGroup.visibility = View.VISIBLE
    }

    // OTP Field Callbacks
    private fun onEmailOtpComplete(
        section: OtpRadioBinding,
        otp: String,
    ) {
        // Once the OTP view reports completion, the keyboard is dismissed from that field.
        Logger.debug("otpView.txtOtpViewEmail(), otp completed")
        requireBaseActivity().hideKeyBoard(section.firstOtp)
    }

    private fun onMobileOtpComplete(
        section: OtpRadioBinding,
        otp: String,
    ) {
        Logger.debug("otpView.txtOtpViewMobile(), otp completed")
        requireBaseActivity().hideKeyBoard(section.secondOtp)
    }

    /**
     * Validation gates everything: on failure nothing is sent and no observer is added.
     */
    private fun submitTransferRequest() {
        if (!validateInputs()) {
            return
        }

        // Falls back to an empty account id when no account config loads or it has no id.
        val accountId = MainApplication.application.let { AccountConfig.load(it)?.account_id ?: "" }
        val changeTo = binding.inputText.text.toString()
        // Both OTP fields are read whichever radio is checked, so the hidden one is sent as its
        // current text.
        val otpEmail = binding.sectionBinding.firstOtp.text.toString()
        val otpMobile = binding.sectionBinding.secondOtp.text.toString()

        // Positional order matters: the second field's OTP is passed before the first field's.
        val request = TransferOwnershipRequestReq(accountId, changeTo, "", otpMobile, otpEmail)

        // Each submit gets a fresh observable from the view model and observes it with the view
        // lifecycle, so updates stop when the view is destroyed.
        val transferOwnershipRequest = viewModel.transferOwnership(request)
        transferOwnershipRequest.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // The loading indicator shown here is hidden only by the SUCCESS or ERROR branch;
                // any other status leaves it as is.
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    Logger.debug("transferOwnershipRequest(), respond:\n${resource.data}")

                    // Success leaves this form for the success destination; the response data is
                    // only logged.
                    findNavController().navigate(SuccessFragmentDirections.directions())
                }

                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    // On error the user stays on this form with the inputs intact and can submit
                    // again.
                    ErrorDialogHelper.showError(requireBaseActivity(), R.string.msg_operation_fail)
                }

                else -> { }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without the container; the returned root is attached by the fragment machinery.
        binding = ScrollFormBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        binding.cancelButton.setOnClickListener(::onCancelClick)

        // Runs after the binding exists; submit and cancel both hide the keyboard before acting.
        setupOtpListeners()

        binding.actionButton.setOnClickListener(::onSubmitClick)
    }
}
