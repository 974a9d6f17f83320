/*
 * Collects a password plus either an email or an OTP code, checks them, and submits them through
 * SetupDSVAViewModel. It then observes the returned result to show loading, move on after success,
 * or show an error. Two layout taps switch between the email and OTP options. Validation and
 * submission both read the same radio buttons to decide which field counts. When isFromDashboard
 * is set, the view model is initialized, the secondary button is hidden, and leaving asks for
 * confirmation before restarting AccountHomeActivity as a fresh task.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.galrovio.ui.DSVAAccountInfoFragmentArgs
import base.DsvaBaseFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.viewmodel.SetupDSVAViewModel
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import databinding.SettingsFormBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import listener.OnSingleClickListener
import app.log.Logger
import ui.ClickTracker

class DSVAAccountInfoFragment : DsvaBaseFragment() {

    private val viewModel: SetupDSVAViewModel by viewModels()

    private val args: DSVAAccountInfoFragmentArgs by navArgs()

    private lateinit var binding: SettingsFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)

        // From the dashboard the view model gets the context and the skip-style secondary button
        // is removed; from elsewhere neither happens.
        if (args.isFromDashboard){
            viewModel.initialize(requireContext())
            binding.secondaryButton.visibility = View.GONE
        }

        // Dashboard entries must confirm leaving, because the confirm path restarts the home task.
        // Other entries just pop one destination.
        binding.toolbar.setNavigationOnClickListener {
            if (args.isFromDashboard) {
                showConfirmDialog()
            } else {
                navController.popBackStack()
            }
        }

        // Shows the success dialog directly without calling validateInputs or the view model.
        binding.secondaryButton.setOnClickListener{
            ClickTracker.preventDoubleClick(it)
            showSuccessDialog()
        }

        binding.formLayout.setOnClickListener {
            requireBaseActivity().hideKeyBoard(it)
        }

        binding.primaryButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            submitDsvaAccount()
        }

        // The close button calls this again after clearing the password, so the option and clear
        // handlers are always attached.
        setupClickListeners()

        // The close button clears the password and attaches the option and clear listeners again
        binding.closeButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            binding.passwordInput.setText("")
            binding.thirdGroup.error = ""
            setupClickListeners()
        }
    }

    /**
     * Only the field of the checked radio is sent and the other stays an empty string. If neither
     * radio is checked, both otpCode and accountNumber are empty. The email text is passed as
     * accountNumber.
     */
    private fun submitDsvaAccount() {
        if (!validateInputs()) return

        var email = ""
        var otp = ""

        if (binding.optionTwoRadio.isChecked){
            otp = binding.otpView.text.toString()
        }

        if (binding.optionOneRadio.isChecked){
            email = binding.emailInput.text.toString()
        }


        viewModel.createDsvaAccount(
            password = binding.passwordInput.text.toString(),
            otpCode = otp,
            accountNumber = email
        ).observe(viewLifecycleOwner) { resource ->

            when (resource.status) {
                // The loading indicator shown here is hidden again by both the SUCCESS and ERROR
                // branches.
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    Logger.debug("createDSVAAccount(), data: ${resource.data}")
                    // Navigation happens only after a successful result, so a failed request keeps
                    // the user on this form with their input.
                    navController.navigate(DSVAEnterDirections.action())
                }

                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireBaseActivity(), resource.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Every check runs instead of stopping at the first failure, so all error messages appear at
     * once. For example, an empty password with a short OTP sets both thirdGroup and secondGroup
     * errors and returns false. A field that passes has its error reset to an empty string.
     */
    private fun validateInputs(): Boolean {
        var isValid = true

        if (binding.passwordInput.text.isNullOrEmpty()) {
            isValid = false
            binding.thirdGroup.error = getString(R.string.enter_password)
        } else
            binding.thirdGroup.error = ""

        if (binding.optionTwoRadio.isChecked){
            // A null OTP text gives a null length, which never equals itemCount, so it counts as
            // incomplete.
            if (binding.otpView.text?.length == binding.otpView.itemCount)
                binding.secondGroup.error = ""
            else {
                isValid = false
                binding.secondGroup.error = getString(R.string.confirm_enter_the_6_digit_otp_code)
            }
        } else {
            if (binding.emailInput.text.isNullOrEmpty()) {
                isValid = false
                binding.firstGroup.error = getString(R.string.enter_your_vehicles_email)
            } else
                binding.firstGroup.error = ""
        }

        return isValid

    }

    /**
     * Setting each listener replaces any earlier one on that view, so repeated calls don't stack
     * handlers.
     */
    private fun setupClickListeners(){

        binding.backButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            binding.emailInput.setText("")
        }

        // Tapping the panel selects the OTP option and hides the email group. Tapping the header
        // does the reverse, so exactly one radio ends up checked.
        binding.panelLayout.setOnClickListener {
            binding.contentLayout.visibility = View.VISIBLE
            binding.firstGroup.visibility = View.GONE
            binding.optionTwoRadio.isChecked = true
            binding.optionOneRadio.isChecked = false
        }

        binding.headerLayout.setOnClickListener {
            binding.contentLayout.visibility = View.GONE
            binding.firstGroup.visibility = View.VISIBLE
            binding.optionTwoRadio.isChecked = false
            binding.optionOneRadio.isChecked = true
        }
    }


    /**
     * On OK, AccountHomeActivity starts with CLEAR_TASK and NEW_TASK, removing the existing task.
     * This activity is also finished.
     */
    private fun showSuccessDialog(){
        DialogHelper.showDialog(
            context = requireBaseActivity(),
            message = getString(R.string.dsva_success),
            title = null,
            okListener = object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    val intent = Intent(requireBaseActivity(), AccountHomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                    requireBaseActivity().startActivity(intent)
                    requireBaseActivity().finish()
                }
            },
            okButtonRes = R.string.global_ok,
            cancelListener = null,
            cancelButtonRes = null,
            cancelable = true
        )
    }

    /**
     * Cancel uses NoOpClickListener, so it only closes the dialog. Yes restarts
     * AccountHomeActivity in a new task, the same as the success dialog.
     */
    private fun showConfirmDialog() {
        DialogHelper.showDialog(
            context = requireBaseActivity(),
            message = getString(R.string.cancel_dsva_auto_top_up_process),
            title = null,
            cancelListener = NoOpClickListener(),
            cancelButtonRes = R.string.text_cancel,
            okListener = object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    val intent = Intent(requireBaseActivity(), AccountHomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                    requireBaseActivity().startActivity(intent)
                    requireBaseActivity().finish()
                }
            },
            okButtonRes = R.string.global_yes,
            cancelable = true
        )
    }

    /**
     * Supplies an empty onSingleClick so a click listener exists that does nothing.
     */
    class NoOpClickListener : OnSingleClickListener() {
        override fun onSingleClick(v: View) {   }
    }
}
