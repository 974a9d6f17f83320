/*
 * Builds a password-change form with two password fields, and sends the new password as an
 * encrypted request once both fields pass validation. The binding is created in onCreateView, and
 * onViewCreated then wires the toolbar, the visibility checkboxes and both buttons, so every
 * listener can rely on the binding existing. The action button validates, builds the request and
 * observes the view model's result, showing loading, navigating to a result screen with argument
 * 1, or showing an error dialog. The confirm button only navigates to a default action and sends
 * nothing.
 */
package com.calrevo.ffts.ui.setting.preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import helper.CheckBoxHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.account.UpdateAccountPwdEncryptReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.setting.preference.config.PreferenceConfig
import com.calrevo.ffts.utils.encryption.SessionCipher
import app.binding.SettingsFormBinding
import app.ui.dialog.ErrorDialogHelper
import ui.form.FormErrorManager
import app.injection.HiltChangePasswordFragment
import listener.OnSingleClickListener
import ui.ClickTracker
import ui.NavigationHelper
import viewmodel.ChangePasswordViewModel

/**
 * Change Password Fragment
 *
 * Lets the user set a new account password.
 */
class ChangePasswordFragment : HiltChangePasswordFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: SettingsFormBinding
    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes.
     */
    private val viewModel: ChangePasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = SettingsFormBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        viewBinding.labelFour.text = getString(R.string.alert_change_passwordtwofa_completed)

        setupCheckBoxes()
        viewBinding.confirmButton.setOnClickListener { onConfirmClicked(it) }

        viewBinding.actionButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // If either field has an error, no request is built.
                if (!validateInputs()) return
                // inputTwo carries the new password; inputOne is used only as the confirmation in
                // validateInputs.
                resetPassword(viewBinding.inputTwo.text.toString())
            }
        })
    }

    private fun onBackClicked(view: View) {
        navController.navigateUp()
    }

    private fun onConfirmClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        NavigationHelper.navigate(navController, ChangePasswordActions.defaultAction())
    }

    private fun resetPassword(newPassword: String) {
        val cipher = SessionCipher()
        // prefs may be null, and then null OTP values are passed to encryptSafe.
        val prefs = PreferenceConfig.load(MainApplication.application)
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

        // The stored OTP values and the new password are sent encrypted; the trailing OTP fields are encrypted empty strings.
        val request = UpdateAccountPwdEncryptReq(
            accountId,
            cipher.buildKeyExchangePayload(),
            cipher.encryptSafe(prefs?.otpRef),
            cipher.encryptSafe(prefs?.otpCode),
            cipher.encryptSafe(newPassword),
            cipher.encryptSafe(""),
            cipher.encryptSafe("")
        )

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; each valid
        // tap calls updatePassword again and adds a new observer.
        viewModel.updatePassword(request).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> act.showLoading()
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    NavigationHelper.navigate(navController, ChangePasswordActions.toResetResultAction(1))
                }
                Resource.Status.ERROR -> {
                    // Loading is hidden before the dialog so the dialog is not shown beneath the
                    // loading indicator.
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, resource.message)
                }
                else -> {}
            }
        }
    }

    private fun setupCheckBoxes() {
        CheckBoxHelper.setupPasswordToggle(viewBinding.checkBoxOne)
        CheckBoxHelper.setupPasswordToggle(viewBinding.checkBoxTwo)
    }

    /**
     * Both validators always run, so both fields can show errors at once. Example: a valid
     * password with a different confirmation leaves groupTwo clear, sets groupOne, and returns
     * false.
     */
    fun validateInputs(): Boolean {
        viewBinding.groupTwo.error = FormErrorManager.validatePassword(this, viewBinding.inputTwo.text.toString())
        viewBinding.groupOne.error = FormErrorManager.validateConfirmPassword(
            this, viewBinding.inputTwo.text.toString(), viewBinding.inputOne.text.toString()
        )
        return viewBinding.groupTwo.error.isNullOrEmpty() && viewBinding.groupOne.error.isNullOrEmpty()
    }
}
