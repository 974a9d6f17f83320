/*
 * Collects a new password and its confirmation for a toll tag account, validates both, and passes
 * the password on inside the navigation argument to the contact information screen. onCreateView
 * inflates the binding, and onViewCreated then reads the arguments and decides whether to wire up
 * the form at all. The button handlers share the binding and the args field, so they can only work
 * after onViewCreated has run. The help dialog instead leaves the flow by restarting at
 * LandingActivity.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import tta.HiltTagAccountInfoFragment
import app.binding.FormDetailBinding
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.viewmodel.TollTagManagementViewModel
import dialog.ConfirmationDialog
import dialog.DialogHelper
import ui.form.FormErrorManagerV2
import helper.CheckBoxHelper
import ui.ClickTracker

class TagAccountInfoFragment : HiltTagAccountInfoFragment() {
    private val viewModel: TollTagManagementViewModel by viewModels()
    private var _binding: FormDetailBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val viewBinding get() = _binding!!

    /**
     * Assigned in onViewCreated before any listener is attached, so the submit handler never sees
     * it uninitialized.
     */
    private lateinit var args: TagAccountInfoFragmentArgs

    private fun onNavigateUpClicked(view: View) {
        navController.navigateUp()
    }

    private fun onCancelClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        navController.navigateUp()
    }

    private fun onRootClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        act.hideKeyBoard(view)
    }

    private fun onSubmitClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        act.hideKeyBoard(view)
        if (validateInputs()) {
            val data = args.ttaArgument
            // Sets the password on the same argument object read from the bundle, so it travels on
            // together with the fields that object already holds.
            data.password = viewBinding.noteInput.text.toString()
            navController.navigate(TagAccountInfoFragmentDirections.toContactInformation(data))
        }
    }
    private fun onHelpClicked(view: View) {
        // The dialog callback receives a View, which navigateToLanding takes but does not use.
        val confirmationDialog = ConfirmationDialog(act, navController, R.string.registration_registration_option_dialog) {
            navigateToLanding(it)
        }
        confirmationDialog.show()
    }

    private fun navigateToLanding(view: View) {
        val intent = Intent(act, LandingActivity::class.java)
        // Finishing this activity means the back button cannot return to the form from the landing
        // screen.
        act.finish()
        act.startActivity(intent)
    }

    private fun initPasswordCheckBoxes() {
        CheckBoxHelper.setUp(viewBinding.firstCheckBox)
        CheckBoxHelper.setUp(viewBinding.secondCheckBox)
    }

    /**
     * Both validators run even when the first one fails, so each field can show its own error at
     * once. The result is true only when neither validator returned a message.
     */
    private fun validateInputs(): Boolean {
        val errorList = mutableListOf<CharSequence>()
        val formErrorManager = FormErrorManagerV2

        var errorMessages: CharSequence = formErrorManager.validatePassword(act, viewBinding.noteInput.text.toString(), viewBinding.groupLayout)
        if (errorMessages.isNotEmpty()) {
            errorList.add(errorMessages)
        }

        errorMessages = formErrorManager.validateConfirmPassword(
            act,
            viewBinding.noteInput.text.toString(),
            viewBinding.nameInput.text.toString(),
            viewBinding.bottomGroupLayout
        )
        if (errorMessages.isNotEmpty()) {
            errorList.add(errorMessages)
        }

        // A valid password that differs from its confirmation also marks the password field
        if (formErrorManager.isValidPassword(viewBinding.noteInput.text.toString())) {
            if (viewBinding.noteInput.text.toString() != viewBinding.nameInput.text.toString()) {
                viewBinding.groupLayout.error = ""
            }
        }

        return errorList.isEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormDetailBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(viewBinding.toolbar)
        // The navigation icon goes up directly, without the double click guard that the other
        // handlers call.
        viewBinding.toolbar.setNavigationOnClickListener(::onNavigateUpClicked)
        // Must come before the tollTagID check below, which reads these arguments.
        args = TagAccountInfoFragmentArgs.fromBundle(requireArguments())

        // With a missing or empty toll tag ID, only the dialog is shown and no form listeners are
        // attached, so onSubmitClicked can never run and args.ttaArgument is never sent on.
        if (args.ttaArgument.tollTagID.isNullOrEmpty()) {
            DialogHelper.showDialog(
                requireActivity(),
                R.string.account_no_longer_active_dialog,
                ::onCancelClicked
            )
        } else {
            viewBinding.root.setOnClickListener(::onRootClicked)
            initPasswordCheckBoxes()
            viewBinding.primaryButton.setOnClickListener(::onSubmitClicked)
            // The cancel button opens the confirmation dialog, which can restart the app at the
            // landing screen.
            viewBinding.cancelButton.setOnClickListener(::onHelpClicked)
        }
    }
}
