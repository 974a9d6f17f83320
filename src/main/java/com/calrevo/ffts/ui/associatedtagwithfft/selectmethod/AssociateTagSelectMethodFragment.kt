package com.calrevo.ffts.ui.associatedtagwithfft.selectmethod

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.OptionsPanelBinding
import app.log.Logger
import callback.OneTimeTopUpCallback
import queuing.QueuingManager
import dialog.ConfirmDialogBuilder
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AssociateVehicleTagWithFFTMethod
import com.calrevo.ffts.model.constant.MainProcessCode
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.navigation.ApplyVTTBreadCrumb
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.associatedtagwithfft.AssociateTagWithFFTAccountVariable
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.signup.SignUpConfig
import com.calrevo.ffts.utils.queue_it.EnQueueTokenPurposeEnum
import app.ui.base.BaseFragment
import ui.ClickTracker
import ui.NavigationHelper

/**
 * Lets the user choose how a vehicle tag is associated, then routes to the matching screen or
 * activity.
 */
class AssociateTagSelectMethodFragment() : BaseFragment() {

    /**
     * Assigned in onCreateView; every other use runs after that.
     */
    private lateinit var binding: OptionsPanelBinding
    // for enter into queuing
    private var queuingManager: QueuingManager? = null
    // navigation deferred until the fragment is resumed
    private var pendingAction: Runnable? = null

