/*
 * Setup result response that carries card, bank, status and auto top-up details, all nullable, on
 * top of BaseResponse.
 */
package com.calrevo.ffts.model.remote.payment.dsva.elmelin

import com.calrevo.ffts.model.remote.BaseResponse

/**
 * Auto top-up amount and threshold are Int here, unlike BigDecimal in GetDSVATopUpSettingResp, so
 * fractions cannot be held.
 */
data class RequestDsvaElmeLinSetupResultResp(
    var account_no: String?,
    var auto_topup_amount: Int?,
    var auto_topup_method: String?,
    var auto_topup_threshold: Int?,
    var card_type: String?,
    var card_no: String?,
    var bank_name: String?,
    var status: String?,
    var create_token: Boolean?,
    var payment_method_desc: String?
) : BaseResponse()
