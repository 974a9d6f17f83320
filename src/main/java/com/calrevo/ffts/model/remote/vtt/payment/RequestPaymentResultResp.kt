/*
 * Payment result response that adds vehicle details, a BigDecimal VTT price and total amount,
 * ref_no and payment_result to BaseResponse.
 */
package com.calrevo.ffts.model.remote.vtt.payment

import com.calrevo.ffts.model.remote.BaseResponse
import java.math.BigDecimal

/**
 * Properties are mutable and nullable, so readers must handle missing values.
 */
class RequestPaymentResultResp(
    var vtt_price: BigDecimal?,
    var vrm: String?,
    var vehicle_class: String?,
    var total_amount: BigDecimal?,
    var vtt_send_date: String?,
    var ref_no: String?,
    var payment_result: String?
) : BaseResponse()
