/*
 * Request type that extends BaseResponse, in which only account_id may be null.
 */
package com.calrevo.ffts.model.remote.payment.dsva

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveDSVAAutoPaymentMethodReq(
    val account_id: String?,
    val ak: String,
    val channel: String
) : BaseResponse()
