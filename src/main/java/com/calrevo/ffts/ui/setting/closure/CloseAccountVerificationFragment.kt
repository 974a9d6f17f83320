/*
 * Runs the OTP check that confirms an account closure, then submits the closure request.
 * onViewCreated builds an OtpManager around the OTP view model. It picks the email or mobile
 * section from stored account data and asks for one code. On confirm, the entered code and its
 * reference id are encrypted with a fresh SessionCipher and sent as an AccountClosureRequest. The
 * LiveData from that request drives the loading state, the move to the result screen, or an error
 * dialog. otpManager is lateinit, so initOtpManager must run before setupOtpFlow and
 * bindConfirmListener.
 */
package com.calrevo.ffts.ui.setting.closure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.DialogDetailBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.AccountDataConfig
import com.calrevo.ffts.model.remote.account.AccountClosureRequest
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.otp.OtpManager
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.OtpViewModel
import ui.RefIdDisplayHelper
import listener.OnSingleClickListener

class CloseAccountVerificationFragment : BaseCloseAccountVerificationFragment() {

    private lateinit var binding: DialogDetailBinding
    private val closureViewModel: AccountClosureViewModel by viewModels()
    private val verificationViewModel: OtpViewModel by viewModels()
    /**
     * Empty until closeAccount picks the email ref id, or the mobile one when the email ref id is
     * empty.
     */
    private var otpReference = ""

    private lateinit var otpManager: OtpManager

    /**
     * Loaded once per fragment instance. email and phone read from it lazily and may be null; they
     * go to OtpManager unchanged.
     */
    private val accountDataConfig by lazy { AccountDataConfig.load(MainApplication.application) }
    private val email by lazy { accountDataConfig?.accountData?.email }
    private val phone by lazy { accountDataConfig?.accountData?.phone_number }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the manager's hook when the view goes, since the manager was built with this
        // view's lifecycle owner.
        otpManager.clearHook()
    }

    override fun onViewCreated(v: View, saved: Bundle?) {
        super.onViewCreated(v, saved)
        setupToolbar(binding.toolbar)
        binding.toolbar.title = ""
        binding.toolbar.setNavigationOnClickListener { s -> onNavigationClick(s) }
        binding.cancelButton.visibility = View.GONE

        // The order matters: the manager must exist before setupOtpFlow shows sections and
        // requests a code, and before the confirm listener reads it.
        initOtpManager()
        setupOtpFlow()
        bindConfirmListener()
        // Shows each reference id the manager reports inside the root layout of this view.
        otpManager.refIdCallback = { refId ->
            RefIdDisplayHelper.show(
                requireContext(),
                refId,
                binding.llRootView
            )
        }
    }

    private fun initOtpManager() {

        val row = binding.llBaseOtp

        val purposeCodes: Array<OtpPurposeEnum> = arrayOf(
            OtpPurposeEnum.Account_Closure_Email,
            OtpPurposeEnum.Account_Closure_Mobile
        )

        val account = AccountConfig.load(MainApplication.application)
        // A missing account config gives an empty id rather than null.
        var account_id = account?.account_id ?: ""

        otpManager = OtpManager(
            this,
            row,
            verificationViewModel,
            viewLifecycleOwner,
            phone,
            email,
            purposeCodes,
            account_id
        )
    }

    private fun setupOtpFlow() {
        otpManager.setupBodyUi()
        otpManager.setCountdownView(binding.lblVerificationDesc)

        val account = AccountConfig.load(MainApplication.application)
        val accountData = AccountDataConfig.load(MainApplication.application)

        val hasEmail = accountData?.accountData?.email.isNullOrEmpty().not()
        val hasMobile = accountData?.accountData?.phone_number.isNullOrEmpty().not()
        val accountId  = account?.account_id

        // With no account id, no section is shown, no OTP is requested and only a general error
        // dialog appears.
        if (!accountId.isNullOrEmpty()) {
            // Base: mostrar/ocultar campos
            if (hasEmail && hasMobile) {
                otpManager.showEmailSection()
                otpManager.hideMobileSection()
            } else if (hasEmail) {
                otpManager.showEmailSection()
                otpManager.hideMobileSection()
            } else if (hasMobile) {
                otpManager.showMobileSection()
                otpManager.hideEmailSection()
            }

            // Regra de solicitação de OTP
            if (hasEmail && hasMobile) {
                otpManager.requestOtp(OtpPurposeEnum.Account_Closure_Email)
            } else if (hasEmail) {
                otpManager.requestOtp(OtpPurposeEnum.Account_Closure_Email)
            } else if (hasMobile) {
                otpManager.requestOtp(OtpPurposeEnum.Account_Closure_Mobile)
            }
        } else {
            DialogHelper.showDialog(act,R.string.general_error)
        }
    }

    private fun bindConfirmListener() {
        binding.confirmButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // A valid code alone is not enough; the manager must also report submit as enabled
                // before the request is built.
                if(otpManager.isOtpValid()){
                    if(otpManager.isSubmitEnabled()){
                        closeAccount()
                    }
                }
            }

        })
    }

    private fun onNavigationClick(v: View) {
        navController.navigateUp()
    }

    private fun closeAccount() {

        val cipher = SessionCipher()

        // The email code is preferred; the mobile code is used only when the email code is empty.
        // If both are empty, an error dialog stops the flow.
        val otpCode :String = otpManager.emailOtpCode.ifEmpty {
            otpManager.mobileOtpCode
        }

        if(otpCode.isEmpty()){
            val message = getString(R.string.closing_account_otp_required)
            ErrorDialogHelper.showError(requireActivity(), message)
            return
        }

        otpReference = otpManager.emailRefId.ifEmpty {
            otpManager.mobileRefId
        }

        val account = AccountConfig.load(MainApplication.application)
        val accountID  = account?.account_id ?:""

        // One SessionCipher instance builds the key exchange payload and encrypts both the
        // reference and the code for this single request.
        val keyExchange = cipher.buildKeyExchangePayload()
        val eOtpRef = cipher.encryptSafe(otpReference)
        val eOtpCode = cipher.encryptSafe(otpCode)

        val request = AccountClosureRequest(
            accountID,
            keyExchange,
            eOtpRef,
            eOtpCode
        )

        // Each confirm creates a new LiveData, observed for the life of this view.
        val response = closureViewModel.requestAccountClosure(request)

        response.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.LOADING -> act.showLoading()
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    // refNo may be null and is passed to the result screen as it is.
                    navController.navigate(CloseAccountVerificationFragmentDirections.actionToCloseAccountResultFromVerification(result.data?.refNo))
                }
                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, result.message)

                }
            }
        }
    }
}
