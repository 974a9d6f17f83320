/*
 * Runs the forgot-password OTP step. It reads the account data passed in the arguments and builds
 * an OtpManager over the embedded OTP layout. It shows only the email or the mobile section,
 * chosen by the purpose code, and requests a code right away. When continue is pressed, the code
 * for that channel is checked for emptiness and for its lock flag. Then the code, its ref id, the
 * account id and the captcha data go to the reset-password destination. The OtpManager is created
 * in onViewCreated and cleared in onDestroyView, so both steps need the view to exist.
 */
package com.calrevo.ffts.ui.login.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.brarero.HiltForgetPasswordOtpFragmentBase
import app.binding.PageBinding
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.ui.otp.OtpManager
import com.calrevo.ffts.viewmodel.OtpViewModel
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import listener.OnSingleClickListener
import ui.RefIdDisplayHelper

class ForgetPasswordOtpFragment : HiltForgetPasswordOtpFragmentBase() {

    // ── View-binding ────────────────────────────────────────────
    private lateinit var binding: PageBinding

    // ── Safe-args ───────────────────────────────────────────────
    private lateinit var args: ForgetPasswordOtpFragmentArgs

    // ── ViewModel ───────────────────────────────────────────────
    private val viewModel: OtpViewModel by viewModels()

    // ── OTP helper ──────────────────────────────────────────────
    private lateinit var otpManager: OtpManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root is not attached to the container, so the framework can add it itself.
        binding = PageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // otpManager is lateinit, so this call only works if onViewCreated ran for this view and
        // assigned it.
        otpManager.clearHook()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. Read Safe-Args
        args = ForgetPasswordOtpFragmentArgs.fromBundle(requireArguments())

        // 2. Toolbar setup
        setupToolbar(binding.toolbar)
        binding.toolbar.title = getString(R.string.login_forgot_password)
        binding.toolbar.setNavigationOnClickListener { onNavigateUpClick(it) }

        // 3. Close button
        binding.neutral.setOnClickListener { onCloseClick(it) }

        // 4. Bind OTP view-binding
        val otpBinding = binding.dialogMainLayout
        val mobile = args.forgetUserNameData.mobile
        val email = args.forgetUserNameData.email
        val emailPurpose = OtpPurposeEnum.Forgot_Password_Email
        val mobilePurpose = OtpPurposeEnum.Forgot_Password_Mobile
        // A missing account id becomes an empty session id rather than null, and the navigation
        // step below does the same.
        val accountId = args.forgetUserNameData.accountId ?: ""
        // Both purposes are always passed. Which section is actually visible is decided afterwards
        // in setupOtp.
        otpManager = OtpManager(
            fragment = this,
            binding = otpBinding,
            viewModel = viewModel,
            viewLifecycleOwner = viewLifecycleOwner,
            mobileNumber = mobile,
            emailAddress = email,
            purposeCodes = arrayOf(emailPurpose, mobilePurpose),
            sessionId = accountId,
        )
        // This must follow the assignment above, because setupOtp uses otpManager right away.
        setupOtp()

        // 5. Initial OTP request
        otpManager.requestOtp(args.forgetUserNameData.purposeCode)

        // 6. Bind continue click listener
        bindClickListeners()

        // 7. RefId display callback
        otpManager.refIdCallback = { refId ->
            RefIdDisplayHelper.show(requireContext(), refId, binding.one)
        }

    }

    // ── Click-listener binding ──────────────────────────────────

    private fun bindClickListeners() {
        binding.one.setOnClickListener { hideKeyboardOnClick(it) }

        binding.positive.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val safeArgs = ForgetPasswordOtpFragmentArgs.fromBundle(requireArguments())
                // Only the email purpose reads the email code. Every other purpose code falls back
                // to the mobile code.
                val otpCode = when (safeArgs.forgetUserNameData.purposeCode) {
                    OtpPurposeEnum.Forgot_Password_Email -> otpManager.emailOtpCode
                    else -> otpManager.mobileOtpCode
                }

                if (otpCode.isEmpty()) {
                    ErrorDialogHelper.showError(requireActivity(), getString(R.string.otp_invalid_msg))
                    return
                }

                // Each flag is true when its channel is selected but that channel's lock flag is
                // not set. So the user gets past this check only when the matching emailLocked or
                // mobileLocked is true. A purpose code that is neither forgot-password value never
                // blocks here.
                val isEmailLocked = safeArgs.forgetUserNameData.purposeCode ==
                        OtpPurposeEnum.Forgot_Password_Email && !otpManager.emailLocked
                val isMobileLocked = safeArgs.forgetUserNameData.purposeCode ==
                        OtpPurposeEnum.Forgot_Password_Mobile && !otpManager.mobileLocked

                if (isEmailLocked || isMobileLocked) {
                    DialogHelper.showDialog(requireActivity(), getString(R.string.otp_invalid_msg))
                    return
                }

                // The ref id is chosen by isMobilePurposeCode rather than by the direct
                // comparisons above, so the code and its ref id come from different tests.
                val refId = if (safeArgs.forgetUserNameData.purposeCode.isMobilePurposeCode()) {
                    otpManager.mobileRefId
                } else {
                    otpManager.emailRefId
                }

                // A null account id is sent as an empty string. The captcha data is passed through
                // unchanged.
                navController.navigate(
                    ForgetPasswordOtpDirections.actionToResetPwd(
                        otpCode = otpCode,
                        otpRefId = refId,
                        accountId = safeArgs.forgetUserNameData.accountId ?: "",
                        captchaData = safeArgs.captchaData,
                    ),
                )
            }
        })
    }

    // ── Click handlers ──────────────────────────────────────────

    private fun hideKeyboardOnClick(view: View) {
        act.hideKeyBoard(view)
    }

    private fun onNavigateUpClick(@Suppress("UNUSED_PARAMETER") view: View) {
        navController.navigateUp()
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        showExitConfirmDialog()
    }

    // ── Helper ──────────────────────────────────────────────────

    /**
     * Configures OtpManager for the correct purpose (email vs mobile).
     */
    private fun setupOtp() {
        otpManager.setupBodyUi()
        otpManager.setCountdownView(binding.negative)

        // Only the email purpose shows the email section. Any other purpose code shows the mobile
        // section, matching the fallback used when the code is read.
        if (args.forgetUserNameData.purposeCode == OtpPurposeEnum.Forgot_Password_Email) {
            otpManager.hideMobileSection()
            otpManager.showEmailSection()
        } else {
            otpManager.hideEmailSection()
            otpManager.showMobileSection()
        }
    }

    // ── Exit confirmation ───────────────────────────────────────

    private fun showExitConfirmDialog() {
        // Only the confirm action navigates up. Dismissing the dialog leaves the user on the OTP
        // screen.
        DialogHelper.showDialog(
            act,
            R.string.otp_skip_confirm_title,
            R.string.otp_skip_confirm_message,
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    navController.navigateUp()
                }
            },
            true,
        )
    }
}
