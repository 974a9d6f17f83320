/*
 * Asks for a one-time top-up threshold in a dialog when there is at most one payment option;
 * otherwise it reports success straight away. The dialog's bounds and start value come from the
 * threshold response passed in. The chosen value goes to viewModel.setOneTimeTopUpThreshold, whose
 * result is observed for loading, success or error. On success, the threshold is saved as a
 * OneTimeTopUpConfig and also stored in the last payment state config, then the dialog is
 * dismissed and callback.onSuccess runs. On error, an error dialog is shown whose action dismisses
 * the dialog and calls callback.onFailed.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin.dialog

import app.ui.dialog.ErrorDialogHelper
import android.view.View
import app.ui.base.BaseFragment
import callback.DataCallback
import callback.OneTimeTopUpCallback
import com.calrevo.ffts.model.paymentconfig.PaymentStateConfig
import com.calrevo.ffts.model.paymentconfig.dsva.OneTimeTopUpConfig
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.onetime.RequestDsvaOneTimeTopUpThresholdResp
import com.calrevo.ffts.payment.viewmodel.DSVAManagementViewModel
import com.calrevo.ffts.service.remote.Resource
import ui.dialog.OneTimeTopUpDialog
import app.log.Logger
import ui.ClickTracker

class OneTimeTopUpDialogManager(
    private val parentFragment: BaseFragment,
    private val viewModel: DSVAManagementViewModel,
    private val paymentItemOptions: ArrayList<*>,
    private val oneTimeTopUpThresholdResp: RequestDsvaOneTimeTopUpThresholdResp?,
    private val callback: OneTimeTopUpCallback
) {

    /**
     * Null until the first showDialog; dismissDialog clears it, so the next show builds a new
     * dialog.
     */
    private var dialog: OneTimeTopUpDialog? = null

    private fun dismissDialog() {
        dialog?.let {
            it.dismissDialog()
            dialog = null
        }
    }

    private fun showDialog(resp: RequestDsvaOneTimeTopUpThresholdResp) {
        // The start amount prefers low_balance_notification_level_min, then the min limit, then 0.
        // For example, a null min with a min limit of 10 starts at 10.
        dialog = OneTimeTopUpDialog(
            fragment = parentFragment,
            minAmount = oneTimeTopUpThresholdResp?.low_balance_notification_level_min_limit ?: 0,
            maxAmount = oneTimeTopUpThresholdResp?.low_balance_notification_level_max_limit ?: 0,
            initialAmount = oneTimeTopUpThresholdResp?.low_balance_notification_level_min ?: oneTimeTopUpThresholdResp?.low_balance_notification_level_min_limit ?: 0,
            onDataListener = object : DataCallback<Int> {
                override fun onData(data: Int) {
                    setOneTimeTopUpThreshold(data)
                }
            }
        ).apply { showDialog() }
    }

    private fun setOneTimeTopUpThreshold(threshold: Int) {

        // The error dialog's action dismisses the dialog and reports failure; it does not send the
        // request again.
        fun onRetryClick(view: View?) {
            ClickTracker.preventDoubleClick(view)
            dismissDialog()
            callback.onFailed()
        }

        // Each confirmed value starts a new request and observes the LiveData it returns.
        viewModel.setOneTimeTopUpThreshold(threshold).observe(parentFragment.viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> parentFragment.act.showLoading()
                Resource.Status.SUCCESS -> {
                    parentFragment.act.hideLoading()
                    Logger.root.info("setDSVAOneTimeTopUpThreshold(), data: ${resource.data}")
                    // If no payment state config is stored, only the OneTimeTopUpConfig itself is
                    // saved.
                    val paymentStateConfig = PaymentStateConfig.getLastDataFromSharedPreference(parentFragment.act)
                    Logger.root.info("setDSVAOneTimeTopUpThreshold(), paymentStateConfig: $paymentStateConfig")
                    val config = OneTimeTopUpConfig(threshold)
                    config.save()
                    // The safe calls skip this step when the config or its dsvaConfig is null.
                    paymentStateConfig?.dsvaConfig?.oneTimeTopUpConfig = config
                    paymentStateConfig?.save()
                    dismissDialog()
                    callback.onSuccess()
                }
                Resource.Status.ERROR -> {
                    parentFragment.act.hideLoading()
                    ErrorDialogHelper.showError(
                        activity = parentFragment.act,
                        message = resource.message,
                        callback = { onRetryClick(it) }
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * With two or more payment options, no dialog is shown and callback.onSuccess runs at once.
     */
    fun show() {
        // An empty list also takes this path; an existing dialog is reused, and with no dialog and
        // no oneTimeTopUpThresholdResp nothing is shown.
        if(paymentItemOptions.size <= 1) {
            if(dialog != null) {
                // The same dialog instance is shown again rather than rebuilt.
                dialog?.showDialog()
            }else if(oneTimeTopUpThresholdResp != null){
                showDialog(oneTimeTopUpThresholdResp)
            }
        }else callback.onSuccess()
    }
}
