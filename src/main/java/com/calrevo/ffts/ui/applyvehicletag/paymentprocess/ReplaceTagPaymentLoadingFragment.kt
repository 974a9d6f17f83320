/*
 * Shows a processing screen while it polls the payment status for the request payment id stored in
 * ApplyVehicleTagVariable, then moves to the success or failure screen. onViewCreated sets up the
 * animated loading view and starts requestPaymentResult, which observes the view model's LiveData.
 * A pending result schedules another request after five seconds through
 * restartPaymentObserveIfActive. A successful fetch records the reference number and response
 * before navigating, and every back press is consumed while the screen is shown.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import app.ui.base.BackPressHandler
import app.binding.ProfileItemBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.model.constant.SimplePaymentResult
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.viewmodel.vtt.ApplyVTTPaymentViewModel
import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ui.ClickTracker

class ReplaceTagPaymentLoadingFragment :
    BasePaymentFragment(),
    BackPressHandler {

    private lateinit var binding: ProfileItemBinding
    private val viewModelDelegate: ApplyVTTPaymentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns true for every back press, so this screen never passes the press on to the default
     * back handling.
     */
    override fun onBackPressed(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This listener is replaced when setupViews runs on the next line, so a title tap shows
        // the cancel confirmation rather than the retry dialog.
        binding.titleText.setOnClickListener { onRetryButtonClicked(it) }

        setupViews()
        requestPaymentResult()
    }

    /**
     * Show retry dialog to user
     */
    private fun showRetryDialog() {
        DialogHelper.showDialog(
            requireActivity(),
            R.string.retry_process_payment,
            { retryPayment(it) },
            true
        )
    }

    private fun retryPayment(view: View) {
        ClickTracker.preventDoubleClick(view)
        // Both branches try the same retry action; login state only picks which resource goes to
        // setGraph when that navigation throws.
        if (isLoggedIn()) {
            try {
                findNavController().navigate(
                    ApplyVehicleTagPaymentErrorDirections.actionToRetry()
                )
            } catch (ex: Exception) {
                Logger.root.error(ex)
                findNavController().setGraph(R.string.gospel_generic_error)
            }
        } else {
            try {
                findNavController().navigate(
                    ApplyVehicleTagPaymentErrorDirections.actionToRetry()
                )
            } catch (ex: Exception) {
                Logger.root.error(ex)
                findNavController().setGraph(R.string.gospel_purchase_tag_failed_alert)
            }
        }
    }

    private fun onRetryButtonClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        showRetryDialog()
    }

    private fun requestPaymentResult() {
        // The id comes from the stored variable and may be null; it is passed to
        // fetchPaymentStatus unchanged.
        viewModelDelegate.fetchPaymentStatus(ApplyVehicleTagVariable.load(requireBaseActivity())?.getRequestPaymentId())
            .observe(viewLifecycleOwner, { result ->
                when (result.status) {
                    // Nothing happens on LOADING; the loading view set up by setupViews stays
                    // visible.
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.SUCCESS -> {
                        val applyVehicleTagVariable =
                            ApplyVehicleTagVariable.load(MainApplication.application)
                        // A missing ref_no is stored as an empty string and persisted before the
                        // response is attached.
                        applyVehicleTagVariable?.setRefNo(result.data?.ref_no ?: "")
                        applyVehicleTagVariable?.persist()
                        // The response is set on a freshly loaded instance, and no persist call
                        // follows it.
                        ApplyVehicleTagVariable.load(MainApplication.application)
                            ?.setRequestPaymentResultResp(result.data)

                        // The raw result is lowercased before mapping; a null result maps from
                        // null.
                        when (SimplePaymentResult.getPaymentResultEnum(result.data?.payment_result?.lowercase())) {
                            SimplePaymentResult.Pending -> {
                                // Ask again for the result after a delay while the payment is still pending
                                binding.titleText.postDelayed({
                                    // Each poll runs requestPaymentResult again, which fetches
                                    // anew and adds another observer on viewLifecycleOwner.
                                    restartPaymentObserveIfActive()
                                }, 5000)
                            }
                            // Both success spellings lead to the same success screen.
                            SimplePaymentResult.SUCCESS, SimplePaymentResult.SUCCESSFUL -> {
                                requireBaseActivity().runOnUiThread {
                                    navigateToSuccess()
                                }
                            }
                            else -> {
                                // Any other mapped value, including unknown ones, leads to the
                                // failure screen.
                                requireBaseActivity().runOnUiThread {
                                    navigateToFailure()
                                }
                            }
                        }
                    }
                    else -> {
                        // On an error status the response is stored and the message is shown, but
                        // no further poll is scheduled, so polling stops here.
                        ApplyVehicleTagVariable.load(MainApplication.application)?.setRequestPaymentResultResp(result.data)
                        ErrorDialogHelper.showError(requireBaseActivity(), result.message)
                    }
                }
            })
    }

    private fun restartPaymentObserveIfActive() {
        // The delayed post can fire after the user has left. Polling resumes only while the
        // activity is not finishing and the fragment is attached and not being removed.
        if (!requireBaseActivity().isFinishing && !isRemoving() && isAdded()) {
            CoroutineScope(Dispatchers.Main).launch {
                requestPaymentResult()
            }
        }
    }

    private fun navigateToSuccess() {
        // The loading view is hidden before navigating; a navigation exception is only logged, so
        // the view stays hidden.
        hideLoading()
        try {
            findNavController().navigate(
                ApplyVehicleTagInAppBrowserPaymentDirections.actionToPaymentSuccess()
            )
        } catch (e: Exception) {
            Logger.root.warn(e)
        }
    }

    private fun navigateToFailure() {
        hideLoading()
        try {
            findNavController().navigate(
                ApplyVehicleTagInAppBrowserPaymentDirections.actionToPaymentFailure()
            )
        } catch (e: Exception) {
            Logger.root.warn(e)
        }
    }

    /**
     * Show dialog to confirm cancel payment
     */
    private fun showConfirmCancelDialog(btn_transaction_status_detail: View) {
        // This is reached from the title tap that setupViews installs.
        ClickTracker.preventDoubleClick(btn_transaction_status_detail)

        DialogHelper.showDialog(
            requireActivity(),
            R.string.confirm_cancel_transaction,
            { confirmCancelPayment(it) },
            true
        )
    }

    private fun confirmCancelPayment(it: View) {
        ClickTracker.preventDoubleClick(it)
        // Confirming the cancel goes straight to the failure screen without checking the payment
        // status again.
        findNavController().navigate(
            ApplyVehicleTagInAppBrowserPaymentDirections.actionToPaymentFailure()
        )
    }

    fun setupViews() {
        // Glide is bound to the application context, so the GIF load follows the application's
        // lifecycle rather than this fragment's.
        val requestManager = Glide.with(requireBaseActivity().applicationContext)
        requestManager
            .asGif()
            .load(
                R.drawable.checkbox_selector_small
            )
            .centerInside()
            .into(binding.iconImage)

        binding.root.setVisibility(View.VISIBLE)
        binding.subtitleText.setText(
            getString(R.string.gospel_processing_payement)
        )

        binding.titleText.setOnClickListener { showConfirmCancelDialog(it) }
    }

    /**
     * This hides the whole root view, not only the animation.
     */
    fun hideLoading() {
        binding.root.setVisibility(View.GONE)
    }
}
