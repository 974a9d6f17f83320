/*
 * Response body carrying only the id of the created payment request.
 */
package com.calrevo.ffts.model.remote.ownership

import com.calrevo.ffts.model.remote.BaseResponse

data class MakePaymentRequestWithNewMethodResp(
    val payment_request_id: String = ""
): BaseResponse()
