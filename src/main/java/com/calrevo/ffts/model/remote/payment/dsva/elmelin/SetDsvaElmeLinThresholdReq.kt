package com.calrevo.ffts.model.remote.payment.dsva.elmelin

/**
 * 設定自動充值門限 Request
 */
data class SetDsvaElmeLinThresholdReq(
    // 賬戶標識符
    var account_id: String?,
    var ak: String?,
    // 充值额门限
    var amount_threshold: Long?,
    // 充值金额
    var topup_amount: Long?
)
