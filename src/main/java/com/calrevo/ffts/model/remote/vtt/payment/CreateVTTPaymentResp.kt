/*
 * Response to creating a VTT payment, adding display values, a request payment id and an amount to
 * BaseResponse.
 */
package com.calrevo.ffts.model.remote.vtt.payment

import com.calrevo.ffts.model.remote.BaseResponse

/**
 * The amount is a String here, unlike the BigDecimal in CreateVTTPaymentReq.
 */
data class CreateVTTPaymentResp (
    val payment_display_method:String?,
    val payment_display_value:String?,
    val request_payment_id: String?,
    val display_request_payment_id: String?,
    val amount: String?
): BaseResponse()
