/*
 * Shows the vehicle and owner details for the user to confirm, taken from the view model's
 * resultLiveData and reloaded from stored data on each onResume. The confirm button opens a dialog
 * whose callback restarts the app at a home activity. The result button reads a stored result code
 * and goes to the success screen, the failure screen or a payment options sheet. Retrying from
 * that sheet requests payment details and, on success, stores them and opens checkout with the
 * price, class and VRM. Everything here uses binding, so onCreateView must run first.
 */
package com.calrevo.ffts.ui.applyvehicletag.fileuploadprocess

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import databinding.FragmentApplyVehicleTagConfirmationBinding
import dialog.ConfirmationDialog
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.remote.vtt.payment.RequestVTTPaymentDetailReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.applyvehicletag.paymentprocess.PaymentOptionsBottomSheet
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.vtt.ApplyVTTPaymentViewModel
import app.ui.base.HiltBaseFragment
import app.log.Logger
import ui.ClickTracker
import ui.NavigationHelper
import app.ui.dialog.ErrorDialogHelper

class ApplyVehicleTagConfirmationFragment : HiltBaseFragment() {
    /**
     * viewModels() scopes this view model to this fragment, so its state lasts only as long as the
     * fragment does.
     */
    private val viewModel: ApplyVTTPaymentViewModel by viewModels()
    /**
     * Set in onCreateView and read by every later method, so reading it before inflation throws.
     */
    private lateinit var binding: FragmentApplyVehicleTagConfirmationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentApplyVehicleTagConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground. The observer from onViewCreated is already
        // attached by then, so any value this posts to resultLiveData rebinds the view.
        viewModel.readSharedPreference()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(::onNavigateUpClick)

        binding.confirmButton.setOnClickListener(::onConfirmClick)

        setupDataObserver()

        binding.resultButton.setOnClickListener(::handleResultCode)

        binding.cancelButton.setOnClickListener(::onCancelClick)

    }

    private fun onNavigateUpClick(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Nothing in the nav graph is navigated here. The dialog's callback gets a View and passes it
     * to navigateToHome.
     */
    private fun onConfirmClick(view: View) {
        ConfirmationDialog(
            requireBaseActivity(),
            findNavController()
        ) {
            navigateToHome(it)
        }.show()
    }


    /**
     * Picks AccountHomeActivity when isLoggedIn() is true and LandingActivity otherwise. NEW_TASK
     * together with CLEAR_TASK removes every activity in the task, so Back cannot return to this
     * flow, and the current activity is also finished.
     */
    private fun navigateToHome(view: View) {
        if (isLoggedIn()) {
            val athome = Intent(requireBaseActivity(), AccountHomeActivity::class.java)
            athome.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            requireBaseActivity().startActivity(athome)
            requireBaseActivity().finish()

        } else {
            val home = Intent(requireBaseActivity(), LandingActivity::class.java)
            home.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            requireBaseActivity().startActivity(home)
            requireBaseActivity().finish()
        }
    }

    /**
     * The stored result code is compared as a string, so a stored 3 becomes "3" and goes to the
     * failure screen. If nothing is stored, or the code is not 1 to 4, code is null or unmatched
     * and the click does nothing.
     */
    private fun handleResultCode(view: View) {
        ClickTracker.preventDoubleClick(view)

        val shared = ApplyVehicleTagVariable.load(MainApplication.application)
        val code = shared?.getResultCode()?.toString()

        Logger.info("Result code: $code")
        Logger.info("Result code con: ${(code == "1")}")


        when (code) {
            "1" -> {
                Logger.info("Result code 1: $code")

                NavigationHelper.navigate(
                    findNavController(),
                    ApplyVehicleTagConfirmationDirections.actionToSuccess()
                )
            }
            "2","3" -> {
                Logger.info("Result code 2 3: $code")

                NavigationHelper.navigate(
                    findNavController(),
                    ApplyVehicleTagConfirmationDirections.actionToFailure()
                )
            }
            "4" -> {
                Logger.info("Result code 4: $code")

                // Code 4 shows payment options instead of navigating. The sheet's callback starts
                // a new payment detail request through onRetryClick.
                PaymentOptionsBottomSheet(
                    requireBaseActivity(),
                    findNavController()
                ) {
                    onRetryClick(it)
                }.show()
            }
            else -> {

            }
        }
    }

    private fun onRetryClick(view: View) {
        requestPaymentDetail()
    }

    private fun onCancelClick(view: View) {
        ClickTracker.preventDoubleClick(view)

        NavigationHelper.navigate(
            findNavController(),
            ApplyVehicleTagConfirmationDirections.actionToSuccess()
        )
    }

    /**
     * Each call builds a new key exchange payload and gets a new LiveData from the view model.
     * That LiveData is observed with viewLifecycleOwner, so its observer is removed when the view
     * is destroyed. A missing application result code is sent as an empty string.
     */
    private fun requestPaymentDetail() {
        val shared = ApplyVehicleTagVariable.load(MainApplication.application)

        val ssn = SessionCipher()

        Logger.info("sam, ref_no: ${shared?.getApplicationResultCode()}")

        val keys = ssn.buildKeyExchangePayload()
        val req = RequestVTTPaymentDetailReq(
            "WMM01",
            keys,
            shared?.getApplicationResultCode() ?: ""
        )

        val result_data = viewModel.getPaymentDetail(req)
        result_data.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                // The response is saved to the shared store before navigating. A null price
                // becomes an empty string to fit the non-null vttPrice argument, while class and
                // VRM may be passed as null.
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()

                    val responder = resource.data

                    shared?.setRequestVTTPaymentDetailResp(responder)

                    NavigationHelper.navigate(
                        findNavController(),
                        ApplyVehicleTagConfirmationDirections.actionToPaymentCheckout(
                            responder?.vtt_price?.toString() ?: "", responder?.vehicle_class, responder?.vrm
                        )
                    )
                }
                else -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.show(requireBaseActivity(), resource.message)
                }
            }
        }
    }

    private fun setupDataObserver() {

        // The emitted value is ignored, because bindVehicleDetails reads resultLiveData.value
        // itself, which holds the same value at that moment.
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            bindVehicleDetails()
        }
    }

    private fun bindVehicleDetails() {
        val model = viewModel.resultLiveData.value
        // Each field shows "-" when the model is null or the value is null or empty. The owner
        // name is shown in the email view.
        binding.vrm.text = if (!model?.getVrm().isNullOrEmpty()) model?.getVrm() else "-"
        binding.vehicleClass.text = if (!model?.getRequestFullInfoByVRMResp()?.veh_class_display.isNullOrEmpty()) model?.getRequestFullInfoByVRMResp()?.veh_class_display else "-"
        binding.email.text = if (!model?.getOwnerName().isNullOrEmpty()) model?.getOwnerName() else "-"

    }
}
