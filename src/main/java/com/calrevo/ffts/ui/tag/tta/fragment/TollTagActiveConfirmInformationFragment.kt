/*
 * Shows the contact details carried in the navigation arguments and lets the user either leave the
 * flow or continue. Continuing opens a verification screen when an e-mail address or mobile number
 * is present. Otherwise it builds an encrypted activation request at once and follows the view
 * model's result. One SessionCipher instance produces the key exchange payload and every encrypted
 * field of that request. The arguments must be read in onViewCreated before any click handler
 * runs, because each handler reads them.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.ErrorDialogHelper
import androidx.fragment.app.viewModels
import tta.HiltTollTagActiveConfirmInformationFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.tolltag.ActivateTollTagAccountReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.TollTagManagementViewModel
import app.binding.FullScreenBinding
import dialog.ConfirmationDialog
import ui.ClickTracker

class TollTagActiveConfirmInformationFragment : HiltTollTagActiveConfirmInformationFragment() {
    /**
     * Assigned in onCreateView. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var binding: FullScreenBinding
    /**
     * Filled in onViewCreated. The display code, the continue handler and the activation request
     * all depend on it being set first.
     */
    private lateinit var args: TollTagActiveConfirmInformationFragmentArgs
    private val viewModel: TollTagManagementViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FullScreenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args = TollTagActiveConfirmInformationFragmentArgs.fromBundle(requireArguments())
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            handleBackClick(it)
        }
        binding.secondaryButton.setOnClickListener { showConfirmDialog(it) }
        // A null or empty e-mail address is shown as "--" instead of a blank label.
        binding.labelTwo.text = if (args.ttaArgument.emailAddress.isNullOrEmpty()) {
            "--"
        } else {
            args.ttaArgument.emailAddress
        }

        // A present number is shown with the "+852 " prefix, so "91234567" displays as "+852
        // 91234567". A null or empty number shows "--".
        binding.labelThree.text = if (args.ttaArgument.mobileNumber.isNullOrEmpty()) {
            "--"
        } else {
            "+852 "+args.ttaArgument.mobileNumber
        }
        binding.primaryButton.setOnClickListener {
            onContinueClick(it)
        }
    }

    private fun handleBackClick(view: View?) {
        navController.navigateUp()
    }
    /**
     * The dialog's callback runs only if the user confirms, and it then hands over to
     * openLandingActivity.
     */
    private fun showConfirmDialog(view: View){
        ConfirmationDialog(
            act,
            navController,
            R.string.dialog_title_add_vehicle_info_leave
        ){
            openLandingActivity(it)
        }.show()
    }
    /**
     * The current activity is finished and a fresh LandingActivity is started, which drops this
     * whole flow.
     */
    private fun openLandingActivity(view: View?){
        val intent = Intent(act, LandingActivity::class.java)
        act.finish()
        act.startActivity(intent)
    }
    private fun onContinueClick(view: View) {
        // Blocks repeated taps before the branch, so the request or navigation is not fired twice.
        ClickTracker.preventDoubleClick(view)
        // Without an e-mail address or mobile number there is nothing to verify, so activate at once.
        if (args.ttaArgument.emailAddress.isNullOrEmpty() && args.ttaArgument.mobileNumber.isNullOrEmpty()) {
            activateTollTagAccountWithOutValidation()
        } else {
            navController.navigate(
                TollTagActiveConfirmInformationFragmentDirections
                    .actionToTollTagActiveVerificationFragment(args.ttaArgument)
            )
        }
    }

    private fun activateTollTagAccountWithOutValidation() {
        val cipher = SessionCipher()
        // The tag ID is sent with "S9" in front, so "123" becomes "S9123".
        val tollTagID = "S9"+ args.ttaArgument.tollTagID
        val sessionKey = cipher.buildKeyExchangePayload()
        // The values are encrypted in this order; the number of each blank is its position in the request.
        val blank12 = cipher.encrypt("")
        val blank18 = cipher.encrypt("")
        val blank10 = cipher.encrypt("")
        val mobileNumber = cipher.encrypt(args.ttaArgument.mobileNumber.toString())
        val blank17 = cipher.encrypt("")
        val emailAddress = cipher.encrypt(args.ttaArgument.emailAddress.toString())
        val blank3 = cipher.encrypt("")
        val blank4 = cipher.encrypt("")
        val blank5 = cipher.encrypt("")
        val password = cipher.encrypt(args.ttaArgument.password.toString())
        // The activation code is the one value sent unencrypted. A null code becomes "".
        val activationCode = args.ttaArgument.activationCode.orEmpty()
        val blank13 = cipher.encrypt("")
        val blank14 = cipher.encrypt("")
        val blank19 = cipher.encrypt("")
        val blank20 = cipher.encrypt("")
        // The captcha fields use safe calls, so missing captchaData passes null to encrypt.
        val captchaId = cipher.encrypt(args.ttaArgument.captchaData?.capid)
        val captchaText = cipher.encrypt(args.ttaArgument.captchaData?.captchaText)
        // The constructor is positional, so each value must stay at its index. The literal ""
        // values and "WMM01" go into the request unencrypted.
        val req = ActivateTollTagAccountReq(
            "",
            activationCode,
            blank3,
            blank4,
            blank5,
            sessionKey,
            "WMM01",
            "",
            emailAddress,
            blank10,
            "",
            blank12,
            blank13,
            blank14,
            password,
            mobileNumber,
            blank17,
            blank18,
            blank19,
            blank20,
            "",
            "",
            tollTagID,
            captchaId,
            captchaText
        )
        // Observing with viewLifecycleOwner stops updates once this fragment's view is destroyed.
        viewModel.activateTollTagAccount(req).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    // The response is stored on the shared argument object, so the result screen
                    // receives it through the navigation below.
                    args.ttaArgument.activateTollTagAccountResp =
                        it.data
                    navController.navigate(
                        TollTagActiveConfirmInformationFragmentDirections.actionToFragmentTTAResult(
                            args.ttaArgument
                        )
                    )
                }
                // On failure the loading indicator is removed and the server message is shown. The
                // user stays on this screen and can retry.
                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, it.message)
                }
                Resource.Status.LOADING -> {
                    act.showLoading()
                }
            }
        }
    }
}
