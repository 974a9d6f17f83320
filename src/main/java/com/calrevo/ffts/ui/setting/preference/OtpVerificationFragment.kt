/*
 * Runs a one-time-code check for a changed phone number, email address or both before an account
 * update is submitted. onViewCreated picks the channels from the navigation arguments, shows the
 * matching input sections and calls sendOtpByMode, whose reply supplies the channel's ref id, the
 * code's validity and the start of its countdown. Each six-box input group feeds validateOtp once
 * it is full; setResendState records each success and sets isVerified, which the confirm button
 * requires before updateAccountData sends the verified codes and ref ids. A single Countdown
 * runnable on a main-thread handler redraws the timers and resend links every second, and a tap on
 * a link calls resendOtp once that channel's time has run out.
 */
package com.calrevo.ffts.ui.setting.preference

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.binding.FormBinding
import app.injection.HiltOtpVerificationFragment
import app.log.Logger
import app.otp.OtpEditTextController
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.ui.dialog.MessageDialog
import callback.DataCallback
import listener.OnSingleClickListener
import ui.ClickTracker
import ui.RefIdDisplayHelper
import drawables.DrawableResources
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.verification.OtpContactType
import com.calrevo.ffts.model.remote.account.UpdateAccountDataReq
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.ValidateOtpReq
import com.calrevo.ffts.service.remote.Resource.Status.ERROR
import com.calrevo.ffts.service.remote.Resource.Status.LOADING
import com.calrevo.ffts.service.remote.Resource.Status.SUCCESS
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.account.AccountOtpViewModel
import kotlin.math.max

class OtpVerificationFragment : HiltOtpVerificationFragment() {

    /**
     * Inflated in onCreateView; every view access below goes through it, so nothing may touch it
     * before that call.
     */
    private lateinit var binding: FormBinding
    /**
     * Six code boxes per channel, filled in setupInputs; clearInputs and showOtpError work on
     * these arrays, and showOtpError tells the channels apart by comparing against them.
     */
    private lateinit var mobileEditTextGroup : Array<EditText>
    private lateinit var emailEditTextGroup : Array<EditText>
    /**
     * Created in onCreate on the main looper, so Countdown, whether posted from onResume, a
     * network reply or a link tap, runs on the UI thread.
     */
    private lateinit var mainHandler: Handler
    /**
     * Gate for the confirm button; written only by setResendState and showOtpError.
     */
    private var isVerified: Boolean = false
    /**
     * Built the first time a send reply carries result_code -10006, then shown again for later
     * such replies without being rebuilt.
     */
    private var cancelDialog: MessageDialog? = null
    private val viewModel by viewModels<AccountOtpViewModel>()
    /**
     * The phone code the server accepted; it stays empty until then and is sent as the phone token
     * by updateAccountData.
     */
    var verifiedMobileOtp = ""
    var verifiedEmailOtp = ""

    /**
     * Validity in milliseconds from the latest send or resend reply, or null when the value is
     * missing or its conversion threw.
     */
    private var otpValidMillis: Int? = null

    /**
     * Shared by both channels, so the reply that arrived last sets the length of both countdowns.
     * For example, a 300 s mobile reply followed by a 180 s email reply makes both timers end 180
     * s after their own start.
     */
    private var otpValidSeconds: Int = 0


    /**
     * Read from the fragment arguments in onCreateView, which runs before onViewCreated uses them.
     */
    private lateinit var args: OtpVerificationFragmentArgs

    // 0 = mobile, 1 = email
    private var selectedType = 1

    /**
     * Start time, in epoch milliseconds, of the current phone countdown. -1 means no code has been
     * sent yet and 0 means the countdown was reset. Countdown skips both values because it only
     * draws when the value is above zero.
     */
    private var mobileResendTime: Long = -1
    private var emailResendTime: Long = -1

    /**
     * A countdown is shown only while its flag is set. setMobileTimer and setEmailTimer clear it,
     * so each send (the first one, resendOtp) or a resend tap turns it on after them.
     */
    private var mobileTimerActive = false
    private var emailTimerActive = false

