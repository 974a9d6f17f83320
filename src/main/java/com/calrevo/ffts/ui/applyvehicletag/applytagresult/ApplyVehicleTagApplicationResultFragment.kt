/*
 * Shows the result of a vehicle tag application: three detail fields are filled from the stored
 * ApplyVehicleTagVariable, and the view model is asked for the online survey status, whose state
 * flow shows or hides the survey footer. The footer button requests a survey URL, which arrives on
 * surveyUrlFlow and opens a dialog; closing that dialog fetches the status again. Next moves on
 * within the nav graph, while Help confirms and then restarts the app at AccountHomeActivity or
 * LandingActivity depending on login state. When the survey button is showing, each of these exits
 * first fires updateSurveyStatus on the IO dispatcher without waiting for it.
 */
package com.calrevo.ffts.ui.applyvehicletag.applytagresult

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.base.HiltBaseFragment
import dialog.ConfirmDialogBuilder
import app.binding.DetailCardBinding4
import app.log.Logger
import survey.OnlineSurveyDialog
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.viewmodel.transaction.PaymentResultViewModel
import com.calrevo.ffts.viewmodel.vtt.ApplyVTTViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.ClickTracker
import ui.NavigationHelper

class ApplyVehicleTagApplicationResultFragment : HiltBaseFragment() {

    private val application = MainApplication.application
    private val viewModel: ApplyVTTViewModel by viewModels()
    private lateinit var binding: app.binding.DetailCardBinding4

    /**
     * The loading indicator shown here is hidden by collectPaymentState once an emitted state has
     * isLoading false.
     */
    private fun loadData() {
        requireBaseActivity().showLoading()
        viewModel.getOnlineSurveyStatus()
    }

    private fun onNextClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        // Reads the state's current value at click time rather than a value cached by the
        // collector.
        val isVisible = viewModel.state.value.isSurveyButtonVisible
        val direction = ApplyVehicleTagApplicationResultFragmentDirections.actionToNextFragment()

        if (isVisible) {
            // Report the survey status in the background before leaving
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                runCatching { viewModel.updateSurveyStatus() }
            }
            NavigationHelper.navigate(findNavController(), direction)
        } else {
            NavigationHelper.navigate(findNavController(), direction)
        }
    }

    private fun onHelpClicked(view: View) {
        ConfirmDialogBuilder(activity = requireBaseActivity(),
            positiveClick = { navigateAfterLoginCheck(it) }).show()
    }

    /**
     * A user counts as logged in only if both records load, isLoggedIn is true and isExpired is
     * exactly false; for example, a missing session token record gives null, null == false is
     * false, and the user goes to LandingActivity.
     */
    private fun navigateAfterLoginCheck(view: View) =
        if (AccountConfig.load(application)?.isLoggedIn() == true
            && SessionAccessTokenData.load(application)?.isExpired() == false
        ) {
            val isVisible = viewModel.state.value.isSurveyButtonVisible
            if (isVisible) {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    runCatching { viewModel.updateSurveyStatus() }
                }
                startActivityAndFinish(AccountHomeActivity::class.java)
            } else {
                startActivityAndFinish(AccountHomeActivity::class.java)
            }
        } else {
            val isVisible = viewModel.state.value.isSurveyButtonVisible
            if (isVisible) {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    runCatching { viewModel.updateSurveyStatus() }
                }
                startActivityAndFinish(LandingActivity::class.java)
            } else {
                startActivityAndFinish(LandingActivity::class.java)
            }
        }

    /**
     * CLEAR_TASK with NEW_TASK empties the current task so the started activity becomes its root,
     * and finish also ends the host activity.
     */
    private fun startActivityAndFinish(activityClass: Class<*>) {
        val intent = Intent(requireBaseActivity(), activityClass)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        requireBaseActivity().startActivity(intent)
        requireBaseActivity().finish()
    }

    /**
     * The loading indicator shown here is hidden in collectSurveyUrl when the URL is emitted.
     */
    private fun onHomeClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        requireBaseActivity().showLoading()

        viewModel.getOnlineSurveyUrl()
    }

    /**
     * Each field falls back to "-" when the stored instance or its value is null.
     */
    private fun bindVehicleDetails() {
        with(binding) {
            val instance = ApplyVehicleTagVariable.load(requireBaseActivity())
            valueTwo.text = instance?.getVrm() ?: "-"
            valueThree.text = instance?.getRequestFullInfoByVRMResp()?.veh_class_display ?: "-"
            valueOne.text = instance?.getApplicationResultCode() ?: "-"
        }
    }

    /**
     * Sets the visibility of both the host's loading indicator and the survey footer card from
     * every emitted state; GONE also removes the card's space from the layout.
     */
    private suspend fun collectPaymentState(uiState: PaymentResultViewModel.OnlineSurveyUIState) {
        if (uiState.isLoading) requireBaseActivity().showLoading()
        else requireBaseActivity().hideLoading()
        binding.footerBinding.cardContainer.visibility =
            if (uiState.isSurveyButtonVisible) View.VISIBLE else View.GONE
    }

    private suspend fun collectSurveyUrl(url: String) {
        requireBaseActivity().hideLoading()
        OnlineSurveyDialog.newInstance(url).apply {
            // Refetches the survey status after the dialog closes, so the footer reflects the new
            // status.
            setDismissCallback { loadData() }
        }.show(parentFragmentManager, "OnlineSurveyDialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Logger.root.info("ApplyVehicleTagApplicationResultFragment onCreateView")
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // view.
        binding = app.binding.DetailCardBinding4.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.root.info(
            "ApplyVehicleTagApplicationResultFragment(), ref_no: ${
                ApplyVehicleTagVariable.load(
                    application
                )?.getApplicationResultCode()
            }"
        )

        binding.apply {
            actionButton.setOnClickListener { onNextClicked(it) }
            secondaryButton.setOnClickListener { onHelpClicked(it) }
            footerBinding.actionButton.setOnClickListener { onHomeClicked(it) }
        }

        bindVehicleDetails()
        loadData()
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED; they are cancelled on
            // stop and started again on the next start, and the state collector then receives the
            // current state again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { collectPaymentState(it) } }
                launch { viewModel.surveyUrlFlow.collect { collectSurveyUrl(it) } }
            }
        }
    }
}
