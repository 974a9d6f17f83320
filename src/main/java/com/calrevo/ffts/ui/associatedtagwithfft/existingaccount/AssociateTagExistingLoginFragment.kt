/*
 * Collects a username and password, requires both to be non-empty, and encrypts them with a new
 * SessionCipher. The encrypted values are sent through AssociateViewModel together with a
 * key-exchange payload and a stored application result code. The observed result either toggles
 * the loading indicator and shows an error dialog, or navigates to the finish screen with the
 * returned account id and isConfirmationLinkType false. Tapping the title text instead opens a
 * confirmation dialog whose callback leaves this flow for another activity.
 */
package com.calrevo.ffts.ui.associatedtagwithfft.existingaccount

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.associate.AssociateViewModel
import app.binding.FormCardBinding
import app.log.Logger
import app.ui.dialog.ErrorDialogHelper
import app.ui.base.HiltBaseFragment
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithUserCredentialReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.utils.encryption.SessionCipher
import dialog.ConfirmDialogBuilder
import ui.ClickTracker
import helper.CheckBoxHelper

class AssociateTagExistingLoginFragment : HiltBaseFragment(), View.OnClickListener {

    /**
     * Scoped to this fragment by viewModels(), so it is created on first use and kept across
     * configuration changes.
     */
    private val viewModel: AssociateViewModel by viewModels()

    /**
     * Assigned in onCreateView; onViewCreated and every click handler read it, so none of them may
     * run before the view exists.
     */
    private lateinit var binding: FormCardBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FormCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.titleText.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        setupPasswordCheckBox()
    }

    private fun setupPasswordCheckBox() {
        CheckBoxHelper.setup(binding.checkBox)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        ClickTracker.preventDoubleClick(v)
        when (v.id) {
            // The dialog's callback passes this fragment and a View to navigateAfterClick.
            binding.titleText.id -> {
                ConfirmDialogBuilder(requireBaseActivity()) {
                    navigateAfterClick(this, it)
                }.show()
            }

            binding.submitButton.id -> {
                val username = binding.nameInput.text.toString()
                val password = binding.emailInput.text.toString()

                // The request is sent only when both fields pass; otherwise the inline errors set
                // by validateInputs are the only feedback.
                if (validateInputs(username, password)) {
                    associateTagWithCredentials(username, password)
                }
            }
        }
    }

    private fun validateInputs(
        username: String?,
        password: String?
    ): Boolean {
        // Both fields are checked rather than stopping at the first failure, so each empty field
        // gets its own error. For example, username "" with password "pw" sets the first error,
        // clears the second and returns false.
        var valid = true

        if (username.isNullOrEmpty()) {
            binding.groupLayout.error = getString(2132017838)
            valid = false
        } else {
            // Overwrites any message left from an earlier failed attempt.
            binding.groupLayout.error = ""
        }

        if (password.isNullOrEmpty()) {
            binding.group2Layout.error = getString(2132017838)
            valid = false
        } else {
            binding.group2Layout.error = ""
        }

        return valid
    }

    private fun associateTagWithCredentials(
        username: String?,
        password: String?
    ) {
        // The key-exchange payload and both encrypted fields all come from this one instance.
        val sessionCipher = SessionCipher()
        val context = MainApplication.application
        Logger.info(
            "associateTagWithExistingAccount " +
                    sessionCipher.encryptSafe(ApplyVehicleTagVariable.load(context)?.getApplicationResultCode().toString())
        )

        val keyExchangePayload = sessionCipher.buildKeyExchangePayload()
        val encryptedUsername = sessionCipher.encryptSafe(username)
        // If no ApplyVehicleTagVariable is stored, the safe call yields null and toString() turns
        // it into the text "null". That text is then sent as the result code.
        val tagResultCode = ApplyVehicleTagVariable.load(context)?.getApplicationResultCode().toString()
        val encryptedPassword = sessionCipher.encryptSafe(password)

        // Arguments are positional, so they must follow the constructor's order: payload, the
        // fixed "WMM01", username, password, result code.
        val request = AssociateVttWithUserCredentialReq(
            keyExchangePayload,
            "WMM01",
            encryptedUsername,
            encryptedPassword,
            tagResultCode
        )

        callAssociateVttWithUserCredential(request)
    }


    private fun callAssociateVttWithUserCredential(request: AssociateVttWithUserCredentialReq) {
        // Observation is tied to viewLifecycleOwner, so updates stop once this fragment's view is
        // destroyed.
        viewModel.associateWithUserCredential(request).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    // vc_account_id is null when data is null, which the finish screen accepts.
                    // false replaces the default true that fromBundle would otherwise apply.
                    findNavController().navigate(
                        AssociateTagExistingLoginFragmentDirections.actionToFinish(
                            it.data?.vc_account_id,
                            false
                        )
                    )
                }

                else -> {
                    // Any status other than LOADING and SUCCESS hides the loader and shows the
                    // resource's message.
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireActivity(), it.message)
                }
            }
        }
    }

    // Goes to the account home while a logged-in session is still valid, otherwise back to the landing screen.
    private fun navigateAfterClick(
        fragment: AssociateTagExistingLoginFragment,
        v: View
    ) {
        val accountConfig = AccountConfig.load(MainApplication.application)

        // A null config or a null token is handled the same as being logged out.
        if (accountConfig != null && accountConfig.isLoggedIn()) {
            val sessionAccessTokenData = SessionAccessTokenData.load(MainApplication.application)
            if (sessionAccessTokenData != null &&
                !sessionAccessTokenData.isExpired()
            ) {
                // CLEAR_TOP clears the activities above an existing account home, and finish()
                // then closes the current activity. The return stops the landing branch from also
                // starting.
                val intent = Intent(fragment.requireBaseActivity(), AccountHomeActivity::class.java).apply {
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
                fragment.requireBaseActivity().startActivity(intent)
                fragment.requireBaseActivity().finish()
                return
            }
        }

        // NEW_TASK with CLEAR_TASK empties the task before the landing screen starts, so Back
        // cannot return to this flow.
        val intent = Intent(fragment.requireBaseActivity(), LandingActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        fragment.requireBaseActivity().startActivity(intent)
        fragment.requireBaseActivity().finish()
    }

}
