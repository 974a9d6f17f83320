/*
 * Lets a user set a new password on a recovery flow. Navigation arguments carry the account id,
 * OTP reference and code, and captcha data. A tap on the action button validates the two password
 * fields, then encrypts the arguments and the new password with a fresh SessionCipher. The request
 * goes through the ViewModel, and the observed result leads to the result screen on success or
 * error. args is filled in onViewCreated, so resetPwd and validation listeners depend on that
 * having run first.
 */
package com.calrevo.ffts.ui.login.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.account.recovery.AccountRecoveryViewModel
import app.binding.SettingsFormBinding
import app.brarero.HiltResetPwdFragmentBase
import app.log.Logger
import dialog.DialogHelper
import listener.OnSingleClickListener
import helper.CheckBoxHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.account.UpdateAccountPwdEncryptReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import ui.ClickTracker
import ui.form.FormErrorManager

class ResetPwdFragment : HiltResetPwdFragmentBase() {

    // ViewModel for account recovery
    private val viewModel: AccountRecoveryViewModel by viewModels()
    // ViewBinding for this fragment's layout.
    private lateinit var binding: SettingsFormBinding
    /**
     * Set in onViewCreated; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: ResetPwdFragmentArgs

    private fun resetPwd() {
        Logger.debug("resetPwd()")
        // One cipher instance builds the key-exchange payload and encrypts every field below, so
        // the payload and ciphertexts in a request come from the same instance.
        val sessionCipher = SessionCipher()

        // Field order matters: account id, key-exchange payload, then encrypted OTP reference, OTP
        // code, new password from inputTwo (empty string when text is null), captcha id and
        // captcha text.
        val request = UpdateAccountPwdEncryptReq(
            args.accountId,
            sessionCipher.buildKeyExchangePayload(),
            sessionCipher.encryptSafe(args.otpRefId),
            sessionCipher.encryptSafe(args.otpCode),
            sessionCipher.encryptSafe(binding.inputTwo.text?.toString()?:""),
            sessionCipher.encryptSafe(args.captchaData.capid),
            sessionCipher.encryptSafe(args.captchaData.captchaText)
        )

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; each submit
        // starts a new observation.
        viewModel.updatePassword(request).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    // Navigate to the result fragment with the response data
                    navController.navigate(
                        RequestPasswordResultDirections.actionRequestPasswordResult(
                            resource.data
                        )
                    )

                } Resource.Status.ERROR -> {
                    // Errors hide loading and go to the same result destination as success,
                    // passing resource.data, so one screen shows both outcomes.
                    act.hideLoading()
                    navController.navigate(
                        RequestPasswordResultDirections.actionRequestPasswordResult(
                            resource.data
                        )
                    )
                }
                else -> {
                }
            }
        }
    }


    private fun setupPasswordCheckBoxes() {
        // Set up the checkboxes of both password fields
        CheckBoxHelper.setup(binding.checkBoxOne)
        CheckBoxHelper.setup(binding.checkBoxTwo)
    }

    /**
     * Both checks always run, so both fields show their errors at once; inputTwo is checked as the
     * password and compared against inputOne as the confirmation.
     */
    fun validateInputs(): Boolean {
        val passwordError = FormErrorManager
            .validatePassword(this, binding.inputTwo.text.toString())
        binding.groupTwo.error = passwordError

        val confirmPasswordError = FormErrorManager
            .validateConfirmPassword(
                this,
                binding.inputTwo.text.toString(),
                binding.inputOne.text.toString()
            )
        binding.groupOne.error = confirmPasswordError

        // Valid only when both fields' errors, as just set, are null or empty.
        return binding.groupTwo.error.isNullOrEmpty() && binding.groupOne.error.isNullOrEmpty()
    }

    private fun onNavigationClick(view: View) {
        navController.navigateUp()
    }

    private fun onConfirmBackClick(view: View) {
        // Blocks a second tap before the exit dialog opens.
        ClickTracker.preventDoubleClick(view)
        DialogHelper.showDialog(
            act,
            R.string.exit_title,
            R.string.exit_app_msg,
            object : OnSingleClickListener(){
                override fun onSingleClick(view: View) {
                    // Confirming finishes the whole activity rather than only leaving this
                    // fragment.
                    requireActivity().finish()
                }
            },
            true
        )
    }

    // Inflate the ViewBinding for this fragment.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    // Set up UI components and listeners once the view is created.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Parsed before any listener is attached, so a click can never reach resetPwd with args
        // unset.
        args = ResetPwdFragmentArgs.fromBundle(requireArguments())

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }

        setupPasswordCheckBoxes()
        // This button only offers to exit; submission is wired to actionButton below.
        binding.confirmButton.setOnClickListener { onConfirmBackClick(it) }

        binding.toolbar.title = getString(R.string.text_reset_password)
        binding.labelFour.text = getString(R.string.text_reset_password_hint)

        // Setup the action button along with its onClick behavior.
        binding.actionButton.let { actionButton ->
            actionButton.setOnClickListener(object : OnSingleClickListener(){
                override fun onSingleClick(view: View) {
                    // Invalid input leaves the field errors visible and sends nothing.
                    if (!validateInputs()) return
                    resetPwd()
                }
            })
        }
    }
}
