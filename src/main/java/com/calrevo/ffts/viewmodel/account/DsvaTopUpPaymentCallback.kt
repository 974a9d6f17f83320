/*
 * Handles each Resource from the DSVA top-up payment request. On success it marks the stored
 * payment process data as SevenEleven, records the returned request_payment_id and passes the
 * response and amount to dataCallback. On error it hides the activity's loading indicator and
 * shows the message, and any other status does nothing.
 */
package com.calrevo.ffts.viewmodel.account

import callback.DataCallback
import app.ui.base.BaseFragment
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.model.local.dsva.TopUpWithSevenElevenData
import com.calrevo.ffts.model.remote.payment.dsva.topup.CreateDsvaTopUpPaymentResponse
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.local.PaymentProcessData
import com.calrevo.ffts.service.remote.Resource
import java.math.BigDecimal

class DsvaTopUpPaymentCallback(private val fragment: BaseFragment, private val dataCallback: DataCallback<TopUpWithSevenElevenData>, private val amount: BigDecimal) : (Resource<*>) -> Unit {

    override fun invoke(it: Resource<*>) {

        when (it.status) {
            Resource.Status.SUCCESS -> {
                // If load returns null, nothing is saved, but onData below still runs.
                PaymentProcessData.load(fragment.requireContext())?.apply {
                    this.paymentMethod = PaymentMethodEnum.SevenEleven
                }?.apply {
                    // Null data leaves the payment id null.
                    this.dsvaTopUpPaymentId = (it.data as CreateDsvaTopUpPaymentResponse?)?.request_payment_id
                }?.save(fragment.requireContext())

                // The response may be null here, and the amount is the one given at construction.
                dataCallback.onData(TopUpWithSevenElevenData(it.data as CreateDsvaTopUpPaymentResponse?, amount))
            }
            Resource.Status.ERROR -> {
                fragment.act.hideLoading()
                ErrorDialogHelper.showError(fragment.act, it.message)
            }
            else -> {
            }
        }
    }
}
