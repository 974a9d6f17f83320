/*
 * Payment result reply with four mutable, nullable strings: billing number, reference number,
 * method and result.
 */
package com.calrevo.ffts.payment.model.remote

import com.calrevo.ffts.model.remote.BaseResponse

import java.io.Serializable

data class RetrievePaymentResult(
    var billing_no: String? = null,
    var psis_reference_no: String? = null,
    var payment_method: String? = null,
    var payment_result: String? = null
) : BaseResponse(),
    Serializable
