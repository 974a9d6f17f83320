/*
 * Runs the email and mobile one-time-password checks for a vehicle tag application inside a shared
 * header layout. setupBodyUI must run first because it creates the handlers, fills the two
 * six-field groups and wires the listeners. Filling all six digits of a group sends an encrypted
 * validation request, and the result switches that section to a verified or error state. A resend
 * request sends a new code, stores the send time and the timing values from the response, and
 * starts a once-per-second ticker. The ticker counts down the retry button until it is enabled
 * again, and a lifecycle observer restarts tickers on resume. The show/hide section calls set the
 * flags that decide which section gets timing values and result updates.
 */
package com.calrevo.ffts.ui.otp

import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.base.BaseFragment
import callback.DataCallback
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.verification.OtpContactType
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageResp
import com.calrevo.ffts.model.remote.vtt.ValidateVttApplicationOTPResp
import com.calrevo.ffts.model.remote.vtt.ValidateVttApplicationOtpReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.vtt.ApplyVTTViewModel
import app.binding.IncludeHeaderBinding
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger
import app.otp.OtpEditTextController
import ui.ClickTracker

/**
 * purposeCodeEnumArray needs at least two entries: index 0 is used for every email request and
 * index 1 for every mobile request. mobileNumber is shown with a +852 prefix and is sent encrypted
 * on resend, and emailAddress is shown as given.
 */
