/*
 * Holds the top-up amount and threshold as nullable BigDecimal values, alongside the fields
 * inherited from BaseResponse.
 */
package com.calrevo.ffts.model.remote.payment.dsva.elmelin

import com.calrevo.ffts.model.remote.BaseResponse
import java.io.Serializable
import java.math.BigDecimal

data class GetDSVATopUpSettingResp(
    var topup_amount: BigDecimal?,
    var threshold: BigDecimal?
) : BaseResponse(), Serializable
