/*
 * Pay-all summary reply. Unlike PayAllResponse, it types the balance as BigDecimal, and all three
 * fields may be null.
 */
package com.calrevo.ffts.payment.model.remote

import com.calrevo.ffts.model.remote.BaseResponse

import java.io.Serializable
import java.math.BigDecimal

data class RetrievePayAll(
    val transaction_id_list: String? = null,
    val transaction_balance: BigDecimal? = null,
    val transaction_count: Int? = null
) : BaseResponse(), Serializable
