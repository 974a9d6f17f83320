/*
 * Shows the username and password login page and logs in only after a captcha is solved. A click
 * checks both fields, then opens a new captcha dialog; the dialog's callback passes the trimmed
 * username, the password, the remember flag and the captcha data to the view model's account
 * login. The dialog is dropped in onStop. On first creation, a code in the launching intent starts
 * the digital-ID login instead.
 */
package com.calrevo.ffts.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ActivityLoginBinding
import callback.DataCallback
import captcha.CaptchaDialog
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.utils.encryption.FileEncryptor
import com.calrevo.ffts.viewmodel.account.LoginFragmentViewModel
import com.calrevo.ffts.viewmodel.vtt.CaptchaViewModel
import listener.OnSingleClickListener
import login.injection.LoginHiltFragment

/**
 * The username and password page of the login pager: the captcha comes first, then
 * [LoginFragmentViewModel.accountLogin]. A remembered username is filled in.
 */
class LoginFragment : LoginHiltFragment() {
    private lateinit var binding: ActivityLoginBinding

    private val viewModel: LoginFragmentViewModel by viewModels()
    private val captchaViewModel: CaptchaViewModel by viewModels()
    private var captchaDialog: CaptchaDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The remembered username is decrypted here; when it is not empty, the remember box also
        // starts ticked.
        val savedUsername = FileEncryptor.decryptContent()
        binding.valueAccount.setText(savedUsername)
        binding.guideNote.isChecked = savedUsername.isNotEmpty()

        binding.actionPrimary.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // A blank username or an empty password stops the click here, after the error has
                // been shown.
                if (!checkInput()) return
                // Any earlier dialog is dismissed before it is replaced, so an old one is not left
                // open behind the new one.
                captchaDialog?.dismiss()
                captchaDialog = CaptchaDialog(act, viewLifecycleOwner, captchaViewModel, object : DataCallback<CaptchaData> {
                    override fun onData(data: CaptchaData) {
                        // Only the username is trimmed; the password is sent as typed, so leading
                        // and trailing spaces stay part of it.
                        viewModel.accountLogin(this@LoginFragment, binding.valueAccount.text.toString().trim(),
                            binding.valuePassword.text.toString(), binding.guideNote.isChecked, data)
                    }
                })
                captchaDialog?.showCaptcha()
                captchaDialog?.show()
            }
        })
        // Back from the external digital ID: its app link brought the code (with code_verifier or state).
        val code = act.intent?.getStringExtra("code")
        // After a configuration change savedInstanceState is not null, so the same intent code is
        // not sent a second time.
        if (savedInstanceState == null && !code.isNullOrBlank()) {
            viewModel.loginWithDalleTro(this, code, act.intent?.getStringExtra("code_verifier"), act.intent?.getStringExtra("state"))
        }
        binding.actionHeader.setOnClickListener { navController.navigate(LoginPagerDirections.actionToDestination2131362145()) }
        binding.actionSecondary.setOnClickListener { navController.navigate(LoginPagerDirections.actionToDestination2131362169()) }
    }

    override fun onStop() {
        // The dialog is dismissed and forgotten when the fragment stops, so the next click builds
        // a fresh one.
        super.onStop()
        captchaDialog?.dismiss()
        captchaDialog = null
    }

    private fun checkInput(): Boolean {
        // The two fields are checked differently: a username of spaces fails, but a password of
        // spaces passes. Either failure shows its error on the password field.
        val missing = binding.valueAccount.text.isNullOrBlank() || binding.valuePassword.text.isNullOrEmpty()
        binding.passwordInput.error = if (missing) getString(R.string.errorRequiredField) else null
        return !missing
    }
}
