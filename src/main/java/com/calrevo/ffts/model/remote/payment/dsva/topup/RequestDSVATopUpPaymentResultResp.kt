/*
 * Top-up result response; balance and top-up amount are BigDecimal, and every field, status
 * included, may be null.
 */
package com.calrevo.ffts.model.remote.payment.dsva.topup

import com.calrevo.ffts.model.remote.BaseResponse

import java.math.BigDecimal

data class RequestDSVATopUpPaymentResultResp(
    var card_no: String?,
    var dsva_balance: BigDecimal?,
    var payment_method: String?,
    var payment_method_desc: String?,
    var top_up_amount: BigDecimal?,
    var status: String?
) : BaseResponse()
