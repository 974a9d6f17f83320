/*
 * Collects a toll tag ID and a two-part activation code, checks them on the device, and asks for a
 * captcha before sending them to the server. The path is: the submit click runs validateInput,
 * which on success opens the captcha dialog. The dialog's callback runs validateTollTag, which
 * observes the view model's result and moves on to the account info screen. The binding is set in
 * onCreateView, and every other method reads it. The terms links open the policy screen with the
 * type the user picked.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.dialog.ErrorDialogHelper
import tta.HiltTollTagActiveFragment
import captcha.CaptchaDialog
import helper.CheckBoxHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.local.tag.TTAArgument
import com.calrevo.ffts.model.remote.tolltag.ActivationCodeValidationReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.TollTagManagementViewModel
import com.calrevo.ffts.viewmodel.vtt.CaptchaViewModel
import com.veldevex.core.model.constant.PolicyTnCType
import dialog.ConfirmationDialog
import dialog.DialogHelper
import app.binding.FormBinding3
import callback.DataCallback
import form.FormInputHelper
import app.log.Logger
import app.accessibility.TermsLinkBinder
import kotlin.math.roundToInt

class TollTagActiveFragment : HiltTollTagActiveFragment() {

    /**
     * Assigned in onCreateView, so no listener or helper may touch it before the view exists.
     */
    private lateinit var binding: FormBinding3

    private val tollTagViewModel: TollTagManagementViewModel by viewModels()

    private val captchaViewModel: CaptchaViewModel by viewModels()

    /**
     * Replaced by a new dialog each time a submit passes validation.
     */
    private var captchaDialog: CaptchaDialog? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormBinding3.inflate(layoutInflater, container, false)

        // setup [hideKeyboardOnClick]
        binding.layoutContainer.setOnClickListener { hideKeyboardOnClick(it) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup toolbar
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.btnCancel.setOnClickListener { onCancelClick(it) }

        // setup [ActivationCode] field: move to the second part once the first holds 4 characters
        binding.txtActivationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as 0, and leading and trailing whitespace is ignored: "
                // 123" gives 3 and stays put, while "1234" gives 4 and moves focus to the second
                // field.
                val curTotalLen = s?.let { TextUtils.getTrimmedLength(it) } ?: 0
                if (curTotalLen >= 4) {
                    binding.txtActivationCode2.requestFocus()
                }
            }
        })

        FormInputHelper(binding, null, null)
            .setup()

        // setup terms and conditions
        TermsLinkBinder.setup(
            requireActivity(),
            binding.txtIAgree,
            binding.btnLinkPrivacy,
            binding.btnLinkPics,
            false,
            PolicyTnCType.TERMS_TT,
            object : DataCallback<PolicyTnCType> {
                override fun onData(data: PolicyTnCType) {
                    // The PolicyTnCType passed in by TermsLinkBinder becomes the navigation
                    // argument, so each link opens its own policy.
                    navController.navigate(
                        TollTagActivationFragmentDirections.actionToPolicyFragment(data)
                    )
                }
            }
        )

        // setup [CheckBox]
        CheckBoxHelper.setup(binding.chkIAgree)

        // setup [Submit]
        setupSubmitButton()
    }

    private fun focusToView(view: View) {
        Logger.debug("focusToView(), view.y: ${view.y}, ${view.y.roundToInt()}")
        // view.y is the view's offset inside its parent, rounded to whole pixels, so a y of 412.6
        // scrolls to 413.
        binding.scrollView.scrollTo(0, view.y.roundToInt())
    }

    private fun setupSubmitButton() {
        binding.btnSubmit.setOnClickListener { onSubmitClick(it) }
    }

    private fun onSubmitClick(v: View) {
        hideKeyboard(v)

        // The captcha only appears when every local check passes, and nothing is sent to the
        // server before the captcha.
        if (validateInput()) {
            showCaptchaDialog()
        }
    }

    private fun hideKeyboardOnClick(v: View) {
        act.hideKeyBoard(view)
    }

    private fun onNavigationClick(v: View) {
        navController.navigateUp()
    }

    private fun onCancelClick(v: View) {
        // Only confirming the dialog leaves the flow; the callback's View goes to
        // navigateToLanding.
        ConfirmationDialog(act, navController, R.string.message_tt__confirmation_will_go_back_to_previous_step) { navigateToLanding(it) }.open()
    }

    private fun navigateToLanding(v: View) {
        val intent = Intent(act, LandingActivity::class.java)
        // These flags clear the existing task so LandingActivity starts as the only activity. The
        // current activity is finished before the start call.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        act.finish()
        act.startActivity(intent)
    }

    private fun showError(message: String?) {
        // A non-null message shows the error row and marks both activation code fields. Null hides
        // the row and restores the normal background on both fields.
        message?.let {
            binding.llActivationCodeError.visibility = View.VISIBLE
            binding.txtActivationCodeError.text = message
            binding.txtActivationCode.setBackgroundResource(R.drawable.bg_input_text_error)
            binding.txtActivationCode2.setBackgroundResource(R.drawable.bg_input_text_error)
        } ?: run {
            binding.llActivationCodeError.visibility = View.GONE
            binding.txtActivationCode.setBackgroundResource(R.drawable.bg_input_text)
            binding.txtActivationCode2.setBackgroundResource(R.drawable.bg_input_text)
        }
    }

    private fun showCaptchaDialog() {
        // The callback fires with the captcha result, and only then is the server request built.
        captchaDialog = CaptchaDialog(act, viewLifecycleOwner, captchaViewModel, object : DataCallback<CaptchaData> {
            override fun onData(data: CaptchaData) {
                validateTollTag(data)
            }
        })

        captchaDialog?.showCaptcha()
        captchaDialog?.show()
    }

    private fun validateTollTag(data: CaptchaData) {
        val tollTagID = binding.txtTollTagID.text.toString()
        // The two fields are joined with no separator, so "ABCD" and "1234" become "ABCD1234".
        val activationCode = ("" + binding.txtActivationCode.text + binding.txtActivationCode2.text)

        val sessionCipher = SessionCipher()
        // Each request builds a new SessionCipher and sends its key exchange payload with the
        // request.
        val publicKey = sessionCipher.buildKeyExchangePayload()
        val payload = ActivationCodeValidationReq("WMM01", publicKey, "S9$tollTagID", activationCode)

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. Each captcha
        // completion starts a new request and observer.
        tollTagViewModel.validateActivationCode(payload)
            .observe(
                viewLifecycleOwner,
                Observer {
                    when (it.status) {
                        Resource.Status.LOADING -> {
                            act.showLoading()
                        }
                        Resource.Status.SUCCESS -> {
                            act.hideLoading()

                            // The next screen receives the ID as typed, without the prefix added
                            // for the request, plus the joined code and the captcha data.
                            val arg = TTAArgument().apply {
                                this.tollTagID = tollTagID
                                this.activationCode = activationCode
                                this.captchaData = data
                            }
                            navController.navigate(TollTagActivationFragmentDirections.actionToTagAccountInfoFragment(arg))
                        }
                        Resource.Status.ERROR -> {
                            act.hideLoading()

                            // The click listener is attached again before the server's message is
                            // shown, so the user can retry.
                            setupSubmitButton()
                            ErrorDialogHelper.showError(requireActivity(), it.message)
                        }
                        else -> {}
                    }
                },
            )
    }

    /**
     * Errors from the last attempt are cleared first. Both fields are then checked so that both
     * errors can appear at once, and the terms box is checked only when both fields are filled.
     */
    fun validateInput(): Boolean {
        binding.llTollTagID.error = null
        showError(null)

        val tollTagID = binding.txtTollTagID.text
        val activationCode = ("" + binding.txtActivationCode.text + binding.txtActivationCode2.text)

        var success = true

        if (!tollTagID.isNullOrEmpty()) {
            binding.llTollTagID.error = null
        } else {
            binding.llTollTagID.error = getString(R.string.message_tt__toll_tag_id_is_required_error)
            focusToView(binding.llTollTagID)
            success = false
        }

        if (activationCode.isEmpty()) {
            showError(getString(R.string.message_tt__activation_code_is_required_error))
            // When both fields are empty, this scroll runs second, so the view ends on the
            // activation code.
            focusToView(binding.llActivationCode)
            success = false
        } else {
            showError(null)
        }

        if (!success) {
            return success
        }

        if (!binding.chkIAgree.isChecked) {
            focusToView(binding.chkIAgree)

            // Returning false here means an unchecked terms box blocks the captcha even when both
            // fields are valid.
            DialogHelper.showDialog(act, getString(R.string.message_tt__confirmation_terms_and_conditions), null, R.string.tips_tt__action_next, false)

            return false
        }

        return true
    }

}
