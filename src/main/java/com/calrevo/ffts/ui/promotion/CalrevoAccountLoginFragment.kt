/*
 * Drives a login form that links an account. Both text watchers and the checkbox listener call
 * updateConfirmButton, which re-runs isFormValid so the action button always matches the form.
 * Pressing the button sends the two fields and a fresh SessionCipher to the view model's login and
 * observes the result. LOADING shows the progress overlay. SUCCESS with a non-blank account id
 * decrypts that id with the same cipher and opens the success screen with the promotion data from
 * the nav args. A blank id or ERROR shows an error dialog instead. The back press and the toolbar
 * icon both navigate up.
 */
package com.calrevo.ffts.ui.promotion

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.ui.base.BackPressHandler
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.veldevex.core.model.constant.PolicyTnCType
import app.consent.TermsLinker
import app.binding.LoginBinding
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger
import promotion.AutotollAccountLoginArgs
import app.ui.base.HiltBaseFragment
import ui.ClickTracker
import viewmodel.AccountLoginViewModel

/**
 * Links an Calrevo account by login. Confirm only works when the account and password are
 * non-empty and the agreement box is ticked.
 */
class CalrevoAccountLoginFragment : HiltBaseFragment(), BackPressHandler {

    /**
     * Assigned in onCreateView before setupAgreementLink and onViewCreated use it; every listener
     * reads the views through it.
     */
    lateinit var binding: LoginBinding

    /**
     * viewModels() scopes the view model to this fragment, so it lives as long as the fragment
     * rather than the activity.
     */
    private val viewModel: AccountLoginViewModel by viewModels()
    /**
     * Supplies promotionLandingData, which callAPI forwards unchanged to the success screen.
     */
    private val navArgs: AutotollAccountLoginArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginBinding.inflate(layoutInflater, container, false)

        // This needs binding.checkBox, so it must run after inflation. Tapping the terms text opens
        // the policy screen for the type it reports.
        setupAgreementLink()

        return binding.root
    }

    /**
     * Always returns true, whether navigateUp succeeds or throws and the exception is logged.
     */
    override fun onBackPressed(): Boolean {
        try {
            findNavController().navigateUp()
        } catch (e: Exception) {
            Logger.error(e)
            findNavController().setGraph(R.string.exception_unknown)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onToolbarNavClick(it) }

        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })

        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })

        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreeCheckedChanged(buttonView, isChecked)
        }

        ClickTracker.preventDoubleClick(binding.actionButton)
        binding.actionButton.setOnClickListener { onConfirmClick() }
    }

    private fun isFormValid(): Boolean {
        val email = binding.emailInput.text ?: ""
        val password = binding.passwordInput.text ?: ""
        val agreementChecked = binding.checkBox.isChecked
        return email.isNotEmpty() && password.isNotEmpty() && agreementChecked
    }

    private fun setupAgreementLink() {
        TermsLinker.bindTnCText(
            requireActivity(),
            binding.checkBox,
            false,
            PolicyTnCType.CALREVO_TNC,
            object : DataCallback<PolicyTnCType> {
                // The type reported by the tapped link becomes the argument of the policy screen,
                // so each link opens its own policy.
                override fun onData(data: PolicyTnCType) {
                    findNavController().navigate(
                        PromotionCalrevoDirections.ActionsFactory.toPolicyFragment(data)
                    )
                }
            },
        )
    }

    private fun onToolbarNavClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        findNavController().navigateUp()
    }

    /**
     * The new state is read again from binding.checkBox inside isFormValid rather than taken from
     * isChecked.
     */
    private fun onAgreeCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateConfirmButton()
    }

    private fun onConfirmClick() {
        callAPI()
    }

    private fun callAPI() {
        // One cipher is created per request and captured by the observer below, so the returned id
        // is decrypted with the same object that was passed to login.
        val cipher = SessionCipher()

        // Observing with viewLifecycleOwner ties the observer to the view's lifetime; each confirm
        // tap calls login again and adds a new observer.
        viewModel.login(
            cipher,
            binding.emailInput.text.toString(),
            binding.passwordInput.text.toString(),
        ).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // Hiding the overlay shown in the LOADING branch comes first, so it does not
                    // stay up behind the next screen or dialog.
                    requireBaseActivity().hideLoading()
                    val response = it.data
                    val calrevoAccountId = response?.calrevoAccountId
                    // A null or blank id is treated as failed credentials: the user sees the
                    // incorrect email or password message and stays on this screen.
                    if (!calrevoAccountId.isNullOrBlank()) {
                        // orEmpty turns a null decrypt result into an empty string, so navigation
                        // still happens and passes an empty id.
                        val encryptedId = cipher.decrypt(calrevoAccountId).orEmpty()
                        Logger.debug("it.data?.calrevoAccountId: $encryptedId")
                        findNavController().navigate(
                            PromotionCalrevoDirections.ActionsFactory.toCalrevoSuccess(
                                encryptedId,
                                navArgs.promotionLandingData,
                            )
                        )
                    } else {
                        ErrorDialogHelper.showErrorDialog(
                            requireBaseActivity(),
                            getString(R.string.incorrect_email_or_password),
                        )
                    }
                }
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }
                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    Logger.error(null, it.message)
                    ErrorDialogHelper.showErrorDialog(
                        requireBaseActivity(),
                        it.message,
                    )
                }
                else -> {}
            }
        })
    }

    /**
     * Both enabled and clickable follow isFormValid; for example, unticking the box after filling
     * both fields turns the button off.
     */
    private fun updateConfirmButton() {
        binding.actionButton.apply {
            isEnabled = isFormValid()
            isClickable = isFormValid()
        }
    }
}
