/*
 * Shows the outcome of a password-reset request that arrives in the arguments. A true result shows
 * the ok icon, the success text and the secondary button. A false or missing result shows the
 * warning icon, the passed message or a fallback string, and hides the secondary button. The
 * primary button always opens reset password. The secondary one returns to the forgot-password OTP
 * step.
 */
package com.calrevo.ffts.ui.login.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.brarero.HiltRequestPasswordResultFragmentBase
import app.binding.ButtonRowBinding
import com.calrevo.ffts.R
import ui.ClickTracker

class RequestPasswordResultFragment : HiltRequestPasswordResultFragmentBase() {

    private lateinit var binding: ButtonRowBinding
    private lateinit var args: RequestPasswordResultFragmentArgs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ButtonRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args = RequestPasswordResultFragmentArgs.fromBundle(requireArguments())

        // A null resetPasswordResult or a null result compares unequal to true, so both take the
        // error branch.
        if (args.resetPasswordResult?.result == true) {
            showSuccessState()
        } else {
            showErrorState()
        }

        // Bind primary button text and click
        binding.primaryButton.text = getString(2132018289)
        binding.primaryButton.setOnClickListener { onPrimaryActionClick(it) }
    }

    private fun showSuccessState() {
        binding.iconImage.setImageResource(R.drawable.icon_ok)
        binding.labelText.text = getString(R.string.request_password_success)
        binding.secondaryButton.visibility = View.VISIBLE
        // Secondary button is only clickable in the success state
        binding.secondaryButton.setOnClickListener { onSecondaryActionClick(it) }
    }

    private fun showErrorState() {
        binding.iconImage.setImageResource(R.drawable.icon_warning)
        // The error text prefers the message from the result. It uses the fallback string when the
        // message or the whole result is null.
        binding.labelText.text = args.resetPasswordResult?.message
            ?: getString(R.string.request_password_fail)
        binding.secondaryButton.visibility = View.GONE
    }

    private fun onPrimaryActionClick(view: View) {
        // The click is throttled before navigating, so a quick second tap does not trigger a
        // second navigate call.
        ClickTracker.preventDoubleClick(view)
        navController.navigate(PasswordNavDirections.toResetPassword())
    }

    private fun onSecondaryActionClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        navController.navigate(PasswordNavDirections.toForgotPasswordOtp())
    }
}