    private fun onContinueClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        val checkedRadioBtn = binding.radioGroup.checkedRadioButtonId
        when (checkedRadioBtn) {
            // The designated-account breadcrumb is saved before entering the queue, so it is
            // already in shared prefs when the queue succeeds.
            R.id.radio_button_2 -> {
                val variable = ApplyVehicleTagVariable.load(requireBaseActivity())
                val breadCrumbConfig = NavigationBreadCrumbConfig.load(requireBaseActivity())
                Logger.root.info("optionTwoRadio.click(), applyVTTVariable?.able_create_designated_acct: " + variable?.getAbleCreateDesignatedAcct())
                // Only an explicit false picks NonCreateDesignated. A null variable or flag falls
                // through to Normal.
                if (variable?.getAbleCreateDesignatedAcct() == false) {
                    // unable to create fft designated acc
                    breadCrumbConfig?.apply_vttBreadCrumb = ApplyVTTBreadCrumb.NonCreateDesignated
                } else {
                    breadCrumbConfig?.apply_vttBreadCrumb = ApplyVTTBreadCrumb.Normal
                }
                breadCrumbConfig?.saveIntoSharedPref()
                enterQueue() // associate with new fft account
            }

            R.id.radio_button_0 -> {
                // associate with current fft account
                val associationVariable =
                    AssociateTagWithFFTAccountVariable.load(MainApplication.application)
                associationVariable?.associateMethod =
                    AssociateVehicleTagWithFFTMethod.AssociateToCurrentFFTAccount
                findNavController().navigate(AssociateTagSelectMethodDirections.actionToCurrentFFTAccount())
            }

            R.id.radio_button_4 -> {
                // associate with existing fft account
                val associationVariable =
                    AssociateTagWithFFTAccountVariable.load(MainApplication.application)
                associationVariable?.associateMethod =
                    AssociateVehicleTagWithFFTMethod.AssociateVehicleTagWithExistingFFTAccount
                findNavController().navigate(AssociateTagSelectMethodDirections.actionToExistingFFTAccount())
            }
            // Leaves this flow for the account home and finishes the host activity instead of
            // navigating within the graph.
            R.id.radio_button_5 -> {
                val associationVariable =
                    AssociateTagWithFFTAccountVariable.load(MainApplication.application)
                associationVariable?.associateMethod =
                    AssociateVehicleTagWithFFTMethod.AssociateVehicleTagLater
                val intent =
                    Intent(requireBaseActivity(), AccountHomeActivity::class.java)
                requireBaseActivity().startActivity(intent)
                requireBaseActivity().overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
                requireBaseActivity().finish()
            }
        }
    }

    private fun onExitClicked(view: View) {
        val exitConfirmDialog = ConfirmDialogBuilder(requireBaseActivity(), ::onExitConfirmed)
        exitConfirmDialog.show()
    }

    /**
     * Goes to the account home only if the user is logged in and the session token has not
     * expired. Otherwise it goes to the landing screen. Both paths clear the task, so back cannot
     * return here.
     */
    private fun onExitConfirmed(view: View) {
        val accountConfig = AccountConfig.load(MainApplication.application)
        if (accountConfig != null && accountConfig.isLoggedIn()) {
            val sessionToken = SessionAccessTokenData.load(MainApplication.application)
            if (sessionToken != null && !sessionToken.isExpired()) {
                val intent = Intent(requireBaseActivity(), AccountHomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK

                requireBaseActivity().startActivity(intent)
                requireBaseActivity().finish()
                return
            }
        }
        val landingActivityIntent =
            Intent(requireBaseActivity(), LandingActivity::class.java)
        landingActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
            Intent.FLAG_ACTIVITY_NEW_TASK
        requireBaseActivity().startActivity(landingActivityIntent)
        requireBaseActivity().finish()
    }


    /**
     * Every method is shown. selectVisibleMethod relies on these visibilities to choose the
     * default radio button.
     */
    private fun updateMethodVisibility() {

        val applyVTTVariable = ApplyVehicleTagVariable.load(MainApplication.application)
        Logger.root.info("jdoe, ref_no: ${applyVTTVariable?.getApplicationResultCode()}")

        binding.optionOneRadio.visibility = View.VISIBLE
        binding.optionTwoRadio.visibility = View.VISIBLE
        binding.optionThreeRadio.visibility = View.VISIBLE
        binding.optionFourRadio.visibility = View.VISIBLE
    }

    private fun hasPendingAction(): Boolean {
        return (pendingAction != null)
    }

    private fun onNavUpClicked(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Checks the first visible option in priority order 2, 1, 3, 4. If none is visible, nothing is
     * checked.
     */
    private fun selectVisibleMethod() {
        if (binding.optionTwoRadio.visibility == View.VISIBLE) {
            binding.radioGroup.check(R.id.radio_button_2)
        } else if (binding.optionOneRadio.visibility == View.VISIBLE) {
            binding.radioGroup.check(R.id.radio_button_0)
        }else if(binding.optionThreeRadio.visibility == View.VISIBLE){
            binding.radioGroup.check(R.id.radio_button_4)
        }
        else if(binding.optionFourRadio.visibility == View.VISIBLE){
            binding.radioGroup.check(R.id.radio_button_5)
        }
    }

    /**
     * The manager and its callback are built once and reused, so repeated clicks call start() on
     * the same instance.
     */
    private fun enterQueue() {
        if (queuingManager == null) {
            val queuingCallback: OneTimeTopUpCallback = object :
                OneTimeTopUpCallback {
                // Failure only hides the progress indicator. The user stays on this screen and can
                // try again.
                override fun onFailed() {
                    Logger.root.info("QueuingManager.onFailed()")
                    val activity = requireBaseActivity()
                    activity.hideLoading()
                }

                override fun onSuccess() {
                    Logger.root.info("QueuingManager.onSuccess()")
                    val activity = requireBaseActivity()
                    activity.hideLoading()
                    val signUpConfig = SignUpConfig.load(MainApplication.application)
                    signUpConfig?.updateProcessId(MainProcessCode.ApplyVehicleTag)
                    val associationVariable =
                        AssociateTagWithFFTAccountVariable.load(MainApplication.application)
                    associationVariable?.associateMethod =
                        AssociateVehicleTagWithFFTMethod.AssociateVehicleTagWithNewFFTAccount
                    // Navigating while not resumed, for example when the result arrives after the
                    // app went to the background, is deferred to onResume.
                    if (isResumed) {
                        NavigationHelper.navigate(findNavController(), AssociateTagSelectMethodDirections.actionToAssociationComplete())
                    } else {
                        pendingAction = Runnable {
                            NavigationHelper.navigate(findNavController(), AssociateTagSelectMethodDirections.actionToAssociationComplete())
                            // Cleared after running so a later onResume does not navigate a second
                            // time.
                            pendingAction = null
                        }
                    }
                }
            }
            queuingManager = QueuingManager(
                requireBaseActivity(),
                EnQueueTokenPurposeEnum.EnQueueToken_SignUp,
                queuingCallback
            )
        }
        queuingManager?.start()
    }

    private fun setupViews() {
        binding.submitButton.setOnClickListener { onContinueClicked(it) }
        binding.titleView.setOnClickListener { onExitClicked(it) }

        val strTagRef = requireBaseActivity().getString(R.string.which_account_to_associate)
        val accountConfig = AccountConfig.load(MainApplication.application)
        val account_id = accountConfig?.account_id
        // A missing account id is passed to the format string as null.
        val resStrTagRef = String.format(strTagRef, account_id)
        binding.optionOneRadio.text = resStrTagRef

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = OptionsPanelBinding.inflate(inflater, container!!, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (hasPendingAction()) {
            pendingAction?.run()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavUpClicked(it) }

        // Visibility has to be set before selectVisibleMethod, which reads it.
        updateMethodVisibility()
        setupViews()
        selectVisibleMethod()
    }
}