    /**
     * Ref ids decrypted from the send replies; validateOtp, resendOtp and updateAccountData send
     * them back encrypted.
     */
    private var emailRefId: String = ""
    private var mobileRefId: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormBinding.inflate(inflater, container, false)
        args = OtpVerificationFragmentArgs.fromBundle(requireArguments())
        return binding.root
    }

    /**
     * The handler must exist before onResume posts to it, and onCreate runs first in the
     * lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Posting here redraws the timer texts on return to the screen; Countdown reads the clock
     * rather than counting ticks, so the times stay correct.
     */
    override fun onResume() {
        super.onResume()
        mainHandler.post(countdownTask)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupInputs fills the edit-text arrays that the clear icons and showOtpError use, so it
        // has to run before initClickEvents and before any send reply arrives.
        setupInputs()
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { navController.navigateUp()  }

        // The cancel button asks for confirmation. On confirm it looks up where the current
        // destination's action to the preference screen leads and pops back to that screen,
        // keeping it. If the action is absent, nothing happens.
        binding.button.setOnClickListener {
            DialogHelper.showDialog(act, R.string.cancel_update_account_title, R.string.cancel_update_account_description, object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    val destinationId = navController.currentDestination?.getAction(R.id.action_OtpVerificationFragment_to_fragment_preference)?.destinationId ?: return
                    navController.popBackStack(destinationId, false)
                }
            }, true)
        }

        Logger.info("onViewCreated(), args.verifyEmail: ${args.verifyEmail}, args.verifyPhone: ${args.verifyPhone}")

        // With both flags and both values present, the phone is sent first and the email send is
        // chained from the phone reply. With both flags and one value empty, only the other
        // channel is sent. With both values empty, or neither flag set, the screen is left. With a
        // single flag and an empty value, no branch sends a code.
        when {
            args.verifyEmail && args.verifyPhone -> {
                when {
                    args.emailAddr.isNotEmpty() && args.phoneNumber.isNotEmpty() -> {
                        Logger.info("alex,  If email and phone both change; and phone & email is not empty send to both email and phone")
                        // Passing true makes the phone reply start the email send, so the email
                        // code goes out only after the phone send succeeds.
                        sendOtpByMode(OtpContactType.TYPE_MOBILE, true)
                        showBothLayouts()
                    }

                    args.emailAddr.isEmpty() || args.phoneNumber.isEmpty() -> {
                        when {
                            args.emailAddr.isEmpty() && args.phoneNumber.isNotEmpty() -> {
                                Logger.info("alex,  If email and phone both change; If Delete email & Have Mobile, send to mobile")
                                sendOtpByMode(OtpContactType.TYPE_MOBILE,false)
                                showMobileLayout()
                            }

                            args.emailAddr.isNotEmpty() && args.phoneNumber.isEmpty() -> {
                                Logger.info("alex, If email and phone both change; If Delete mobile & Have email, send to email")
                                sendOtpByMode(OtpContactType.TYPE_EMAIL)
                                showEmailLayout()
                            }

                            else -> {
                                Logger.info("alex, displayAsNoChange()")
                                displayAsNoChange()
                            }
                        }
                    }


                }
            }

            args.verifyEmail -> {
                Logger.info("alex, If email change;")
                when {
                    args.emailAddr.isNotEmpty() -> {
                        Logger.info("alex, If email change; If Have email, send to Email")
                        sendOtpByMode(OtpContactType.TYPE_EMAIL)
                        showEmailLayout()
                    }

                }
            }

            args.verifyPhone -> {
                when {
                    args.phoneNumber.isNotEmpty() -> {
                        Logger.info("alex, If Phone change; If Have Phone, send to Phone")
                        sendOtpByMode(OtpContactType.TYPE_MOBILE)
                        showMobileLayout()
                    }
                }
            }

            else -> {
                displayAsNoChange()
            }
        }
        initClickEvents()

    }

    /**
     * Leaves this screen first, then shows the no-change message through the activity.
     */
    private fun displayAsNoChange() {
        navController.navigateUp()
        ErrorDialogHelper.showError(act, R.string.otp_message_no_change)
    }

    /**
     * Shows the email section (relativeLayout1, sectionLayout2, topLayout) and hides the phone
     * section; the error rows sectionLayout1 and sectionLayout3 stay hidden until showOtpError.
     */
    private fun showEmailLayout() {
        binding.relativeLayout1.visibility = View.VISIBLE
        binding.sectionLayout1.visibility = View.GONE
        binding.sectionLayout2.visibility = View.VISIBLE
        binding.topLayout.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.GONE

        binding.relativeLayout2.visibility = View.GONE
        binding.sectionLayout3.visibility = View.GONE
        binding.sectionLayout4.visibility = View.GONE


        selectedType = 1
    }

    /**
     * Mirror of showEmailLayout for the phone: bottomLayout, relativeLayout2 and sectionLayout4
     * are shown and the email views are hidden.
     */
    private fun showMobileLayout() {

        binding.relativeLayout1.visibility = View.GONE
        binding.sectionLayout1.visibility = View.GONE
        binding.sectionLayout2.visibility = View.GONE
        binding.topLayout.visibility = View.GONE
        binding.bottomLayout.visibility = View.VISIBLE

        binding.relativeLayout2.visibility = View.VISIBLE
        binding.sectionLayout3.visibility = View.GONE
        binding.sectionLayout4.visibility = View.VISIBLE


        selectedType = 0
    }

    /**
     * Union of the two single-channel layouts, with both error rows still hidden.
     */
    private fun showBothLayouts() {
        binding.relativeLayout1.visibility = View.VISIBLE
        binding.sectionLayout1.visibility = View.GONE
        binding.sectionLayout2.visibility = View.VISIBLE
        binding.topLayout.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.VISIBLE

        binding.relativeLayout2.visibility = View.VISIBLE
        binding.sectionLayout3.visibility = View.GONE
        binding.sectionLayout4.visibility = View.VISIBLE

        selectedType = 1
    }

    private fun initClickEvents() {
        // Each clear icon empties only its own group and puts focus back on the first box.
        binding.imageView3.setOnClickListener { clearInputs(emailEditTextGroup) }
        binding.imageView4.setOnClickListener { clearInputs(mobileEditTextGroup) }

        val verifyEmail = args.verifyEmail
        val verifyPhone = args.verifyPhone
        val emailAddr = args.emailAddr
        Logger.info("initClickEvent(), args.verifyEmail: $verifyEmail, verifyPhone: $verifyPhone, $emailAddr, ${args.phoneNumber}")
        // When every required channel is verified, the tap submits the update; otherwise it shows
        // a dialog asking the user to verify first.
        binding.materialButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                ClickTracker.preventDoubleClick(v, ClickTracker.DEFAULT_INTERVAL)
                if(isVerified){
                    updateAccountData()
                    return
                }
                DialogHelper.showDialog(act, R.string.user_verify_account_title)
            }
        })
    }

    private fun clearInputs(textArray: Array<EditText>) {
        for(textBox in textArray) {
            textBox.setText("")
        }
        // Index 0 needs a non-empty array; both groups hold six boxes.
        textArray[0].requestFocus()
    }

    // type: 0 = mobile, 1 = email
    fun resendOtp(type: Int) {
        // Asks for a new code on one channel and sends the stored ref id. The channel's target
        // goes in its own slot, encrypted, and the other slot carries an encrypted empty string.
        // Every encrypted field and the key-exchange payload come from this one SessionCipher
        // instance.
        val c = SessionCipher()
        val req: RequestResendOtpMessageReq

        if (type == 0) {

            // The account id falls back to an empty string when no AccountConfig is stored or it
            // has no id.
            req = RequestResendOtpMessageReq(
                "WMM01",
                AccountConfig.load(MainApplication.application)?.account_id ?: "",
                c.encryptSafe(mobileRefId),
                c.buildKeyExchangePayload(),
                c.encryptSafe(""),
                c.encryptSafe(args.phoneNumber),
                "T04")
        } else {

            req = RequestResendOtpMessageReq(
                "WMM01",
                AccountConfig.load(MainApplication.application)?.account_id ?: "",
                c.encryptSafe(emailRefId),
                c.buildKeyExchangePayload(),
                c.encryptSafe(args.emailAddr),
                c.encryptSafe(""),
                "T03")
        }

        val data = viewModel.resendOtpMessage(req)
        // Each call gets a new LiveData and adds an observer bound to the view lifecycle, so the
        // callback stops once the view is destroyed.
        data.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                LOADING -> act.showLoading()
                SUCCESS -> {
                    act.hideLoading()
                    // The stored ref id is left as it is; only this channel's countdown restarts
                    // from now.
                    if (type == 0) {
                        setMobileTimer(System.currentTimeMillis())
                        mobileTimerActive = true
                    } else {
                        setEmailTimer(System.currentTimeMillis())
                        emailTimerActive = true
                    }
                    // A conversion that throws is logged and gives null, which makes
                    // otpValidSeconds 0. A 0 s countdown has already run out, so the resend link
                    // works at once.
                    otpValidMillis = try {
                        resource.data?.otp_valid_second?.toInt()?.times(1000)
                    } catch (e: Exception) {
                        Logger.error(e)
                        null
                    }
                    otpValidSeconds = (otpValidMillis ?: 0) / 1000

                    // Countdown removes its own pending posts first, so posting here does not
                    // start a second chain of ticks.
                    mainHandler.post(countdownTask)
                }
                else -> {
                    act.hideLoading()
                    ErrorDialogHelper.showErrorMessage(requireActivity(), resource.message)
                }
            }
        }
    }


    /**
     * Shows the phone number and email address that were passed in and binds each six-box group to
     * its controller; imageView4 clears the phone boxes and imageView3 the email boxes.
     */
    private fun setupInputs() {
        binding.subtitleView.text = args.phoneNumber
        binding.titleView.text = args.emailAddr

        binding.sectionLayout3.visibility = View.GONE
        binding.sectionLayout1.visibility = View.GONE

        emailEditTextGroup = arrayOf(
            binding.input1, binding.input2, binding.input3,
            binding.input4, binding.input5, binding.input6
        )
        mobileEditTextGroup = arrayOf(
            binding.input7, binding.input8, binding.input9,
            binding.input10, binding.input11, binding.input12
        )

        setupOtpWatcher(OtpContactType.TYPE_MOBILE, mobileEditTextGroup, binding.imageView4)
        setupOtpWatcher(OtpContactType.TYPE_EMAIL, emailEditTextGroup, binding.imageView3)
    }

    private fun setupOtpWatcher(otpContactType: OtpContactType, editTextGroup: Array<EditText>, btnDelete: ImageView) {
        val manager = OtpEditTextController(editTextGroup, object : DataCallback<String> {
            override fun onData(data: String) {
                var isEmpty = true
                var isValid = true

                // isEmpty stays true only if every box is empty, and isValid only if every box is
                // filled. With 3 of 6 boxes filled, the delete icon shows and nothing is
                // validated. With all 6 filled, the keyboard is hidden and data goes to
                // validateOtp.
                for (field in editTextGroup) {
                    if (isEmpty && field.text.isNotEmpty()) {
                        isEmpty = false
                    }
                    if (isValid && !(field.text.isNotEmpty())) {
                        isValid = false
                    }
                }

                Logger.info("OtpViewManager().onData()")

                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                btnDelete.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
                if (isValid) {
                    act.hideKeyBoard(btnDelete)
                    validateOtp(otpContactType, data)
                }

            }
        })

        manager.bindListeners()
    }


    /**
     * One instance serves every post and removeCallbacks call; removeCallbacks matches by
     * instance, so reusing it keeps the ticks in a single chain.
     */
    private val countdownTask = Countdown()


    /**
     * Each tick redraws the remaining time and resend link for every channel whose start time is
     * above zero. It then reschedules itself one second later while at least one active channel
     * still has time left.
     */
    private inner class Countdown : Runnable {
        override fun run() {
            // Drops any pending post of this runnable, so posts from onResume, replies and link
            // taps merge into one chain.
            mainHandler.removeCallbacks(this)

            // Skips ticks that fire after the fragment is detached, when getString and the binding
            // are no longer usable.
            if (isAdded) {
                if (mobileResendTime > 0) {
                    // Remaining seconds: with start T, otpValidSeconds 300 and now T+45_500, the
                    // value is (300000 - 45500) / 1000 = 254.
                    val mobileTimerText = getString(R.string.set_time_remaining_format).format((mobileResendTime + otpValidSeconds * 1000 - System.currentTimeMillis()) / 1000)
                    binding.infoView3.text = mobileTimerText

                    val resendMobileText = buildResendText(0)
                    binding.infoView4.setText(resendMobileText, TextView.BufferType.SPANNABLE)
                    // LinkMovementMethod lets the ClickableSpan inside the text receive taps.
                    binding.infoView4.movementMethod = LinkMovementMethod.getInstance()
                }

                if (emailResendTime > 0) {
                    val emailTimerText = getString(R.string.set_time_remaining_format).format((emailResendTime + otpValidSeconds * 1000 - System.currentTimeMillis()) / 1000)
                    binding.infoView1.text = emailTimerText

                    val resendEmailText = buildResendText(1)
                    binding.infoView2.setText(resendEmailText, TextView.BufferType.SPANNABLE)
                    binding.infoView2.movementMethod = LinkMovementMethod.getInstance()
                }


                    // Ticking stops once no active channel has time left; a later send, resend or
                    // link tap posts the task again.
                    if (mobileTimerActive && (mobileResendTime + otpValidSeconds * 1000) > System.currentTimeMillis()
                        || emailTimerActive && (emailResendTime + otpValidSeconds * 1000) > System.currentTimeMillis()) {
                        mainHandler.postDelayed(this, 1000)
                    }

            }
        }
    }

    // type: 0 = mobile, 1 = email
    private fun buildResendText(type: Int): SpannableString {
        var text = getString(R.string.resend_verification_button)


        val resendTimer = (if (type == 0) mobileResendTime else emailResendTime)

        // Clamped at zero and truncated. With start T, 60 s validity and now T+59_400, the result
        // is 600 / 1000 = 0, so the suffix disappears and the channel is reset during its last
        // partial second.
        val resendSeconds = max(0, (((resendTimer + (otpValidSeconds * 1000)) - System.currentTimeMillis()) / 1000).toInt())

        // While the countdown runs, the label gets a suffix such as "(42s)".
        if (resendSeconds > 0 && ((type == 0 && mobileTimerActive)
            || (type == 1 && emailTimerActive))
        ) {
            val extraTime = "(${resendSeconds}s)"
            text += extraTime
        } else {
            // Resets this channel's timestamp to zero and marks its timer inactive, so later ticks
            // skip the > 0 branch for this channel.
            if (type == 0) setMobileTimer(MILLISECONDS_00_00) else setEmailTimer(MILLISECONDS_00_00)
        }

        // The whole label is bold and clickable; gray is added only while the countdown runs,
        // under the same condition as above.
        return SpannableString(text).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The spans come from the lazy properties, so the same ClickableSpan instance is
            // attached on each rebuild.
            setSpan(
                (if (type == 0) resendMobileSpan else resendEmailSpan),
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            if (resendSeconds > 0 && ((type == 0 && mobileTimerActive)
                || (type == 1 && emailTimerActive))
            ) {
                setSpan(
                    ForegroundColorSpan(Color.GRAY),
                    0,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }


    /**
     * On tap, if the channel's time is over, including after a reset to 0, a new code is
     * requested. If time remains but the countdown is inactive, it is reactivated and the tick
     * posted. Otherwise the tap does nothing.
     */
    private val resendEmailSpan : ClickableSpan by lazy {
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                val resendTime = (emailResendTime + (otpValidSeconds * 1000))

                if (resendTime <= System.currentTimeMillis())
                    resendOtp(1)
                else if (!emailTimerActive) {
                    emailTimerActive = true
                    mainHandler.post(countdownTask)
                }

            }
        }
    }

    /**
     * Same rules as resendEmailSpan, for the phone channel.
     */
    private val resendMobileSpan : ClickableSpan by lazy {
        object : ClickableSpan() {

            override fun onClick(widget: View) {
                val resendTime = (mobileResendTime + (otpValidSeconds * 1000))

                if (resendTime <= System.currentTimeMillis())
                    resendOtp(0)
                else if (!mobileTimerActive) {
                    mobileTimerActive = true
                    mainHandler.post(countdownTask)
                }

            }

        }
    }


    /**
     * Records the countdown start; the countdown ends otpValidSeconds after it.
     */
    private fun setMobileTimer(resendTime: Long) {
        mobileResendTime = resendTime
        mobileTimerActive = false
    }

    private fun setEmailTimer(resendTime: Long) {
        emailResendTime = resendTime
        emailTimerActive = false
    }

    /**
     * Checks the entered code for one channel against that channel's stored ref id and purpose
     * code. On success the channel is marked verified; on failure the server message or a default
     * one is shown and the boxes are flagged.
     */
    private fun validateOtp(type: OtpContactType, text: String) {
        val c = SessionCipher()

        var refId: String
        var contentCode: String
        when (type) {
            OtpContactType.TYPE_MOBILE -> {
                refId = mobileRefId
                contentCode = "T04"
            }

            OtpContactType.TYPE_EMAIL -> {
                refId = emailRefId
                contentCode = "T03"

            }
        }

        val req = ValidateOtpReq(
            "WMM01",
            "",
            c.buildKeyExchangePayload(),
            contentCode,
            c.encryptSafe(text),
            c.encryptSafe(refId))

        // Each call adds a new observer, bound to the view lifecycle.
        val data = viewModel.validateOtp(req)
        data.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                LOADING -> act.showLoading()
                SUCCESS -> {
                    act.hideLoading()
                    if (type == OtpContactType.TYPE_MOBILE) {
                        // setResendState runs before verifiedMobileOtp is set, which is why it
                        // counts its own type as done instead of reading the stored code.
                        setResendState(0)
                        verifiedMobileOtp = text
                    }
                    else {
                        setResendState(1)
                        verifiedEmailOtp = text
                    }
                }

                else -> {
                    act.hideLoading()
                    if (type == OtpContactType.TYPE_MOBILE) {
                        // A null or empty server message falls back to the generic invalid-code
                        // string.
                        binding.infoView6.text = if (resource.message.isNullOrEmpty()) getString(R.string.sign_up_otp_invalid) else resource.message
                        showOtpError(mobileEditTextGroup)
                    }
                    else {
                        binding.infoView5.text = if (resource.message.isNullOrEmpty()) getString(R.string.sign_up_otp_invalid) else resource.message
                        showOtpError(emailEditTextGroup)
                    }
                }
            }
        }
    }


    // type: 0 = mobile, 1 = email
    private fun setResendState(type: Int) {
        // Hides the verified channel's input and timer views and shows a green success caption
        // with a check icon.
        var verifyText = act.getString(R.string.sign_up_otp_verify_success)
        val green = ContextCompat.getColor(act, R.color.green)
        when (type) {
            0 -> {

                binding.sectionLayout4.visibility = View.GONE
                binding.sectionLayout3.visibility = View.GONE
                binding.infoView3.visibility = View.GONE
                binding.infoView4.visibility = View.GONE

                binding.infoView.text = verifyText
                binding.infoView.setTextColor(green)
                binding.infoView.visibility = View.VISIBLE
                binding.imageView2.visibility = View.VISIBLE
                binding.imageView2.setImageResource(R.drawable.ic_check_circle_green)
                binding.imageView2.setColorFilter(green)

                selectedType = 0
            }

            1 -> {

                binding.sectionLayout2.visibility = View.GONE
                binding.sectionLayout1.visibility = View.GONE
                binding.topLayout.visibility = View.GONE

                binding.captionView.text = verifyText
                binding.captionView.setTextColor(green)
                binding.captionView.visibility = View.VISIBLE
                binding.imageView1.visibility = View.VISIBLE
                binding.imageView1.setImageResource(R.drawable.ic_check_circle_green)
                binding.imageView1.setColorFilter(green)

                selectedType = 1

            }
        }
        // Set once every channel that was sent a code has been validated. showOtpError clears it.
        val mobileDone = type == 0 || !(args.verifyPhone && args.phoneNumber.isNotEmpty()) || verifiedMobileOtp.isNotEmpty()
        val emailDone = type == 1 || !(args.verifyEmail && args.emailAddr.isNotEmpty()) || verifiedEmailOtp.isNotEmpty()
        // Example: phone and email were both changed and present. Validating the phone gives
        // mobileDone true but emailDone false while verifiedEmailOtp is empty, so isVerified stays
        // false; validating the email next makes both true. If only the phone is required,
        // emailDone is already true from its second clause.
        isVerified = mobileDone && emailDone
    }

    /**
     * Paints every box of the group with the error border, shows that channel's error row and red
     * message, and clears isVerified so the confirm button blocks until another success.
     */
    private fun showOtpError(textArray: Array<EditText>) {

        for(textBox in textArray)
            textBox.background = DrawableResources.getDrawable(requireContext(), R.drawable.edit_text_error_border)


        // contentEquals compares the arrays element by element; the two groups hold different
        // views, so each group matches only its own branch.
        if(textArray.contentEquals(emailEditTextGroup)) {

            binding.sectionLayout1.visibility = View.VISIBLE
            binding.topLayout.visibility = View.VISIBLE

            binding.captionView.text = act.getString(R.string.otp_error_display_message)
            binding.captionView.setTextColor(ContextCompat.getColor(act, R.color.red_colour))
            binding.captionView.visibility = View.VISIBLE
            binding.imageView1.visibility = View.VISIBLE

            binding.imageView1.setImageResource(R.drawable.ic_error_red)
            selectedType = 1

        }else if(textArray.contentEquals(mobileEditTextGroup)) {

            binding.sectionLayout3.visibility = View.VISIBLE
            binding.infoView3.visibility = View.VISIBLE
            binding.infoView4.visibility = View.VISIBLE

            binding.infoView.text = act.getString(R.string.otp_error_display_message)
            binding.infoView.setTextColor(ContextCompat.getColor(act, R.color.red_colour))
            binding.infoView.visibility = View.VISIBLE
            binding.imageView2.visibility = View.VISIBLE
            binding.imageView2.setImageResource(R.drawable.ic_error_red)

            selectedType = 0
        }
        isVerified = false
    }

    /**
     * Submits the new name, phone number and email address, plus the verified code and ref id for
     * each flagged channel; unflagged channels send encrypted empty strings. SUCCESS navigates to
     * the preference screen and ERROR shows the server message.
     */
    private fun updateAccountData() {
        val c = SessionCipher()
        val fullName = args.name
        val mobileToken = verifiedMobileOtp
        val emailToken = verifiedEmailOtp
        var req: UpdateAccountDataReq

        req = UpdateAccountDataReq(
            AccountConfig.load(MainApplication.application)?.account_id ?: "",
            c.buildKeyExchangePayload(),
            "",
            c.encryptSafe(fullName),
            c.encryptSafe(args.phoneNumber),
            c.encryptSafe(args.emailAddr),
            c.encryptSafe(""),
            c.encryptSafe(""),
            "",
            c.encryptSafe(""),
            "",
            "",
            "",
            "",
            c.encryptSafe(if (args.verifyPhone) mobileToken else ""),
            if (args.verifyPhone) c.encryptSafe(mobileRefId) else c.encryptSafe(""),
            c.encryptSafe(if (args.verifyEmail) emailToken else ""),
            if (args.verifyEmail) c.encryptSafe(emailRefId) else c.encryptSafe(""),
        )


        val data = viewModel.updateAccountData(req)

        data.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                LOADING -> act.showLoading()
                SUCCESS -> {
                    act.hideLoading()
                    Logger.info("actionOtpVerificationFragmentToFragmentPreference()")
                    val directions = OtpVerificationActions.toPreferenceAction()
                    navController.navigate(directions)
                }
                ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showErrorMessage(act, resource.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Sends the first code for one channel; only that channel's field carries its address and the
     * other is an encrypted empty string. The reply's ref_id is decrypted with the same
     * SessionCipher that built the request, the channel's countdown starts from now, and the
     * validity is shown in minutes.
     */
    private fun sendOtpByMode(type: OtpContactType, isSendBoth: Boolean? = false) {

        val c = SessionCipher()
        val sendEmail = if (type == OtpContactType.TYPE_EMAIL) c.encryptSafe(args.emailAddr) else c.encryptSafe("")
        val sendSms = if (type == OtpContactType.TYPE_MOBILE) c.encryptSafe(args.phoneNumber) else c.encryptSafe("")

        /** 2. build the API request */
        val req = RequestSendOtpMessageReq(
            client_id = "WMM01",
            ak = c.buildKeyExchangePayload(),
            email_address = sendEmail, //send email address
            phone_number = sendSms,//send sms
            purpose_code = if (type == OtpContactType.TYPE_MOBILE) "T04" else "T03"
        )

        val data = viewModel.sendOtpMessage(req)
        data.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                LOADING -> act.showLoading()
                SUCCESS -> {
                    // When result_code is -10006, a dialog built from the response message is
                    // shown, and it is reused on later hits; the steps below still run for the
                    // same response.
                    if(resource.data?.result_code == -10006) {
                        if(cancelDialog != null)cancelDialog?.show()
                        else{
                            cancelDialog = ErrorDialogHelper.createDialog(requireActivity(), resource.data.message)
                            cancelDialog?.show()
                        }
                    }

                    /** 3. save the returned ref_id */
                    if (type == OtpContactType.TYPE_MOBILE) {
                        mobileRefId = c.decrypt(resource.data?.ref_id).toString()
                        setMobileTimer(System.currentTimeMillis())
                        mobileTimerActive = true
                    }
                    else {
                        emailRefId = c.decrypt(resource.data?.ref_id).toString()
                        setEmailTimer(System.currentTimeMillis())
                        emailTimerActive = true
                    }

                    /** 4. show OTP Expired & Ref ID Information  */
                    RefIdDisplayHelper.show(requireContext(), c.decrypt(resource.data?.ref_id) ?: "", binding.linearLayout)
                    otpValidMillis = try {
                        resource.data?.otp_valid_second?.toInt()?.times(1000)
                    } catch (e: Exception) {
                        Logger.error(e)
                        null
                    }
                    otpValidSeconds = (otpValidMillis ?: 0) / 1000

                    // Integer division: 300 s gives 5 and 90 s gives 1. The count picks the plural
                    // form and is also the format argument.
                    val min = (otpValidSeconds / 60)
                    val value = act.resources.getQuantityString(R.plurals.otp_display_message_minute, min, min.toString())
                    binding.valueView2.text = value

                    // Starts the ticks for the channel whose countdown has just begun.
                    mainHandler.post(countdownTask)

                    /** 6. hide the progress bar overlay */
                    act.hideLoading()
                    // Chains the email send after the phone reply; loading is hidden just before
                    // this, so the email request shows its own loading state.
                    if(isSendBoth == true)sendOtpByMode(OtpContactType.TYPE_EMAIL)
                }

                else -> {
                    /** 7. hide the progress bar overlay and show error dialog */
                    act.hideLoading()
                    ErrorDialogHelper.showErrorMessage(requireActivity(), resource.message)
                }
            }
        }
    }

    companion object {
        /**
         * With a start time of 0, start plus validity is long past, so the next tap on the resend
         * link requests a new code at once.
         */
        private const val MILLISECONDS_00_00 : Long = 0
    }

}
