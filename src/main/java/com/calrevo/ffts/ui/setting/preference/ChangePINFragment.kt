/*
 * Lets the user set a new PIN. The fragment inflates a form and styles its two check boxes. On an
 * action-button click it validates the inputs, then builds an update request. That request holds
 * the account id, a key-exchange payload, and the OTP reference, OTP code and new PIN, each passed
 * through a SessionCipher. The view model's result stream then shows a loading indicator, followed
 * by either navigation to a result screen or an error dialog.
 */
package com.calrevo.ffts.ui.setting.preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.injection.HiltChangePINFragment
import helper.CheckBoxHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.account.UpdatePinReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.setting.preference.config.PreferenceConfig
import com.calrevo.ffts.utils.encryption.SessionCipher
import app.binding.FilterFormBinding
import app.ui.dialog.ErrorDialogHelper
import ui.form.FormErrorManager
import listener.OnSingleClickListener
import ui.NavigationHelper
import viewmodel.ChangePinViewModel

class ChangePINFragment : HiltChangePINFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater instead of the passed inflater, with
        // attachToParent false so the fragment manager attaches the returned root itself.
        binding = FilterFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Assigned only in onCreateView; as a lateinit property, reading it before that throws, so
     * every use must come after view creation.
     */
    private lateinit var binding: FilterFormBinding
    /**
     * viewModels() creates the view model lazily on first access, scoped to this fragment.
     */
    private val viewModel: ChangePinViewModel by viewModels()

    private fun styleCheckBoxes() {
        CheckBoxHelper.style(binding.checkBoxConfirmPin)
        CheckBoxHelper.style(binding.checkBoxConfirmNewPin)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }
        styleCheckBoxes()
        binding.actionButton.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // On invalid input the click ends here; validateInputs has already put the
                // messages on the field groups.
                if (!validateInputs()) return
                updatePin(binding.inputValue.text.toString())
            }
        })
    }

    /**
     * Both validators always run, with no early return, so both groups show their errors together.
     * The result is true only when neither group's error is null or empty.
     */
    fun validateInputs(): Boolean {
        val pin = binding.inputValue.text.toString()
        binding.secondGroup.error = FormErrorManager.validatePin(this, pin)
        val confirmPin = binding.inputValue.text.toString()
        val oldPin = binding.inputName.text.toString()
        val err = FormErrorManager.validateConfirmPin(this, confirmPin, oldPin)
        binding.firstGroup.error = err
        return binding.secondGroup.error.isNullOrEmpty() && binding.firstGroup.error.isNullOrEmpty()
    }


    private fun updatePin(pin: String) {
        // A fresh cipher is made on each call, and this one instance yields the key-exchange
        // payload and all three encrypted values below.
        val sessionCipher = SessionCipher()
        // Both configs load from the application context and may be null, which the safe calls
        // below handle.
        val config = PreferenceConfig.load(MainApplication.application)

        val account = AccountConfig.load(MainApplication.application)
        val accountId = account?.account_id ?: ""

        // The OTP values and the new PIN are sent encrypted
        val keyPayload = sessionCipher.buildKeyExchangePayload()
        val encOtpRef = sessionCipher.encryptSafe(config?.otpRef)
        val encOtpCode = sessionCipher.encryptSafe(config?.otpCode)
        val encPin = sessionCipher.encryptSafe(pin)
        val req = UpdatePinReq(
            account_id = accountId,
            ak = keyPayload,
            otp_ref_id = encOtpRef,
            otp_code = encOtpCode,
            pin_new = encPin
        )

        // Observed with the view's lifecycle owner, so updates stop once the view is destroyed.
        // Each terminal status hides the loading indicator before navigating or showing the
        // dialog.
        viewModel.updatePin(req).observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.LOADING -> act.showLoading()
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    NavigationHelper.navigate(navController, ChangePinActions.toResetResultAction(0))
                }

                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, result.message)
                }
                else -> {}
            }
        }
    }
}
