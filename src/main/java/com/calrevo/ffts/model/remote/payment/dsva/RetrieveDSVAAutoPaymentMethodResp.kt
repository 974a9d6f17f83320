/*
 * Response whose payment method list arrives as one nullable string rather than a collection.
 */
package com.calrevo.ffts.model.remote.payment.dsva

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveDSVAAutoPaymentMethodResp(
    val payment_method_list: String?
) : BaseResponse()
