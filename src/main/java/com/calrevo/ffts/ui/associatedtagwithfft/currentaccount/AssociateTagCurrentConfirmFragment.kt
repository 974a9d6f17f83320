/*
 * Shows a confirmation screen that links a vehicle tag to the currently saved account and sends
 * that link request. Setup wires four click targets: the toolbar and title go back, the action
 * button submits, and the subtitle opens a confirm dialog. The request combines the saved account
 * id, a new key exchange payload and the stored application result code. Its Resource updates
 * switch between the loading indicator, navigation to the success screen and an error dialog. The
 * confirm dialog leads to a restart into either the account home or the landing activity.
 */
package com.calrevo.ffts.ui.associatedtagwithfft.currentaccount

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.associate.AssociateViewModel
import app.binding.ScrollDetailBinding
import app.ui.dialog.ErrorDialogHelper
import app.ui.base.HiltBaseFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithLoginedTokenReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.utils.encryption.SessionCipher
import dialog.ConfirmDialogBuilder
import ui.ClickTracker

class AssociateTagCurrentConfirmFragment : HiltBaseFragment() {
    private val viewModel: AssociateViewModel by viewModels()

    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException, so
     * onViewCreated depends on that call order.
     */
    private lateinit var binding: ScrollDetailBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrollDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            ClickTracker.preventDoubleClick(it)
            findNavController().navigateUp()
        }

        binding.actionButton.setOnClickListener{
            ClickTracker.preventDoubleClick(it)
            associateTag()
        }

        binding.subtitleText.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            // The dialog's callback runs navigateAfterSwitch, so the activity switch happens only
            // through the dialog, not on the subtitle click itself.
            ConfirmDialogBuilder(requireBaseActivity()) { navigateAfterSwitch(it) }.show()
        }

        showAccountId()
        binding.titleText.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            findNavController().navigateUp()
        }

    }



    private fun showAccountId() {
        val selectedAccount = AccountConfig.load(MainApplication.application)
        // Null when no account config is saved, and the null is still passed into the string
        // format.
        val accountId = selectedAccount?.account_id

        binding.bodyText.text =
            requireBaseActivity().getString(R.string.associate_tag_current_1st_txt, accountId)
    }

    private fun associateTag() {
        requestAssociation()
    }

    private fun requestAssociation() {
        val application = MainApplication.application
        // Each submit builds a new SessionCipher and payload, so no key data is reused between
        // attempts.
        val myKey = SessionCipher().buildKeyExchangePayload()

        val associateAccount = AccountConfig.load(application)?.account_id
        // Also null when no tag application data is stored; the request is built with the null
        // field anyway.
        val vttNumber = ApplyVehicleTagVariable.load(application)?.getApplicationResultCode()

        val request = AssociateVttWithLoginedTokenReq(
            associateAccount,
            myKey,
            vttNumber
        )

        // Observing with viewLifecycleOwner ties the updates to the view, so none arrive after the
        // view is destroyed.
        viewModel.associateWithLoginedToken(request)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> requireBaseActivity().showLoading()

                    Resource.Status.SUCCESS -> {
                        requireBaseActivity().hideLoading()
                        findNavController().navigate(
                            AssociateTagCurrentConfirmFragmentDirections.actionToCurrentSuccess()
                        )
                    }

                    else -> {
                        requireBaseActivity().hideLoading()
                        ErrorDialogHelper.showError(requireActivity(), resource.message)
                    }
                }
            }
    }

    private fun navigateAfterSwitch(view: View) {
        val acc = AccountConfig.load(MainApplication.application)
        // Both checks must pass to reach account home. For example, a logged-in account whose
        // token is expired fails the second check and goes to landing.
        val logged = acc != null && acc.isLoggedIn()
        // The session token is only checked for a logged-in account.
        val tok = if (logged) SessionAccessTokenData.load(MainApplication.application) else null
        val valid = tok != null && !tok.isExpired()

        if (logged && valid) {
            val intent = Intent(requireBaseActivity(), AccountHomeActivity::class.java)
            // NEW_TASK with CLEAR_TASK empties the existing task, so Back cannot return to this
            // screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            requireBaseActivity().startActivity(intent)
            requireBaseActivity().finish()
            return
        }

        // Reached when no account is saved, it is not logged in, no token is stored or the token
        // has expired.
        val intent = Intent(requireBaseActivity(), LandingActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        requireBaseActivity().startActivity(intent)
        requireBaseActivity().finish()
    }
}
