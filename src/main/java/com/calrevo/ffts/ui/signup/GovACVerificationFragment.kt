/*
 * Runs the last signup step: it asks for one-time codes by email and/or mobile, then submits an
 * encrypted account-creation request. OtpManager drives the code sections, countdown and code
 * checks, and this fragment only says which sections to show and request. When the action button
 * passes OtpManager's checks, createGovAccount builds the request with one SessionCipher and
 * observes the view-model result. On success it moves to the result screen with the updated
 * signUpInfo, and on any other status it shows an error. The exit dialog instead clears all signup
 * state and restarts LandingActivity in a fresh task.
 */
package com.calrevo.ffts.ui.signup

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.ProgressScreenBinding2
import app.log.Logger
import app.ui.dialog.ErrorDialogHelper
import app.ui.base.BaseFragment
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.signup.CreateGovAccountReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.otp.OtpManager
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.OtpViewModel
import com.calrevo.ffts.viewmodel.SignupViewModel
import com.google.gson.Gson
import listener.OnSingleClickListener
import dialog.ConfirmationDialog
import ui.RefIdDisplayHelper

// ============================================================
// GovACVerificationFragment — 帳戶驗證與最終確認
// ============================================================
class GovACVerificationFragment : BaseFragment() {

    /**
     * Both view models are scoped to the activity, so they are shared with other fragments of that
     * activity rather than recreated with this one.
     */
    private val accountViewModel: SignupViewModel by activityViewModels()
    private val otpViewModel: OtpViewModel by activityViewModels()
    /**
     * Lazy so the bundle is read on first use, once arguments exist; requireArguments throws if
     * none were supplied.
     */
    private val fragmentArgs: GovACVerificationFragmentArgs by lazy {
        GovACVerificationFragmentArgs.fromBundle(requireArguments())
    }
    /**
     * The same object is passed to the result screen and cleared on exit, so fields written to it
     * here travel with it.
     */
    private val signUpInfo by lazy { fragmentArgs.signUpInfo }

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: ProgressScreenBinding2

    // 是否顯示Email OTP
    private val hasEmail by lazy { signUpInfo.emailAddress.isNotEmpty() }
    // 是否顯示Mobile OTP
    private val hasMobileNumber by lazy { signUpInfo.mobilePhone1.isNotEmpty() }

    // OTP
    private var emailOtpCode = ""
    private var mobileOtpCode = ""
    /**
     * Assigned in initOtpManager, which onViewCreated calls before any other use of otpManager.
     */
    private lateinit var otpManager: OtpManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = ProgressScreenBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { navigateBack(it) }

        // 2. 初始化 Click event
        binding.secondaryButton.setOnClickListener { showExitDialog(it) }

        // 4. OTP Init
        initOtpManager()
        // Must follow initOtpManager, since this and the next two steps all use otpManager.
        setupOtpState()
        setupClickListeners()

