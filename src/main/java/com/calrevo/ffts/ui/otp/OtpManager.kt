/*
 * Runs a two-channel one-time-code check. It manages one six-field input group for email and one
 * for mobile, and covers sending, resending, validating and locking each verified channel.
 * setupBodyUi must run first, because it creates the main-thread Handlers and field arrays that
 * almost every other method uses. Send, resend and validate each observe a LiveData from
 * OtpViewModel and update loading, dialogs and the binding. A successful send or resend stores the
 * reference id and starts a per-second countdown that keeps the resend button disabled. The
 * section visibility flags gate timings, locking, error display and isSubmitEnabled.
 */
package com.calrevo.ffts.ui.otp

import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.ui.base.BaseFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.local.verification.OtpContactType
import com.calrevo.ffts.model.remote.otp.RequestReSendOtpMessageResp
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageResp
import com.calrevo.ffts.model.remote.otp.ValidateOtpReq
import com.calrevo.ffts.model.remote.otp.ValidateOtpResp
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.OtpViewModel
import app.binding.IncludeHeaderBinding
import app.ui.dialog.ErrorDialogHelper
import app.ui.input.SingleFieldWatcher
import app.log.Logger
import ui.ClickTracker

/**
 * purposeCodes is read by index: element 0 is the email purpose and element 1 the mobile purpose,
 * so it needs at least two entries. sessionId becomes account_id in every request, and a null
 * value is sent as an empty string.
 */