class ApplyVTTOtpManager(
    private val fragment: BaseFragment,
    private val binding: IncludeHeaderBinding,
    private val viewModel: ApplyVTTViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
    private val mobileNumber: String?,
    private val emailAddress: String?,
    private val purposeCodeEnumArray: Array<OtpPurposeEnum>
) {
    /**
     * Both groups are assigned only in setupBodyUI. Reading them earlier, for example through a
     * clear click or verification, throws UninitializedPropertyAccessException.
     */
    lateinit var mobileEditTextGroup: Array<EditText>
    lateinit var emailEditTextGroup: Array<EditText>

    /**
     * Set to true only after a successful validation while the mobile section is visible, and set
     * back to false by a failed one. Outside code can read it but only this class can change it.
     */
    var isMobileVerified = false
        private set
    var isEmailVerified = false
        private set

    /**
     * Timing values in seconds, copied from the last successful resend response by parseOtpTiming
     * and 0 until then. The countdown field is decremented by the ticker, while the valid seconds
     * decide how long ticking continues.
     */
    private var emailValidSeconds = 0
    private var emailResendSeconds = 0
    private var emailResendCountdown = 0

    private var mobileValidSeconds = 0
    private var mobileResendSeconds = 0
    private var mobileResendCountdown = 0

    /**
     * Optional label for the remaining-minutes text. While it is null, both countdown-text methods
     * skip the update.
     */
    private var countdownView: TextView? = null
    /**
     * These flags decide whether parseOtpTiming stores timing for a channel and whether the
     * verified or error UI is applied to that channel's section.
     */
    private var emailSectionVisible = false
    private var mobileSectionVisible = false

    /**
     * Both handlers run on the main looper, so ticker updates touch views on the UI thread. They
     * are created in setupBodyUI, and posting to them earlier would throw.
     */
    private lateinit var mobileHandler: Handler
    private lateinit var emailHandler: Handler

    private var lastMobileOtp: String = ""
    private var lastEmailOtp: String = ""

    /**
     * -1 means no resend has succeeded yet for that channel, and the resume observer skips
     * starting a ticker in that case.
     */
    private var mobileSentTime: Long = -1L
    private var emailSentTime: Long = -1L

    /**
     * Must be called once before any other method, because it initializes every lateinit field
     * this class uses.
     */
    fun setupBodyUI() {
        Logger.debug("alex/start, OtpManager.setupBodyUI()")
        emailHandler = Handler(Looper.getMainLooper())
        mobileHandler = Handler(Looper.getMainLooper())

        emailEditTextGroup = arrayOf(
            binding.etEmailVerifyNum1,
            binding.etEmailVerifyNum2,
            binding.etEmailVerifyNum3,
            binding.etEmailVerifyNum4,
            binding.etEmailVerifyNum5,
            binding.etEmailVerifyNum6
        )

        mobileEditTextGroup = arrayOf(
            binding.etMobileVerifyNum1,
            binding.etMobileVerifyNum2,
            binding.etMobileVerifyNum3,
            binding.etMobileVerifyNum4,
            binding.etMobileVerifyNum5,
            binding.etMobileVerifyNum6
        )

        binding.fourthLayout.setOnClickListener { v: View -> onHideKeyboardClick(v) }
        binding.ivEmailDelete.setOnClickListener { v: View -> onClearEmailClick(v) }
        binding.ivMoibleDelete.setOnClickListener { v: View -> onClearMobileClick(v) }
        binding.valueView4.setOnClickListener { v: View -> onResendEmailClick(v) }
        binding.valueView6.setOnClickListener { v: View -> onResendMobileClick(v) }

        // Show the contact details the OTPs are sent to
        binding.valueView7.text = this.emailAddress
        val fullMobile = "+852 $mobileNumber"
        binding.valueView8.text = fullMobile

        // Hides the mobile error block until a failed mobile validation shows it.
        binding.thirdCompat.visibility = View.GONE
        attachOtpWatcher(OtpContactType.TYPE_MOBILE, mobileEditTextGroup, binding.ivMoibleDelete)
        attachOtpWatcher(OtpContactType.TYPE_EMAIL, emailEditTextGroup, binding.ivEmailDelete)
        // Each ticker task stops without reposting when the fragment is not resumed, so this
        // observer restarts it on resume for every channel that has a recorded send time.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (emailSentTime != -1L) startTicker(OtpContactType.TYPE_EMAIL)
                if (mobileSentTime != -1L) startTicker(OtpContactType.TYPE_MOBILE)
            }
        })
    }

    fun showEmailSection() {
        emailSectionVisible = true
        binding.firstLayout.visibility = View.VISIBLE
    }

    fun showMobileSection() {
        mobileSectionVisible = true
        binding.secondLayout.visibility = View.VISIBLE
    }

    fun hideEmailSection() {
        emailSectionVisible = false
        binding.firstLayout.visibility = View.GONE
    }

    fun hideMobileSection() {
        mobileSectionVisible = false
        binding.secondLayout.visibility = View.GONE
    }

    /**
     * Shows the minutes text at once from stored application data, before any resend response has
     * arrived.
     */
    fun bindCountdownView(view: TextView) {
        countdownView = view
        refreshCountdownText()
    }

    private fun onHideKeyboardClick(it: View) {
        fragment.act.hideKeyBoard(it)
    }

    private fun onClearEmailClick(it: View) {
        clearOtpFields(emailEditTextGroup)
    }

    private fun onClearMobileClick(it: View) {
        clearOtpFields(mobileEditTextGroup)
    }

    /**
     * ClickTracker guards the button against a quick second tap before the resend request is sent.
     */
    private fun onResendEmailClick(it: View) {
        ClickTracker.preventDoubleClick(it)
        requestOtp(OtpContactType.TYPE_EMAIL, purposeCodeEnumArray[0])
    }

    private fun onResendMobileClick(it: View) {
        ClickTracker.preventDoubleClick(it)
        requestOtp(OtpContactType.TYPE_MOBILE, purposeCodeEnumArray[1])
    }

    /**
     * Both branches take the same path, so the channel only affects which send time and ticker are
     * used after the request succeeds.
     */
    private fun requestOtp(type: OtpContactType, purposeEnum: OtpPurposeEnum) {
        when (type) {
            OtpContactType.TYPE_EMAIL -> sendResendRequest(type, purposeEnum)
            OtpContactType.TYPE_MOBILE -> sendResendRequest(type, purposeEnum)
        }
    }

    /**
     * The completion check reads the six fields directly rather than otpValue. Verification
     * therefore starts whenever every field is non-empty, and it can fire again if a digit is
     * edited after that.
     */
    private fun attachOtpWatcher(type: OtpContactType, editTexts: Array<EditText>, clearButton: ImageView) {
        val callback = DataCallback<String> { otpValue ->
            val allEmpty = editTexts.all { it.text.isEmpty() }
            val completed = editTexts.all { it.text.isNotEmpty() }

            Logger.debug("OtpViewManager().onData()")
            // INVISIBLE rather than GONE keeps the clear button's space in the layout when all
            // fields are empty.
            clearButton.visibility = if (allEmpty) View.INVISIBLE else View.VISIBLE
            // Verify as soon as every digit has been entered
            if (completed) {
                fragment.act.hideKeyBoard(clearButton)
                verifyOtpCode(type, otpValue)
            }
        }
        OtpEditTextController(editTexts, callback).bindListeners()
    }

    /**
     * post runs the first tick at once rather than after a one-second delay.
     */
    private fun startTicker(type: OtpContactType) {
        when (type) {
            OtpContactType.TYPE_EMAIL -> emailHandler.post(emailTickerTask)
            OtpContactType.TYPE_MOBILE -> mobileHandler.post(mobileTickerTask)
        }
    }

    /**
     * Pre-decrement means a countdown of 60 shows 59 on the first tick, and the button stays
     * disabled while the text shows the seconds left.
     */
    private fun tickResendCountdown(isEmail: Boolean) {
        if (isEmail) {
            binding.valueView4.isEnabled = false
            val secondsLeft = --emailResendCountdown
            binding.valueView4.text = fragment.getString(R.string.txt_retry_2nd, secondsLeft.toString())
            binding.valueView4.setTextColor(ContextCompat.getColor(fragment.act, R.color.c_secondary))
        } else {
            binding.valueView6.isEnabled = false
            val secondsLeft = --mobileResendCountdown
            binding.valueView6.text = fragment.getString(R.string.txt_retry_2nd, secondsLeft.toString())
            binding.valueView6.setTextColor(ContextCompat.getColor(fragment.act, R.color.c_secondary))
        }
        // Keep ticking only while the sent OTP is still valid
        val nowMillis = System.currentTimeMillis()
        val shouldContinue = if (isEmail) {
            // Example: sent at time T with 300 valid seconds, ticks are reposted until the clock
            // passes T + 300000 ms. After that, no further tick runs, whatever value the countdown
            // has reached.
            emailSentTime + emailValidSeconds * 1000 > nowMillis
        } else {
            mobileSentTime + mobileValidSeconds * 1000 > nowMillis
        }
        if (shouldContinue) {
            if (isEmail) emailHandler.postDelayed(emailTickerTask, 1000) else mobileHandler.postDelayed(mobileTickerTask, 1000)
        }
    }

    /**
     * Each run first removes any pending copy of itself, so a resume and a new resend that both
     * post the task leave only one chain running.
     */
    private val emailTickerTask: Runnable = object : Runnable {
        override fun run() {
            emailHandler.removeCallbacks(this)
            // When isResumed() is false the ticker ends here without reposting and leaves the button in
            // its current state.
            if (!fragment.isResumed()) return
            // When the countdown has reached 0, this run enables the retry button and does not
            // repost, which ends the chain.
            if (emailResendCountdown > 0) {
                tickResendCountdown(true)
            } else {
                enableResendButton(true)
            }
        }
    }

    private val mobileTickerTask: Runnable = object : Runnable {
        override fun run() {
            mobileHandler.removeCallbacks(this)
            if (!fragment.isResumed()) return
            if (mobileResendCountdown > 0) {
                tickResendCountdown(false)
            } else {
                enableResendButton(false)
            }
        }
    }

    private fun enableResendButton(isEmail: Boolean) {
        if (isEmail) {
            binding.valueView4.isEnabled = true
            binding.valueView4.text = fragment.getString(R.string.txt_retry)
            binding.valueView4.setTextColor(ContextCompat.getColor(fragment.act, R.color.c_primary))
        } else {
            binding.valueView6.isEnabled = true
            binding.valueView6.text = fragment.getString(R.string.txt_retry)
            binding.valueView6.setTextColor(ContextCompat.getColor(fragment.act, R.color.c_primary))
        }
    }

    /**
     * Empties every field and puts focus back on the first digit so entry starts over.
     */
    private fun clearOtpFields(editTexts: Array<EditText>) {
        editTexts.forEach { it.setText("") }
        editTexts[0].requestFocus()
    }

    /**
     * Reads the stored valid seconds and uses integer division to get minutes: 300 gives 5 and 90
     * gives 1. Any exception while reading is logged and treated the same as a missing value.
     */
    private fun refreshCountdownText() {
        val stored = ApplyVehicleTagVariable.load(MainApplication.application)
        val validSeconds = try {
            stored?.getOtpValidSecond()?.toIntOrNull()
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
        val minutes = validSeconds?.div(60) ?: 60000
        countdownView?.text = fragment.resources.getQuantityString(
            R.plurals.plural_otp_remaining_minutes,
            minutes,
            minutes.toString()
        )
    }

    /**
     * The quantity picks the plural form and is also the number shown in the text.
     */
    private fun setCountdownText(quantity: Int) {
        countdownView?.text = fragment.resources.getQuantityString(
            R.plurals.plural_otp_remaining_minutes,
            quantity,
            quantity.toString()
        )
    }

    /**
     * Each verification creates a new SessionCipher. Its key exchange payload is sent as ak, and
     * the code, reference id and vehicle registration value are sent encrypted. The purpose code
     * follows the same index rule as resend: 0 for email and 1 for mobile.
     */
    private fun verifyOtpCode(type: OtpContactType, code: String) {
        val purpose = when (type) {
            OtpContactType.TYPE_EMAIL -> purposeCodeEnumArray[0]
            OtpContactType.TYPE_MOBILE -> purposeCodeEnumArray[1]
        }
        val stored = ApplyVehicleTagVariable.load(MainApplication.application)
        val cipher = SessionCipher()
        val sessionKey = cipher.buildKeyExchangePayload()
        val encryptedOtp = cipher.encryptSafe(code)
        // A missing reference id is changed to an empty string before encryption here, while the
        // VRM below is passed as loaded, nullable.
        val encryptedRefId = cipher.encryptSafe(stored?.getApplyVTTRefId() ?: "")
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        val encryptedVrm = cipher.encryptSafe(stored?.getVrm())

        val request = ValidateVttApplicationOtpReq(
            account_id = accountId,
            ak = sessionKey,
            client_id = SERVICE_SESSION_ID,
            otp_verification_code = encryptedOtp,
            purpose_code = purpose.purposeCode,
            ref_id = encryptedRefId,
            vrm = encryptedVrm
        )

        // Every call starts a new observation bound to the view lifecycle, so the loading
        // indicator and result handling follow each request separately.
        viewModel.validateOtp(request).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.LOADING -> {
                    fragment.act.showLoading()
                }
                Resource.Status.SUCCESS -> {
                    fragment.act.hideLoading()
                    showContactState(type)
                }
                else -> {
                    fragment.act.hideLoading()
                    applyVerifyResult(type, response.data as? ValidateVttApplicationOTPResp)
                }
            }
        }
    }

    /**
     * Both the encrypted email and the encrypted phone number are always included, and only the
     * purpose code comes from the tapped channel.
     */
    private fun sendResendRequest(type: OtpContactType, purposeEnum: OtpPurposeEnum) {
        val cipher = SessionCipher()
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        val sessionKey = cipher.buildKeyExchangePayload()
        val email = cipher.encryptSafe(emailAddress)
        val mobile = cipher.encryptSafe(mobileNumber)
        val stored = ApplyVehicleTagVariable.load(MainApplication.application)
        val encryptedRefId = cipher.encryptSafe(stored?.getApplyVTTRefId())

        val request = RequestResendOtpMessageReq(
            account_id = accountId,
            ref_id = encryptedRefId,
            ak = sessionKey,
            email_address = email,
            phone_number = mobile,
            purpose_code = purposeEnum.purposeCode
        )

        viewModel.resendOtpMessage(request).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.LOADING -> {
                    fragment.act.showLoading()
                }
                Resource.Status.SUCCESS -> {
                    fragment.act.hideLoading()
                    // The send time is recorded before the timing is parsed, so the validity
                    // window runs from the moment the response arrives.
                    recordSendTime(type)
                    val data = response.data as? RequestSendOtpMessageResp
                    if (data != null) {
                        setCountdownText(data.validSecondToMinutes)
                        parseOtpTiming(data)
                    }
                    // The ticker starts even when the response body is missing. With a countdown
                    // of 0, its first run simply enables the retry button.
                    startTicker(type)
                }
                else -> {
                    fragment.act.hideLoading()
                    ErrorDialogHelper.showError(fragment.act, response.message)
                }
            }
        }
    }

    private fun recordSendTime(type: OtpContactType) {
        when (type) {
            OtpContactType.TYPE_EMAIL -> emailSentTime = System.currentTimeMillis()
            OtpContactType.TYPE_MOBILE -> mobileSentTime = System.currentTimeMillis()
        }
    }

    /**
     * Timing is copied into every visible section, not just the channel that was resent, so with
     * both sections shown a resend on one channel also resets the other channel's countdown. A
     * missing or non-numeric value becomes 0.
     */
    private fun parseOtpTiming(response: RequestSendOtpMessageResp) {
        if (mobileSectionVisible) {
            mobileValidSeconds = response.otp_valid_second?.toIntOrNull() ?: 0
            mobileResendSeconds = response.otp_resend_second?.toIntOrNull() ?: 0
            mobileResendCountdown = response.otp_resend_second?.toIntOrNull() ?: 0
        }
        if (emailSectionVisible) {
            emailValidSeconds = response.otp_valid_second?.toIntOrNull() ?: 0
            emailResendSeconds = response.otp_resend_second?.toIntOrNull() ?: 0
            emailResendCountdown = response.otp_resend_second?.toIntOrNull() ?: 0
        }
    }

    private fun applyVerifyResult(type: OtpContactType, response: ValidateVttApplicationOTPResp?) {
        if (type == OtpContactType.TYPE_MOBILE) {
            showMobileVerifyError(response)
        } else {
            showEmailVerifyError(response)
        }
    }

    private fun showContactState(type: OtpContactType) {
        if (type == OtpContactType.TYPE_MOBILE) {
            showMobileVerified()
        } else {
            showEmailVerified()
        }
    }

    /**
     * If the mobile section is hidden, this returns without changing the UI or isMobileVerified.
     */
    private fun showMobileVerified() {
        if (!mobileSectionVisible) return
        binding.thirdLayout.visibility = View.GONE
        binding.thirdCompat.visibility = View.GONE
        binding.valueView5.visibility = View.GONE
        binding.valueView6.visibility = View.GONE
        isMobileVerified = true
        binding.valueView1.text = fragment.act.getString(R.string.txt_verify_success)
        binding.valueView1.setTextColor(ContextCompat.getColor(fragment.act, R.color.c_success))
        binding.valueView1.visibility = View.VISIBLE
        binding.secondIcon.visibility = View.VISIBLE
        binding.secondIcon.setImageResource(R.drawable.ic_green_checked)
        // MULTIPLY tints the check icon with the success color.
        binding.secondIcon.setColorFilter(ContextCompat.getColor(fragment.act, R.color.c_success), PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Mirrors the mobile case for the email section, using the first-section views and the
     * titleView status text.
     */
    private fun showEmailVerified() {
        if (!emailSectionVisible) return
        binding.secondCompat.visibility = View.GONE
        binding.firstCompat.visibility = View.GONE
        binding.valueView3.visibility = View.GONE
        binding.valueView4.visibility = View.GONE
        isEmailVerified = true
        binding.titleView.text = fragment.act.getString(R.string.txt_verify_success)
        binding.titleView.setTextColor(ContextCompat.getColor(fragment.act, R.color.c_success))
        binding.titleView.visibility = View.VISIBLE
        binding.firstIcon.visibility = View.VISIBLE
        binding.firstIcon.setImageResource(R.drawable.ic_green_checked)
        binding.firstIcon.setColorFilter(ContextCompat.getColor(fragment.act, R.color.c_success), PorterDuff.Mode.MULTIPLY)
    }

    /**
     * A failure resets the field backgrounds, shows the formatted server message or a generic one,
     * and shows the retry controls again. Hidden sections are left unchanged.
     */
    private fun showMobileVerifyError(response: ValidateVttApplicationOTPResp?) {
        if (!mobileSectionVisible) return
        mobileEditTextGroup.forEach { it.background = AppCompatResources.getDrawable(fragment.act, R.drawable.select_primary_linear) }
        binding.valueView10.text = ErrorDialogHelper.formatMessage(fragment.act, response?.message ?: fragment.getString(R.string.txt_error_request_service))
        binding.thirdCompat.visibility = View.VISIBLE
        binding.valueView5.visibility = View.VISIBLE
        binding.valueView6.visibility = View.VISIBLE
        binding.valueView1.text = fragment.getString(R.string.txt_unable_to_verify)
        binding.valueView1.visibility = View.VISIBLE
        binding.valueView1.setTextColor(ContextCompat.getColor(fragment.act, R.color.c_error))
        binding.secondIcon.visibility = View.VISIBLE
        binding.secondIcon.setImageResource(R.drawable.icon_error_warning)
        isMobileVerified = false
    }

    /**
     * Email counterpart of the mobile error state. Its message goes into valueView9, and
     * valueView4 is shown again as the retry button.
     */
    private fun showEmailVerifyError(response: ValidateVttApplicationOTPResp?) {
        if (!emailSectionVisible) return
        emailEditTextGroup.forEach { it.background = AppCompatResources.getDrawable(fragment.act, R.drawable.select_primary_linear) }
        binding.valueView9.text = ErrorDialogHelper.formatMessage(fragment.act, response?.message ?: fragment.getString(R.string.txt_error_request_service))
        binding.firstCompat.visibility = View.VISIBLE
        binding.valueView3.visibility = View.VISIBLE
        binding.valueView4.visibility = View.VISIBLE
        binding.titleView.text = fragment.getString(R.string.txt_unable_to_verify)
        binding.titleView.visibility = View.VISIBLE
        binding.titleView.setTextColor(ContextCompat.getColor(fragment.act, R.color.c_error))
        binding.firstIcon.visibility = View.VISIBLE
        binding.firstIcon.setImageResource(R.drawable.icon_error_warning)
        isEmailVerified = false
    }

    private companion object {
        /**
         * Sent as client_id on every validation request, and not included in resend requests.
         */
        private const val SERVICE_SESSION_ID = "WMM01"
    }
}
