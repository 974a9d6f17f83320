/*
 * Runs the one-time-code step of sign-up. When the view is created it asks the view model to send
 * codes to the stored mobile number, email address, or both, and keeps the decrypted reference id
 * from each reply. Each contact has a group of six input fields; filling a group sends the code
 * for validation, and the result turns that contact's section green with a tick or red with a
 * message. Resend requests reuse the stored reference ids and start a per-contact countdown on the
 * resend button. The confirm button checks the verified flags and the error layouts, builds an
 * encrypted account-creation request from signUpInfo, and on success moves to the result screen
 * with the updated signUpInfo.
 */
package com.calrevo.ffts.ui.signup.finishsignup

import app.ui.dialog.ErrorDialogHelper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseFragment
import callback.DataCallback
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.constant.MainProcessCode
import com.calrevo.ffts.model.constant.SignUpMode
import com.calrevo.ffts.model.local.signup.SignUpInfo
import com.calrevo.ffts.model.local.verification.OtpContactType
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageResp
import com.calrevo.ffts.model.remote.otp.ValidateOtpReq
import com.calrevo.ffts.model.remote.otp.ValidateOtpResp
import com.calrevo.ffts.model.remote.signup.CreateTempCustomerAccountReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.applyvehicletag.TimerFlow
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.signup.SignUpConfig
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.SignupViewModel
import com.google.gson.Gson
import app.binding.ProgressToolbarBinding
import dialog.DialogHelper
import ui.ClickTracker
import ui.RefIdDisplayHelper
import helper.CheckBoxHelper
import ui.NavigationHelper
import dialog.ConfirmationDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.DebouncedClickListener
import app.log.Logger
import app.otp.OtpEditTextController

/**
 * Needs SignUpVerificationFragmentArgs carrying a SignUpInfo. Every network call goes through the
 * activity-scoped SignupViewModel and is observed on the view lifecycle.
 */
class SignUpVerificationFragment() : BaseFragment() {

    /**
     * Assigned in onCreateView. Every view lookup goes through binding.headerBinding.
     */
    private lateinit var binding: ProgressToolbarBinding
    /**
     * Read from the fragment arguments in onViewCreated, before anything else touches signUpInfo.
     */
    private lateinit var args: SignUpVerificationFragmentArgs
    /**
     * Holds editText1 to editText6, assigned in bindViews. Click handlers, validation and account
     * creation all read it, so it must not be used before bindViews has run.
     */
    private lateinit var emailEditTexts: Array<EditText>
    /**
     * Holds editText7 to editText12, assigned in bindViews, with the same lifetime rule as
     * emailEditTexts.
     */
    private lateinit var mobileEditTexts: Array<EditText>

    /**
     * Comes from the navigation arguments. It is mutated here (account id, ref id, result) and
     * passed on to the result fragment, or wiped by clearAll when the user cancels.
     */
    private lateinit var signUpInfo: SignUpInfo

    // Set once at least one contact has been verified.
    private var resendAllowed = false

    /**
     * Set to true only in showVerifiedState for the mobile contact, after a successful validation.
     * When it is false, createNormalAccountRequest sends an empty mobile code.
     */
    private var mobileOtpSent = false
    /**
     * Set to true only in showVerifiedState for the email contact. It decides whether the six
     * email fields are joined into the email code of the account request.
     */
    private var emailVerified = false

    // Prevents countDown() from being called when it's already counting down.
    private var mobileCountingDown = false

    // Prevents countDown() from being called when it's already counting down.
    private var emailCountingDown = false

    private var mobileTimer: TimerFlow? = null  // countdown until the mobile OTP can be resent
    /**
     * Created by setCountDown for the email resend button. Both timers are cancelled in
     * onDestroyView.
     */
    private var emailTimer: TimerFlow? = null

    /**
     * Scoped to the activity, so it outlives this fragment's view. Each request method returns
     * LiveData that is observed below.
     */
    private val viewModel: SignupViewModel by activityViewModels()

