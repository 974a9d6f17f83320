/*
 * Logs a user in with a pasted private key and a chosen phone or email contact, behind a captcha
 * check. A tap on the action button validates the form and opens a captcha dialog. The captcha
 * result starts a virtual account login, and on success a one-time password request. A successful
 * OTP reply navigates to the verification screen with the accounts, OTP purpose, contacts, key
 * text, captcha and reply. Each request builds its own SessionCipher, whose key exchange payload
 * goes out as ak and which decrypts the matching reply fields.
 */
package com.calrevo.ffts.ui.rvo.login

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.ProfileFormBinding
import callback.DataCallback
import captcha.CaptchaDialog
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.remote.account.rvo.VirtualAccountData
import com.calrevo.ffts.model.remote.account.rvo.VirtualAccountLoginReq
import com.calrevo.ffts.model.remote.account.rvo.VirtualAccountLoginResponse
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageResp
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.login.LoginPagerDirections
import com.calrevo.ffts.ui.otp.OtpViewController
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.vtt.CaptchaViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.dialog.ErrorDialogHelper
import listener.OnSingleClickListener
import app.log.Logger
import ui.NavigationHelper
import viewmodel.VirtualAccountViewModel
import web.UrlHandler

class RVOLoginTabFragment : BaseRVOLoginTabFragment() {

    /**
     * Set in onCreateView, so it is only usable from onViewCreated onward.
     */
    private lateinit var viewBinding: ProfileFormBinding

    private val captchaViewModelLazy: CaptchaViewModel by viewModels()
    private fun getCaptchaViewModel() = captchaViewModelLazy
    /**
     * Holds the current captcha dialog so a new tap can replace it and onStop can dismiss it.
     */
    private var captchaDialog: CaptchaDialog? = null

    private val virtualAccountViewModelLazy: VirtualAccountViewModel by viewModels()
    private fun getVirtualAccountViewModel() = virtualAccountViewModelLazy

