/*
 * Payment detail response that adds vehicle class, vrm and a BigDecimal VTT price to BaseResponse.
 */
package com.calrevo.ffts.model.remote.vtt.payment

import com.calrevo.ffts.model.remote.BaseResponse
import java.math.BigDecimal

data class RequestVTTPaymentDetailResp(
    var vehicle_class: String?,
    var vrm: String?,
    var vtt_price: BigDecimal?
) : BaseResponse()
