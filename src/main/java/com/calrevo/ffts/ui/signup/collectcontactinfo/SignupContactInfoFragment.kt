/*
 * Collects either an email address or an 8-character mobile number for sign-up, chosen with a
 * radio group, and sends the updated SignUpInfo on to the confirm screen. onViewCreated reads
 * SignUpInfo from the fragment arguments, wires the listeners and fills both fields from it. Next
 * runs submitContactInfo, which sets empty-field errors, then calls validateInput, blanks the
 * unselected field, writes both fields and their emptiness flags back into the same SignUpInfo
 * object, and navigates. Cancel asks for confirmation, then clears all sign-up state and restarts
 * at the landing activity in a new task.
 */
package com.calrevo.ffts.ui.signup.collectcontactinfo

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import app.ui.base.BaseFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.signup.SignUpInfo
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.signup.SignUpConfig
import app.binding.PhoneInputFormBinding
import dialog.ConfirmationDialog
import app.ui.input.ScreenClickBinder
import app.log.Logger
import ui.ClickTracker
import ui.NavigationHelper

class SignupContactInfoFragment : BaseFragment() {
    private lateinit var binding: PhoneInputFormBinding
    private lateinit var args: SignupContactInfoFragmentArgs
    private lateinit var signUpInfo: SignUpInfo

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhoneInputFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before setupListeners' handlers and populateFields, because they read the
        // lateinit signUpInfo. A missing or null argument throws here.
        args = SignupContactInfoFragmentArgs.fromBundle(requireArguments())
        signUpInfo = args.signUpInfo

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        binding.cancelButton.setOnClickListener { showClearConfirmDialog(it) }

        ScreenClickBinder(null, binding)
            .setupSecondaryClicks()

        binding.labelText.text = getString(R.string.contact_title)

        setupListeners()
        // Once per view, so a resume keeps what the user has typed since.
        populateFields()
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }
    private fun showClearConfirmDialog(view: View) {
        ConfirmationDialog(requireBaseActivity(), findNavController(), R.string.confirmation_dialog_title) { clearSignUpAndExit(it) }.show()
    }

    private fun clearSignUpAndExit(view: View) {
        // Clear all fields
        signUpInfo.clearAll()
        // Clear SignUpConfig
        SignUpConfig.load(requireBaseActivity().applicationContext)?.reset()
        // Navigate to the landing screen in a fresh task
        val intent = Intent(requireBaseActivity(), LandingActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
            // Back cannot return into the sign-up flow. finish() then ends this activity too.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        requireBaseActivity().startActivity(intent)
        requireBaseActivity().finish()
    }

    private fun setupListeners() {
        // Move cursor to the end when the field gains focus
        binding.phoneInput.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            moveCursorToEnd(view, hasFocus)
        }
        // Listen for changes in radio button selection
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onContactTypeChanged(group, checkedId)
        }
        // Next button click
        binding.confirmButton.setOnClickListener { onNextClicked(it) }
    }
    // Move cursor to the end when the field gains focus
    private fun moveCursorToEnd(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Placing the selection at the text length puts the cursor after the last character;
            // for "1234" it lands at index 4.
            binding.phoneInput.setSelection(binding.phoneInput.text.length)
        }
    }
    // Handle radio button selection change
    private fun onContactTypeChanged(group: RadioGroup, checkedId: Int) {
        // The email choice shows leftGroup, which carries the email errors, and the phone choice
        // shows rightGroup. Any other id leaves visibility unchanged.
        if (checkedId == binding.radioOne.id) {
            binding.leftGroup.visibility = View.VISIBLE
            binding.rightGroup.visibility = View.GONE
        } else if (checkedId == binding.radioTwo.id) {
            binding.leftGroup.visibility = View.GONE
            binding.rightGroup.visibility = View.VISIBLE
        }
    }
    // Handle Next button click
    private fun onNextClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        submitContactInfo()
    }

    private fun populateFields() {
        // Both fields are filled whichever radio button is checked.
        binding.inputField.setText(signUpInfo.emailAddress)
        binding.phoneInput.setText(signUpInfo.mobilePhone1)
    }


    private fun submitContactInfo() {
        val isMobile: Boolean
        val isEmail: Boolean
        // Determine which contact method was selected
        if (binding.radioGroup.checkedRadioButtonId == binding.radioOne.id) {
            isMobile = false
            isEmail = true // Email is checked
        } else if (binding.radioGroup.checkedRadioButtonId == binding.radioTwo.id) {
            isMobile = true // Mobile phone is checked
            isEmail = false
        } else {
            return
        }
        // error msg while clicked next but not input the info yet
        if (isMobile && (binding.phoneInput.text.isNullOrEmpty())) {
            binding.rightGroup.error = getString(R.string.object_phone_invalid)
            binding.leftGroup.error = ""
        } else if (isEmail && (binding.inputField.text.isNullOrEmpty())) {
            binding.rightGroup.error = ""
            binding.leftGroup.error = getString(R.string.email_empty)
        } else {
            binding.rightGroup.error = ""
            binding.leftGroup.error = ""
        }
        Logger.debug("checkMobile?: $isMobile , checkEmail?: $isEmail")
        // validate input
        if (!validateInput(isMobile, isEmail)) return

        // clear out the not selected optional field
        when {
            // Only the unselected field is blanked. The non-empty condition always holds here,
            // because validation has already rejected an empty selected field.
            isMobile && binding.phoneInput.text.isNullOrEmpty().not() -> binding.inputField.setText("")
            isEmail && binding.inputField.text.isNullOrEmpty().not() -> binding.phoneInput.setText("")
        }
        // Store input in SignUpInfo
        signUpInfo.emailAddress = binding.inputField.text.toString()
        signUpInfo.mobilePhone1 = binding.phoneInput.text.toString()
        signUpInfo.isEmailNull = binding.inputField.text.isNullOrEmpty()
        signUpInfo.isMobileNull = binding.phoneInput.text.isNullOrEmpty()
        // The same SignUpInfo instance that was just changed is passed to the confirm screen.
        NavigationHelper.navigate(findNavController(), ContactInfoDirections.toConfirmInfo(signUpInfo))
    }

    /*
     Validate user input based on selected method
    */
    private fun validateInput(isMobile: Boolean, isEmail: Boolean): Boolean {
        // Null text is treated as "", which never matches the email pattern.
        if (isEmail) {
            // Validate email for "Email" selection
            if (!Patterns.EMAIL_ADDRESS.matcher(binding.inputField.text?.toString() ?: "").matches()) {
                binding.leftGroup.error = getString(R.string.text_message_invalid)
                return false
            } else {
                binding.leftGroup.error = ""
            }
        }

        if (isMobile) {
            Logger.debug("binding.phoneInput.text.toString().length: ${binding.phoneInput.text.toString().length}")

            // Check if mobile phone number field is empty
            if (binding.phoneInput.text.isNullOrEmpty()) {
                binding.rightGroup.error = getString(R.string.object_phone_invalid)
                return false
            } else if (binding.phoneInput.text.length != 8) {
                // Check if mobile phone number has exactly 8 characters
                binding.rightGroup.error = requireBaseActivity().getString(R.string.mobile_invalid)
                return false
            } else if (binding.phoneInput.text?.toString()?.contains("*") == true) {
                // Ensure no masked characters ('*') are present
                binding.rightGroup.error = getString(R.string.mobile_invalid)
                return false
            }

            // Reaching this point clears any earlier phone error.
            binding.rightGroup.error = ""
        }
        return true
    }
}