    /**
     * Created in onViewCreated; supplies the phone and email adapters and final validation, so it
     * must exist before checkInput or either request runs.
     */
    private lateinit var radioGroupContactLayoutManager: OtpViewController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set the binding object for the layout file
        viewBinding = ProfileFormBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onStop() {
        super.onStop()
        // The reference is cleared only when the dialog was showing; a hidden dialog keeps its
        // reference until the next tap replaces it.
        if (captchaDialog?.isShowing == true) {
            captchaDialog?.dismiss()
            captchaDialog = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup input layout components
        radioGroupContactLayoutManager = OtpViewController(requireBaseActivity(), viewBinding.itemBinding).apply { init() }

        viewBinding.innerLayout.setOnClickListener { v -> hideKeyboardOnClick(v) }
        val textView = viewBinding.subtitleText

        // Without LinkMovementMethod the ClickableSpan below would draw but never receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val s = getString(R.string.rvo_login_description2)
        val styledString = SpannableString(s)
        val rvoUserGuideSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                UrlHandler(requireActivity(), null, true)
                    .openUriExternally("https://www1.coa.gov.hk/coa/coaweb/submission?execution=e1s1")
            }
        }
        // The search ignores case and returns -1 when the user guide text is absent from the
        // description. For example, with description "See User Guide here" and link text "user
        // guide", start is 4 and end is 14.
        val startIndexOfLink = s.indexOf(
            getString(R.string.rvo_login_description2_userguide),
            startIndex = 0,
            ignoreCase = true
        )
        val endIndexOfLink = startIndexOfLink + getString(R.string.rvo_login_description2_userguide).length
        // When the link text is missing, the end index is meaningless, so no span is set and the
        // description shows as plain text.
        if (startIndexOfLink >= 0) {
            styledString.setSpan(rvoUserGuideSpan, startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = styledString
        // Validates first, and only opens the captcha when checkInput passes.
        viewBinding.actionButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (!checkInput()) return

                // Dismissing the old dialog before replacing the reference keeps only one captcha
                // dialog open.
                captchaDialog?.dismiss()
                captchaDialog = CaptchaDialog(requireBaseActivity(), viewLifecycleOwner, getCaptchaViewModel(), CaptchaDataCallback())

                captchaDialog?.showCaptcha()
                captchaDialog?.show()
            }
        })
    }

    /**
     * An empty key field sets the field error and false, otherwise clears the error. That flag
     * goes to validateInput, whose return value is the result, so the contact fields also decide.
     */
    private fun checkInput(): Boolean {
        var isValid = true

        if (viewBinding.inputText.text.isNullOrEmpty()) {
            viewBinding.contentLayout.error = getString(R.string.private_key_file_is_required)
            isValid = false
        } else {
            viewBinding.contentLayout.error = ""
            isValid = true
        }

        return radioGroupContactLayoutManager.validateInput(isValid)
    }

    private fun hideKeyboardOnClick(v: View?) {
        requireBaseActivity().hideKeyBoard(v)
    }

    /**
     * Inner class so the captcha result can reach the fragment and start the login with the
     * captcha data.
     */
    private inner class CaptchaDataCallback : DataCallback<CaptchaData> {
        override fun onData(data: CaptchaData) {
            onCaptcha(captcha = data)
        }

        fun onCaptcha(captcha: CaptchaData) {
            loginWithVirtualAccount(captchaData = captcha)
        }
    }

    private fun loginWithVirtualAccount(captchaData: CaptchaData) {
        // The key text is trimmed, and a null field becomes an empty string.
        val fileContent: CharSequence = viewBinding.inputText.text?.trim() ?: ""

        // This same instance must decrypt account_list in the SUCCESS branch, because it built the
        // ak sent with the request.
        val sessionCipher = SessionCipher()
        val virtualAccountLoginReq = with(sessionCipher) {
            VirtualAccountLoginReq(
                vrm = encryptSafe(fileContent.toString()),
                ak = buildKeyExchangePayload()
            )
        }
        val phone = radioGroupContactLayoutManager.phoneAdapter.getEnteredText()
        val email = radioGroupContactLayoutManager.emailAdapter.getEnteredText()
        // Only the contact matching the checked radio button is sent; the other field is set to an
        // empty string.
        if (viewBinding.itemBinding.radioGroup.checkedRadioButtonId == R.id.secondButton_7f0a0836) {
            virtualAccountLoginReq.phone_number = phone
            virtualAccountLoginReq.email = ""
        } else {
            virtualAccountLoginReq.email = email
            virtualAccountLoginReq.phone_number = ""
        }
        val data = getVirtualAccountViewModel().virtualAccountLogin(virtualAccountLoginReq)
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        data.observe(getViewLifecycleOwner(), object :
            Observer<Resource<VirtualAccountLoginResponse?>> {
            override fun onChanged(resource: Resource<VirtualAccountLoginResponse?>) {
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        // The loading indicator is not hidden on success here; it stays up until
                        // the OTP request's result handler hides it.
                        requireBaseActivity().showLoading()
                    }

                    Resource.Status.SUCCESS -> {
                        val virtualAccountLoginResponse =
                            resource.data
                        val accountListStr = sessionCipher.decrypt(virtualAccountLoginResponse?.account_list)
                        Logger.debug(
                            "virtualAccountLogin(), account_list; %s",
                            accountListStr
                        )
                        // A parse failure falls back to an empty list. A null result from Gson is
                        // replaced by an empty list at the requestOtp call.
                        var accountList: ArrayList<VirtualAccountData>?
                        try {
                            accountList =
                                Gson().fromJson<ArrayList<VirtualAccountData>?>(
                                    accountListStr,
                                    object :
                                        TypeToken<ArrayList<VirtualAccountData>>() {
                                    }.type
                                )
                        } catch (ex: Exception) {
                            Logger.error(null, "virtualAccountLogin(), " + ex.message)
                            accountList = ArrayList()
                        }

                        // privateKeyRefId is the trimmed plain key text, not the encrypted vrm
                        // value sent above.
                        requestOtp(
                            list = accountList ?: ArrayList(),
                            privateKeyRefId = fileContent.toString(),
                            captchaData = captchaData
                        )
                    }

                    Resource.Status.ERROR -> {
                        requireBaseActivity().hideLoading()
                        ErrorDialogHelper.showError(
                            requireBaseActivity(),
                            resource.message
                        )
                    }

                    else -> {}
                }
            }
        })
    }

    private fun requestOtp(
        list: ArrayList<VirtualAccountData>,
        privateKeyRefId: String,
        captchaData: CaptchaData
    ) {
        // A fresh cipher for this request; its payload goes out as ak and it later decrypts ref_id
        // from the reply.
        val sessionCipher = SessionCipher()
        val phone = radioGroupContactLayoutManager.phoneAdapter.getEnteredText()
        val email = radioGroupContactLayoutManager.emailAdapter.getEnteredText()
        val req = with(sessionCipher) {
            RequestSendOtpMessageReq(
                ak = buildKeyExchangePayload(),
                phone_number = encryptSafe(phone),
                email_address = encryptSafe(email)
            )
        }
        // Only the first account's id is sent; an empty list sends an empty string.
        req.account_id = list.getOrNull(index = 0)?.account_id ?: ""
        // The purpose follows the same radio check as the login request, and is also passed on to
        // the verification screen.
        val purpose: OtpPurposeEnum
        if (viewBinding.itemBinding.radioGroup.checkedRadioButtonId == R.id.secondButton_7f0a0836) {
            purpose = OtpPurposeEnum.Virtual_Account_Login_Mobile
            req.purpose_code = purpose.purposeCode
        } else {
            purpose = OtpPurposeEnum.Virtual_Account_Login_Email
            req.purpose_code = purpose.purposeCode
        }
        val data = getVirtualAccountViewModel().requestSendOtpMessage(req)
        data.observe(getViewLifecycleOwner(), object :
            Observer<Resource<RequestSendOtpMessageResp?>> {
            override fun onChanged(resource: Resource<RequestSendOtpMessageResp?>) {
                when (resource.status) {
                    // Nothing to do, since loading was already shown during the login request.
                    Resource.Status.LOADING -> {}

                    Resource.Status.SUCCESS -> {
                        // Result code -10006: show the server's message and stay on this screen
                        if ((resource.data?.result_code ?: -1) == -10006) {
                            ErrorDialogHelper.showError(
                                requireBaseActivity(),
                                resource.data!!.message
                            )
                            requireBaseActivity().hideLoading()
                            return
                        }
                        requireBaseActivity().hideLoading()
                        // ref_id is replaced in place with its decrypted value before the reply
                        // object is handed to the next screen.
                        resource.data?.let { it.ref_id = sessionCipher.decrypt(resource.data?.ref_id) }
                        resource.data?.let {
                            // The verification screen receives the accounts as an array, the
                            // purpose, both contacts, the key text, the captcha data and the
                            // updated reply.
                            NavigationHelper.navigateSafely(findNavController(),
                                LoginPagerDirections.actionToRvoVerification(
                                    list.toTypedArray(),
                                    purpose,
                                    phone, email,
                                    privateKeyRefId,
                                    captchaData,
                                    it
                                )
                            )
                        }
                    }

                    else -> {
                        // This branch covers ERROR and any other status: hide loading and show the
                        // server message.
                        requireBaseActivity().hideLoading()
                        ErrorDialogHelper.showError(
                            requireActivity(), resource.message
                        )
                    }
                }
            }
        })
    }
}
