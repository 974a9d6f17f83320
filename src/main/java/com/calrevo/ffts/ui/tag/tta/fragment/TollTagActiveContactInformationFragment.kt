/*
 * Collects an optional email and mobile number for a TTAArgument passed in as a navigation
 * argument. On submit, only the filled-in fields are validated. If validation passes, both values
 * are written onto the TTAArgument and navigation moves to the confirm information screen with
 * that same object. Cancel shows a confirmation dialog whose callback finishes the current
 * activity and opens LandingActivity, and the toolbar's navigation icon goes up one destination.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.viewmodel.TollTagManagementViewModel
import app.binding.ProgressFormBinding
import dialog.ConfirmationDialog
import form.ProgressFormHelper
import app.log.Logger

class TollTagActiveContactInformationFragment :
    BaseFragment() {
    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProgressFormBinding
    private val viewModel: TollTagManagementViewModel by viewModels()
    /**
     * Set in onViewCreated from the fragment arguments; submitContactInfo depends on it being
     * assigned there first.
     */
    private lateinit var args: TollTagActiveContactInformationFragmentArgs
    /**
     * These flags are set in submitContactInfo on each submit from whether the matching field is
     * non-empty, and reset to false after a failed validation. They decide which fields validateContactInfo
     * checks.
     */
    private var hasEmail = false
    private var hasMobile = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ProgressFormBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.root.info("Start Contact Info")

        // requireArguments throws if the fragment has no arguments, and fromBundle throws if
        // "ttaArgument" is missing or null.
        args = TollTagActiveContactInformationFragmentArgs.fromBundle(requireArguments())

        Logger.root.info("Before Contact Info toolbar")
        setupToolbar(binding.toolbar)
        Logger.root.info("After Contact Info toolbar")

        binding.toolbar.setNavigationOnClickListener {
            navigateUp(it)
        }

        // No info text or action text is passed to the helper, only the binding.
        ProgressFormHelper(
            infoRes = null,
            actionText = null,
            progressFormBinding = binding
        ).setup()

        Logger.root.info("After Onclick toolbar")

        binding.cancelButton.setOnClickListener {
            showQuitConfirmation(it)
        }

        Logger.root.info("After Onclick btnQuit")

        binding.submitButton.setOnClickListener {
            submitContactInfo(it)
        }
    }

    private fun navigateUp(view: View) {
        findNavController().navigateUp()
    }

    private fun showQuitConfirmation(view: View) {
        // The trailing lambda is the dialog's callback and runs openLanding with the view it is
        // given.
        ConfirmationDialog(
            ctx = requireBaseActivity(),
            navController = findNavController(),
            clearDialogMsgId = R.string.cancel_message
        ) {
            openLanding(it)
        }.show()
    }

    private fun openLanding(view: View) {
        // The activity is finished before LandingActivity is started; both calls go through
        // requireBaseActivity, which keeps returning the same activity object.
        val landingActivity = Intent(requireBaseActivity(), LandingActivity::class.java)
        requireBaseActivity().finish()
        requireBaseActivity().startActivity(landingActivity)
    }

    // Only the fields that were filled in are validated; both empty is accepted.
    private fun validateContactInfo(checkPhone: Boolean, checkEmail: Boolean): Boolean {
        return when {
            checkEmail || checkPhone -> {
                // A null text becomes "", which does not match the pattern.
                if (checkEmail && !Patterns.EMAIL_ADDRESS.matcher(binding.inputOne.text?.toString() ?: "").matches()) {
                    binding.firstGroup.error = getString(R.string.tag_active_email_error)
                    false
                } else {
                    when {
                        checkPhone -> {
                            // The phone must be exactly 8 characters: "12345678" passes, while
                            // "1234 567" fails because the space is counted.
                            if (binding.inputTwo.text.isNullOrEmpty() || binding.inputTwo.text.toString().length != 8
                            ) {
                                binding.secondGroup.error =
                                    getString(R.string.enter_valid_mobile_number)
                                false
                            } else {
                                // A value of the right length that contains '*' is still rejected;
                                // the == true comparison treats null text as having no '*'.
                                if (binding.inputTwo.text?.toString()?.contains("*") == true) {
                                    binding.secondGroup.error =
                                        getString(R.string.enter_valid_mobile_number)
                                    false
                                } else {
                                    true
                                }
                            }
                        }
                        else -> {
                            true
                        }
                    }
                }
            }
            else -> true
        }
    }

    private fun submitContactInfo(view: View) {
        hideKeyboard(view)

        // Any non-empty text counts as filled, including whitespace, so " " in the email field is
        // validated and fails.
        hasMobile = !binding.inputTwo.text.isNullOrEmpty()

        hasEmail = !binding.inputOne.text.isNullOrEmpty()

        Logger.root.info("checkMobile?: $hasMobile , checkEmail?: $hasEmail")

        if (validateContactInfo(
                checkPhone = hasMobile,
                checkEmail = hasEmail
            )) {
            // The TTAArgument held in args is changed in place, and both fields are written even
            // when one was left empty.
            args.ttaArgument.apply {
                emailAddress = binding.inputOne.text.toString()
                mobileNumber = binding.inputTwo.text.toString()
            }
            findNavController().navigate(
                TollTagActiveContactInformationFragmentDirections.actionToTollTagActiveConfirmInformationFragment(
                    args.ttaArgument
                )
            )
        } else {
            // After a failure, the flags are cleared; the next submit sets them again from the
            // fields.
            hasEmail = false
            hasMobile = false
        }
    }
}
