/*
 * Runs the one-time-code check that comes before a toll tag account is activated.
 * initContactVisibility reads the email address and mobile number from the navigation arguments,
 * hides any missing section, and sends codes. When both contacts are present it sends to mobile
 * first and chains the email send from the mobile success handler. Each send response supplies a
 * reference id, kept in mobileRefId or emailRefId; validateOtp and resendOtp read those ids later.
 * When all six boxes of a group are filled, the code is validated, and a success sets
 * activationResultCode, which unlocks the save button. submitActivation then sends the accepted
 * codes and reference ids in one encrypted request and moves on to the result screen.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import tta.HiltTollTagActiveVerificationFragment
import callback.DataCallback
import listener.OnSingleClickListener
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.local.verification.OtpContactType
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageResp
import com.calrevo.ffts.model.remote.otp.ValidateOtpReq
import com.calrevo.ffts.model.remote.tolltag.ActivateTollTagAccountReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.TimerFlow
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.SignupViewModel
import com.calrevo.ffts.viewmodel.TollTagManagementViewModel
import app.binding.FormScreenBinding2
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.ui.dialog.MessageDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger
import app.otp.OtpEditTextController
import dialog.ConfirmationDialog
import ui.ClickTracker
import ui.RefIdDisplayHelper

class TollTagActiveVerificationFragment : HiltTollTagActiveVerificationFragment() {

    /**
     * Assigned in onCreateView. Every other method reads it, so none of them can run before the
     * view exists.
     */
    private lateinit var binding: FormScreenBinding2
    /**
     * Cached so that a repeated send result with code -10006 shows the same dialog again instead
     * of building a new one each time.
     */
    private var errorDialog: MessageDialog? = null
    /**
     * Scoped to this fragment by viewModels. It is used only for the final activation call.
     */
    private val tollTagViewModel by viewModels<TollTagManagementViewModel>()
    /**
     * Handles the send, resend and validate calls for one-time codes, all observed against the
     * view lifecycle.
     */
    private val otpViewModel by viewModels<SignupViewModel>()
    /**
     * Filled in onViewCreated. Its ttaArgument is also changed here, getting the result code and
     * the activation response, and is then passed to the result screen.
     */
    private lateinit var args: TollTagActiveVerificationFragmentArgs
    /**
     * Six inputs each, built in populateViews. Clearing, highlighting and the completeness check
     * all work on the whole group.
     */
    private lateinit var emailEditTextGroup: Array<EditText>
    private lateinit var mobileEditTextGroup: Array<EditText>
    /**
     * Replaced by collectTimer on each successful resend for that channel. Only the latest timer
     * is cancelled in onDestroyView.
     */
    private var mobileTimer: TimerFlow? = null
    private var emailTimer: TimerFlow? = null
    /**
     * Captured before any countdown greys the links, so updateCountdownText can restore the
     * original link colours when a countdown reaches zero.
     */
    private var mobileLinkColors: ColorStateList? = null
    private var emailLinkColors: ColorStateList? = null
    /**
     * Stays "fail" until updateVerifiedUi sets "success". The save button compares it
     * case-insensitively, and it is copied into ttaArgument before leaving.
     */
    private var activationResultCode = "fail"
    /**
     * Both flags are cleared only by initContactVisibility, when the matching address or number is
     * null or empty.
     */
    private var showEmail: Boolean = true
    private var showMobile: Boolean = true
    /**
     * Holds the code that the server accepted for each channel. It stays empty for a channel that
     * was never verified, and submitActivation sends it encrypted.
     */
    private var mobileOtpCode = ""
    private var emailOtpCode = ""
    /**
     * Decrypted reference ids from the send responses. An empty value means no code was sent yet,
     * so resendOtp does a fresh send instead of a resend.
     */
    private var mobileRefId = ""
    private var emailRefId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attach lets the fragment manager add the returned root view itself.
        binding = FormScreenBinding2.inflate(
            inflater, container, false
        )
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read first, because the toolbar, visibility, views and listeners set up below all use
        // ttaArgument.
        args = TollTagActiveVerificationFragmentArgs.fromBundle(requireArguments())
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }

        // Confirming the cancel finishes the current activity and starts LandingActivity, which
        // drops the whole verification flow.
        binding.cancelButton.setOnClickListener { view ->
            ConfirmationDialog(
                act,
                navController,
                R.string.cancel_confirmation_title
            ) { _ ->
                val intent = Intent(act, LandingActivity::class.java)
                act.finish()
                act.startActivity(intent)
            }.show()
        }

        // initContactVisibility runs before the groups exist, but its send results arrive through
        // observers, so the views and groups are set up by the time they are used.
        initContactVisibility()
        populateViews()
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdowns so that they no longer write into the binding after the view is
        // gone.
        emailTimer?.cancelTimer()
        mobileTimer?.cancelTimer()
    }

    private fun setupClickListeners() {
        // Empties all six email boxes and moves focus back to the first one. The mobile delete
        // icon does the same for its own group.
        binding.ivEmailDelete.setOnClickListener {
            clearOtpInputs(emailEditTextGroup)
        }
        binding.ivMoibleDelete.setOnClickListener {
            clearOtpInputs(mobileEditTextGroup)
        }
        binding.saveButton.setOnClickListener(object : OnSingleClickListener() {

            override fun onSingleClick(v: View) {
                // updateVerifiedUi is the only place that sets "success". A tap before any channel
                // has been validated does nothing.
                if (activationResultCode.lowercase().equals("success")) {
                    // Puts the result code into the shared argument so that it goes along with the
                    // activation flow.
                    args.ttaArgument.classTagActivationResultCode = activationResultCode
                    submitActivation()
                }

            }
        })

    }

    private fun populateViews() {
        // replace with ignoreCase true removes every occurrence of the goods_label text from
        // otp_message, matched case-insensitively. The result is shown in both unitText and
        // summaryText.
        val messageGoods = act.getString(R.string.otp_message)
        val messageClass = getString(R.string.goods_label)
        val message = messageGoods.replace(
            messageClass,
            "", true
        )

        binding.unitText.text = message
        binding.summaryText.text = message
        // A ClickableSpan only receives taps when the TextView has LinkMovementMethod, so this is
        // set before the span text is assigned.
        binding.mobileResendText.movementMethod = LinkMovementMethod.getInstance()
        // Saved before updateCountdownText first overrides the link colour.
        mobileLinkColors = binding.mobileResendText.linkTextColors
        // The phrase is formatted with an empty argument, so no countdown is shown until a resend
        // starts one.
        binding.mobileResendText.text = makeResendLink(act.getString(R.string.otp_resend_phrase, ""))
        binding.valueText.movementMethod = LinkMovementMethod.getInstance()
        emailLinkColors = binding.valueText.linkTextColors
        binding.valueText.text = makeResendLink(act.getString(R.string.otp_resend_phrase, ""))
        binding.subtitleText.text = "+852 ${args.ttaArgument.mobileNumber}"
        binding.titleText.text = args.ttaArgument.emailAddress
        // These error rows stay hidden until highlightEditTexts shows the row for the group that
        // failed.
        binding.optionsRowStart.visibility = View.GONE
        binding.rowStart.visibility = View.GONE
        // Initialize EditText groups
        emailEditTextGroup = arrayOf(
            binding.etEmailVerifyNum1, binding.etEmailVerifyNum2,
            binding.etEmailVerifyNum3, binding.etEmailVerifyNum4,
            binding.etEmailVerifyNum5, binding.etEmailVerifyNum6
        )

        mobileEditTextGroup = arrayOf(
            binding.etMobileVerifyNum1, binding.etMobileVerifyNum2,
            binding.etMobileVerifyNum3, binding.etMobileVerifyNum4,
            binding.etMobileVerifyNum5, binding.etMobileVerifyNum6
        )

        // Both groups are wired even when a section is hidden. A hidden group simply never fills.
        setupOtpInput(
            OtpContactType.TYPE_MOBILE,
            mobileEditTextGroup, binding.ivMoibleDelete
        )

        setupOtpInput(
            OtpContactType.TYPE_EMAIL,
            emailEditTextGroup, binding.ivEmailDelete
        )

    }

    private fun initContactVisibility() {

        // The email is missing when it is null or empty. Its header section is hidden and no email
        // code is sent.
        if (args.ttaArgument.emailAddress.isNullOrEmpty()) {
            showEmail = false
            binding.headerSection.visibility = View.GONE
        }

        if (args.ttaArgument.mobileNumber.isNullOrEmpty()) {
            showMobile = false
            binding.footerSection.visibility = View.GONE
        }

        // With both contacts, only the mobile send starts here, with shouldShowBoth true. Its
        // success handler then sends the email code, so the two requests run one after the other.
        if (showMobile && showEmail) {
            sendOtpByMode(
                OtpContactType.TYPE_MOBILE,
                true
            )
        } else if (showMobile && !showEmail) {
            sendOtpByMode(
                OtpContactType.TYPE_MOBILE,
                false
            )

        } else if (!showMobile && showEmail) {
            sendOtpByMode(
                OtpContactType.TYPE_EMAIL,
                false
            )

        } else {
            // With no contact at all there is nothing to verify. The result flag is set to false
            // when a response object exists, and activation is submitted right away with empty
            // codes and reference ids.
            args.ttaArgument.activateTollTagAccountResp?.result = false
            submitActivation()

        }
    }

    private fun clearOtpInputs(textArray: Array<EditText>) {
        textArray.forEach { input ->
            input.setText("")
        }
        // Index 0 always exists because each group holds six inputs. Focus returns to the first
        // box so that typing starts over.
        textArray[0].requestFocus()
    }

    private fun setupOtpInput(
        otpContactType: OtpContactType,
        editTextGroup: Array<EditText>, btnDelete: ImageView
    ) {

        // The controller calls onData as the inputs change. The callback checks the whole group
        // itself rather than trusting data.
        val otpController = OtpEditTextController(
            editTextGroup,
            object : DataCallback<String> {
                override fun onData(data: String) {
                    // Both checks look at the text of every box. A partly filled group therefore
                    // keeps the delete icon visible and does not validate.
                    val allFilled =
                        editTextGroup.all { it.text.isNotEmpty() }
                    val allEmptied = editTextGroup.all { it.text.isEmpty() }
                    Logger.root.debug("OtpViewManager().onData().data: $data")
                    btnDelete.visibility =
                        if (allEmptied) View.INVISIBLE else View.VISIBLE
                    // Validation runs only once every box holds text. The keyboard is hidden first
                    // so the result is not covered.
                    if (allFilled) {
                        act.hideKeyBoard(btnDelete)
                        validateOtp(
                            otpContactType,
                            data
                        )
                    }
                }
            }
        )
        // Nothing reacts to typing until the listeners are bound.
        otpController.bindListeners()
    }

    /**
     * Any value other than VERIFICATION_TYPE_MOBILE is treated as email. A fresh SessionCipher is
     * created per request, and its key exchange payload goes in the same request as the fields it
     * encrypts.
     */
    fun resendOtp(verificationType: Int) {
        val cipher = SessionCipher()
        if (verificationType != VERIFICATION_TYPE_MOBILE) {
            // If no reference id exists yet, the earlier send never succeeded, so a new send is
            // made instead of a resend.
            if (emailRefId.isEmpty()) {
                sendOtpByMode(OtpContactType.TYPE_EMAIL)
            } else {
                // Only the email address is encrypted. phone_number is left as a plain empty
                // string, and the mobile branch mirrors this.
                val req = RequestResendOtpMessageReq(
                    ref_id = cipher.encryptSafe(emailRefId),
                    ak = cipher.buildKeyExchangePayload(),
                    email_address = cipher.encryptSafe(args.ttaArgument.emailAddress),
                    phone_number = "",
                    purpose_code =
                        OtpPurposeEnum.Class_Tag_Activation_Email.purposeCode
                )
                requestResendOtp(
                    OtpContactType.TYPE_EMAIL,
                    req
                )
            }
        } else {

            if (mobileRefId.isEmpty()) {
                sendOtpByMode(OtpContactType.TYPE_MOBILE)
            } else {
                val req =
                    RequestResendOtpMessageReq(
                        ref_id = cipher.encryptSafe(mobileRefId),
                        ak = cipher.buildKeyExchangePayload(),
                        email_address = "",
                        phone_number = cipher.encryptSafe(args.ttaArgument.mobileNumber),
                        purpose_code =
                            OtpPurposeEnum.Class_Tag_Activation_Mobile.purposeCode
                    )
                requestResendOtp(
                    OtpContactType.TYPE_MOBILE,
                    req
                )
            }
        }
    }

    /**
     * Observes the resend result. On success it refreshes the validity hint and starts a countdown
     * for that channel. Errors show the server message in a dialog.
     */
    private fun requestResendOtp(
        type: OtpContactType,
        request: RequestResendOtpMessageReq
    ) {

        val resendObserver =
            otpViewModel.resendOtpMessage(request)

        resendObserver.observe(this@TollTagActiveVerificationFragment.viewLifecycleOwner) {

            when (it.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    act.hideLoading()

                    val resendOtpResp = it.data

                    // A missing response gives 0 to the plural lookup.
                    setValidSecondsText(resendOtpResp?.getOTPValidMinutes() ?: 0)

                    // collectTimer suspends until the countdown ends, so it needs a coroutine. It
                    // runs on Main because every tick updates views.
                    CoroutineScope(Dispatchers.Main).launch {

                        // The length comes from the response, falling back to 0 when there is
                        // none, and ticks are 1000 ms apart.
                        collectTimer(
                            type, resendOtpResp?.getOTPResendMillisecond() ?: 0L,
                            1000
                        )

                    }
                }

                else -> {
                    act.hideLoading()

                    ErrorDialogHelper.showError(
                        requireActivity(),
                        it.message
                    )
                }
            }
        }
    }

    /**
     * Only the chosen channel's contact is encrypted, and the other field gets an encrypted empty
     * string. The purpose code is the mobile code for TYPE_MOBILE and the email code otherwise.
     */
    private fun sendOtpByMode(contactType: OtpContactType, shouldShowBoth: Boolean = false) {
        val cipher = SessionCipher()

        val req = RequestSendOtpMessageReq(
            client_id = "WMM01",
            ak = cipher
                .buildKeyExchangePayload(),
            email_address =
                if (contactType == OtpContactType.TYPE_EMAIL) cipher
                    .encryptSafe(args.ttaArgument.emailAddress)
                else cipher.encryptSafe(""),
            phone_number =
                if (contactType == OtpContactType.TYPE_MOBILE) cipher
                    .encryptSafe(args.ttaArgument.mobileNumber)
                else cipher.encryptSafe(""),
            purpose_code =
                if (contactType == OtpContactType.TYPE_MOBILE) OtpPurposeEnum
                    .Class_Tag_Activation_Mobile.purposeCode
                else OtpPurposeEnum.Class_Tag_Activation_Email
                    .purposeCode
        )
        val sendOtpObserver =
            otpViewModel.sendOtpMessage(req)
        sendOtpObserver.observe(this@TollTagActiveVerificationFragment.viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }

                Resource.Status.SUCCESS -> {

                    val sendOtpResp = it.data

                    // Decrypted with the same cipher instance whose key exchange payload went out
                    // in the request.
                    val refId: String = cipher.decrypt(sendOtpResp?.ref_id).toString()

                    // Result code -10006 shows the error dialog, but there is no return. The
                    // reference id is still stored and the rest of the success handling still
                    // runs.
                    if (sendOtpResp?.result_code == -10006) {
                        val dialog: MessageDialog? = errorDialog

                        if (dialog != null) {
                            errorDialog?.show()
                        } else {
                            errorDialog = ErrorDialogHelper.buildDialog(
                                requireActivity(),
                                (it.data as RequestSendOtpMessageResp).message
                            )
                            errorDialog?.show()
                        }
                    }

                    // When shouldShowBoth is true, the mobile handler starts the email send and
                    // returns early. The reference id display, the hint text and hideLoading are
                    // then left to the email success handler, so loading stays visible until that
                    // handler runs.
                    if (contactType == OtpContactType.TYPE_MOBILE) {
                        mobileRefId = refId
                        if (shouldShowBoth) {
                            sendOtpByMode(OtpContactType.TYPE_EMAIL)
                            return@observe
                        }
                    } else {
                        emailRefId = refId
                    }
                    // Shows the reference id of whichever channel just succeeded.
                    RefIdDisplayHelper.show(
                        requireContext(),
                        if (contactType == OtpContactType.TYPE_MOBILE)
                            mobileRefId else emailRefId, binding.llStepProgress
                    )

                    // When the field is null, 60000 is used. The same number chooses the plural
                    // form and is inserted into the message as text.
                    val validMinutes: Int =
                        sendOtpResp?.validSecondToMinutes ?: 60000

                    val msg = act.resources.getQuantityString(
                        R.plurals.otp_success_report,
                        validMinutes,
                        validMinutes.toString()
                    )

                    binding.hintText.text = msg

                    act.hideLoading()
                }

                else -> {
                    act.hideLoading()

                    ErrorDialogHelper.showError(
                        requireActivity(),
                        it.message
                    )
                }
            }
        }
    }

    /**
     * Spreading the group at the call site copies it into a new array, so contentEquals compares
     * the elements to tell which group failed. Every box gets the red border, that group's
     * incorrect-code row is shown, and the exit button appears.
     */
    private fun highlightEditTexts(vararg editTextGroup: EditText) {

        editTextGroup.forEach { editText ->
            editText.background = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.btn_red_border_white_bg
            )
        }
        if (editTextGroup.contentEquals(emailEditTextGroup)) {
            binding.rowStart.visibility = View.VISIBLE
            binding.summaryText.visibility = View.VISIBLE
            binding.avatarImage.visibility = View.GONE
            binding.footerText.apply {
                text = getString(R.string.otp_incorrect_message)
                visibility = View.VISIBLE
                setTextColor(ContextCompat.getColor(act, R.color.md_theme_error))
            }
            binding.previewImage.visibility = View.VISIBLE
        } else if (editTextGroup.contentEquals(mobileEditTextGroup)) {
            binding.optionsRowStart.visibility = View.VISIBLE
            binding.unitText.visibility = View.VISIBLE
            binding.logoImage.visibility = View.GONE
            binding.statusText.text = getString(R.string.otp_incorrect_message)
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.setTextColor(ContextCompat.getColor(act, R.color.md_theme_error))
            binding.thumbnailImage.visibility = View.VISIBLE
        }
        binding.submitButton.visibility = View.VISIBLE
        // After any failed validation, the exit button leads to the discard confirmation.
        // updateVerifiedUi hides it again after a success.
        binding.submitButton.setOnClickListener { view ->
            ClickTracker.preventDoubleClick(view)
            showExitConfirmation()
        }
    }

    /**
     * The span covers the whole text from 0 to its length. It routes by the id of the tapped view,
     * so one builder serves both resend links, and taps on any other view do nothing.
     */
    private fun makeResendLink(text: String): SpannableString {
        val contentText = SpannableString(text)
        val resend = object : ClickableSpan() {
            override fun onClick(widget: View) {

                when (widget.id) {
                    binding.mobileResendText.id -> resendOtp(
                        VERIFICATION_TYPE_MOBILE
                    )

                    binding.valueText.id -> resendOtp(
                        VERIFICATION_TYPE_EMAIL
                    )

                }
            }
        }
        contentText.setSpan(
            resend,
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return contentText
    }

    /**
     * Each call replaces that channel's timer field and then suspends while collecting. Every
     * emitted value goes to updateCountdownText.
     */
    private suspend fun collectTimer(
        otpContactType: OtpContactType,
        millisInFuture: Long,
        countDownInterval: Long
    ) {

        if (otpContactType == OtpContactType.TYPE_MOBILE) {
            mobileTimer = TimerFlow.create(millisInFuture, countDownInterval)
            mobileTimer?.flow?.collect { value ->
                Logger.root.tag("main:TYPE_MOBILE").info(value.toString())
                updateCountdownText(
                    OtpContactType.TYPE_MOBILE,
                    second = value
                )
            }
        } else {

            emailTimer = TimerFlow.create(millisInFuture, countDownInterval)
            emailTimer?.flow?.collect { value ->
                Logger.root.tag("main:TYPE_EMAIL").info(value.toString())
                updateCountdownText(
                    OtpContactType.TYPE_EMAIL,
                    second = value
                )
            }
        }


    }

    /**
     * While the value is above 0, the link is disabled, greyed, and shows the value in brackets,
     * for example (30). At 0 or below, it becomes enabled again with the saved link colours and an
     * empty argument. The plain text colour is set to the disabled colour on every tick.
     */
    private fun updateCountdownText(
        otpContactType: OtpContactType,
        second: Long
    ) {
        if (otpContactType == OtpContactType.TYPE_MOBILE) {
            binding.mobileResendText.apply {
                isEnabled = second <= 0
                setTextColor(
                    ContextCompat.getColor(
                        act,
                        com.calrevo.ffts.R.color.color_text_disabled
                    )
                )
                setLinkTextColor(
                    if (second <= 0) mobileLinkColors else ColorStateList.valueOf(
                        ContextCompat.getColor(
                            act,
                            com.calrevo.ffts.R.color.color_text_disabled
                        )
                    )
                )
                // The span text is rebuilt on every tick because the formatted number changes.
                text = makeResendLink(
                    act.getString(
                        R.string.otp_resend_phrase,
                        if (second > 0) "($second)" else ""
                    )
                )
            }
        } else {
            binding.valueText.apply {
                isEnabled = second <= 0
                setTextColor(
                    ContextCompat.getColor(
                        act,
                        com.calrevo.ffts.R.color.color_text_disabled
                    )
                )
                setLinkTextColor(
                    if (second <= 0) emailLinkColors else ColorStateList.valueOf(
                        ContextCompat.getColor(
                            act,
                            com.calrevo.ffts.R.color.color_text_disabled
                        )
                    )
                )
                text = makeResendLink(
                    act.getString(
                        R.string.otp_resend_phrase,
                        if (second > 0) "($second)" else ""
                    )
                )
            }
        }
    }

    /**
     * The same number picks the plural form and is inserted into the message as text.
     */
    private fun setValidSecondsText(validSecond: Int) {
        val msg = act.resources.getQuantityString(
            R.plurals.otp_success_report,
            validSecond, validSecond.toString()
        )
        binding.hintText.text = msg
    }

    /**
     * Chooses the purpose code and reference id for the channel. If the send has not succeeded
     * yet, an empty reference id is still encrypted and sent with the code.
     */
    private fun validateOtp(
        type: OtpContactType,
        otpNumber: String
    ) {

        var purpose: String = ""
        var refId: String = ""

        when (type) {
            OtpContactType.TYPE_MOBILE -> {
                purpose = OtpPurposeEnum.Class_Tag_Activation_Mobile.purposeCode
                refId = mobileRefId
            }

            OtpContactType.TYPE_EMAIL -> {
                purpose = OtpPurposeEnum.Class_Tag_Activation_Email.purposeCode
                refId = emailRefId
            }
        }

        val cipher = SessionCipher()

        val valOtpReq = ValidateOtpReq(
            ak = cipher.buildKeyExchangePayload(),
            purpose_code = purpose,
            otp_verification_code = cipher.encryptSafe(otpNumber),
            ref_id = cipher.encryptSafe(refId)
        )

        val validateOtpObserver = otpViewModel.validateOtp(
            valOtpReq
        )

        validateOtpObserver.observe(
            this@TollTagActiveVerificationFragment.viewLifecycleOwner
        ) {

            when (it.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    // The code is stored only on success, so a rejected code is never sent in
                    // submitActivation.
                    if (type == OtpContactType.TYPE_MOBILE) mobileOtpCode = otpNumber else emailOtpCode = otpNumber
                    if (type == OtpContactType.TYPE_MOBILE) {
                        updateVerifiedUi(VERIFICATION_TYPE_MOBILE)
                    } else updateVerifiedUi(VERIFICATION_TYPE_EMAIL)
                }

                else -> {
                    // Every status other than LOADING and SUCCESS is treated as a wrong code, and
                    // the failing group is highlighted.
                    act.hideLoading()
                    if (type == OtpContactType.TYPE_MOBILE) {
                        highlightEditTexts(*mobileEditTextGroup)
                    } else highlightEditTexts(*emailEditTextGroup)
                }
            }
        }
    }

    /**
     * Case 0 is mobile and case 1 is email, matching the companion constants. Each case hides that
     * channel's error row, shows a tinted success icon and message, and hides its resend link. Any
     * other value runs only the shared steps at the end.
     */
    private fun updateVerifiedUi(typeVerification: Int) {
        when (typeVerification) {
            0 -> {

                binding.optionsRowEnd.visibility = View.GONE
                binding.optionsRowStart.visibility = View.GONE
                binding.unitText.visibility = View.GONE

                binding.logoImage.visibility = View.VISIBLE
                binding.logoImage.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.md_theme_secondary
                    )
                )
                binding.statusText.text =
                    getString(R.string.otp_correct_message)
                binding.statusText.setTextColor(
                    ContextCompat.getColor(act, R.color.md_theme_secondary)
                )
                binding.statusText.visibility = View.VISIBLE

                binding.thumbnailImage.visibility = View.GONE
                binding.mobileResendText.visibility = View.GONE
            }

            1 -> {

                binding.rowStart.visibility = View.GONE
                binding.rowEnd.visibility = View.GONE
                binding.summaryText.visibility = View.GONE

                binding.avatarImage.visibility = View.VISIBLE
                binding.avatarImage.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.md_theme_secondary
                    )
                )

                binding.footerText.text = getString(R.string.otp_correct_message)
                binding.footerText.setTextColor(
                    ContextCompat.getColor(act, R.color.md_theme_secondary)
                )
                binding.footerText.visibility = View.VISIBLE

                binding.previewImage.visibility = View.GONE

                binding.valueText.visibility = View.GONE

            }
        }

        // Both cases hide the exit button and mark success. So verifying either channel alone is
        // enough to enable the save button.
        binding.submitButton.visibility = View.GONE

        activationResultCode = "success"

    }

    /**
     * Most profile fields are encrypted empty strings. The contact details, password, both codes
     * and both reference ids are encrypted from the current state, so a channel that was never
     * verified sends empty values. The captcha fields use safe calls, so missing captcha data
     * passes null to encryptSafe.
     */
    private fun submitActivation() {

        val cipher = SessionCipher()

        val req = ActivateTollTagAccountReq(
            account_type = "",
            activation_code = args.ttaArgument
                .activationCode ?: "",
            address_1 = cipher
                .encryptSafe(""),
            address_2 = cipher
                .encryptSafe(""),
            address_3 = cipher
                .encryptSafe(""),
            ak = cipher.buildKeyExchangePayload(),
            client_id = "WMM01",
            display_name = "",
            email = cipher
                .encryptSafe(args.ttaArgument.emailAddress.orEmpty()),
            first_name = cipher
                .encryptSafe(""),
            last_name = "",
            login_name = cipher
                .encryptSafe(""),
            otp_code_verify_email = cipher
                .encryptSafe(emailOtpCode),
            otp_code_verify_mobile = cipher
                .encryptSafe(mobileOtpCode),
            password = cipher
                .encryptSafe(args.ttaArgument.password.toString()),
            phone_number = cipher
                .encryptSafe(args.ttaArgument.mobileNumber.toString()),
            phone_number_2 = cipher
                .encryptSafe(""),
            pin = cipher
                .encryptSafe(""),
            ref_id_verify_email = cipher
                .encryptSafe(emailRefId),
            ref_id_verify_mobile = cipher
                .encryptSafe(mobileRefId),
            region = "",
            title = "",
            toll_tag_id = "S9${args.ttaArgument.tollTagID}",
            captcha_id = cipher
                .encryptSafe(
                    args.ttaArgument.captchaData
                        ?.capid
                ),
            captcha_text = cipher
                .encryptSafe(
                    args.ttaArgument.captchaData
                        ?.captchaText
                )
        )

        val activateObserver =
            tollTagViewModel.activateTollTagAccount(
                req
            )

        activateObserver.observe(
            this@TollTagActiveVerificationFragment.viewLifecycleOwner
        ) {

            when (it.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    // The response is stored in the shared argument before navigating, so the
                    // result destination receives it.
                    args.ttaArgument.activateTollTagAccountResp =
                        it.data

                    navController.navigate(
                        TollTagActiveVerificationFragmentDirections
                            .actionToFragmentTTAResult(args.ttaArgument)
                    )
                }

                // Only ERROR shows a dialog. Any other status falls through to the empty branch.
                Resource.Status.ERROR -> {
                    act.hideLoading()

                    ErrorDialogHelper.showError(
                        act,
                        it.message
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Confirming the discard copies the current result code, which may still be "fail", and goes
     * to the same result destination as a successful activation.
     */
    private fun showExitConfirmation() {
        DialogHelper.showDialog(
            act,
            R.string.discard_button,
            R.string.exit_confirmation_message,
            { view ->
                ClickTracker.preventDoubleClick(view)
                args.ttaArgument.classTagActivationResultCode = activationResultCode
                navController.navigate(
                    TollTagActiveVerificationFragmentDirections
                        .actionToFragmentTTAResult(args.ttaArgument)
                )
            }, true
        )
    }

    /**
     * These values match the literal cases 0 and 1 in updateVerifiedUi and the widget routing in
     * makeResendLink.
     */
    companion object {
        private const val VERIFICATION_TYPE_MOBILE = 0
        private const val VERIFICATION_TYPE_EMAIL = 1
    }
}
