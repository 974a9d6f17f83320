/*
 * Drives a radio choice between an email OTP input and a mobile OTP input inside one bound layout.
 * init wires the radio group so the selected button toggles which group of views is visible. It
 * also builds one CustomOtpAdapter per input type, each with its own config list, and starts on
 * the email choice. validateInput then reads the entered text from the adapter of the checked
 * option and sets or clears that option's error.
 */
package com.calrevo.ffts.ui.otp

import callback.DataCallback
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import app.binding.RadioSettingsBinding4
import app.otp.OtpConfigFactory
import com.calrevo.ffts.R
import com.veldevex.core.activity.BaseActivity

class OtpViewController(
    private val activity: BaseActivity,
    private val binding: RadioSettingsBinding4,
) {
    /**
     * Holds a listener-free adapter until init calls setupPhoneAdapter, which swaps in the one
     * attached to the view; callers can read it but not replace it.
     */
    var phoneAdapter = CustomOtpAdapter(
        activity,
        CustomOtpAdapter.OtpInputType.MobilePhone
    )
        private set

    /**
     * Same pattern as phoneAdapter, swapped by setupEmailAdapter.
     */
    var emailAdapter = CustomOtpAdapter(
        activity,
        CustomOtpAdapter.OtpInputType.Email
    )
        private set

    /**
     * The two show methods set the same five views to opposite visibilities, so one option's input
     * group is shown at a time.
     */
    private fun showEmailInput() {
        binding.optionLayout.visibility = View.VISIBLE
        binding.titleView.visibility = View.VISIBLE
        binding.footerView.visibility = View.GONE
        binding.optionsLayout.visibility = View.GONE
        binding.summaryView.visibility = View.GONE
    }

    private fun showPhoneInput() {
        binding.optionLayout.visibility = View.GONE
        binding.titleView.visibility = View.GONE
        binding.footerView.visibility = View.VISIBLE
        binding.optionsLayout.visibility = View.VISIBLE
        binding.summaryView.visibility = View.VISIBLE
    }

    private fun setupEmailAdapter() {
        emailAdapter = CustomOtpAdapter(
            activity,
            CustomOtpAdapter.OtpInputType.Email,
            object : DataCallback<Any?> {
                override fun onData(data: Any?) {
                    // The cast holds because the adapter passes the changed EditText to
                    // textListener.
                    handleData(data as EditText)
                }

                private fun handleData(data: EditText) {
                    // Text changes need no handling here
                }
            })
        binding.optionOne.recyclerView.adapter = emailAdapter
        // Email uses the default config list, while the phone adapter gets the short list.
        emailAdapter.setDataList(OtpConfigFactory.createDefaultConfigs(activity))
    }

    private fun setupPhoneAdapter() {
        phoneAdapter = CustomOtpAdapter(
            activity,
            CustomOtpAdapter.OtpInputType.MobilePhone,
            object : DataCallback<Any?> {
                override fun onData(data: Any?) {
                    handleData(data as EditText)
                }

                private fun handleData(data: EditText) {
                    // Text changes need no handling here
                }
            })
        binding.optionTwo.recyclerView.adapter = phoneAdapter
        phoneAdapter.setDataList(OtpConfigFactory.createShortConfigs(activity))
    }

    /**
     * Starts from the caller's success and can only turn it to false, so several checks can be
     * chained. Non-empty means any character in any box. If neither button is checked, the value
     * passes through unchanged.
     */
    fun validateInput(success: Boolean): Boolean {
        var successOutput = success
        when (binding.radioGroup.checkedRadioButtonId) {
            R.id.secondButton_7f0a0836 -> {
                if (phoneAdapter.getEnteredText().isNotEmpty()) {
                    // Access entered text from the adapter
                    binding.optionsLayout.error = ""
                } else {
                    // Handle case when no text is entered
                    binding.optionsLayout.error = activity.getString(R.string.otp_mobile_error)
                    successOutput = false
                }
            }

            R.id.optionButton -> {
                if (emailAdapter.getEnteredText().isNotEmpty()) {
                    // Access entered text from the adapter
                    binding.optionLayout.error = ""
                } else {
                    // Handle case when no text is entered
                    binding.optionLayout.error = activity.getString(R.string.otp_email_error)
                    successOutput = false
                }
            }
        }

        return successOutput
    }

    fun init() {
        // Registered before check() below so that selecting the default option goes through the
        // same handler; any id other than optionButton shows the phone inputs.
        binding.radioGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId ->
            when (checkedId) {
              R.id.optionButton -> showEmailInput()
              else -> showPhoneInput()
            }
        }

        // Set the default selected radio button
        binding.radioGroup.check(R.id.optionButton)

        // Set up the adapters
        setupPhoneAdapter()
        // The adapters are created after the listener and the default check, replacing the
        // listener-free ones. The showEmailInput call that follows sets the email views even if
        // check() raised no change callback because the button was already checked.
        setupEmailAdapter()

        // Ensure the correct UI
        showEmailInput()
    }
}
