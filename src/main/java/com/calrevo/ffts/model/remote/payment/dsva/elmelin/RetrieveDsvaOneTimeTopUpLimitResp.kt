/*
 * Carries manual top-up data: the minimum amount, three suggested amounts, wallet capacity,
 * current balance and the available top-up amount, all as nullable BigDecimal.
 */
package com.calrevo.ffts.model.remote.payment.dsva.elmelin

import com.calrevo.ffts.model.remote.BaseResponse

import java.io.Serializable
import java.math.BigDecimal

/**
 * Unlike the threshold responses, this class implements Serializable, so a whole instance can pass
 * through Java serialization.
 */
data class RetrieveDsvaOneTimeTopUpLimitResp(
    // 最小充值金额
    var manual_min_topup_limit: BigDecimal?,
    // 充值金额建议1
    var suggest_topup_amount_1: BigDecimal?,
    // 充值金額建議2
    var suggest_topup_amount_2: BigDecimal?,
    // 充值金額建議3
    var suggest_topup_amount_3: BigDecimal?,
    // 錢包容量上限
    var wallet_max_size: BigDecimal?,
    // e-wallet 餘額
    var dsva_balance: BigDecimal?,
    // 可用充值金額
    var available_topup_amount: BigDecimal?,
) : BaseResponse(), Serializable
