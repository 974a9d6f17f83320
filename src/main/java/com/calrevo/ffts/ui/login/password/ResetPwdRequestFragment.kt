/*
 * Collects a login ID plus one contact channel (email or mobile), checks them, asks for a captcha,
 * and then sends an encrypted forgot-password request. Control runs from the submit button through
 * validateInput and the captcha dialog, whose callback calls sendResetPwdRequest. That method
 * observes the view model's result, then opens the OTP screen or shows an error. The
 * OtpViewController made in setupViews holds the contact inputs that both validation and the
 * request read. One SessionCipher per request encrypts the outgoing fields and decrypts the reply.
 */
package com.calrevo.ffts.ui.login.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.brarero.HiltResetPwdRequestFragmentBase
import callback.DataCallback
import captcha.CaptchaDialog
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.local.user.ForgetUserNameData
import com.calrevo.ffts.model.remote.account.RequestForgotPwdReq
import com.calrevo.ffts.model.remote.account.RequestForgotPwdResp
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.otp.OtpViewController
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.vtt.CaptchaViewModel
import app.binding.ScrollFormBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import listener.OnSingleClickListener
import app.log.Logger
import app.account.recovery.AccountRecoveryViewModel

class ResetPwdRequestFragment : HiltResetPwdRequestFragmentBase()
{
	private val resetPwdViewModel: AccountRecoveryViewModel by viewModels()
	private val captchaViewModel: CaptchaViewModel by viewModels()

	/**
	 * Assigned only in setupViews. Validation and the request read it later, so any use before
	 * onViewCreated would throw for an uninitialized lateinit.
	 */
	private lateinit var contactLayoutManager: OtpViewController
	
	private lateinit var binding: ScrollFormBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
	{
		binding = ScrollFormBinding.inflate(layoutInflater, container, false)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		// setupViews must run first, because it creates contactLayoutManager, which later clicks
		// depend on.
		setupViews()
		bindClickListeners()
		setHintTexts()
	}

	private fun setupViews()
	{
		setupToolbar(binding.toolbar)
		binding.toolbar.title = getString(R.string.reset_account_reset_account_request_title_label)
		binding.toolbar.setNavigationOnClickListener { view -> onToolbarBackClick(view) }
		binding.button.setOnClickListener { view -> onCancelClick(view) }
		binding.scrollView.setOnClickListener { view -> onHideKeyboardClick(view) }

		contactLayoutManager = OtpViewController(act, binding.includedBinding)
		contactLayoutManager.init()
	}

	private fun onToolbarBackClick(view: View)
	{
		navController.navigateUp()
	}

	private fun onCancelClick(view: View)
	{
		showConfirmDialog()
	}

	private fun onHideKeyboardClick(view: View)
	{
		act.hideKeyBoard(view)
	}

	private fun setHintTexts()
	{
		binding.includedBinding.titleView.text = getString(R.string.ui_label_enter_the_following_info_to_reset_your_account)
		binding.includedBinding.footerView.text = getString(R.string.ui_label_when_submitted_the_security_code_will_be_sent)
	}

	private fun bindClickListeners()
	{
		binding.materialButton.setOnClickListener { view -> onSubmitClick(view) }
	}

	private fun onSubmitClick(view: View)
	{
		if (!validateInput())
		{
			return
		}

		showCaptchaDialog()
	}

	private fun validateInput(): Boolean
	{
		var result = true

		// Null, empty or whitespace-only text counts as missing. Valid text clears any earlier
		// error message.
		if (!binding.inputEditText.text.isNullOrBlank())
		{
			binding.groupLayout.error = ""
		} else
		{
			result = false
			binding.groupLayout.error = getString(R.string.ui_label_required_input)
		}

		// The login-ID result is passed in and the controller's return value replaces it, so the
		// contact checks decide the final outcome together with it.
		result = contactLayoutManager.validateInput(result)

		return result
	}

