/*
 * Drives the OTP step of username recovery. On first view creation it requests an OTP for the
 * email or mobile target carried in the navigation args, keeps the returned ref id and timing
 * values, and validates the six entered digits through the view model. Each request builds a fresh
 * SessionCipher, which encrypts the outgoing fields and decrypts the ref id and login name in the
 * reply. The send time, wait lengths and pending flag are shared by the network callbacks, the
 * clickable resend span and a main-thread Runnable that redraws the resend footer once a second.
 * After successful validation the screen switches to a verified state whose confirm button
 * navigates on with the decrypted login name.
 */
package com.calrevo.ffts.ui.login

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import listener.OnSingleClickListener
import callback.DataCallback
import app.binding.LoginFormBinding
import drawables.DrawableResources
import ui.ClickTracker
import ui.RefIdDisplayHelper
import app.log.Logger
import app.otp.OtpEditTextController
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.otp.RequestReSendOtpMessageResp
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageResp
import com.calrevo.ffts.model.remote.otp.ValidateOtpReq
import com.calrevo.ffts.model.remote.otp.ValidateOtpResp
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.SignupViewModel
import login.injection.ForgetUsernameOtpHiltFragment

/**
 * Fragment for OTP verification during forgotten username recovery.
 *
 * Supports both email and mobile-based OTP flows. Handles displaying the contact
 * information, collecting OTP input, validating the OTP with the backend, and
 * moving on to the recovered username once validation succeeds.
 */