class OtpManager(
    private val fragment: BaseFragment,
    private val binding: IncludeHeaderBinding,
    private val viewModel: OtpViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
    private val mobileNumber: String?,
    private val emailAddress: String?,
    private val purposeCodes: Array<OtpPurposeEnum>,
    private val sessionId: String?,
) {

    // --- Handlers for countdowns ---
    private lateinit var mobileHandler: Handler
    /**
     * Both handlers are bound to the main Looper in setupBodyUi. Before that, any method that
     * posts a countdown task fails with an uninitialized-property error; only clearHook checks for
     * that case.
     */
    private lateinit var emailHandler: Handler

    // --- Field groups ---
    lateinit var mobileEditTextGroup: Array<EditText>
    /**
     * Each group holds six fields in on-screen order. setupOtpInputs stores each field's index in
     * its tag, and the key listener reads that tag to move focus.
     */
    lateinit var emailEditTextGroup: Array<EditText>

    // --- Lock states ---
    var emailLocked = false
        /**
         * Set true only by lockEmailUi after a successful validation, and reset to false whenever
         * an email failure is shown.
         */
        private set
    var mobileLocked = false
        private set

    /**
     * Empty when any field is empty, otherwise all field texts joined in order, so fields "1" to
     * "6" give "123456". Reading it before setupBodyUi throws.
     */
    val emailOtpCode: String
        get() {
            return if (emailEditTextGroup.any { it.text.toString().isEmpty() }) ""
            else emailEditTextGroup.fold("") { acc, e -> acc + e.text }
        }

    /**
     * Same rule as emailOtpCode, applied to the mobile group.
     */
    val mobileOtpCode: String
        get() {
            return if (mobileEditTextGroup.any { it.text.toString().isEmpty() }) ""
            else mobileEditTextGroup.fold("") { acc, e -> acc + e.text }
        }

    // --- Validity times from backend ---
    private var mobileValidSeconds: Int = 0
    /**
     * Validity windows in seconds from the latest send or resend response. A tick reposts only
     * while the sent time plus this many milliseconds still lies ahead.
     */
    private var emailValidSeconds: Int = 0

    // --- Resend countdowns ---
    private var mobileResendSeconds: Int = 0
    /**
     * The counts start at the response's otp_resend_second value and drop by one per tick, so they
     * act as seconds left before resend is re-enabled. A missing or non-numeric value gives 0,
     * which re-enables resend on the first tick.
     */
    private var mobileResendCount: Int = 0
    private var emailResendSeconds: Int = 0
    private var emailResendCount: Int = 0

    // --- UI elements ---
    private var countdownView: TextView? = null
    /**
     * Only the show/hide section methods change these flags. A hidden section is skipped by
     * applySendTimings, locking and failure display, and counts as done in isSubmitEnabled.
     */
    private var emailSectionVisible = false
    private var mobileSectionVisible = false

    /**
     * Receives the decrypted reference id after a normal send success. It is not called on the
     * -10006 result path or after a resend.
     */
    var refIdCallback: ((String) -> Unit)? = null

    /**
     * An empty id means no code has been requested yet for that channel, so requestOrResendOtp
     * sends a fresh request. Once an id is set, the same button resends with it. Both ids are
     * stored after decryption.
     */
    var mobileRefId: String = ""
        private set
    var emailRefId: String = ""
        private set

    /**
     * -1 until the first successful send or resend for that channel. It is then set to the
     * wall-clock millis and marks the start of the validity window.
     */
    private var mobileSentTime = -1L
    private var emailSentTime = -1L

    fun setCountdownView(view: TextView) {
        countdownView = view
    }

    /**
     * Picks send or resend by whether that channel has a reference id. Example: the first tap on
     * the email button with emailRefId "" calls requestOtp; after a success stores an id, the next
     * tap calls resendOtp.
     */
    private fun requestOrResendOtp(type: OtpContactType, ope: OtpPurposeEnum) {
        when (type) {
            OtpContactType.TYPE_EMAIL -> {
                if (emailRefId.isEmpty())
                    requestOtp(ope)
                else
                    resendOtp(type, ope)
            }
            OtpContactType.TYPE_MOBILE -> {
                if (mobileRefId.isEmpty())
                    requestOtp(ope)
                else
                    resendOtp(type, ope)
            }
            else -> {}
        }
    }

    fun setupBodyUi() {
        val logger = Logger.root

        logger.info("dana/start, OtpManager.setupBodyUI()")

        // Both handlers use the main Looper, so countdown ticks run on the UI thread and can touch
        // the binding directly.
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

        // Tapping the surrounding layout hides the soft keyboard.
        binding.fourthLayout.setOnClickListener {
            fragment.act.hideKeyBoard(it)
        }

        binding.ivEmailDelete.setOnClickListener {
            clearFields(emailEditTextGroup)
        }

        binding.ivMoibleDelete.setOnClickListener {
            clearFields(mobileEditTextGroup)
        }

        // valueView4 is the email send/resend button and valueView6 the mobile one. Countdown
        // ticks disable them and enableResend turns them back on.
        binding.valueView4.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            requestOrResendOtp(OtpContactType.TYPE_EMAIL, purposeCodes[0])
        }

        binding.valueView6.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            requestOrResendOtp(OtpContactType.TYPE_MOBILE, purposeCodes[1])
        }

        binding.valueView7.text = emailAddress

        // A four-character mobileNumber is shown masked, so "5678" becomes "+852 **** 5678". Any
        // other length is shown unchanged after the prefix.
        binding.valueView8.text =
            "+852 " + if ((mobileNumber?.length ?: 0) == 4) "**** $mobileNumber" else mobileNumber

        // thirdCompat stays hidden until a mobile validation failure shows it again.
        binding.thirdCompat.visibility = View.GONE

        setupOtpInputs(OtpContactType.TYPE_MOBILE, mobileEditTextGroup)
        setupOtpInputs(OtpContactType.TYPE_EMAIL, emailEditTextGroup)
    }

    /**
     * Wires one group with a shared watcher for text changes and a shared key listener that moves
     * focus by the index stored in each field's tag.
     */
    private fun setupOtpInputs(type: OtpContactType, textArray: Array<EditText>) {
        val simpleFieldListener = OtpTextWatcher(type, this)
        val onKeyListener = View.OnKeyListener { view, keyCode, event ->
            val position = view.tag as Int
            val logger = Logger.root
            logger.info(
                "onKeyListener(), position: " + position + ", action: " + event.action
            )

            // Only key-up is handled. Key-down of delete is consumed so the EditText does not erase
            // the digit first. Other key-downs return false and leave the default editing to the
            // EditText, and focus moves once the key is released.
            if (event.action != KeyEvent.ACTION_UP) return@OnKeyListener keyCode == KeyEvent.KEYCODE_DEL

            val current = textArray[position]
            when (keyCode) {
                // On delete key-up, a filled field is cleared and focus steps back one field. If
                // the field was already empty, the previous field is cleared too. Example: with
                // fields "1","2","" and focus on index 2, delete moves focus to index 1 and clears
                // "2". On index 0, focus does not move.
                KeyEvent.KEYCODE_DEL -> {
                    val isEmpty = current.text.toString().isEmpty()
                    if (!isEmpty) current.setText("")

                    if (position > 0) {
                        val backPos = position - 1
                        logger.info("onKeyListener(), backToPosition: $backPos")
                        val prev = textArray[backPos]
                        prev.requestFocus()
                        if (isEmpty) prev.setText("")
                    }
                    true
                }

                // A digit key-up moves focus to the next field. Entering the digit is left to the
                // EditText's default key-down handling, and focusField ignores positions past the
                // last field.
                KeyEvent.KEYCODE_0,
                KeyEvent.KEYCODE_1,
                KeyEvent.KEYCODE_2,
                KeyEvent.KEYCODE_3,
                KeyEvent.KEYCODE_4,
                KeyEvent.KEYCODE_5,
                KeyEvent.KEYCODE_6,
                KeyEvent.KEYCODE_7,
                KeyEvent.KEYCODE_8,
                KeyEvent.KEYCODE_9 -> {
                    focusField(textArray, position + 1)
                    true
                }

                else -> false
            }
        }

        // The tag must be set before any key event arrives, because the listener casts it to Int.
        for (i in textArray.indices) {
            val editText = textArray[i]
            editText.tag = i
            editText.addTextChangedListener(SingleFieldWatcher(textArray, simpleFieldListener))
            editText.setOnKeyListener(onKeyListener)
        }
    }

    /**
     * The *Only helpers change layout visibility alone. The public show/hide methods also update
     * the flags that the rest of the class reads.
     */
    private fun showMobileSectionOnly() {
        binding.secondLayout.visibility = View.VISIBLE
    }

    private fun showEmailSectionOnly() {
        binding.firstLayout.visibility = View.VISIBLE
    }

    fun showEmailSection() {
        emailSectionVisible = true
        showEmailSectionOnly()
    }

    fun showMobileSection() {
        mobileSectionVisible = true
        showMobileSectionOnly()
    }

    private fun hideEmailSectionOnly() {
        binding.firstLayout.visibility = View.GONE
    }

    private fun hideMobileSectionOnly() {
        binding.secondLayout.visibility = View.GONE
    }

    fun hideEmailSection() {
        emailSectionVisible = false
        hideEmailSectionOnly()
    }

    fun hideMobileSection() {
        mobileSectionVisible = false
        hideMobileSectionOnly()
    }

    /**
     * Submit is allowed when:
     * - Email section not visible OR emailLocked
     * - Mobile section not visible OR mobileLocked
     */
    fun isSubmitEnabled(): Boolean {
        val emailOk = !emailSectionVisible || emailLocked
        val mobileOk = !mobileSectionVisible || mobileLocked
        return emailOk && mobileOk
    }

    /**
     * Checks every visible group for a complete six-character code. Each failing group shows the
     * default failure message through showValidationResult(type, null). Both groups are checked,
     * so both can show errors from one call.
     */
    fun isOtpValid(): Boolean {
        var success = true

        // The length check also rejects codes longer than six, which happens if a field holds more
        // than one character.
        if (emailSectionVisible && (emailOtpCode.isEmpty() || emailOtpCode.length != 6)) {
            showValidationResult(OtpContactType.TYPE_EMAIL, null)
            success = false
        }

        if (mobileSectionVisible && (mobileOtpCode.isEmpty() || mobileOtpCode.length != 6)) {
            showValidationResult(OtpContactType.TYPE_MOBILE, null)
            success = false
        }

        return success
    }

    /**
     * Sends a first code for one purpose. Email and phone are both encrypted and sent whatever the
     * purpose. The response's ref_id arrives encrypted and is decrypted here before it is stored.
     */
    fun requestOtp(otpPurposeEnum: OtpPurposeEnum)
    {
        // A new cipher per request: its key-exchange payload goes in ak, and the same instance
        // later decrypts the response's ref_id.
        val cipher = SessionCipher()
        val safeSessionId = sessionId ?: ""

        val req = RequestSendOtpMessageReq(
            client_id = "WMM01",
            account_id = safeSessionId,
            ak = cipher.buildKeyExchangePayload(),
            email_address = cipher.encryptSafe(emailAddress),
            phone_number = cipher.encryptSafe(mobileNumber),
            purpose_code = otpPurposeEnum.purposeCode
        )

        val liveData = viewModel.sendOtpMessage(req)
        // Each call adds a new observer bound to the view lifecycle, so it is removed when the
        // view is destroyed.
        liveData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.LOADING -> {
                    fragment.act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    val refIdString = cipher.decrypt(result.data?.ref_id).toString()
                    // For result_code -10006 the id is still stored, so the next tap resends. Only
                    // an error dialog is shown: there is no callback, no validity text and no
                    // countdown.
                    if (result.data?.result_code == -10006) {
                        if (otpPurposeEnum.isMobilePurposeCode()) {
                            mobileRefId = refIdString
                        } else {
                            emailRefId = refIdString
                        }
                        ErrorDialogHelper.showError(fragment.act, result.data?.message)
                        fragment.act.hideLoading()
                        return@observe
                    }
                    // The decrypted id is written back into the response so that handleSendResult
                    // and storeRefIds read the plain value.
                    result.data?.ref_id = refIdString
                    refIdCallback?.invoke(result.data?.ref_id ?: "")
                    if (otpPurposeEnum.isMobilePurposeCode()) {
                        mobileRefId = refIdString
                    }
                    if (otpPurposeEnum.isEmailPurposeCode()) {
                        emailRefId = refIdString
                    }

                    handleSendResult(otpPurposeEnum, result.data!!)
                    fragment.act.hideLoading()
                }

                else -> {
                    // Any status other than LOADING or SUCCESS hides the spinner and shows
                    // result.message in a dialog.
                    fragment.act.hideLoading()
                    ErrorDialogHelper.showError(fragment.act, result.message)
                }
            }
        }

    }

    /**
     * Validates the code typed into one group. The purpose is picked by type from purposeCodes,
     * but the reference id is picked by that purpose's isMobilePurposeCode, so index 0 and index 1
     * must hold purposes for their matching channels.
     */
    private fun validateOtp(type: OtpContactType, otpCode: String) {

        val cipher = SessionCipher()

        val otpPurposeEnum = when (type) {
            OtpContactType.TYPE_EMAIL -> purposeCodes[0]
            OtpContactType.TYPE_MOBILE -> purposeCodes[1]
        }
        val idString = if (otpPurposeEnum.isMobilePurposeCode()) {
            mobileRefId
        } else {
            emailRefId
        }

        val req = ValidateOtpReq(
            account_id = sessionId ?: "",
            ak = cipher.buildKeyExchangePayload(),
            purpose_code = otpPurposeEnum.purposeCode,
            otp_verification_code = cipher.encryptSafe(otpCode),
            ref_id = cipher.encryptSafe(idString)
        )

        val liveData = viewModel.validateOtp(req)
        liveData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.LOADING -> {
                    fragment.act.showLoading()
                }

                // Success locks only the validated channel. A failure passes the response to
                // showValidationResult, which falls back to the default message when the response
                // has no data.
                Resource.Status.SUCCESS -> {
                    fragment.act.hideLoading(); lockUiForType(type)
                }

                else -> {
                    fragment.act.hideLoading()
                    val data = result.data
                    showValidationResult(type, data)
                }
            }
        }
    }

    /**
     * Stops pending countdown ticks for both channels. The isInitialized checks let it run even if
     * setupBodyUi never did. Counts, reference ids and buttons are left as they are.
     */
    fun clearHook() {
        if (::emailHandler.isInitialized) emailHandler.removeCallbacks(emailCountdownTask)
        if (::mobileHandler.isInitialized) mobileHandler.removeCallbacks(mobileCountdownTask)
    }

    /**
     * Resends for a channel that already has a reference id. Unlike requestOtp, a null or empty
     * address or number is sent as an empty string, and the response's ref_id is neither decrypted
     * nor passed to refIdCallback.
     */
    private fun resendOtp(type: OtpContactType, ope: OtpPurposeEnum) {

        val cipher = SessionCipher()
        val safeId = (if (type == OtpContactType.TYPE_MOBILE) mobileRefId else emailRefId)

        val req = RequestResendOtpMessageReq(
            account_id = sessionId ?: "",
            ref_id = cipher.encryptSafe(safeId),
            ak = cipher.buildKeyExchangePayload(),
            email_address = if (emailAddress.isNullOrEmpty()) "" else cipher.encryptSafe(emailAddress),
            phone_number = if (mobileNumber.isNullOrEmpty()) "" else cipher.encryptSafe(mobileNumber),
            purpose_code = ope.purposeCode
        )

        val liveData = viewModel.resendOtpMessage(req)
        liveData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.LOADING -> {
                    fragment.act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    fragment.act.hideLoading()
                    // The sent time is set before the timings, so the new validity window starts
                    // now. Timings change only for the channel passed in.
                    markSentTime(type)

                    result.data?.let {
                        showValidityMinutes(it.validSecondToMinutes)
                        applyResendTimings(it, type)
                    }

                    // The countdown is posted even when data is null. In that case it reuses the
                    // counts left from the previous response.
                    startCountdownTask(type)
                }

                else -> {
                    fragment.act.hideLoading()
                    ErrorDialogHelper.showError(fragment.act, result.message)
                }
            }
        }
    }

    /**
     * Clears every field and focuses the first one. The two delete icons call it.
     */
    private fun clearFields(editTexts: Array<EditText>) {
        editTexts.forEach { it.setText("") }
        editTexts[0].requestFocus()
    }

    private fun markSentTime(type: OtpContactType) {
        when (type) {
            OtpContactType.TYPE_EMAIL -> setEmailSentTime(System.currentTimeMillis())
            OtpContactType.TYPE_MOBILE -> setMobileSentTime(System.currentTimeMillis())
            else -> {}
        }
    }

    /**
     * Posts the first tick at once. If a chain is already pending, the Runnable removes the queued
     * copy when it runs, so only one chain continues.
     */
    private fun startCountdownTask(type: OtpContactType) {
        when (type) {
            OtpContactType.TYPE_EMAIL -> emailHandler.post(emailCountdownTask)
            OtpContactType.TYPE_MOBILE -> mobileHandler.post(mobileCountdownTask)
            else -> {}
        }
    }

    /**
     * Any type other than mobile is treated as email, here and in showValidationResult.
     */
    private fun lockUiForType(type: OtpContactType) {
        when (type) {
            OtpContactType.TYPE_MOBILE -> lockMobileUi()
            else -> lockEmailUi()
        }
    }

    private fun showValidationResult(type: OtpContactType, resp: ValidateOtpResp?) {
        when (type) {
            OtpContactType.TYPE_MOBILE -> showMobileValidationResult(resp)
            else -> showEmailValidationResult(resp)
        }
    }

    /**
     * requestOtp calls this after it has decrypted the id into resp.ref_id. The sent time is
     * recorded before the timings so that the first tick measures validity from now. Each
     * countdown starts only for a channel that the purpose code marks.
     */
    fun handleSendResult(
        purposeCodeEnumType: OtpPurposeEnum,
        resp: RequestSendOtpMessageResp
    ) {

        recordSentTime(purposeCodeEnumType)
        showValidityMinutes(resp.validSecondToMinutes)
        storeRefIds(resp, purposeCodeEnumType)
        // Every visible section takes its timings from this one response, whatever the purpose.
        // Example: with both sections visible, an email send with otp_resend_second "60" also
        // resets the mobile count to 60.
        applySendTimings(resp)
        if (purposeCodeEnumType.isMobilePurposeCode()) startCountdownTask(OtpContactType.TYPE_MOBILE)
        if (purposeCodeEnumType.isEmailPurposeCode()) startCountdownTask(OtpContactType.TYPE_EMAIL)
    }

    private fun recordSentTime(ope: OtpPurposeEnum) {
        if (ope.isMobilePurposeCode()) {
            setMobileSentTime(System.currentTimeMillis())
        }
        if (ope.isEmailPurposeCode()) {
            setEmailSentTime(System.currentTimeMillis())
        }
    }

    private fun showValidityMinutes(minutes: Int) {
        // The quantity chooses the plural form and is also passed as the format argument, so 1 and
        // 5 minutes can use different strings.
        val text = fragment.resources.getQuantityString(R.plurals.otp_message, minutes, "$minutes")
        // This does nothing until setCountdownView has been called.
        countdownView?.text = text
    }

    /**
     * A null ref_id is stored as an empty id, which makes the next tap send a new request instead
     * of a resend.
     */
    private fun storeRefIds(
        resp: RequestSendOtpMessageResp,
        ope: OtpPurposeEnum
    ) {

        if (ope.isMobilePurposeCode()) {
            mobileRefId = resp.ref_id ?: ""
        }
        if (ope.isEmailPurposeCode()) {
            emailRefId = resp.ref_id ?: ""
        }

        Logger.root.info(
            "requestOTP(), mobileRefId: $mobileRefId, emailRefId: $emailRefId, it.data?.ref_id: ${resp.ref_id}"
        )
    }

    private fun applySendTimings(resp: RequestSendOtpMessageResp) {

        if (mobileSectionVisible) {
            mobileValidSeconds = resp.otp_valid_second?.toIntOrNull() ?: 0
            mobileResendSeconds = resp.otp_resend_second?.toIntOrNull() ?: 0
            mobileResendCount = resp.otp_resend_second?.toIntOrNull() ?: 0
        }

        if (emailSectionVisible) {
            emailValidSeconds = resp.otp_valid_second?.toIntOrNull() ?: 0
            emailResendSeconds = resp.otp_resend_second?.toIntOrNull() ?: 0
            emailResendCount = resp.otp_resend_second?.toIntOrNull() ?: 0
        }
    }

    /**
     * Unlike applySendTimings, this updates only the channel that was resent, whatever the section
     * visibility.
     */
    private fun applyResendTimings(
        resp: RequestReSendOtpMessageResp,
        type: OtpContactType
    ) {

        if (type == OtpContactType.TYPE_MOBILE) {
            mobileValidSeconds = resp.otp_valid_second?.toIntOrNull() ?: 0
            mobileResendSeconds = resp.otp_resend_second?.toIntOrNull() ?: 0
            mobileResendCount = resp.otp_resend_second?.toIntOrNull() ?: 0
        }

        if (type == OtpContactType.TYPE_EMAIL) {
            emailValidSeconds = resp.otp_valid_second?.toIntOrNull() ?: 0
            emailResendSeconds = resp.otp_resend_second?.toIntOrNull() ?: 0
            emailResendCount = resp.otp_resend_second?.toIntOrNull() ?: 0
        }
    }

    /**
     * One tick lowers the count, shows it on the disabled button, then reposts in one second while
     * the validity window is open. Example: count 60 and validity 300 s show 59 down to 0, and the
     * next run sees 0 and re-enables resend about 60 s after the send. Reposting stops when the
     * window closes, even if the count is above 0.
     */
    private fun tickCountdown(isEmail: Boolean) {
        // Decrement and reflect

        if (isEmail) {
            emailResendCount--

            if (fragment.isAdded) {
                // View updates are skipped while the fragment is detached, but the count still
                // drops and reposting still happens.
                binding.valueView4.isEnabled = false
                val resendTextForEmail =
                    fragment.getString(R.string.resend_in_sec, "$emailResendCount")
                binding.valueView4.text = resendTextForEmail
                binding.valueView4.setTextColor(
                    ContextCompat.getColor(
                        fragment.act,
                        R.color.fft_button_enable_sky_blue_color
                    )
                )
            }

        } else {
            mobileResendCount--

            if (fragment.isAdded) {
                binding.valueView6.isEnabled = false
                val text = fragment.getString(R.string.resend_in_sec, "$mobileResendCount")
                binding.valueView6.text = text
                binding.valueView6.setTextColor(
                    ContextCompat.getColor(
                        fragment.act,
                        R.color.fft_button_enable_sky_blue_color
                    )
                )
            }
        }

        // Continue while the OTP is still valid
        if (isEmail) {
            if (emailSentTime + (emailValidSeconds * 1000) > System.currentTimeMillis()) {
                emailHandler.postDelayed(emailCountdownTask, 1000)
            }
        } else {
            if (mobileSentTime + (mobileValidSeconds * 1000) > System.currentTimeMillis()) {
                mobileHandler.postDelayed(mobileCountdownTask, 1000)
            }
        }
    }

    // Tick once per second for mobile
    private val mobileCountdownTask = object : Runnable {
        // Removing pending copies of itself first keeps a single tick chain, even when
        // startCountdownTask posts again during a countdown.
        override fun run() {
            mobileHandler.removeCallbacks(this)
            tickMobileCountdown()
        }
    }

    // Tick once per second for email
    private val emailCountdownTask = object : Runnable {
        override fun run() {
            emailHandler.removeCallbacks(this)
            tickEmailCountdown()
        }
    }

    /**
     * Turns the button back into a tappable resend in orange. It returns early when the fragment
     * is not added, which leaves the button disabled.
     */
    private fun enableResend(isEmail: Boolean) {
        if (!fragment.isAdded) return

        if (isEmail) {
            binding.valueView4.isEnabled = true
            binding.valueView4.text = fragment.getString(R.string.resend)
            binding.valueView4.setTextColor(
                ContextCompat.getColor(
                    fragment.act,
                    R.color.fft_button_orange_color
                )
            )

        } else {
            binding.valueView6.isEnabled = true
            binding.valueView6.text = fragment.getString(R.string.resend)
            binding.valueView6.setTextColor(
                ContextCompat.getColor(
                    fragment.act,
                    R.color.fft_button_orange_color
                )
            )
        }
    }

    /**
     * Each run either ticks or, once the count is 0, re-enables resend. enableResend posts
     * nothing, so that run ends the chain.
     */
    private fun tickMobileCountdown() {
        if (mobileResendCount > 0) {
            tickCountdown(false)
        } else {
            enableResend(false)
        }
    }

    private fun tickEmailCountdown() {
        if (emailResendCount > 0) {
            tickCountdown(true)
        } else {
            enableResend(true)
        }
    }

    /**
     * Positions past the end are ignored, so focus stays on the last field after its digit.
     */
    private fun focusField(textArray: Array<EditText>, position: Int) {
        if (position < textArray.size) {
            textArray[position].requestFocus()
        }
    }

    private fun setMobileSentTime(value: Long) {
        mobileSentTime = value
    }

    private fun setEmailSentTime(value: Long) {
        emailSentTime = value
    }

    /**
     * Does nothing for a hidden section, so emailLocked stays false there. Otherwise it hides the
     * inputs and resend button and shows the green verified title and icon.
     */
    private fun lockEmailUi() {
        if (!emailSectionVisible) return

        binding.secondCompat.visibility = View.GONE
        binding.firstCompat.visibility = View.GONE
        binding.valueView3.visibility = View.GONE
        binding.valueView4.visibility = View.GONE

        emailLocked = true
        binding.titleView.text = fragment.act.getString(R.string.verified)
        binding.titleView.setTextColor(
            ContextCompat.getColor(
                fragment.act,
                R.color.green
            )
        )
        binding.titleView.visibility = View.VISIBLE
        binding.firstIcon.visibility = View.VISIBLE
        binding.firstIcon.setImageResource(R.drawable.ic_verified_green)
        binding.firstIcon.setColorFilter(
            ContextCompat.getColor(
                fragment.act,
                R.color.green
            ), PorterDuff.Mode.MULTIPLY
        )
    }

    /**
     * Mobile counterpart of lockEmailUi. It is skipped for a hidden section, otherwise it hides
     * the mobile inputs and button and shows the verified state.
     */
    private fun lockMobileUi() {
        if (!mobileSectionVisible) return

        binding.thirdLayout.visibility = View.GONE
        binding.thirdCompat.visibility = View.GONE
        binding.valueView5.visibility = View.GONE
        binding.valueView6.visibility = View.GONE

        mobileLocked = true
        binding.valueView1.text = fragment.act.getString(R.string.verified)
        binding.valueView1.setTextColor(
            ContextCompat.getColor(
                fragment.act,
                R.color.green
            )
        )
        binding.valueView1.visibility = View.VISIBLE
        binding.secondIcon.visibility = View.VISIBLE
        binding.secondIcon.setImageResource(R.drawable.ic_verified_green)
        binding.secondIcon.setColorFilter(
            ContextCompat.getColor(
                fragment.act,
                R.color.green
            ), PorterDuff.Mode.MULTIPLY
        )
    }

    /**
     * Used both for a failed validation and for an incomplete code. It resets the borders to grey,
     * shows the response message or the default failure string, restores the inputs and resend
     * button, and shows a red verify title.
     */
    private fun showEmailValidationResult(resp: ValidateOtpResp?) {
        if (!emailSectionVisible) return

        emailEditTextGroup.forEach {
            it.background = AppCompatResources.getDrawable(
                fragment.act,
                R.drawable.form_field_border_grey
            )
        }
        binding.valueView9.text = ErrorDialogHelper.formatMessage(
            fragment.act,
            resp?.message ?: fragment.getString(R.string.insert_otp_failed)
        )

        binding.firstCompat.visibility = View.VISIBLE
        binding.valueView3.visibility = View.VISIBLE
        binding.valueView4.visibility = View.VISIBLE

        binding.titleView.text = fragment.getString(R.string.verify)
        binding.titleView.visibility = View.VISIBLE
        binding.titleView.setTextColor(
            ContextCompat.getColor(
                fragment.act,
                R.color.red
            )
        )
        binding.firstIcon.visibility = View.VISIBLE
        binding.firstIcon.setImageResource(R.drawable.ic_verify_red)

        // Not locked
        emailLocked = false
    }

    /**
     * Mobile counterpart of showEmailValidationResult, with the same message fallback, and it also
     * does nothing while the section is hidden.
     */
    private fun showMobileValidationResult(resp: ValidateOtpResp?) {
        if (!mobileSectionVisible) return

        mobileEditTextGroup.forEach {
            it.background = AppCompatResources.getDrawable(
                fragment.act,
                R.drawable.form_field_border_grey
            )
        }

        binding.valueView10.text = ErrorDialogHelper.formatMessage(
            fragment.act,
            resp?.message ?: fragment.getString(R.string.insert_otp_failed)
        )

        binding.thirdCompat.visibility = View.VISIBLE
        binding.valueView5.visibility = View.VISIBLE
        binding.valueView6.visibility = View.VISIBLE

        binding.valueView1.text = fragment.getString(R.string.verify)
        binding.valueView1.visibility = View.VISIBLE
        binding.valueView1.setTextColor(
            ContextCompat.getColor(
                fragment.act,
                R.color.red
            )
        )
        binding.secondIcon.visibility = View.VISIBLE
        binding.secondIcon.setImageResource(R.drawable.ic_verify_red)

        // Not locked
        mobileLocked = false
    }

    /** Simple field listener adapted to OTP types. */
    private class OtpTextWatcher(
        private val type: OtpContactType,
        private val manager: OtpManager
    ) : SingleFieldWatcher.SimpleFieldListener {

        /**
         * Joins all texts and calls validateOtp every time the group is full, so changing one
         * digit in a full group sends another validation.
         */
        private fun submitIfAllFilled(type: OtpContactType, editTexts: Array<EditText>) {
            val isAllFilled = editTexts.all { it.text.isNotEmpty() }
            val logger = Logger.root
            logger.info("collectTextToValidateIfIsAllFilled(), isAllFilled: $isAllFilled")
            if (isAllFilled) {
                val otpCode = editTexts.joinToString("") { it.text.toString() }
                manager.validateOtp(type, otpCode)
            }
        }

        override fun onFieldChanged(textArray: Array<EditText>) {
            // The delete icon becomes INVISIBLE, keeping its space, when every field is empty, and
            // visible once any field has text.
            val allEmpty = textArray.all { it.text.isNullOrEmpty() }

            when (type) {
                OtpContactType.TYPE_EMAIL -> {
                    manager.binding.ivEmailDelete.visibility = if (allEmpty) View.INVISIBLE else View.VISIBLE
                }

                OtpContactType.TYPE_MOBILE -> {
                    manager.binding.ivMoibleDelete.visibility = if (allEmpty) View.INVISIBLE else View.VISIBLE
                }
            }

            submitIfAllFilled(type, textArray)
        }
    }
}