	private fun sendResetPwdRequest(captchaData: CaptchaData) {
		val emailStr = contactLayoutManager.emailAdapter.getEnteredText()
		val mobileStr = contactLayoutManager.phoneAdapter.getEnteredText()
		val cipher = SessionCipher()
		// A checked optionButton means email. The channel that is not chosen is sent as an
		// encrypted empty string, so the server gets data for only one of them.
		val isByEmail = binding.includedBinding.optionButton.isChecked

		Logger.debug("sendResetPwdRequest(), byEmail: $isByEmail, \nmobileStr: $mobileStr,\n emailStr: $emailStr")

		// The same cipher instance that builds this payload is captured by the observer below to
		// decrypt the reply, so it must not be recreated between the two steps.
		val keyData = cipher.buildKeyExchangePayload()
		val encryptedUserName = cipher.encryptSafe(binding.inputEditText.text.toString())
		val encryptedEmail =
			cipher.encryptSafe(if (isByEmail.not()) "" else emailStr)
		val encryptedMobile =
			cipher.encryptSafe(if (isByEmail) "" else mobileStr)

		val dataReq = RequestForgotPwdReq(
			ak = keyData,
			login_id = encryptedUserName,
			email = encryptedEmail,
			phone = encryptedMobile,
		)

		// Each submit starts a new observation bound to the view lifecycle. It stops when the view
		// is destroyed.
		resetPwdViewModel.forgotPassword(dataReq).observe(viewLifecycleOwner, Observer { resource ->
			when (resource.status) {
				Resource.Status.LOADING -> {
					act.showLoading()
				}
				Resource.Status.SUCCESS -> {
					val data = resource.data
					// Null data, or a valid field other than "true" in any letter case, is handled
					// as a failure, even though the status says success.
					if (data != null && data.valid.equals("true", ignoreCase = true)) {
						// The contact details returned by the server are decrypted with the same
						// cipher before they go into the navigation arguments for the OTP screen.
						val emailValue = cipher.decrypt(data.email)
						val mobileValue = cipher.decrypt(data.phone)
						act.hideLoading()
						val forgetUserNameObj = ForgetUserNameData(
							email = emailValue,
							mobile = mobileValue,
							accountId = data.account_id,
							purposeCode = if (isByEmail) OtpPurposeEnum.Forgot_Password_Email
							else OtpPurposeEnum.Forgot_Password_Mobile
						)
						// The captcha result is forwarded with the contact data, so the OTP screen
						// receives both.
						navController.navigate(
							ResetPwdRequestDirections.actionToForgetPasswordOtp(captchaData, forgetUserNameObj)
						)
					} else {
						act.hideLoading()
						ErrorDialogHelper.showError(
							requireActivity(),
							resource.message
						)
						// Sets the submit listener on materialButton again, so the user can retry
						// after the error dialog.
						bindClickListeners()
					}
				}
				Resource.Status.ERROR -> {
					act.hideLoading()
					ErrorDialogHelper.showError(
						requireActivity(),
						resource.message
					)
					// Same retry path as the invalid-response case: the loading indicator is
					// hidden and submit is wired again.
					bindClickListeners()
				}
				else -> {}
			}
		})
	}

	private fun showConfirmDialog()
	{
		DialogHelper.showDialog(
			act,
			R.string.reset_account_reset_account_cancel_title_label,
			R.string.reset_account_reset_account_cancel_message_label,
			object : OnSingleClickListener() {
				override fun onSingleClick(v: View)
				{
					// Leaves the screen only after the user confirms in the dialog. Dismissing the
					// dialog keeps the form as it is.
					findNavController().navigateUp()
				}
			},
			true
		)
	}

	private fun showCaptchaDialog()
	{
		val captcha = CaptchaDialog(
			act,
			viewLifecycleOwner,
			captchaViewModel,
			object : DataCallback<CaptchaData> {
				override fun onData(data: CaptchaData) {
					// Runs only when the dialog delivers captcha data, so a request is never sent
					// without a captcha.
					sendResetPwdRequest(data)
				}
			}
		)

		// The captcha content is requested first, and then the dialog is displayed.
		captcha.showCaptcha()
		captcha.show()
	}
}
