/*
 * Collects an account ID and either an email or a mobile contact, checks them, makes the user pass
 * a captcha, then sends an encrypted forgot-username request and opens the OTP screen on success.
 * onCreateView reads the type and inflates the layout, and onViewCreated then builds the OTP
 * controller, listeners and labels. A tap on the save button runs validateInput, then the captcha
 * dialog, whose pass callback calls sendForgotUsernameRequest. typeId picks how the account ID is
 * sent, and one SessionCipher per request both encrypts the outgoing fields and decrypts the
 * reply.
 */
package com.calrevo.ffts.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.account.recovery.AccountRecoveryViewModel
import app.binding.FormPageBinding
import app.ui.dialog.ErrorDialogHelper
import captcha.CaptchaDialog
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.local.user.ForgetUserNameData
import com.calrevo.ffts.model.remote.account.RequestForgotPwdResp
import com.calrevo.ffts.model.remote.account.RequestForgotUserNameReq
import callback.DataCallback
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.otp.OtpViewController
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.vtt.CaptchaViewModel
import extensions.applyPasswordValidation
import login.injection.RequestUsernameTabHiltFragment

class RequestUsernameTabFragment : RequestUsernameTabHiltFragment() {

    private val requestUsernameViewModel: AccountRecoveryViewModel by viewModels()
    private val captchaViewModel: CaptchaViewModel by viewModels()

    /**
     * Chooses between the two account-ID modes: 0 for one kind and any other value for the other,
     * in hints, errors and request fields.
     */
    private var typeId = 0

