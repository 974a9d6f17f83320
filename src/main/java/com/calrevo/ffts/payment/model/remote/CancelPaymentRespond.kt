/*
 * Cancel-payment reply: transaction id, status code and message, added to the shared base response
 * fields.
 */
package com.calrevo.ffts.payment.model.remote

import com.calrevo.ffts.model.remote.BaseResponse

import java.io.Serializable

class CancelPaymentRespond(
    val psis_txn_id: String,
    val status_code: String,
    val status_msg: String
) : BaseResponse(), Serializable
