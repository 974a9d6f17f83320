package com.calrevo.ffts.ui.myvehicle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.FormScreenBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.vtt.CheckVTTStatusReq
import com.calrevo.ffts.model.remote.vtt.CheckVTTStatusResp
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import ui.ClickTracker
import listener.OnSingleClickListener
import viewmodel.CheckVehicleTagStatusViewModel
import widget.TextFieldHelper

/**
 * Fragment that collects vehicle information for tag status check.
 *
 * Features:
 * - Toggle between two vehicle code inputs
 * - Dynamic field visibility based on selection
 * - Application reference number input with validation
 * - API submission for tag status check, then navigation to the result
 */
class CheckVehicleTagStatusCollectInfoFragment :
    CheckVehicleTagStatusCollectInfoFragmentBase() {

    // ========================================================================
    // View Binding
    // ========================================================================

    private lateinit var binding: FormScreenBinding

    // ========================================================================
    // ViewModel
    // ========================================================================

    private val viewModel: CheckVehicleTagStatusViewModel by viewModels()

    // ========================================================================
    // Lifecycle
    // ========================================================================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned root is attached by the fragment manager;
        // binding must be set here before onViewCreated reads it.
        binding = FormScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup action bar
        setupActionBar(binding.toolbar)
        // The form is the tag application's owner form: this check gives it its own title and
        // reference label, and sends no one-time password.
        binding.toolbar.title = getString(R.string.shortcut_check_status)
        binding.labelOne.text = getString(R.string.apply_tag_reference)
        binding.labelThree.visibility = View.GONE

        // Setup toolbar navigation
        binding.toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }

        // Setup help button
        binding.cancelButton.setOnClickListener {
            onHelpClick(it)
        }

        // Setup background click (hide keyboard)
        binding.fifthPanel.setOnClickListener {
            // The root view, not the tapped panel, is passed as the keyboard-hiding target.
            onBackgroundClick(view)
        }

        // Setup listeners and observers
        setupListeners()
    }


    // ========================================================================
    // Dialogs
    // ========================================================================

    /**
     * Shows the tips dialog; confirming it navigates back.
     */
    private fun showTipDialog() {
        DialogHelper.showDialog(
            context = act,
            title = R.string.tips_dialog_title,
            message = R.string.tips_dialog_message,
            listener = object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // Confirming the tips dialog leaves this screen, not just the dialog.
                    navController.popBackStack()
                }
            },
            cancelable = true
        )
    }

    /**
     * 檢查電子標籤狀態
     */
    private fun checkTheTagStatus() {

        // A new SessionCipher is created for every check, so each request carries its own key
        // exchange payload.
        val sessionCipher = SessionCipher()
        val buildKeyExchangePayload = sessionCipher.buildKeyExchangePayload()

        // Plate comes from codeInputOne and VIN from codeInputTwo; switching options clears the
        // hidden one, so it is sent as an empty string.
        val first2Other =
            binding.codeInputOne.text.toString()

        val last2NumberFour = binding.codeInputTwo.text.toString()
        val codeThree = binding.inputField.text.toString()

        val request = CheckVTTStatusReq(
            ak = buildKeyExchangePayload,
            email_address = first2Other,
            phone_number = last2NumberFour,
            vtt_application_ref_no = codeThree
        )

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed; each
        // submit starts a new observation.
        viewModel.checkVehicleTagStatus(request).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> act.showLoading()
                Resource.Status.SUCCESS -> {
                    // data may be null; only a non-null response with result true counts as
                    // success, otherwise the message is shown as an error.
                    val data = resource.data

                    if (data?.result == true) {
                        act.hideLoading()

                        // Code inputs are cleared before navigating so returning here shows empty
                        // fields; the reference number is kept.
                        binding.codeInputOne.setText("")
                        binding.codeInputTwo.setText("")
                        // A missing tag_application_date is passed on as null; the result
                        // screen then shows "--".
                        navController.navigate(
                            CheckVehicleStatusDirections.actionToVehicleStatusResult(
                                (resource.data as CheckVTTStatusResp).tag_application_status.toString(),
                                (resource.data as CheckVTTStatusResp).tag_application_date
                            )
                        )
                    } else {
                        ErrorDialogHelper.showError(act, resource.message)
                    }
                }

                else -> {
                    // Any status other than LOADING or SUCCESS hides the loading indicator and
                    // shows the response message.
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, resource.message)
                }
            }
        }
    }

    // ========================================================================
    // Listener Setup
    // ========================================================================

    /**
     * Sets up listeners for submit button, vehicle selector,
     * and text field configuration.
     */
    private fun setupListeners() {
        // Setup submit button
        binding.submitButton.setOnClickListener {
            onSubmitClick(it)
        }

        // VIN mode is the default; this must match the groups made visible in
        // updateVehicleFieldVisibility.
        binding.secondOption.isChecked = true
        binding.firstOption.isChecked = false

        // Each handler unchecks the other option itself, so exactly one option stays checked.
        binding.firstOption.setOnClickListener {
            onPlateOptionSelected(binding, it)
        }

        binding.secondOption.setOnClickListener {
            onVinOptionSelected(binding, it)
        }

        // Setup text field (the application reference number)
        TextFieldHelper.setupTextField(binding.inputField)

        // Initial field visibility and OTP completion listeners
        updateVehicleFieldVisibility()
    }

    // ========================================================================
    // Vehicle Field Visibility Management
    // ========================================================================

    /**
     * Sets the initial field visibility and label,
     * then sets up the OTP inputs.
     */
    private fun updateVehicleFieldVisibility() {
        // Hides the plate group and shows the VIN group, matching secondOption being checked
        // initially.
        binding.titleText.visibility = View.GONE
        binding.firstGroup.visibility = View.GONE

        binding.subtitleText.visibility = View.VISIBLE
        binding.secondGroup.visibility = View.VISIBLE
        binding.subtitleText.text = getString(R.string.vehicle_vin_label)

        setupOtpInputs()
    }
    // ========================================================================
    // OTP Input Setup
    // ========================================================================

    /**
     * Sets up OTP input field completion listeners.
     * Automatically hides keyboard when OTP is complete.
     */
    private fun setupOtpInputs() {
        binding.codeInputOne.setOtpCompletionListener { otp ->
            act.hideKeyBoard(binding.codeInputOne)
        }
        binding.codeInputTwo.setOtpCompletionListener { otp ->
            act.hideKeyBoard(binding.codeInputOne)
        }
    }

    // ========================================================================
    // Click Listeners
    // ========================================================================

    /**
     * Handles back button click.
     * Navigates to previous screen.
     *
     * @param view The back navigation view
     */
    private fun onBackClick(view: View) {
        navController.popBackStack()
    }

    /**
     * Handles help button click.
     * Shows the tips dialog.
     *
     * @param view The help button view
     */
    private fun onHelpClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        showTipDialog()
    }

    /**
     * Handles background click.
     * Hides keyboard when user taps outside input fields.
     *
     * @param view The fragment's root view
     */
    private fun onBackgroundClick(view: View) {
        act.hideKeyBoard(view)
    }

    /**
     * Handles submit button click.
     * Validates the application reference number and submits the tag status check.
     *
     * @param view The submit button view
     */
    private fun onSubmitClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // Only the reference number is validated; empty plate or VIN inputs still reach
        // checkTheTagStatus.
        val vinNumber = binding.inputField.text?.toString()

        // The reference number is required
        if (vinNumber.isNullOrEmpty()) {
            binding.thirdGroup.error = act.getString(R.string.vehicle_vin_validate_error)
            return
        } else {
            // Clearing the error on valid input removes a message left from an earlier failed
            // attempt.
            binding.thirdGroup.error = ""
        }

        checkTheTagStatus()


    }

    // ========================================================================
    // Option Selection Handlers
    // ========================================================================

    /**
     * Handles plate option selection.
     * Updates visual state of radio buttons and field visibility.
     * Clears VIN input when switching to plate mode.
     *
     * @param view The plate option view
     */
    private fun onPlateOptionSelected(binding: FormScreenBinding, view: View) {
        // The binding parameter is the same object as this.binding, since both callers pass the
        // field.
        binding.secondOption.isChecked = false
        binding.subtitleText.visibility = View.GONE
        binding.secondGroup.visibility = View.GONE
        binding.titleText.visibility = View.VISIBLE
        binding.firstGroup.visibility = View.VISIBLE
        // Clearing the VIN keeps a hidden value out of the request.
        this.binding.codeInputTwo.setText("")
    }

    /**
     * Handles VIN option selection.
     * Updates visual state of radio buttons and field visibility.
     * Clears plate input when switching to VIN mode.
     *
     * @param view The VIN option view
     */
    private fun onVinOptionSelected(binding: FormScreenBinding, view: View) {
        binding.firstOption.isChecked = false
        binding.titleText.visibility = View.GONE
        binding.firstGroup.visibility = View.GONE
        binding.subtitleText.visibility = View.VISIBLE
        binding.secondGroup.visibility = View.VISIBLE
        // Clearing the plate keeps a hidden value out of the request, as plate mode does for the
        // VIN.
        this.binding.codeInputOne.setText("")
    }
}
