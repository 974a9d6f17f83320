/*
 * Response body carrying the created payment request's id and a token string.
 */
package com.calrevo.ffts.model.remote.ownership

import com.calrevo.ffts.model.remote.BaseResponse

data class MakePaymentRequestResp(
    val payment_request_id: String = "",
    val token: String = ""

): BaseResponse()
