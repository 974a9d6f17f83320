/*
 * Runs the OTP step of a virtual account login, working from navigation arguments: the matching
 * accounts, the OTP purpose, the send-OTP response and the captcha. onViewCreated sets up the
 * toolbar, builds an OtpManager, shows the email or mobile section, and wires the next button.
 * Once the OTP passes the manager's checks, a single account is selected here with an encrypted
 * select request. Several accounts go to a selection screen along with the reference id and the
 * entered code. `otpManager` is lateinit, so setupOtpManager must run before startOtpFlow and
 * before any next-button click.
 */
package com.calrevo.ffts.ui.rvo.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import listener.OnSingleClickListener
import app.binding.PageBinding
import app.log.Logger
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.account.rvo.RVOLoginSelectEncryptReq
import com.calrevo.ffts.model.remote.account.rvo.VirtualAccountData
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageResp
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.otp.OtpManager
import com.calrevo.ffts.viewmodel.OtpViewModel
import viewmodel.VirtualAccountViewModel
import ui.ClickTracker
import ui.RefIdDisplayHelper

class RVOVerificationFragment : BaseRVOVerificationFragment() {

    /**
     * Both view models come from viewModels, so they are scoped to this fragment and not to the
     * activity.
     */
    private val verificationViewModel by viewModels<VirtualAccountViewModel>()
    private lateinit var binding: PageBinding
    private val sharedViewModel by viewModels<OtpViewModel>()
    /**
     * Arguments are read lazily on first use, and requireArguments throws if the fragment was
     * created without a bundle.
     */
    private val args: RVOVerificationFragmentArgs by lazy {
        RVOVerificationFragmentArgs.fromBundle(requireArguments())
    }
    private val accountList: Array<VirtualAccountData> by lazy {
        args.accountList
    }
    private lateinit var otpManager: OtpManager
    private val purposeCode: OtpPurposeEnum by lazy {
        args.purposeCode
    }
    private val sendOtpResp: RequestSendOtpMessageResp by lazy {
        args.sendOtpResp
    }
    private val mobileOrEmail by lazy {
        if (purposeCode == OtpPurposeEnum.Virtual_Account_Login_Mobile)
            args.mobile
        else
            args.email
    }
    private val captchaData by lazy { args.captchaData }

