/*
 * Runs the one-time-code step before a password or telephone PIN reset. When the view is created
 * it picks the account's email, or else its phone, and sends a code there. It then verifies what
 * the user types into six digit fields. sendOtp, verifyOtp and resendOtp each build their request
 * with a fresh SessionCipher and observe the returned LiveData to toggle loading and update the
 * screen; they share refId from the send response and otpTemplateId as purpose code. A main-thread
 * Runnable redraws the resend link each second from resendAvailableAt, otpValidSeconds and
 * timerRunning, and once the code is verified the action button navigates to the reset screen.
 */
package com.calrevo.ffts.ui.setting.preference

import androidx.navigation.fragment.findNavController
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.PreferenceProcessCode
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.AccountDataConfig
import com.calrevo.ffts.model.local.verification.OtpContactType
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.ValidateOtpReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.setting.preference.config.PreferenceConfig
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.SignupViewModel
import app.binding.FragmentResetPwdOtpBinding
import callback.DataCallback
import drawables.DrawableResources
import app.injection.HiltResetPwdOtpFragment
import app.ui.dialog.ErrorDialogHelper
import ui.NavigationHelper
import app.log.Logger
import dialog.DialogHelper
import ui.RefIdDisplayHelper
import listener.OnSingleClickListener
import app.otp.OtpEditTextController

/**
 * onCreate must run before any tick is posted, because mainHandler is created there and
 * resendTimerTask uses it.
 */
class ResetPwdOtpFragment : HiltResetPwdOtpFragment() {

    private lateinit var binding: FragmentResetPwdOtpBinding
    private val viewModel by viewModels<SignupViewModel>()

    /**
     * Plain contact used by the last send or resend. sendOtp and resendOtp fill one of email and
     * mobile, leave the other empty, and encrypt both into the request.
     */
    private var email: String = ""
    private var mobile : String = ""
    /**
     * Chosen together with the contact before sendOtp, so verifyOtp and resendOtp send the same
     * purpose code. It stays empty when the account has no contact.
     */
    private var otpTemplateId = ""
    /**
     * Assigned only when a contact exists; resendOtp reads it to choose between email and phone.
     */
    private lateinit var otpType: OtpContactType

    /**
     * Decrypted reference from the send response. verifyOtp and resendOtp encrypt it again, and a
     * successful verification saves it to PreferenceConfig.
     */
    private var refId: String = ""
    /**
     * Start of the current resend cooldown in epoch milliseconds; the link unlocks at this value
     * plus otpValidSeconds times 1000. It starts at -1 and drops to 0 when buildResendText ends a
     * countdown. While it is not positive, resendTimerTask leaves the label alone.
     */
    private var resendAvailableAt: Long = -1L

    /**
     * Validity in seconds from the last send or resend response. It is null when missing or not
     * numeric, and then counts as 0 in the deadline.
     */
    private var otpValidSeconds: Int? = null
    /**
     * True only while a resend countdown is shown. startResendCooldown clears it, so code that
     * wants a countdown sets it after that call.
     */
    private var timerRunning: Boolean = false

