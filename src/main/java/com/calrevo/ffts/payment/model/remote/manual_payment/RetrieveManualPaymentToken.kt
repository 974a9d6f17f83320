/*
 * Response extending BaseResponse that carries the manual payment token list as one nullable
 * string.
 */
package com.calrevo.ffts.payment.model.remote.manual_payment

import com.calrevo.ffts.model.remote.BaseResponse
import java.io.Serializable

data class RetrieveManualPaymentToken(var manual_payment_token_list: String?) : BaseResponse(), Serializable
