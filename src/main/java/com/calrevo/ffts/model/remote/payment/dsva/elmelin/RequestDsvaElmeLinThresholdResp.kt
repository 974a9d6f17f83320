/*
 * Carries the automatic top-up limits (minimum, maximum and default for both amount and threshold)
 * and the wallet's maximum balance, all as Long values.
 */
package com.calrevo.ffts.model.remote.payment.dsva.elmelin

import com.calrevo.ffts.model.remote.BaseResponse

/**
 * Every field is nullable, so callers must check for null before comparing limits.
 */
data class RequestDsvaElmeLinThresholdResp(
    // 最大充值金额
    var auto_topup_amount_max: Long?,
    // 最小充值金额
    var auto_topup_amount_min: Long?,
    // 最大充值门限
    var auto_topup_threshold_max: Long?,
    // 最小充值门限
    var auto_topup_threshold_min: Long?,
    // 默认充值门限
    var auto_topup_threshold_default: Long?,
    // 默认充值金额
    var auto_topup_amount_default: Long?,
    // 最大钱包余额
    var wallet_max_size: Long?
) : BaseResponse()