        // Each reference id that OtpManager reports is shown, anchored to the button bar.
        otpManager.refIdCallback = { refId ->
            RefIdDisplayHelper.show(requireContext(), refId, binding.buttonBar)
        }
    }

    // ============================================================
    // OTP Manager Init
    // ============================================================
    private fun initOtpManager() {
        // Both purposes are passed whichever sections are shown; the session id becomes "" when no
        // AccountConfig is saved or its account_id is null.
        otpManager = OtpManager(
            fragment = this,
            binding = binding.progressRow,
            viewModel = otpViewModel,
            viewLifecycleOwner = viewLifecycleOwner,
            mobileNumber = signUpInfo.mobilePhone1,
            emailAddress = signUpInfo.emailAddress,
            purposeCodes = arrayOf(
                OtpPurposeEnum.Account_Registration_Email,
                OtpPurposeEnum.Account_Registration_Mobile,
            ),
            sessionId = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        )
    }

    // ============================================================
    // OTP State
    // ============================================================
    private fun setupOtpState() {

        Logger.info("Sam, initUI(), binding.contentMobile.text: ${signUpInfo.mobilePhone1}")
        Logger.info("Sam, initUI(), binding.contentEmail.text: ${signUpInfo.emailAddress}")

        otpManager.setupBodyUi()
        // The OTP countdown is drawn into the screen subtitle.
        otpManager.setCountdownView(binding.subtitleText)

        // Each channel is decided on its own: with only an email, one Email request is sent and
        // the mobile section is hidden; with neither, nothing is requested.
        if (hasEmail) {
            otpManager.showEmailSection()
            otpManager.requestOtp(OtpPurposeEnum.Account_Registration_Email)
        } else {
            otpManager.hideEmailSection()
        }

        if (hasMobileNumber) {
            otpManager.showMobileSection()
            otpManager.requestOtp(OtpPurposeEnum.Account_Registration_Mobile)
        } else {
            otpManager.hideMobileSection()
        }
    }

    private fun setupClickListeners() {
        Logger.info("Sam, initClickEvent()")

        //點下按鈕後，檢查 OTP 後建立帳戶
        binding.actionButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The account is created only when both OtpManager checks pass; otherwise the tap
                // does nothing.
                if (otpManager.isOtpValid() && otpManager.isSubmitEnabled()) {
                    createGovAccount()
                }
            }
        })
    }

    private fun navigateBack(view: View) {
        // Pops back to the previous destination and leaves signUpInfo untouched.
        findNavController().navigateUp()
    }

    private fun showExitDialog(view: View) {
        // 2132018495: resource id passed to the dialog
        ConfirmationDialog(
            requireBaseActivity(), findNavController(), 2132018495
        ) {
            // Runs only when the dialog is confirmed.
            resetToLanding(it)
        }.show()
    }

    private fun resetToLanding(view: View) {
        // Wipes both the in-memory signup data and any saved SignUpConfig before leaving.
        signUpInfo.clearAll()
        SignUpConfig.load(MainApplication.application)?.reset()
        requireBaseActivity().startActivity(Intent(requireBaseActivity(), LandingActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK removes the existing task, so Back cannot return
            // to the signup screens.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
        requireBaseActivity().finish()
    }

    // ============================================================
    // Create Gov Account API
    // ============================================================
    private fun createGovAccount() {
        // Others maps to "9"; every other account type maps to "5".
        val accountType = if (signUpInfo.accountType == AccountTypeEnum.Others) "9" else "5"
        val contactMobile = otpManager.mobileOtpCode
        val emailOtp = otpManager.emailOtpCode
        val jsonNullArrayCR = mutableListOf<String>().apply { add(Gson().toJson("")) }
        // One cipher serves the whole request, so the key payload sent as ak and every encrypted
        // field come from the same instance.
        val cipher = SessionCipher()
        val keyPayload = cipher.buildKeyExchangePayload()
        // The login name is the prefix joined directly to the display name before encryption, e.g.
        // "AB" and "x" give "ABx".
        val encGovAc = cipher.encryptSafe(signUpInfo.govPrefix + signUpInfo.displayName)
        val encPassword = cipher.encryptSafe(signUpInfo.password)
        val encPin = cipher.encryptSafe(signUpInfo.pin)
        // First name and title are sent as plain text, without going through the cipher.
        val encFirstName = signUpInfo.displayName
        val encTitleName = signUpInfo.title
        val encLastNameOrAssocName = cipher.encryptSafe(signUpInfo.lastName)
        val encMobilePhone1 = cipher.encryptSafe(signUpInfo.mobilePhone1)
        val encMobilePhone2 = cipher.encryptSafe("")
        val encEmailAddress = cipher.encryptSafe(signUpInfo.emailAddress)
        val encEmailAddress1 = cipher.encryptSafe("")
        val encEmailAddress2 = cipher.encryptSafe("")
        val encEmailAddress3 = cipher.encryptSafe("")
        val encOtpMobilePhone1 = cipher.encryptSafe(contactMobile)
        val encOtpEmailAddress = cipher.encryptSafe(emailOtpCode)
        val encOtpEmailAddressForUpdate = cipher.encryptSafe(emailOtp)
        val encOtpMobilePhone1ForUpdate = cipher.encryptSafe(mobileOtpCode)
        // Missing captcha data becomes "" before encryption, so the request is still built.
        val capid = signUpInfo.captchaData?.capid ?: ""
        val encCapid = cipher.encryptSafe(capid)
        val captchaText = signUpInfo.captchaData?.captchaText ?: ""
        val encCaptchaText = cipher.encryptSafe(captchaText)
        // 8. 組成最終請求物件
        val request = CreateGovAccountReq(
            client_id = "WMM01",
            ak = keyPayload,
            login_name = encGovAc,
            password = encPassword,
            pin = encPin,
            first_name = encFirstName,
            title = encTitleName,
            last_name = encLastNameOrAssocName,
            phone_number = encMobilePhone1,
            phone_number_2 = encMobilePhone2,
            email = encEmailAddress,
            account_type = accountType,
            application_channel = "7",
            otp_code_verify_mobile = encOtpMobilePhone1,
            otp_code_verify_email = encOtpEmailAddressForUpdate,
            captcha_id = encCapid,
            captcha_text = encCaptchaText,
        )
        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; each
        // accepted tap starts a new call with its own observer.
        accountViewModel.createGovAccount(request).observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    // Missing response data leaves accountID as "".
                    signUpInfo.accountID = result.data?.account_id ?: ""
                    signUpInfo.refId = result.data?.ref_id.toString()
                    // The result value is turned into a lowercase string and stored for the result
                    // screen.
                    signUpInfo.createAccountResult = (result.data?.result).toString().lowercase()

                    val action = GovACVerificationFragmentDirections
                        .actionToSignupResultFragment(signUpInfo)
                    findNavController().navigate(action)
                }

                else -> {
                    // Every status other than LOADING and SUCCESS hides the loading indicator and
                    // shows the result message.
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.show(requireActivity(), result.message)
                }
            }
        }
    }
}