    /**
     * Returns early while the activity is finishing, so no dialog is attached to a closing window.
     */
    private fun showExitDialog() {
        if (act.isFinishing) {
            return
        }
        DialogHelper.showDialog(
            act,
            R.string.title_exit,
            R.string.message_exit,
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    val intent = Intent(act, LandingActivity::class.java)
                    // Clearing the task drops the whole login back stack before returning to
                    // LandingActivity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    act.startActivity(intent)
                }
            },
            true
        )
    }

    private fun setupNextButton() {
        binding.positive.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Both manager checks must pass, otherwise the click does nothing.
                if (!otpManager.isOtpValid()) return
                if (!otpManager.isSubmitEnabled()) return

                // The email code wins when present. For example, email "" and mobile "123456" give
                // refOtp "123456".
                val needRefVerify = otpManager.emailOtpCode.isNullOrEmpty()
                val refOtp = if (needRefVerify)
                    otpManager.mobileOtpCode
                else {
                    otpManager.emailOtpCode
                }
                when {
                    // An empty account list leaves the click with no effect.
                    accountList.isEmpty() -> {}
                    accountList.size == 1 -> {
                        selectVirtualAccount()
                    }

                    else -> {
                        // With two or more accounts, the user picks one on the next screen. A null
                        // ref_id is passed on as "".
                        navController.navigate(
                            ActionRVOVerificationToSelectAccountDirections.actionFragmentRVOVerificationToFragmentRVOSelectAccountFragment(
                                accountList,
                                purposeCode,
                                args.vrm,
                                args.mobile,
                                args.email,
                                sendOtpResp.ref_id ?: "",
                                refOtp,
                                captchaData
                            )
                        )
                    }
                }
            }
        })
    }

    private fun setupOtpManager() {
        // The session id falls back from the first account, to the saved AccountConfig, to "".
        val portalAccountId = accountList.getOrNull(0)?.account_id
            ?: AccountConfig.load(MainApplication.application)?.account_id
            ?: ""
        val maskedEmail = args.email
        // A five-character email argument is shown in masked form
        val email = if (maskedEmail != null) {
            (if (maskedEmail.length == 5) "*$maskedEmail...@***" else maskedEmail) ?: ""
        } else {
            ""
        }
        // Both login purposes are passed in, so the manager can handle either section, whichever
        // one is shown.
        otpManager = OtpManager(
            fragment = this,
            binding = binding.dialogMainLayout,
            viewModel = sharedViewModel,
            viewLifecycleOwner = viewLifecycleOwner,
            mobileNumber = args.mobile,
            emailAddress = email,
            purposeCodes = arrayOf(
                OtpPurposeEnum.Virtual_Account_Login_Email,
                OtpPurposeEnum.Virtual_Account_Login_Mobile,
            ),
            sessionId = portalAccountId
        )
    }

    private fun startOtpFlow() {
        otpManager.setupBodyUi()
        // The negative button serves as the resend countdown view.
        otpManager.setCountdownView(binding.negative)
        val isEmailPurpose = args.purposeCode == OtpPurposeEnum.Virtual_Account_Login_Email
        // Setup visibility of the correct section before handling the OTP
        if (isEmailPurpose) {
            otpManager.hideMobileSection()
            otpManager.showEmailSection()
        } else {
            otpManager.hideEmailSection()
            otpManager.showMobileSection()
        }
        otpManager.handleSendResult(purposeCode, sendOtpResp)
    }

    private fun selectVirtualAccount() {
        // The email code is used when it is non-empty, and the mobile code otherwise.
        val code = otpManager.emailOtpCode.ifEmpty {
            otpManager.mobileOtpCode
        }
        Logger.info("sam testing getMobileOtpNumber")
        Logger.info("sam testing getEmailOtpNumber")
        Logger.info("sam testing getOTP")
        val purpose = args.purposeCode
        // The destination is the mobile number only for the mobile login purpose, and the email
        // for every other purpose. A null becomes "".
        val sendTo = (if (purpose == OtpPurposeEnum.Virtual_Account_Login_Mobile) {
            args.mobile
        } else {
            args.email
        }) ?: ""
        // The two requests differ only in where sendTo goes: the fourth argument for mobile
        // purposes and the third for the rest, with the other slot left "".
        val request = if (purpose.isMobilePurposeCode()) {
            RVOLoginSelectEncryptReq(
                accountList[0].account_id ?: "",
                "",
                "",
                sendTo,
                args.vrm,
                sendOtpResp.ref_id ?: "",
                code,
                captchaData.capid ?: "",
                captchaData.captchaText ?: ""
            )
        } else {
            RVOLoginSelectEncryptReq(
                accountList[0].account_id ?: "",
                "",
                sendTo,
                "",
                args.vrm,
                sendOtpResp.ref_id ?: "",
                code,
                captchaData.capid ?: "",
                captchaData.captchaText ?: ""
            )
        }
        // Each call creates and observes a new LiveData, tied to the view lifecycle so updates
        // stop once the view is destroyed.
        val resp = verificationViewModel.selectVirtualAccount(request)
        resp.observe(viewLifecycleOwner) {
            when (it.status) {

                // The loading indicator stays up until SUCCESS or ERROR arrives.
                Resource.Status.LOADING -> {
                    act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    // NEW_TASK with CLEAR_TASK makes the account home the only task root, so back
                    // cannot return to login.
                    val intent = Intent(act, AccountHomeActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    // The transition is overridden after startActivity and before finish, so the
                    // custom animation is used.
                    act.overridePendingTransition(R.anim.fade_in, R.anim.left_slide_in)
                    act.finish()
                }

                Resource.Status.ERROR -> {
                    act.hideLoading()
                    // The user stays on this screen after an error and can retry with the same
                    // code.
                    ErrorDialogHelper.showError(act, it.message)
                }

                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated here, because onViewCreated and every setup method read it.
        binding = PageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.title = getString(R.string.title_register_1)
        binding.toolbar.setNavigationOnClickListener {
            // Back navigation pops this destination instead of finishing the activity.
            navController.popBackStack()
        }
        binding.neutral.setOnClickListener {
            // Repeat taps are suppressed before the exit dialog is shown.
            ClickTracker.preventDoubleClick(it)
            showExitDialog()
        }
        // Order matters: the manager must exist before the flow starts and before the next button
        // can be tapped.
        setupOtpManager()
        startOtpFlow()
        setupNextButton()
        // The reference id from the send response is shown in `binding.one`, with a null id shown
        // as "".
        RefIdDisplayHelper.show(
            requireContext(),
            sendOtpResp.ref_id ?: "",
            binding.one
        )
    }
}
