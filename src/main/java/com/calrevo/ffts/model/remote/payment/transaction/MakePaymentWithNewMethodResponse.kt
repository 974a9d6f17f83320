/*
 * Response extending BaseResponse that adds one private, nullable payment_request_id, null until
 * set.
 */
package com.calrevo.ffts.model.remote.payment.transaction

import com.calrevo.ffts.model.remote.BaseResponse

class MakePaymentWithNewMethodResponse : BaseResponse() {
    private var payment_request_id: String? = null
}