    private lateinit var binding: FormPageBinding
    private lateinit var otpViewController: OtpViewController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A missing arguments bundle or missing key both give 0, so the fragment falls back to the
        // first mode.
        typeId = arguments?.getInt("type_id") ?: 0
        binding = FormPageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any click can reach validateInput or sendForgotUsernameRequest, because
        // both use the lateinit otpViewController.
        setupContactViews()
        bindClickListeners()
        setLabelTexts()
    }

    /* ---------------- UI ---------------- */

    private fun setLabelTexts() {
        binding.fieldRow.apply {
            titleView.text = getString(R.string.select_any_one_of_the_below)
            footerView.text =
                getString(R.string.we_found_account_associated_with_below_mobile_email)
        }
    }

    private fun setupContactViews() {
        // The controller owns the contact row inside binding.fieldRow, and later supplies both its
        // validation and the phone and email adapters read when sending.
        otpViewController = OtpViewController(
            activity = act,
            binding = binding.fieldRow,
        )

        otpViewController.init()

        binding.hintText.setText(
            if (typeId == 0) R.string.please_enter_your_vans_account_id
            else R.string.please_enter_an_idx_account_id_registered_with_vans_global
        )

        binding.inputField.setHint(
            if (typeId == 0) R.string.van_s_account_id
            else R.string.idx_account_id
        )

        binding.inputField.applyPasswordValidation()
    }

    private fun validateInput(): Boolean {
        // Whitespace-only input such as "   " counts as empty, as does null.
        val isInputValid = !binding.inputField.text.isNullOrBlank()

        if (isInputValid) {
            // An empty string clears any error left from an earlier failed attempt.
            binding.groupLayout.error = ""
        } else {
            binding.groupLayout.error =
                getString(
                    if (typeId == 0) R.string.van_account_id_can_not_be_empty
                    else R.string.account_id_can_not_be_empty
                )
        }

        // The contact fields are always validated so their errors are shown too
        return otpViewController.validateInput(isInputValid) &&
                isInputValid
    }

    /* ---------------- API ---------------- */

    private fun sendForgotUsernameRequest() {
        // The observer below captures this same instance to decrypt the response, so encryption
        // and decryption of one request share a cipher.
        val cipher = SessionCipher()
        // A checked option means the email path. The unused contact becomes an empty string, which
        // is still passed through encryption.
        val isEmail = binding.fieldRow.optionButton.isChecked
        val input = binding.inputField.text.toString()

        val mobile =
            if (isEmail) "" else otpViewController.phoneAdapter.getEnteredText()

        val email =
            if (isEmail) otpViewController.emailAdapter.getEnteredText() else ""

        val protectedData = cipher.buildKeyExchangePayload()
        // With typeId 0 the input is encrypted into vrm and input_account_id is blank. With typeId
        // 1 and input "A1", vrm is "" and input_account_id is "A1", sent unencrypted.
        val iv = if (typeId == 0) cipher.encryptSafe(input) else ""
        val idxAccountId =
            if (typeId == 0) "" else input
        val encryptedEmail = cipher.encryptSafe(email)
        val encryptedMobile = cipher.encryptSafe(mobile)

        val request = RequestForgotUserNameReq(
            ak = protectedData,
            vrm = iv,
            email = encryptedEmail,
            input_account_id = idxAccountId,
            phone = encryptedMobile,
        )

        // Each captcha pass starts a new request and attaches a new observer, which is tied to the
        // view lifecycle.
        requestUsernameViewModel
            .forgotUsername(request)
            .observe(viewLifecycleOwner) { resource ->

                when (resource.status) {

                    Resource.Status.LOADING ->
                        act.showLoading()

                    Resource.Status.SUCCESS -> {
                        act.hideLoading()
                        // If data is missing or of another type, the cast gives null and every
                        // field below falls back to an empty string.
                        val data = (resource.data as? RequestForgotPwdResp)

                        // isEmail was captured when the request was built, so the OTP purpose
                        // matches the contact actually sent even if the toggle changed meanwhile.
                        val forgetUserNameData = ForgetUserNameData(
                            email = cipher.decrypt(data?.email) ?: "",
                            mobile = cipher.decrypt(data?.phone) ?: "",
                            accountId = data?.account_id ?: "",
                            purposeCode =
                                if (isEmail) OtpPurposeEnum.Forgot_User_Name_Email else
                                OtpPurposeEnum.Forgot_User_Name_Mobile
                        )
                        navController.navigate(
                            RequestUsernameFragmentDirections.actionToForgetUsernameOtp(forgetUserNameData)
                        )
                    }

                    Resource.Status.ERROR -> {
                        act.hideLoading()
                        // Hides the loader before showing the server message, so the dialog is not
                        // covered by the loading state.
                        ErrorDialogHelper.show(act, resource.message)
                    }

                    else -> {}
                }
            }
    }

    /* ---------------- Captcha ---------------- */

    private fun showCaptchaDialog() {
        // The captcha result data is ignored, because passing the captcha only serves as a gate
        // before sending the request.
        CaptchaDialog(
            act = act,
            viewLifeCycleOwner = viewLifecycleOwner,
            viewModel = captchaViewModel,
            recaptchaPassListener = object : DataCallback<CaptchaData> {
                override fun onData(data: CaptchaData) {
                    onCaptchaVerified()
                }
            }
        ).apply { showCaptcha() }.show()
    }

    private fun onCaptchaVerified() {
        sendForgotUsernameRequest()
    }

    private fun bindClickListeners() {
        binding.saveButton.setOnClickListener { onNextClick(it) }
        // Taps on the form background dismiss the soft keyboard.
        binding.formLayout.setOnClickListener { hideKeyboardOnClick(it) }
    }

    private fun onNextClick(view: View) {
        // Invalid input stops here, so no captcha is shown and no request is sent.
        if (!validateInput()) return
        showCaptchaDialog()
    }

    private fun hideKeyboardOnClick(view: View) {
        act.hideKeyBoard(view)
    }

    companion object {
        fun newInstance(typeId: Int): RequestUsernameTabFragment {
            return RequestUsernameTabFragment().apply {
                // The "type_id" key must match the one read in onCreateView, or typeId falls back
                // to 0.
                arguments = bundleOf("type_id" to typeId)
            }
        }
    }
}
