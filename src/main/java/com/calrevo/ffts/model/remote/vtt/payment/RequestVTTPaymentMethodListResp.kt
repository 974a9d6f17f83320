/*
 * Response that adds a nullable payment_method_list string to the fields inherited from
 * BaseResponse.
 */
package com.calrevo.ffts.model.remote.vtt.payment

import com.calrevo.ffts.model.remote.BaseResponse

class RequestVTTPaymentMethodListResp(
    val payment_method_list: String?
) : BaseResponse()