    private lateinit var mainHandler: Handler
    /**
     * Ticks once per second on the main looper. Each run first removes its own pending posts, so a
     * post from onResume, sendOtp or resendOtp while a delayed run waits does not start a second
     * chain.
     */
    private val resendTimerTask = object : Runnable {
        override fun run() {
            mainHandler.removeCallbacks(this)

            // Returns without rescheduling, so the loop ends once the fragment is no longer added.
            if (!isAdded) return

            if (resendAvailableAt > 0) {
                binding.resetOtpResend.apply {
                    setText(buildResendText(), TextView.BufferType.SPANNABLE)
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }

            // Loop again if still in countdown
            if (timerRunning && resendAvailableAt + (otpValidSeconds ?: 0) * 1000 > System.currentTimeMillis()) {
                // The loop continues only while counting down. When time runs out, buildResendText
                // clears timerRunning, so the loop stops on that tick.
                mainHandler.postDelayed(this, 1000) // Run every second
            }
        }
    }

    private var otpCode: String = ""


    /**
     * Decides the action button's role: verify the code, or navigate onward. showVerifiedUi sets
     * it and showError clears it.
     */
    private var otpVerified: Boolean = false
    /**
     * The six digit fields in display order, assigned in initUi. Clearing, error styling and the
     * action button all need initUi to have run.
     */
    private lateinit var mobileEditTextGroup: Array<EditText>

    private fun onClearClick() {
        clearOtpFields()
    }

    private fun onNavigateBackClick() {
        findNavController().navigateUp()
    }

    private fun onHelpClick() {
        NavigationHelper.navigate(findNavController(), PreferenceCheckActions.helpAction())
    }

    private fun onCancelClick() {
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view exists, so onResume and the response handlers can always post to
        // it.
        mainHandler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResetPwdOtpBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        val accountDataConfig = AccountDataConfig.load(MainApplication.application)
        val preferenceConfig = PreferenceConfig.load(MainApplication.application)


        Logger.root.info("Email: ${accountDataConfig?.accountData?.email}")
        Logger.root.info("Mobile: ${accountDataConfig?.accountData?.phone_number}")

        Logger.root.info("FragmentID: ${preferenceConfig?.fragmentId.toString()}")


        // The title follows the process code stored in PreferenceConfig; any other code leaves it
        // empty.
        if (preferenceConfig?.fragmentId == PreferenceProcessCode.ResetPassword) {
            binding.toolbar.title = getString(R.string.strTitleResetPw)
        } else if (preferenceConfig?.fragmentId == PreferenceProcessCode.ResetTelephonePIN) {
            binding.toolbar.title = getString(R.string.strTitleResetTelephonePIN)
        } else {
            binding.toolbar.title = ""
        }

        // With neither contact no code is requested, and the dialog's button leaves through
        // navigateUp. The screen is still set up underneath.
        if (accountDataConfig?.accountData?.email.isNullOrEmpty() && accountDataConfig?.accountData?.phone_number.isNullOrEmpty()
        ) {
            Logger.root.info("Run: Don't have phone and email")
            DialogHelper.showDialog(requireBaseActivity(), "Please apply contact means", View.OnClickListener {
                onCancelClick()
            }, false)
            initUi()
            bindClickListeners()
        } else {
            // Email wins when both exist: template A05 goes with email and A06 with phone. An
            // account with both email and phone gets the code by email only.
            if (!accountDataConfig?.accountData?.email.isNullOrEmpty()) {
                Logger.root.info("Run: Have email")
                otpTemplateId = "A05"
                otpType = OtpContactType.TYPE_EMAIL
                sendOtp("email")

            } else if (!accountDataConfig?.accountData?.phone_number.isNullOrEmpty() && accountDataConfig?.accountData?.email
                    .isNullOrEmpty()) {
                Logger.root.info("Run: Don't have email and Have phone")
                otpTemplateId = "A06"
                otpType = OtpContactType.TYPE_MOBILE
                sendOtp("mobile")

            } else if (!accountDataConfig?.accountData?.email.isNullOrEmpty() && accountDataConfig?.accountData?.phone_number.isNullOrEmpty()) {
                Logger.root.info("Run: Have email and  Don't have phone")
                otpTemplateId = "A05"

                otpType = OtpContactType.TYPE_EMAIL
                sendOtp("email")
            }
            initUi()
            bindClickListeners()
        }

    }

    override fun onResume() {
        super.onResume()
        // Restarts the tick when the fragment resumes. The loop condition reads the current time,
        // so a countdown that ran on while paused shows its true remainder.
        mainHandler.post(resendTimerTask)
    }


    private fun initUi() {
        Logger.root.info("Run: initUI()")
        binding.toolbar.setNavigationOnClickListener {
            onNavigateBackClick()
        }

        binding.resetOtpHelp.setOnClickListener {
            onHelpClick()
        }

        val accountDataConfig = AccountDataConfig.load(MainApplication.application)
        // Shows the email when present, else the phone with a +852 prefix, matching the contact
        // chosen in onViewCreated.
        if (!accountDataConfig?.accountData?.email.isNullOrEmpty()) {
            binding.resetOtpContactLabel.setText(R.string.strEmail)
            binding.resetOtpContact.text = accountDataConfig?.accountData?.email
        } else {
            binding.resetOtpContactLabel.setText(R.string.strMobile)
            binding.resetOtpContact.text = "+852 " + accountDataConfig?.accountData?.phone_number
        }

        // Status and warning start hidden; showVerifiedUi and showError reveal them.
        binding.resetOtpStatus.visibility = View.GONE
        binding.resetOtpStatusIcon.visibility = View.GONE
        binding.resetOtpResend.apply {
            setText(buildResendText(), TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
        }


        // Hide warning text initially
        binding.resetOtpWarning.visibility = View.GONE

        mobileEditTextGroup = arrayOf(binding.resetOtpDigit1, binding.resetOtpDigit2, binding.resetOtpDigit3, binding.resetOtpDigit4, binding.resetOtpDigit5, binding.resetOtpDigit6)


        // The controller passes the joined code, while emptiness and completeness are recomputed
        // from the fields on every callback.
        OtpEditTextController(mobileEditTextGroup, object : DataCallback<String> {
            override fun onData(data: String) {
                var allEmpty = true
                var allFilled = true

                for (editText in mobileEditTextGroup) {
                    val input = editText.text
                    allEmpty = allEmpty && input.isEmpty()
                    allFilled = allFilled && input.isNotEmpty()
                }

                // The entered code is not written to the log
                Logger.root.info("OtpViewManager().onData()")
                // INVISIBLE keeps the clear button's space in the layout while all six fields are
                // empty.
                binding.resetOtpClear.visibility = if (allEmpty) View.INVISIBLE else View.VISIBLE

                // Verification starts automatically once every field has a character, in addition
                // to the action button path.
                if (allFilled) verifyOtp(data)
            }
        }).bindListeners()
    }


    private fun bindClickListeners() {
        binding.resetOtpClear.setOnClickListener {
            onClearClick()
        }
        // When otpVerified is false the button checks and submits the code; otherwise it moves to
        // the reset screen.
        binding.resetOtpAction.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (!otpVerified) {
                    for (editText in mobileEditTextGroup) {
                        val it = editText.text

                        // Stops at the first empty field, so this path never sends fewer than six
                        // fields' worth of input.
                        if (it.toString().isEmpty()) {
                            showError(getString(R.string.strWarnOtpIncomplete))
                            return
                        }
                    }
                    // Index 5 is the last digit field.
                    requireBaseActivity().hideKeyBoard(mobileEditTextGroup[5])
                    var enteredTac = ""
                    for (editText in mobileEditTextGroup) {
                        val char = editText.text
                        enteredTac += char
                    }
                    verifyOtp(enteredTac)
                } else {
                    val preferenceConfig = PreferenceConfig.load(MainApplication.application)
                    // Uses the same process code as the title; any other code makes the click do
                    // nothing.
                    if (preferenceConfig?.fragmentId == PreferenceProcessCode.ResetPassword) {
                        findNavController().navigate(PreferenceCheckActions.resetPasswordAction())
                    } else if (preferenceConfig?.fragmentId == PreferenceProcessCode.ResetTelephonePIN) {
                        findNavController().navigate(PreferenceCheckActions.resetTelephonePinAction())
                    }
                }
            }
        })


    }


    /**
     * sendMethod is compared with the literal email; any other value sends to the phone.
     */
    private fun sendOtp(sendMethod: String) {
        val sessionCipher = SessionCipher()
        val accountDataConfig = AccountDataConfig.load(MainApplication.application)
        if (sendMethod.equals("email")) {
            email = accountDataConfig?.accountData?.email.toString()
            mobile = ""
        } else {
            email = ""
            mobile = accountDataConfig?.accountData?.phone_number.toString()
        }

        val loginConfig = AccountConfig.load(MainApplication.application)
        // A missing login config sends an empty account id.
        val accountId = loginConfig?.account_id ?: ""

        // Each request builds its own cipher, so ak and the encrypted fields of one request come
        // from the same cipher instance.
        val appId = sessionCipher.buildKeyExchangePayload()
        val encryptedEmail = sessionCipher.encryptSafe(email)
        val encryptedMobile = sessionCipher.encryptSafe(mobile)
        val sendOtpMessageReq = RequestSendOtpMessageReq("WMM01", accountId, appId, encryptedEmail, encryptedMobile, otpTemplateId)

        // Each call observes a new LiveData bound to viewLifecycleOwner, so updates stop once the
        // view is destroyed.
        val request = viewModel.sendOtpMessage(sendOtpMessageReq).apply {
            observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        requireBaseActivity().showLoading()
                    }
                    Resource.Status.SUCCESS -> {
                        requireBaseActivity().hideLoading()

                        // refId is set before the result code is checked, so it changes even when
                        // the branch below returns early.
                        refId = sessionCipher.decrypt(it.data?.ref_id).toString()

                        // For this result code the server message is shown and handling stops. No
                        // reference is displayed and no cooldown starts.
                        if (it.data?.result_code == -10006) {
                            ErrorDialogHelper.showError(requireActivity(), it.data?.message)
                            requireBaseActivity().hideLoading()
                            return@Observer
                        }
                        // Display ref id
                        RefIdDisplayHelper.show(requireContext(), refId, binding.resetOtpRef)


                        // startResendCooldown also clears timerRunning. The tick posted below
                        // therefore finds no running countdown, resets the stamp to 0 and draws
                        // the link as clickable.
                        startResendCooldown(System.currentTimeMillis())
                        // toIntOrNull gives null for non-numeric text; any exception also yields
                        // null.
                        otpValidSeconds = try {
                            it.data?.otp_valid_second?.toIntOrNull()
                        } catch (e: java.lang.Exception) {
                            Logger.root.error(e)
                            null
                        }

                        // Show Valid minute
                        val otpValidTime: Int = if (otpValidSeconds == null) 60000 else (otpValidSeconds ?: 0) / 60
                        // The count picks the plural form and also fills its placeholder.
                        binding.resetOtpSent.text =
                            requireBaseActivity().resources.getQuantityString(
                                R.plurals.strDescOtpHasSentXMin,
                                otpValidTime,
                                otpValidTime.toString()
                            )

                        // Start resend label timer
                        mainHandler.post(resendTimerTask)
                    }
                    else -> {
                        requireBaseActivity().hideLoading()
                        // Covers every status other than loading and success.
                        ErrorDialogHelper.showError(requireActivity(),it.message)

                    }
                }
            })
        }
    }


    /**
     * b is the joined code. It is encrypted with refId from the last send, so a useful
     * verification needs a send that succeeded first.
     */
    private fun verifyOtp(b: String) {
        val sessionCipher = SessionCipher()
        otpCode = b

        val loginConfig = AccountConfig.load(MainApplication.application)
        val accountId = loginConfig?.account_id ?: ""


        val appId = sessionCipher.buildKeyExchangePayload()
        val sIn = sessionCipher.encryptSafe(b)
        val sRefId = sessionCipher.encryptSafe(refId)
        val validateOtpReq = ValidateOtpReq(
            account_id = accountId,
            ak = appId,
            purpose_code = otpTemplateId,
            otp_verification_code = sIn,
            ref_id = sRefId
        )

        val request = viewModel.validateOtp(validateOtpReq).apply {
            observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        requireBaseActivity().showLoading()
                    }
                    Resource.Status.SUCCESS -> {
                        requireBaseActivity().hideLoading()
                        otpCode = b
                        val preferenceConfig = PreferenceConfig.load(MainApplication.application)

                        // After success the reference and the code are saved to PreferenceConfig
                        // before the verified state is shown.
                        preferenceConfig?.updateOtpRef(refId)
                        preferenceConfig?.updateOtpCode(b)
                        showVerifiedUi()
                    }
                    else -> {
                        requireBaseActivity().hideLoading()
                        // Any status other than loading or success shows the generic communication
                        // error in the field warning, not in a dialog.
                        showError(getString(R.string.CommError))
                    }
                }
            })
        }
    }


    /**
     * Hides hint, warning and retry, and marks the code verified so the action button navigates
     * next.
     */
    private fun showVerifiedUi() {
        val color = ContextCompat.getColor(requireBaseActivity(), R.color.green_idle)

        binding.resetOtpHint.visibility = View.GONE
        binding.resetOtpWarning.visibility = View.GONE
        binding.resetOtpRetry.visibility = View.GONE
        otpVerified = true


        binding.resetOtpStatus.text = getString(R.string.strVerifyVerified)
        binding.resetOtpStatus.visibility = View.VISIBLE
        binding.resetOtpStatus.setTextColor(color)

        binding.resetOtpStatusIcon.visibility = View.VISIBLE
        binding.resetOtpStatusIcon.setImageResource(R.drawable.ic_check_circle)
        binding.resetOtpStatusIcon.setColorFilter(color)
    }


    /**
     * Marks every field and the status as failed and clears otpVerified, so the next button press
     * verifies again.
     */
    private fun showError(errorMessage: String) {
        // Set all fields to error background
        for (editText in mobileEditTextGroup) {
            editText.background = DrawableResources.getDrawable(requireContext(), R.drawable.background_input_error)
        }

        // Show warning text
        binding.resetOtpWarning.visibility = View.VISIBLE
        binding.resetOtpWarningText.text = errorMessage
        binding.resetOtpRetry.visibility = View.VISIBLE

        otpVerified = false

        // Set label to error state
        binding.resetOtpStatus.text = getString(R.string.strVerifyCodeInvalid)
        binding.resetOtpStatus.visibility = View.VISIBLE
        binding.resetOtpStatus.setTextColor(ContextCompat.getColor(requireBaseActivity(), R.color.error))

        binding.resetOtpStatusIcon.visibility = View.VISIBLE
        binding.resetOtpStatusIcon.setImageResource(R.drawable.ic_warning)
    }

    private fun clearOtpFields() {
        // Empties each field, leaving the user ready to type a new code.
        for (editText in mobileEditTextGroup) {
            editText.setText("")
        }
        // Reset focus to the first field
        mobileEditTextGroup[0].requestFocus()
    }


    // ------------------------------------------
    // for UI
    // ------------------------------------------
    private fun buildResendText(): SpannableString {
        // remaining = max((resendAvailableAt + otpValidSeconds*1000 - now) / 1000, 0), truncated
        // to whole seconds. A stamp 30500 ms old with 60 s validity gives 29500 ms, so 29, shown
        // as (29s) in gray without a link.
        var content = getString(R.string.strResendOtp)
        // update resend timer
        val resentAvailableIn: Long =
            kotlin.math.max(((resendAvailableAt + (otpValidSeconds ?: 0) * 1000 - System.currentTimeMillis()) / 1000).toInt(), 0).toLong()
        Logger.root.info("setSpannableString(), resentAvailableIn: $resentAvailableIn, showTimer: $timerRunning")
        // When the count is 0 or no countdown runs, the stamp goes back to 0 and timerRunning
        // becomes false. That also stops the tick loop from redrawing.
        if (resentAvailableIn > 0 && timerRunning) content += "(${resentAvailableIn}s)"
        else startResendCooldown(0)

        val s = SpannableString(content)
        s.setSpan(StyleSpan(Typeface.BOLD), 0, content.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

        // make resend text a link
        if (resentAvailableIn == 0L || !timerRunning) {
            s.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // resend OTP if time is allowed, or just start the timer
                    if (resendAvailableAt + (otpValidSeconds ?: 0) * 1000 <= System.currentTimeMillis()) {
                        resendOtp()
                    } else if (!timerRunning) {
                        timerRunning = true
                        mainHandler.post(resendTimerTask)
                    }
                }
            }, 0, content.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // color resend time
        if (resentAvailableIn > 0 && timerRunning) {
            // A running countdown is drawn gray.
            s.setSpan(ForegroundColorSpan(Color.GRAY), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return s
    }

    /**
     * Stamps the cooldown start and always stops the countdown flag.
     */
    private fun startResendCooldown(value: Long) {
        resendAvailableAt = value
        timerRunning = false
    }


    /**
     * Reuses otpType from onViewCreated to choose the contact and sends the existing refId with
     * it. refId is not updated from the resend response, so later verification keeps the reference
     * from the first send.
     */
    fun resendOtp() {

        val sessionCipher = SessionCipher()
        val accountDataConfig = AccountDataConfig.load(MainApplication.application)
        if (otpType == OtpContactType.TYPE_EMAIL) {
            email = accountDataConfig?.accountData?.email.toString()
            mobile = ""
        } else {
            email = ""
            mobile = accountDataConfig?.accountData?.phone_number.toString()
        }

        val loginConfig = AccountConfig.load(MainApplication.application)
        val accountId = loginConfig?.account_id ?: ""

        val sRefId = sessionCipher.encryptSafe(refId)
        val appId = sessionCipher.buildKeyExchangePayload()
        val sDetails = sessionCipher.encryptSafe(email)
        val sMobile = sessionCipher.encryptSafe(mobile)
        val validateOtpReq = RequestResendOtpMessageReq(

            account_id = accountId,
            ref_id = sRefId,
            ak = appId,
            email_address = sDetails,
            phone_number = sMobile,
            purpose_code = otpTemplateId


        )


        val request = viewModel.resendOtpMessage(validateOtpReq).apply {
            observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        requireBaseActivity().showLoading()
                    }
                    Resource.Status.SUCCESS -> {
                        requireBaseActivity().hideLoading()

                        // Update otp resend time and valid time
                        startResendCooldown(System.currentTimeMillis())
                        // With no data or no validity, the validity is null. The deadline then
                        // equals the start, and the link comes back on the next tick.
                        otpValidSeconds = try {
                            it.data
                                ?.otp_valid_second
                                ?.toIntOrNull()
                        } catch (e: Exception) {
                            Logger.root.error(e)
                            null
                        }

                        // Start resend label timer
                        timerRunning = true
                        mainHandler.post(resendTimerTask)
                    }
                    else -> {
                        requireBaseActivity().hideLoading()
                        ErrorDialogHelper.showError(requireBaseActivity(),it.message)
                        // On failure the stamp is set but the countdown stays off, so the tick
                        // right after redraws the link as clickable.
                        startResendCooldown(System.currentTimeMillis())
                        mainHandler.post(resendTimerTask)
                    }
                }
            })
        }
    }

}
