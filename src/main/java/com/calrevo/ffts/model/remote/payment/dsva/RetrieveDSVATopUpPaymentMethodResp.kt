/*
 * Same shape as the auto-payment response: a single nullable payment_method_list string.
 */
package com.calrevo.ffts.model.remote.payment.dsva

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveDSVATopUpPaymentMethodResp(
    val payment_method_list: String?
) : BaseResponse()
