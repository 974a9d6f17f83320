/*
 * Collects six text inputs for a sign-up, checks them, and passes the filled SignUpInfo on to the
 * confirmation screen. onViewCreated takes the SignUpInfo from the navigation arguments and keeps
 * it in signUpInfoConfig. onResume copies that object into the inputs, and saveToSignUpInfo copies
 * the inputs back into it. The confirm button runs validateInputs, which checks the required
 * fields and then calls validateFields for email and mobile format. It navigates on only when both
 * pass. The cancel button asks for confirmation before clearing the sign-up data and restarting at
 * LandingActivity.
 */
package com.calrevo.ffts.ui.signup

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.DialogFormBinding
import app.ui.base.BaseFragment
import app.ui.input.ScreenClickBinder
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.SignUpMode
import com.calrevo.ffts.model.local.signup.SignUpInfo
import com.calrevo.ffts.ui.main.LandingActivity
import ui.ClickTracker
import dialog.ConfirmationDialog

class GovACPersonalInfoFragment: BaseFragment() {
    private lateinit var binding: DialogFormBinding
    private lateinit var args: GovACPersonalInfoFragmentArgs
    /**
     * Same object as args.signUpInfo, set in onViewCreated. saveToSignUpInfo writes into it, it is
     * what the confirm screen receives, and logout clears it through args.
     */
    private lateinit var signUpInfoConfig: SignUpInfo
    private fun isValidEmail(email: String?): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email ?: "").matches()
    }
    /**
     * Each required-field check sets or clears its own group's error and does not return early, so
     * every empty field is flagged in one pass.
     */
    private fun validateInputs(): Boolean {

        var result = true

        if (binding.inputTitle.text.isNullOrEmpty()) {
            binding.groupSecond.error = requireActivity().getString(R.string.empty_field_error)
            result = false
        } else
            binding.groupSecond.error = ""
        if (binding.inputName.text.isEmpty()) {
            binding.groupThird.error = requireActivity().getString(R.string.empty_field_error)
            result = false
        } else
            binding.groupThird.error = ""
        if (binding.inputNote.text.isEmpty()) {
            binding.groupFourth.error = requireActivity().getString(R.string.empty_field_error)
            result = false
        } else
            binding.groupFourth.error = ""
        if (binding.labelSummary.text.isNullOrEmpty()) {
            binding.groupFirst.error = requireActivity().getString(R.string.empty_field_error)
            result = false
        } else
            binding.groupFirst.error = ""


        var email = binding.inputSearch.text.toString()
        // If load returns null, the mode comparison is false and the non-government rule applies,
        // where either mobile or email is enough.
        val signUpConfig = SignUpConfig.load(MainApplication.application)
        // In government mode an email is required even when a mobile number is filled.
        if (signUpConfig?.signUpMode == SignUpMode.Government) {
            if (email.isEmpty()) {
                binding.groupFifth.error = getString(R.string.empty_email_error)
                result = false
            } else {
                binding.groupSixth.error = ""
                binding.groupFifth.error = ""
            }
        } else {
            // For example, with both fields empty, both groups get general_contac_error; filling
            // either one clears both.
            if (binding.inputCode.text.isNullOrEmpty() && email.isEmpty()){
                binding.groupSixth.error = getString(R.string.general_contac_error)
                binding.groupFifth.error = getString(R.string.general_contac_error)
                result = false
            } else {
                binding.groupSixth.error = ""
                binding.groupFifth.error = ""
            }
        }

        // Outside government mode a filled mobile number skips every email check, and a filled
        // email with no mobile skips the mobile check. When both are empty, both checks run.
        var checkMobileKey: Boolean = true
        // In government mode this stays true even when a mobile number is filled, so the email
        // format is always checked there.
        var checkEmailAddressKey: Boolean = true
        if (!binding.inputCode.text.isNullOrEmpty()) {
            checkEmailAddressKey = signUpConfig?.signUpMode == SignUpMode.Government
        } else if (!binding.inputSearch.text.isNullOrEmpty()){
            checkMobileKey = false
        }

        // Field checks always run so that their error messages are shown
        result = (validateFields(checkMobileKey, checkEmailAddressKey) && result)

        return result
    }
    private fun navigateUp(view: View) {
        findNavController().navigateUp()
    }
    private fun confirmLogout(view: View) {
        // logout is reached only through this dialog's callback, not directly from the cancel
        // button.
        ConfirmationDialog(requireActivity(), findNavController(), R.string.logout_preset_message) {
            logout(it)
        }.show()
    }

    /**
     * Clears the SignUpInfo through args, which is the same object as signUpInfoConfig, and resets
     * the stored config when one loads.
     */
    private fun logout(view: View) {
        // Clear sign-up data
        args.signUpInfo.clearAll()
        val signUpConfig = SignUpConfig.load(MainApplication.application)
        signUpConfig?.reset()

        val intent = Intent(requireActivity(), LandingActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes the existing task's activities before LandingActivity
        // starts, so Back cannot return into the sign-up flow.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }
    private fun onNextClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        val isFormValid = validateInputs()
        if (!isFormValid) {
            return
        }
        // Saving happens only after validation passes, so rejected input never reaches
        // signUpInfoConfig or the confirm screen.
        saveToSignUpInfo()
        val action = GovACPersonalInfoFragmentDirections
            .actionToGovConfirmFragment(signUpInfoConfig)
        findNavController().navigate(action)
    }
    private fun saveToSignUpInfo() {
        signUpInfoConfig.bureauDepartmentName = binding.inputTitle.text.toString()
        signUpInfoConfig.division = binding.inputName.text.toString()
        signUpInfoConfig.title = binding.inputNote.text.toString()
        signUpInfoConfig.lastName = binding.inputExtra.text.toString()
        signUpInfoConfig.emailAddress = binding.inputSearch.text.toString()
        signUpInfoConfig.mobilePhone1 = binding.inputCode.text.toString()
    }
    /**
     * Runs on every resume and overwrites the inputs with the stored values, so text typed but not
     * yet saved by onNextClicked is replaced.
     */
    private fun populateFields() {

        binding.inputTitle.setText(signUpInfoConfig.bureauDepartmentName)
        binding.inputName.setText(signUpInfoConfig.division)
        binding.inputNote.setText(signUpInfoConfig.title)
        binding.inputExtra.setText(signUpInfoConfig.lastName)
        binding.inputSearch.setText(signUpInfoConfig.emailAddress)
        binding.inputCode.setText(signUpInfoConfig.mobilePhone1)
    }
    /**
     * Returns at the first failing check, so an email failure skips the mobile check and leaves
     * whatever error validateInputs put on groupSixth. Example: outside government mode with both
     * fields empty, validateInputs sets general_contac_error on both groups. The email check here
     * then replaces groupFifth's message with invalid_email_error and returns false.
     */
    private fun validateFields(checkMobileKey: Boolean, checkEmailAddressKey: Boolean): Boolean {

        var result = true

        if (checkEmailAddressKey) {
            if (!Patterns.EMAIL_ADDRESS.matcher(binding.inputSearch.text.toString()).matches()) {
                binding.groupFifth.error = getString(R.string.invalid_email_error)
                return false
            }
            else {
                binding.groupFifth.error = ""
            }
            if (!isValidEmail(binding.inputSearch.text.toString())) {
                binding.groupFifth.error = getString(R.string.general_input_correct_email_error)
            } else {
                val signUpConfig = SignUpConfig.load(MainApplication.application)
                if (signUpConfig?.signUpMode == SignUpMode.Government) {
                    val COS_EMAIL_REGEXP = "[A-Z0-9a-z._%+-]+@([\\w-]+\\.)*gov\\.hk".toRegex()
                    if (!COS_EMAIL_REGEXP.matches(binding.inputSearch.text.toString())) {
                        binding.groupFifth.error = requireActivity().getString(R.string.gov_email_error)
                        return false
                    }
                }
            }
        }

        if (checkMobileKey) {
            if (binding.inputCode.text.isNullOrEmpty()) {
                binding.groupSixth.error = getString(R.string.invalid_mobilephone_error)
                return false
            }
            // Exactly 8 characters are required, so 1234567 and 123456789 both fail here. A value
            // of the right length is then rejected if it contains an asterisk.
            if (binding.inputCode.text.toString().length != 8) {
                binding.groupSixth.error = getString(R.string.invalid_mobilephone_error)
                return false
            } else {
                binding.groupSixth.error = ""
                if (binding.inputCode.text?.toString()?.contains("*") == true) {
                    binding.groupSixth.error = getString(R.string.invalid_mobilephone_error)
                    return false
                } else {
                    binding.groupSixth.error = ""
                }
            }
        }

        return result
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DialogFormBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onResume() {
        super.onResume()

        populateFields()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        // Must come before the listeners and before onResume's populateFields, since both rely on
        // signUpInfoConfig being initialized. onViewCreated always runs before onResume.
        args = GovACPersonalInfoFragmentArgs.fromBundle(requireArguments())
        signUpInfoConfig = args.signUpInfo
        binding.toolbar.setNavigationOnClickListener { navigateUp(it) }
        ScreenClickBinder(null, null, null, binding).onResume()
        binding.cancelButton.setOnClickListener { confirmLogout(it) }
        binding.confirmButton.setOnClickListener { onNextClicked(it) }
    }
}