    /**
     * Plain reference id decrypted from the mobile send response. It stays empty until a send
     * succeeds, and while it is empty resendOtp performs a fresh send instead of a resend. It is
     * also sent with validation and account creation.
     */
    private var mobileOtpRef = ""
    /**
     * Email counterpart of mobileOtpRef, set by the email send response and used the same way.
     */
    private var emailOtpRef = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = ProgressToolbarBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown coroutines run in a standalone CoroutineScope that the view lifecycle does
        // not end. Cancelling the timers here is what stops their ticks.
        emailTimer?.cancelTimer()
        mobileTimer?.cancelTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args = SignUpVerificationFragmentArgs.fromBundle(requireArguments())
        signUpInfo = args.signUpInfo
        setupToolbar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }

        // The footer opens the cancel confirmation. sendOtpByMode also places the reference-id
        // display into this same container.
        binding.footerContainer.setOnClickListener { onCancelClick(it) }

        // With both contacts present, only the mobile send is started here. resend = true makes
        // its success handler chain the email send. If both contacts are missing, the else branch
        // still sends to mobile, because isEmailNull is checked first.
        if (!signUpInfo.isEmailNull && !signUpInfo.isMobileNull) {
            sendOtpByMode(OtpContactType.TYPE_MOBILE, resend = true)
            // Views and listeners are bound in both branches. The send response arrives later
            // through the observer.
            bindViews()
            bindClickListeners()
        } else {
            if (signUpInfo.isEmailNull) {
                sendOtpByMode(OtpContactType.TYPE_MOBILE)
            } else {
                sendOtpByMode(OtpContactType.TYPE_EMAIL)
            }
            bindViews()
            bindClickListeners()
        }
    }

    /**
     * Passing the clicked button through lets callResendApi choose the mobile countdown by its
     * view id.
     */
    private fun onMobileResendClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        resendOtp(TYPE_MOBILE, view)
    }

    private fun onEmailResendClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        resendOtp(TYPE_EMAIL, view)
    }

    /**
     * Only empties the mobile fields and focuses the first one. Error layouts and backgrounds stay
     * as they are.
     */
    private fun onMobileClearClick(view: View) {
        clearOtpFields(mobileEditTexts)
    }

    private fun onEmailClearClick(view: View) {
        clearOtpFields(emailEditTexts)
    }

    /**
     * Goes back one destination and keeps signUpInfo, unlike the cancel path, which wipes it.
     */
    private fun onBackClick(view: View) {
        navController.navigateUp()
    }

    /**
     * onExitConfirmed runs only when the user confirms the dialog. Dismissing it leaves the flow
     * untouched.
     */
    private fun onCancelClick(view: View) {
        ConfirmationDialog(
            requireBaseActivity(), navController,
            R.string.cancel_confirm
        ) {
            onExitConfirmed(it)
        }.show()
    }

    /**
     * Clears signUpInfo, resets the stored SignUpConfig if one loads, then starts LandingActivity.
     * NEW_TASK together with CLEAR_TASK removes the existing activities from the task, and
     * finish() ends this activity as well.
     */
    private fun onExitConfirmed(view: View) {
        signUpInfo.clearAll()
        val arranger = SignUpConfig.load(requireBaseActivity().applicationContext)
        arranger?.reset()
        val intent = Intent(requireBaseActivity(), LandingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireBaseActivity().startActivity(intent)
        requireBaseActivity().finish()
    }

    /**
     * Integer contact ids used by the countdown, resend and verified-state code. Send and validate
     * use the OtpContactType enum instead, so callers map between the two.
     */
    companion object {
        private const val TYPE_MOBILE = 0
        private const val TYPE_EMAIL = 1
    }

    // Sends an OTP to the given contact. When resend is true after a mobile OTP,
    // the email OTP is sent next.
    private fun sendOtpByMode(contactType: OtpContactType, resend: Boolean? = false) {
        // One cipher per request. Its key-exchange payload travels in ak with the values it
        // encrypted, and the observer below uses the same instance to decrypt the returned ref_id.
        val sessionCipher = SessionCipher()
        // The contact not being verified is still sent, as an encrypted empty string rather than
        // omitted.
        val emailAddress = if (contactType == OtpContactType.TYPE_EMAIL) {
            sessionCipher.encryptSafe(
                signUpInfo.emailAddress
            )
        } else {
            sessionCipher.encryptSafe("")
        }
        val mobile = if (contactType == OtpContactType.TYPE_MOBILE) {
            sessionCipher.encryptSafe(
                signUpInfo.mobilePhone1
            )
        } else {
            sessionCipher.encryptSafe("")
        }
        // Mobile uses T02 and email uses T01. validateOtp and resendOtp use the same mapping.
        val operation = if (contactType == OtpContactType.TYPE_MOBILE) "T02" else "T01"
        val request = RequestSendOtpMessageReq(
            client_id = "WMM01",
            ak = sessionCipher.buildKeyExchangePayload(),
            email_address = emailAddress,
            phone_number = mobile,
            purpose_code = operation,
        )

        val resp = viewModel.sendOtpMessage(request)
        // Bound to viewLifecycleOwner, so no updates arrive after the view is destroyed.
        resp.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                Resource.Status.SUCCESS -> {
                    val otpRefId = sessionCipher.decrypt(result.data?.ref_id).toString()
                    val response = result.data
                    // For result code -10006 the reference id is still stored, but the server
                    // message is shown and the ref-id display, validity text and chained email
                    // send are skipped. So with resend = true, a mobile reply of -10006 means no
                    // email code is requested.
                    if (response != null && response.result_code == -10006) {
                        if (contactType == OtpContactType.TYPE_MOBILE) mobileOtpRef = otpRefId else emailOtpRef = otpRefId
                        ErrorDialogHelper.show(requireActivity(), response.message)
                        requireBaseActivity().hideLoading()
                        return@observe
                    }

                    if (contactType == OtpContactType.TYPE_MOBILE) {
                        mobileOtpRef = otpRefId
                        // In the chained case the loading indicator is not hidden here. The email
                        // send's own response hides it, and the ref-id display and validity text
                        // come from that email response.
                        if (resend == true) {
                            sendOtpByMode(OtpContactType.TYPE_EMAIL)
                            return@observe
                        }
                    } else {
                        emailOtpRef = otpRefId
                    }
                    // Picks the reference id that was just stored for this contact.
                    val otpRef = if (contactType == OtpContactType.TYPE_MOBILE) mobileOtpRef else emailOtpRef
                    RefIdDisplayHelper.show(requireContext(), otpRef, binding.footerContainer)
                    setOtpValidityText(result.data)
                    requireBaseActivity().hideLoading()
                }

                else -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.show(requireActivity(), result.message)
                }
            }
        }
    }

    private fun setOtpValidityText(data: RequestSendOtpMessageResp?) {
        // The validity arrives as a string. A value that is absent or not a number ends up as
        // null.
        val otpValidSec = try {
            data?.otp_valid_second?.toIntOrNull()
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
        // The parsed value is divided by 60 with integer division. For example "300" gives 5 and
        // "90" gives 1. With null, 60 * 1000 = 60000 is used directly.
        val timerSecond = if (otpValidSec == null) 60 * 1000 else otpValidSec / 60
        val otpValidMin = timerSecond.toString()
        val otpValidationWarningText =
            requireBaseActivity().resources.getQuantityString(R.plurals.otp_validation_warning_text, timerSecond, otpValidMin)
        binding.headerBinding.titleText.text = otpValidationWarningText
    }

    /**
     * Builds the timer for one contact and updates that contact's resend button on each tick.
     * longTermProxyCheckButton belongs to mobile and longTermDelegationCheckButton to email.
     */
    private suspend fun setCountDown(type: Int, millisInFuture: Long, countDownInterval: Long) {
        // Each setCountDown call creates a new TimerFlow and stores it in the field, so
        // onDestroyView can cancel the latest one.
        Logger.info("setCountDown(), millisInFuture: $millisInFuture, countDownInterval: $countDownInterval")
        val timer = when (type) {
            TYPE_MOBILE -> {
                mobileTimer = TimerFlow.create(millisInFuture, countDownInterval)
                mobileTimer
            }
            TYPE_EMAIL -> {
                emailTimer = TimerFlow.create(millisInFuture, countDownInterval)
                emailTimer
            }
            else -> null
        }
        val tvTimingRef: Button? = when (type) {
            TYPE_MOBILE -> binding.headerBinding.longTermProxyCheckButton
            TYPE_EMAIL -> binding.headerBinding.longTermDelegationCheckButton
            else -> null
        }

        // collect suspends until the timer flow finishes or is cancelled. It runs on the main
        // dispatcher, because startCountDown launches it there, so the button can be updated
        // directly.
        timer?.flow?.collect { mills ->
            Logger.tag("main").verbose(mills.toString())

            // Fragment.view is null after onDestroyView, and return@collect skips only this
            // emission, so no binding or activity access happens on a dead view.
            if (view == null) {
                return@collect
            }

            // Every tick makes the button unclickable, greys it and shows the remaining value in
            // the resend format string.
            tvTimingRef?.isClickable = false

            val colorDisabled: Int = ContextCompat.getColor(requireBaseActivity(), R.color.resend_disabled)
            tvTimingRef?.setTextColor(colorDisabled)

            val resendStringFormat = getString(R.string.resend_count_down_format, mills.toString())

            tvTimingRef?.text = resendStringFormat

            // Only an emitted value of zero restores the button and clears the flag that blocks a
            // new countdown for this contact.
            if (mills.toString() == "0" && tvTimingRef != null) {
                tvTimingRef.resetResendButton()
            }
        }
    }

    /**
     * Each tick is 1000 ms apart. The per-contact flag makes a second call ignored while a
     * countdown is running, and a type that is neither constant does nothing.
     */
    private fun startCountDown(type: Int, millis: Long) {
        if (type == TYPE_MOBILE) {
            if (mobileCountingDown) {
                return
            }

            CoroutineScope(Dispatchers.Main).launch {
                // The flag is set inside the launched coroutine and cleared in resetResendButton
                // when the countdown reaches zero.
                mobileCountingDown = true
                setCountDown(type, millis, 1000L)
            }
        } else if (type == TYPE_EMAIL) {
            if (emailCountingDown) {
                return
            }

            CoroutineScope(Dispatchers.Main).launch {
                emailCountingDown = true
                setCountDown(type, millis, 1000L)
            }
        }
    }

    /**
     * Sends the typed code together with the stored reference id for that contact, both encrypted.
     * If no send has succeeded yet, the reference id is the empty string.
     */
    private fun validateOtp(contactType: OtpContactType, otpCode: String) {
        val sessionCipher = SessionCipher()

        val refId: String
        val operation: String
        when (contactType) {
            OtpContactType.TYPE_MOBILE -> {
                refId = mobileOtpRef
                operation = "T02"
            }
            OtpContactType.TYPE_EMAIL -> {
                refId = emailOtpRef
                operation = "T01"
            }
        }

        val request = ValidateOtpReq(
            ak = sessionCipher.buildKeyExchangePayload(),
            purpose_code = operation,
            otp_verification_code = sessionCipher.encryptSafe(otpCode),
            ref_id = sessionCipher.encryptSafe(refId),
        )

        val response = viewModel.validateOtp(request)

        response.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                // Only the response status is checked here: SUCCESS marks the contact verified,
                // and every other non-loading status shows the error state on that contact's
                // fields.
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    if (contactType == OtpContactType.TYPE_MOBILE) showVerifiedState(TYPE_MOBILE) else showVerifiedState(
                        TYPE_EMAIL
                    )
                }

                else -> {
                    requireBaseActivity().hideLoading()
                    // The chosen array is later compared with contentEquals in showOtpError to
                    // decide which section shows the error.
                    val editTexts = if (contactType == OtpContactType.TYPE_MOBILE) mobileEditTexts else emailEditTexts
                    showOtpError(editTexts, result.data)
                }
            }
        }
    }

    /**
     * Mobile hides compatLayout2, longDelegationLayout, textViewTextLong and its resend button,
     * and shows textsLongDelegationLabel and imageView4 in green. Email does the same with
     * compatLayout1, compatLayout3, textViewTextShort, textsSortDelegationLabel, imageView2 and
     * its resend button.
     */
    private fun showVerifiedState(type: Int) {
        when (type) {
            TYPE_MOBILE -> {
                binding.headerBinding.compatLayout2.isVisible = false
                binding.headerBinding.longDelegationLayout.isVisible = false
                binding.headerBinding.textViewTextLong.isVisible = false
                mobileOtpSent = true
                binding.headerBinding.textsLongDelegationLabel.text = getString(R.string.verified)
                binding.headerBinding.textsLongDelegationLabel.setTextColor(
                    ContextCompat.getColor(
                        requireBaseActivity(),
                        R.color.green
                    )
                )
                binding.headerBinding.textsLongDelegationLabel.visibility = View.VISIBLE
                binding.headerBinding.imageView4.visibility = View.VISIBLE
                binding.headerBinding.imageView4.setImageResource(R.drawable.ic_tick)
                binding.headerBinding.imageView4.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green
                    )
                )
                // Once hidden, the resend button still receives any running countdown updates, but
                // it is not visible.
                binding.headerBinding.longTermProxyCheckButton.isVisible = false
            }

            TYPE_EMAIL -> {
                binding.headerBinding.compatLayout1.isVisible = false
                binding.headerBinding.compatLayout3.isVisible = false
                binding.headerBinding.textViewTextShort.isVisible = false
                emailVerified = true
                binding.headerBinding.textsSortDelegationLabel.text = getString(R.string.verified)
                binding.headerBinding.textsSortDelegationLabel.setTextColor(
                    ContextCompat.getColor(
                        requireBaseActivity(),
                        R.color.green
                    )
                )
                binding.headerBinding.textsSortDelegationLabel.visibility = View.VISIBLE
                binding.headerBinding.imageView2.visibility = View.VISIBLE
                binding.headerBinding.imageView2.setImageResource(R.drawable.ic_tick)
                binding.headerBinding.imageView2.setColorFilter(ContextCompat.getColor(
                    requireContext(),
                    R.color.green
                ))
                binding.headerBinding.longTermDelegationCheckButton.isVisible = false
            }
        }
        // Set by either contact's verification. validateInputs refuses to proceed while this is
        // false.
        resendAllowed = true
    }

    private fun showOtpError(
        textArray: Array<EditText>,
        data: ValidateOtpResp?
    ) {
        // Every field of the group gets the error background, and nothing in this class puts the
        // original background back.
        for (editText in textArray) {
            editText.background = AppCompatResources.getDrawable(requireContext(), R.drawable._5_leftright)
        }
        // Result code -10001 shows the server's message. Any other failure, or missing data, shows
        // the generic error string.
        val errorText: String? = if (data != null && data.result_code == -10001) {
            data.message
        } else {
            requireBaseActivity().getString(R.string.error_otp)
        }
        // contentEquals compares element by element. The two arrays hold different EditText
        // instances, so this tells which group failed.
        if (textArray.contentEquals(emailEditTexts)) {
            // Making compatLayout3 (or longDelegationLayout for mobile) visible is what
            // validateInputs later reads as a wrong-code marker.
            binding.headerBinding.compatLayout3.visibility = View.VISIBLE
            binding.headerBinding.textViewTextShort.visibility = View.VISIBLE
            binding.headerBinding.textsSortDelegationLabel.text = errorText
            binding.headerBinding.textsSortDelegationLabel.visibility = View.VISIBLE
            binding.headerBinding.textsSortDelegationLabel.setTextColor(
                ContextCompat.getColor(
                    requireBaseActivity(),
                    R.color.red
                )
            )
            binding.headerBinding.imageView2.visibility = View.VISIBLE
            binding.headerBinding.imageView2.setImageResource(R.drawable.ic_untick)
            // The prompt changes to ask for the code again until that section is verified.
            binding.headerBinding.textViewLongFreeze.setText(R.string.enter_again)
        } else if (textArray.contentEquals(mobileEditTexts)) {
            binding.headerBinding.longDelegationLayout.visibility = View.VISIBLE
            binding.headerBinding.textViewTextLong.visibility = View.VISIBLE
            binding.headerBinding.textsLongDelegationLabel.text = errorText
            binding.headerBinding.textsLongDelegationLabel.visibility = View.VISIBLE
            binding.headerBinding.textsLongDelegationLabel.setTextColor(
                ContextCompat.getColor(
                    requireBaseActivity(),
                    R.color.red
                )
            )
            binding.headerBinding.imageView4.visibility = View.VISIBLE
            binding.headerBinding.imageView4.setImageResource(R.drawable.ic_untick)
            binding.headerBinding.textViewLongUnfreeze.setText(R.string.enter_again)
        }
    }

    private fun clearOtpFields(textArray: Array<EditText>) {
        for (edittext in textArray) {
            edittext.setText("")
        }
        // Both arrays always hold six fields, so index 0 exists and focus returns to the first
        // digit.
        textArray[0].requestFocus()
    }

    // Reset the resend button, allow the user to call resendOtp.
    private fun Button.resetResendButton() {
        // Makes the button clickable again, with the resend text and blue colour.
        this.isClickable = true

        this.text = getString(R.string.resend)

        val colorBlue = ContextCompat.getColor(requireBaseActivity(), R.color.blue)
        this.setTextColor(colorBlue)

        // The button's id picks which counting flag to clear. Any other button clears neither
        // flag.
        if (this.id == binding.headerBinding.longTermDelegationCheckButton.id) {
            emailCountingDown = false
        } else if (this.id == binding.headerBinding.longTermProxyCheckButton.id) {
            mobileCountingDown = false
        }
    }

    //bind click listeners
    private fun bindClickListeners() {
        // imageView1 clears the email group and imageView3 the mobile group, the same pairing
        // bindViews gives bindOtpInput as delete buttons.
        binding.headerBinding.imageView1.setOnClickListener {
            onEmailClearClick(it)
        }
        binding.headerBinding.imageView3.setOnClickListener {
            onMobileClearClick(it)
        }
        // Confirm goes through DebouncedClickListener before account creation is attempted.
        binding.headerBinding.confirmButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                createNormalAccountRequest()
            }
        })
        // Email resend is on longTermDelegationCheckButton and mobile resend on
        // longTermProxyCheckButton, matching the id checks in callResendApi and resetResendButton.
        binding.headerBinding.longTermDelegationCheckButton.setOnClickListener {
            onEmailResendClick(it)
        }
        binding.headerBinding.longTermProxyCheckButton.setOnClickListener {
            onMobileResendClick(it)
        }
    }

    //bind views
    private fun bindViews() {
        binding.headerBinding.apply {
            // The number is shown with a fixed +852 prefix. The spoken description comes from
            // CheckBoxHelper.describe on the same text.
            val mobileText = "+852 " + signUpInfo.mobilePhone1
            phoneInput.text = mobileText
            phoneInput.contentDescription = CheckBoxHelper.describe(mobileText)
            myBalanceText.text = signUpInfo.emailAddress
            val colorPrimary = ContextCompat.getColor(requireBaseActivity(), R.color.blue)
            longTermProxyCheckButton.setTextColor(colorPrimary)
            longTermDelegationCheckButton.setTextColor(colorPrimary)
            // The error layouts start hidden. validateInputs treats them as wrong-code markers
            // whenever they are visible.
            longDelegationLayout.visibility = View.GONE
            compatLayout3.visibility = View.GONE
            // The field order is the digit order. createNormalAccountRequest joins the fields in
            // exactly this order.
            emailEditTexts = arrayOf<EditText>(
                editText1,
                editText2,
                editText3,
                editText4,
                editText5,
                editText6
            )

            mobileEditTexts = arrayOf<EditText>(
                editText7,
                editText8,
                editText9,
                editText10,
                editText11,
                editText12
            )

            // Sections for a missing contact are hidden, but both groups are still bound to input
            // handlers below.
            if (signUpInfo.isEmailNull) {
                shortTermLayout.visibility = View.GONE
            }

            if (signUpInfo.isMobileNull) {
                longTermLayout.visibility = View.GONE
            }

            // Bind Text Change
            bindOtpInput(otpContactType = OtpContactType.TYPE_MOBILE, editTextGroup = mobileEditTexts, btnDelete = imageView3)
            bindOtpInput(otpContactType = OtpContactType.TYPE_EMAIL, editTextGroup = emailEditTexts, btnDelete = imageView1)
        }
    }

    // Validates the OTP once every field of the group is filled in.
    private fun bindOtpInput(otpContactType: OtpContactType, editTextGroup: Array<EditText>, btnDelete: ImageView) {
        // OtpEditTextController drives the six fields and reports through onData. The data it
        // passes is what goes to validateOtp as the code.
        OtpEditTextController(editTextGroup, object : DataCallback<String> {
            override fun onData(data: String) {
                val allEmpty = editTextGroup.all { it.text.isEmpty() }
                val allFilled = editTextGroup.all { it.text.isNotEmpty() }
                Logger.info("OtpViewManager().onData()")
                // INVISIBLE rather than GONE keeps the delete button's space in the layout while
                // every field is empty.
                btnDelete.visibility = if (allEmpty) View.INVISIBLE else View.VISIBLE
                // Each time the group becomes fully filled, the keyboard is hidden and another
                // validation request is sent.
                if (allFilled) {
                    requireBaseActivity().hideKeyBoard(btnDelete)
                    validateOtp(otpContactType, data)
                }
            }
        }).bindListeners()
    }

    /**
     * Without a stored reference id this falls back to a full send, which starts no countdown.
     * Otherwise it sends a resend request with the encrypted reference id and contact, and the
     * other contact goes as a plain empty string, not an encrypted one.
     */
    fun resendOtp(verificationType: Int, view: View) {
        val sessionCipher = SessionCipher()
        if (verificationType == TYPE_MOBILE) {
            if (mobileOtpRef.isEmpty()) {
                sendOtpByMode(OtpContactType.TYPE_MOBILE)
            } else {
                val refId = sessionCipher.encryptSafe(mobileOtpRef)
                val dataId = sessionCipher.buildKeyExchangePayload()
                val mobileNumber = sessionCipher.encryptSafe(signUpInfo.mobilePhone1)
                val operation = "T02"

                val request = RequestResendOtpMessageReq(
                    ref_id = refId,
                    ak = dataId,
                    email_address = "",
                    phone_number = mobileNumber,
                    purpose_code = operation,
                )
                // The clicked view travels along so the success handler can start the matching
                // countdown.
                callResendApi(request, view)
            }
        } else {
            if (emailOtpRef.isEmpty()) {
                sendOtpByMode(OtpContactType.TYPE_EMAIL)
            } else {
                val refId = sessionCipher.encryptSafe(emailOtpRef)
                val dataId = sessionCipher.buildKeyExchangePayload()
                val emailAddress = sessionCipher.encryptSafe(signUpInfo.emailAddress)
                val operation = "T01"

                val request = RequestResendOtpMessageReq(
                    ref_id = refId,
                    ak = dataId,
                    email_address = emailAddress,
                    phone_number = "",
                    purpose_code = operation,
                )
                callResendApi(request, view)
            }
        }
    }

    /**
     * The view passed in picks which countdown to start: longTermDelegationCheckButton starts email and longTermProxyCheckButton starts
     * mobile. A null view starts no countdown.
     */
    private fun callResendApi(request: RequestResendOtpMessageReq, view: View?) {
        // The view passed in picks the countdown, as the comment above describes.
        val response = viewModel.resendOtpMessage(request)
        response.observe(viewLifecycleOwner) { result ->
            when (result.status) {

                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                Resource.Status.SUCCESS -> {
                    // Default duration of 60000 ms when the response gives no usable resend time.
                    val defaultResendSecond = 60 * 1000L
                    val resendSecond = try {
                        result.data?.otp_resend_second?.toLongOrNull()
                    } catch (e: Exception) {
                        Logger.error(e)
                        null
                    }
                    val timerSecond = if (resendSecond == null) {
                        defaultResendSecond
                    } else {
                        // The server value is in seconds and is turned into milliseconds for
                        // TimerFlow. For example "30" gives 30000.
                        val resendMillis = resendSecond * 1000L
                        Logger.info("callResendApi(), resendSecond; $resendMillis, $defaultResendSecond")
                        resendMillis
                    }
                    if (view != null) {
                        if (view.id == binding.headerBinding.longTermDelegationCheckButton.id) {
                            startCountDown(TYPE_EMAIL, timerSecond)
                        } else if (view.id == binding.headerBinding.longTermProxyCheckButton.id) {
                            startCountDown(TYPE_MOBILE, timerSecond)
                        }
                    }
                    requireBaseActivity().hideLoading()
                }

                else -> {
                    requireBaseActivity().hideLoading()
                    val errorMsg = result.message
                    ErrorDialogHelper.show(requireActivity(), errorMsg)
                }
            }
        }
    }

    /**
     * An empty list means account creation may proceed. Any entry blocks it.
     */
    private fun validateInputs(): ArrayList<String> {
        val errorMessage = ArrayList<String>()
        val mobileOtpMissing = mobileEditTexts.any { editText ->
            editText.text.isEmpty()
        }
        val emailOtpMissing = emailEditTexts.any { editText ->
            editText.text.isEmpty()
        }

        // && binds tighter than ||, so this reads (both groups missing) or (nothing verified).
        // With nothing verified, it shows the enter-code prompt and reveals the error layouts of
        // the contacts that are present.
        if (mobileOtpMissing && emailOtpMissing || !resendAllowed) {
            val otpMessage = getString(R.string.enter_otp_code)
            errorMessage.add(otpMessage)
            binding.headerBinding.imageView4.visibility = View.VISIBLE
            binding.headerBinding.textsLongDelegationLabel.visibility = View.VISIBLE
            binding.headerBinding.imageView2.visibility = View.VISIBLE
            binding.headerBinding.textsSortDelegationLabel.visibility = View.VISIBLE
            binding.headerBinding.longDelegationLayout.visibility = if (signUpInfo.isMobileNull) View.GONE else View.VISIBLE
            binding.headerBinding.compatLayout3.visibility = if (signUpInfo.isEmailNull) View.GONE else View.VISIBLE
            binding.headerBinding.textViewLongUnfreeze.setText(R.string.enter_your_code)
            binding.headerBinding.textViewLongFreeze.setText(R.string.enter_your_code)
        }
        // Any visible error layout adds an entry, including one just revealed above. So with
        // neither contact verified, both entries are added. With one contact verified and no error
        // showing, the list stays empty even if the other group is empty.
        if (binding.headerBinding.longDelegationLayout.isVisible || binding.headerBinding.compatLayout3.isVisible) {
            errorMessage.add("Wrong Otp")
        }
        return errorMessage
    }

    private fun createNormalAccountRequest() {
        Logger.info("createNormalAccountRequest()")
        val errorMessage: ArrayList<String> = validateInputs()
        if (errorMessage.size > 0) {
            return
        }
        // Resolved from the stored SignUpConfig, with Personal as the fallback.
        val accountTypeId = accountTypeId()

        // Only a verified contact's six fields are joined into a code. Otherwise an empty string
        // is encrypted and sent.
        val emailOtpCode = if (emailVerified) {
            var emailCode = ""
            emailEditTexts.forEach { editText ->
                emailCode += editText.text
            }
            emailCode
        } else {
            ""
        }

        val mobileOtpCode = if (mobileOtpSent) {
            var mobileCode = ""
            mobileEditTexts.forEach { editText ->
                mobileCode += editText.text
            }
            mobileCode
        } else {
            ""
        }

        // application_channel is "8" when there is no mobile number and "7" otherwise.
        val countryCode = if (signUpInfo.isMobileNull) "8" else "7"
        ArrayList<String>().add(Gson().toJson(""))
        val sessionCipher = SessionCipher()

        Logger.info("sam, SignUpInfo.displayName: " + signUpInfo.displayName)
        // Every personal field is encrypted with the cipher whose payload goes in ak. Title,
        // account type, channel and the two dalleTro fields are sent as they are.
        val request = CreateTempCustomerAccountReq(
            client_id = "WMM01",
            ak = sessionCipher.buildKeyExchangePayload(),
            login_name = sessionCipher.encryptSafe(signUpInfo.displayName),
            password = sessionCipher.encryptSafe(signUpInfo.password),
            pin = sessionCipher.encryptSafe(signUpInfo.pin),
            title = signUpInfo.title,
            first_name = sessionCipher.encryptSafe(signUpInfo.firstName),
            phone_number = sessionCipher.encryptSafe(signUpInfo.mobilePhone1),
            phone_number_2 = sessionCipher.encryptSafe(""),
            email = sessionCipher.encryptSafe(signUpInfo.emailAddress),
            address_1 = sessionCipher.encryptSafe(""),
            business_name = sessionCipher.encryptSafe(signUpInfo.businessName),
            address_2 = sessionCipher.encryptSafe(""),
            account_type = accountTypeId,
            application_channel = countryCode,
            otp_code_verify_email = sessionCipher.encryptSafe(emailOtpCode),
            ref_id_verify_mobile = sessionCipher.encryptSafe(mobileOtpRef),
            otp_code_verify_mobile = sessionCipher.encryptSafe(mobileOtpCode),
            ref_id_verify_email = sessionCipher.encryptSafe(emailOtpRef),
            vehicle_list = sessionCipher.encryptSafe("[]"),
            ref_no = MainApplication.application.let { context ->
                val signUpConfig = SignUpConfig.load(context)
                // ref_no carries the stored vehicle-tag application result code only when the
                // stored process is ApplyVehicleTag. Otherwise it is an empty string.
                if (signUpConfig?.processId == MainProcessCode.ApplyVehicleTag) {
                    ApplyVehicleTagVariable.load(context)?.getApplicationResultCode()
                } else {
                    ""
                }
            },
            // captcha data id
            captcha_id = sessionCipher.encryptSafe(signUpInfo.captchaData?.capid ?: ""),
            captcha_text = sessionCipher.encryptSafe(signUpInfo.captchaData?.captchaText ?: ""),
            dalleTroOpenId = signUpInfo.dalleTroOpenId ?: "",
            dalleTroAccessToken = signUpInfo.dalleTroAccessToken ?: "",
        )

        val tempApplyVTTVariable = ApplyVehicleTagVariable.load(MainApplication.application)
        val tempRefId = tempApplyVTTVariable?.getApplicationResultCode()
        Logger.info("ref_id from apply vtt: " + tempRefId)

        val response = viewModel.createTempCustomerAccount(request)

        response.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    // toString on a nullable value gives the text "null" when the response data or
                    // the field is missing.
                    signUpInfo.accountID = result.data?.account_id.toString()
                    signUpInfo.refId = result.data?.ref_id.toString()

                    // The result is stored in lower case, together with the full response, before
                    // signUpInfo is handed to the result fragment.
                    val createAccountResult = result.data?.result.toString().lowercase()
                    signUpInfo.createAccountResult = createAccountResult
                    signUpInfo.createAccountResp = result.data
                    NavigationHelper.navigateSafely(navController, SignUpVerificationFragmentDirections.toSignupResultFragment(signUpInfo))
                }

                else -> {
                    requireBaseActivity().hideLoading()
                    val errorMsg = result.message
                    ErrorDialogHelper.show(requireActivity(), errorMsg)
                }
            }
        }
    }

    /**
     * Maps the stored sign-up mode to an account type id. A missing config or any other mode gives
     * Personal.
     */
    private fun accountTypeId(): String {
        return when (SignUpConfig.load(MainApplication.application)?.signUpMode) {
            SignUpMode.Typical -> AccountTypeEnum.Personal.typeId.toString()
            SignUpMode.DesignatedVehicles -> AccountTypeEnum.DesignatedVehicle.typeId.toString()
            SignUpMode.HiredDriver -> AccountTypeEnum.Driver.typeId.toString()
            else -> {AccountTypeEnum.Personal.typeId.toString() }
        }
    }
}