class ForgetUsernameOtpFragment :
    ForgetUsernameOtpHiltFragment() {

    /**
     * Set in onCreateView and read by every later view method, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: LoginFormBinding

    /**
     * Parsed in onViewCreated; the request builders and bind methods read it, so they must only
     * run after that point.
     */
    private lateinit var args: ForgetUsernameOtpFragmentArgs

    /**
     * The six OTP inputs in display order. The code is joined in this order, and index 5 is the
     * last field.
     */
    private lateinit var mobileEditTextGroup: Array<EditText>

    /**
     * True once the user taps resend before the wait has passed. It makes the footer show the
     * countdown and keeps the runnable reposting; setLastSentTime clears it.
     */
    private var resendPending: Boolean = false
    /**
     * Server-supplied durations in seconds; both fall back to 0 when the field is missing or not
     * numeric.
     */
    private var otpValidSeconds: Int = 0
    private var resendSeconds: Int = 0
    /**
     * Seconds shown in the footer. It is set to resendSeconds after each send and recomputed by
     * the runnable on every tick.
     */
    private var countdownSeconds: Int = 0

    /**
     * Created in onCreate on the main looper; all countdown scheduling goes through this one
     * handler.
     */
    private lateinit var mainHandler: Handler

    private val viewModel: SignupViewModel by viewModels()

    /**
     * Decrypted ref id of the last send. Empty means nothing has been sent yet, which makes
     * onViewCreated and resendOtp request a fresh OTP.
     */
    private var refId = ""
    /**
     * Non-empty only after successful validation; onViewCreated uses it to restore the verified
     * state when the view is rebuilt.
     */
    private var loginName = ""

    /**
     * Epoch millis of the last successful send, or -1 before any send.
     */
    private var lastSentTime: Long = -1

    /**
     * Each run first removes queued copies of itself, so at most one is pending. It then redraws
     * the footer. Example: lastSentTime 10000, resendSeconds 30, now 25500 gives (40000 - 25500 +
     * 999) / 1000 = 15, shown as "(15s)".
     */
    inner class CountdownRunnable : Runnable {
        override fun run() {
            mainHandler.removeCallbacks(this)
            // Skips the redraw while the fragment is not resumed or before any OTP has been sent.
            if (!isResumed() || (lastSentTime <= 0))
                return
            // Derived from the time left until resend is allowed, rounded up to whole seconds, so
            // the shown value matches the elapsed time since the last send.
            countdownSeconds =
                ((lastSentTime + resendSeconds * 1000 - System.currentTimeMillis() + 999) / 1000).toInt()
            val str = getString(R.string.forget_username_otp_message_id)
            val ss = buildResendMessage(str)
            binding.footerOne.setText(ss, TextView.BufferType.SPANNABLE)
            binding.footerOne.movementMethod = LinkMovementMethod.getInstance()
            // Reposts once a second only while a resend tap is pending and the OTP is still inside
            // its valid window. Otherwise the footer keeps its last drawn text.
            if (resendPending && lastSentTime + otpValidSeconds * 1000 > System.currentTimeMillis()) {
                mainHandler.postDelayed(this, 1000)
            }
        }
    }
    /**
     * A single shared instance, so removeCallbacks(this) and every post refer to the same queued
     * runnable.
     */
    private val countdownRunnable: CountdownRunnable = CountdownRunnable()

    /**
     * One lazily built span, reused by every footer redraw. Once the resend wait has elapsed a tap
     * resends. An earlier tap sets resendPending and starts the countdown, and further early taps
     * do nothing while it is pending.
     */
    private val resendSpan: ClickableSpan by lazy {
        return@lazy object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (lastSentTime + resendSeconds * 1000 <= System.currentTimeMillis()) {
                    resendOtp()
                } else if (!resendPending) {
                    resendPending = true
                    mainHandler.post(countdownRunnable)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before onStart posts the runnable.
        mainHandler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Posted on every start so the footer is redrawn when the fragment returns to the
        // foreground; the runnable exits by itself if nothing has been sent.
        mainHandler.post(countdownRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Parsed before initViews and the request methods, which all read it.
        args = ForgetUsernameOtpFragmentArgs.fromBundle(requireArguments())
        setupToolbar(binding.toolbar)
        binding.toolbar.setTitle(getString(R.string.forget_username_title_id))
        binding.toolbar.setNavigationOnClickListener {
            onBackClickNavigate()
        }

        binding.cancelButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            showCancelDialog()
        }

        initViews()
        setupListeners()
        // An OTP is requested only when none has been sent yet; a rebuilt view keeps the earlier
        // send and restores the verified state (after the listeners, as it replaces the submit
        // listener) if validation already succeeded.
        if (refId.isEmpty()) {
            requestOtp()
        } else if (loginName.isNotEmpty()) {
            showUsernameResult()
        }
    }

    /**
     * Displays a confirmation dialog allowing the user to cancel username recovery
     * and navigate back to the previous screen.
     */
    private fun showCancelDialog() {
        DialogHelper.showDialog(
            act,
            R.string.forget_username_cancel_title_id,
            R.string.forget_username_cancel_msg_id,
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    try {
                        navController.navigate(
                            ActionForgetUsernameOtpFragmentDirections.actionBack()
                        )
                    } catch (e: Exception) {
                        // If the back action fails from the current destination, the error is
                        // logged and the graph is reset to the login form as a fallback.
                        Logger.root.error(e)
                        navController.setGraph(R.id.loginFormFragment)
                    }
                }
            },
            true,
        )
    }

    /**
     * Sends a request to resend the OTP to the user's email or mobile number.
     *
     * Updates the timer, enables the countdown display, and shows appropriate
     * error messages if the request fails.
     *
     * @param request information required for initiating a new OTP request.
     */
    private fun requestResendOtp(request: RequestResendOtpMessageReq) {
        // Observed with the view lifecycle, so updates stop when the view is destroyed. On success
        // it resets the same timing state as requestOtp, while refId stays unchanged because this
        // reply is not read for it.
        viewModel.resendOtpMessage(request).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    setLastSentTime(System.currentTimeMillis())
                    otpValidSeconds = (resource.data as? RequestReSendOtpMessageResp)
                        ?.otp_valid_second
                        ?.toIntOrNull()
                        ?: 0
                    // With a 0 fallback, resendSpan allows an immediate resend on the next tap.
                    resendSeconds = (resource.data as? RequestReSendOtpMessageResp)
                        ?.otp_resend_second
                        ?.toIntOrNull()
                        ?: 0
                    countdownSeconds = resendSeconds
                    mainHandler.post(countdownRunnable)
                }
                else -> {
                    act.hideLoading()
                    ErrorDialogHelper.show(requireActivity(), resource.message)
                }
            }
        }
    }

    /**
     * Fills the header for the email purpose with a label string, the email from args, and a fixed
     * prefix in labelTwo.
     */
    private fun bindEmailText() {
        binding.labelOne.setText(getString(0x7f14037f))
        val email = args.forgetUserNameData.email.toString()
        binding.footerTwo.setText(email)
        binding.labelTwo.setText("AE -")
    }

    /**
     * Mobile counterpart of bindEmailText; footerTwo shows a fixed string prefixed to the mobile
     * number from args.
     */
    private fun bindMobileText() {
        binding.labelOne.setText(getString(0x7f140381))
        val mobileStr = "+852 " + args.forgetUserNameData.mobile
        binding.footerTwo.setText(mobileStr)
        binding.labelTwo.setText("AS -")
    }

    /**
     * Must run after initViews, because the save handler reads mobileEditTextGroup.
     */
    private fun setupListeners() {
        binding.iconTwo.setOnClickListener {
            clearOtpFields()
        }

        // Submits the entered OTP once every field is filled
        binding.saveButton
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // A single empty field blocks submission with an error dialog.
                    if (mobileEditTextGroup.any { it.text.toString().isEmpty() }) {
                        ErrorDialogHelper.show(
                            requireActivity(),
                            getString(R.string.error_otp_required)
                        )
                        return
                    }

                    // Hides the keyboard anchored on the last field before the request starts.
                    act.hideKeyBoard(mobileEditTextGroup[5])
                    // Example: fields 1,2,3,4,5,6 join to "123456". The auto-submit in
                    // setupOtpInput reaches the same validateOtp call.
                    val otpStr = mobileEditTextGroup.joinToString("") { it.text }
                    validateOtp(otpStr)
                }
            })

    }

    private fun clearOtpFields() {
        mobileEditTextGroup.forEach { it.setText("") }
        // Focus returns to the first field so entry starts over from the beginning.
        mobileEditTextGroup[0].requestFocus()
    }

    private fun initViews() {
        // Built before setupOtpInput and setupListeners, which both read this array.
        mobileEditTextGroup = arrayOf(
            binding.inputOne,
            binding.inputTwo,
            binding.inputThree,
            binding.inputFour,
            binding.inputFive,
            binding.inputSix,
        )

        // Hidden until showOtpFieldError reveals it after a failed validation.
        binding.firstRow.visibility = View.GONE

        // Only Forgot_User_Name_Email selects the email texts; every other purpose code is shown
        // as mobile.
        if (args.forgetUserNameData.purposeCode == OtpPurposeEnum.Forgot_User_Name_Email) {
            bindEmailText()
        } else {
            bindMobileText()
        }

        setupOtpInput()
    }

    private fun onBackClickNavigate() {
        navController.navigateUp()
    }

    private fun setLastSentTime(time: Long) {
        // Clearing the flag drops the countdown suffix until the next early tap.
        resendPending = false
        lastSentTime = time
    }

    /**
     * Switches the screen to the verified state once OTP validation succeeds
     * and lets the confirm button open the username result.
     */
    private fun showUsernameResult() {
        // Hides the input rows and the resend footer and shows the success caption and icon.
        binding.secondRow.visibility = View.GONE
        binding.firstRow.visibility = View.GONE
        binding.footerOne.visibility = View.GONE
        binding.captionOne.setTextColor(ContextCompat.getColor(act, R.color.teal_700))
        binding.captionOne.setText(getString(R.string.forget_username_result_tip_id))
        binding.captionOne.visibility = View.VISIBLE
        binding.iconOne.visibility = View.VISIBLE
        binding.iconOne.setImageResource(R.drawable.ic_circle_done)
        // Replaces the submit listener, so after this call the button navigates instead of
        // validating; a null accountId is passed as "".
        binding.saveButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            navController.navigate(
                ActionForgetUsernameOtpFragmentDirections.actionToForgetUsernameResult(
                    accountId = args.forgetUserNameData.accountId ?: "",
                    loginName = loginName
                )
            )
        }
    }

    /**
     * Builds the resend OTP message, including countdown state and clickable span setup.
     *
     * @param msg the base message template.
     * @return a styled [SpannableString] displaying the resend prompt.
     */
    private fun buildResendMessage(msg: String): SpannableString {
        // The bold and clickable spans cover resendStr plus the countdown suffix, located with
        // indexOf. So msg must contain resendStr, and must end with it whenever a suffix is shown.
        // Example: resendStr has 6 characters and the countdown is 12, so fullTips is "(12s)" and
        // the spans cover the last 11 characters.
        val resendStr = getString(R.string.otp_message_id)
        val fullTips = if (countdownSeconds > 0 && resendPending) {
            "($countdownSeconds" + "s" + ")"
        } else ""
        val resendTipsStr = msg + fullTips

        val styledResendStr = SpannableString(resendTipsStr)
        styledResendStr.setSpan(
            StyleSpan(Typeface.BOLD),
            resendTipsStr.indexOf(resendStr + fullTips),
            resendTipsStr.indexOf(resendStr + fullTips) + resendStr.length + fullTips.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        styledResendStr.setSpan(
            resendSpan,
            resendTipsStr.indexOf(resendStr + fullTips),
            resendTipsStr.indexOf(resendStr + fullTips) + resendStr.length + fullTips.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (countdownSeconds > 0 && resendPending) {
            // Grey is applied only while counting down. A tap still reaches resendSpan and takes
            // its early branch.
            styledResendStr.setSpan(
                ForegroundColorSpan(Color.GRAY),
                resendTipsStr.indexOf(resendStr + fullTips),
                resendTipsStr.indexOf(resendStr + fullTips) + resendStr.length + fullTips.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return styledResendStr
    }

    /**
     * Updates the UI to show OTP validation failure by highlighting OTP fields
     * and displaying appropriate error messaging.
     */
    private fun showOtpFieldError() {
        // The border drawable is fetched once for each field and applied to it.
        mobileEditTextGroup.forEach {
            val errorDrawable = DrawableResources.getDrawable(
                requireContext(),
                R.drawable.bg_editcode_border
            )
            it.background = errorDrawable
        }

        // Shows the first row and the resend footer again, with the error caption in the error
        // colour and a close icon.
        binding.firstRow.visibility = View.VISIBLE
        binding.footerOne.visibility = View.VISIBLE
        binding.captionOne.setText(getString(R.string.otp_error_tips))
        binding.captionOne.setTextColor(ContextCompat.getColor(act, R.color.error))
        binding.captionOne.visibility = View.VISIBLE
        binding.iconOne.visibility = View.VISIBLE
        binding.iconOne.setImageResource(R.drawable.ic_close_small)
    }

    /**
     * Sets up the OTP input group to toggle the clear icon and validate the code
     * once every field is filled.
     */
    private fun setupOtpInput() {
        val texts = mobileEditTextGroup
        // Each callback recomputes the state of all six fields. The clear icon is hidden only when
        // every field is empty, and validation fires as soon as every field is filled.
        val otpViewManager = OtpEditTextController(
            texts,
            object : DataCallback<String> {
                override fun onData(data: String) {
                    val isEmpty = texts.all {
                        it.text.isEmpty()
                    }
                    val isFull = texts.all {
                        it.text.isNotEmpty()
                    }
                    Logger.root.debug("OtpViewManager().onData()")
                    binding.iconTwo.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE

                    if (isFull) {
                        validateOtp(data)
                    }
                }

            })

        otpViewManager.bindListeners()
    }

    /**
     * Submits the collected OTP to the backend for verification and handles the response.
     *
     * @param otpStr the full OTP string entered by the user.
     */
    private fun validateOtp(otpStr: String) {
        // A fresh cipher per request; the instance that builds ak also decrypts the reply.
        val sessionCipher = SessionCipher()

        val request = ValidateOtpReq(
            account_id = args.forgetUserNameData.accountId ?: "",
            ak = sessionCipher.buildKeyExchangePayload(),
            purpose_code = args.forgetUserNameData.purposeCode.purposeCode,
            otp_verification_code = sessionCipher.encryptSafe(otpStr),
            ref_id = sessionCipher.encryptSafe(refId)
        )
        viewModel.validateOtp(request).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    // Setting loginName lets a rebuilt view restore the verified state.
                    loginName =
                        sessionCipher.decrypt((resource.data as? ValidateOtpResp)?.user_login_name)
                            .toString()
                    showUsernameResult()
                }
                else -> {
                    act.hideLoading()
                    // Any status other than loading or success is treated as a wrong code.
                    showOtpFieldError()
                }
            }
        }
    }

    /**
     * Requests a new OTP to be sent to the user's email or mobile number,
     * depending on the recovery purpose. Displays the returned reference ID
     * and configures the resend timer.
     */
    private fun requestOtp() {
        // Its key exchange payload travels as ak, and the same instance decrypts the returned ref
        // id.
        val sessionCipher = SessionCipher()
        val request = RequestSendOtpMessageReq(
            client_id = "WMM01",
            account_id = args.forgetUserNameData.accountId ?: "",
            ak = sessionCipher.buildKeyExchangePayload(),
            email_address = sessionCipher.encryptSafe(args.forgetUserNameData.email ?: ""),
            phone_number = sessionCipher.encryptSafe(args.forgetUserNameData.mobile ?: ""),
            purpose_code = args.forgetUserNameData.purposeCode.purposeCode
        )
        viewModel.sendOtpMessage(request).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }
                Resource.Status.SUCCESS -> {
                    // Stored before the result-code check, so refId is kept even when that branch
                    // returns early.
                    refId = sessionCipher.decrypt((resource.data as? RequestSendOtpMessageResp)?.ref_id)
                        ?: ""

                    // For this result code the server message is shown and the method returns
                    // before the timing is set, so lastSentTime keeps its previous value.
                    if ((resource.data as? BaseResponse)?.result_code == -10006) {
                        ErrorDialogHelper.show(
                            requireActivity(),
                            (resource.data as RequestSendOtpMessageResp).message
                        )
                        act.hideLoading()
                        return@observe
                    }

                    // The ref id is decrypted again from the reply and shown inside bodyLayout.
                    RefIdDisplayHelper.show(
                        context = requireContext(),
                        refId = sessionCipher.decrypt((resource.data as? RequestSendOtpMessageResp)?.ref_id) ?: "",
                        container = binding.bodyLayout
                    )
                    act.hideLoading()
                    setLastSentTime(System.currentTimeMillis())
                    // Same timing reset as requestResendOtp: a missing or non-numeric value gives
                    // 0, and countdownSeconds starts at the full resend wait.
                    otpValidSeconds = (resource.data as? RequestSendOtpMessageResp)
                        ?.otp_valid_second
                        ?.toIntOrNull()
                        ?: 0
                    resendSeconds = (resource.data as? RequestSendOtpMessageResp)
                        ?.otp_resend_second
                        ?.toIntOrNull()
                        ?: 0
                    countdownSeconds = resendSeconds
                    mainHandler.post(countdownRunnable)
                }
                else -> {
                    act.hideLoading()
                    // The dialog shows the resource message, and the timing state stays unchanged.
                    ErrorDialogHelper.show(requireActivity(), resource.message)
                }
            }
        }
    }

    /**
     * Initiates a resend OTP request.
     *
     * If no previous reference ID exists, a new OTP request is sent. Otherwise,
     * the backend is called with the previous reference ID to trigger a resend.
     */
    fun resendOtp() {
        // Reached from resendSpan once the wait has passed. An empty refId falls back to a full
        // send, which builds its own cipher.
        val sessionCipher = SessionCipher()

        if (refId.isEmpty()) {
            requestOtp()
        } else {
            requestResendOtp(
                RequestResendOtpMessageReq(
                    client_id = "WMM01",
                    account_id = args.forgetUserNameData.accountId ?: "",
                    ref_id = sessionCipher.encryptSafe(refId),
                    ak = sessionCipher.buildKeyExchangePayload(),
                    email_address = sessionCipher.encryptSafe(args.forgetUserNameData.email ?: ""),
                    phone_number = sessionCipher.encryptSafe(args.forgetUserNameData.mobile ?: ""),
                    purpose_code = args.forgetUserNameData.purposeCode.purposeCode
                )
            )
        }
    }

}
