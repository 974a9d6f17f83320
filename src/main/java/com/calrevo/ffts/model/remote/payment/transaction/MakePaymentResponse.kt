/*
 * Payment result extending BaseResponse and marked Serializable. Its own billing-number and
 * display fields are nullable and start as null.
 */
package com.calrevo.ffts.model.remote.payment.transaction

import com.calrevo.ffts.model.remote.BaseResponse
import java.io.Serializable

class MakePaymentResponse : BaseResponse(), Serializable {
    var billing_no: String? = null
    var display_billing_no: String? = null
    var payment_display_method: String? = null
    var payment_display_value: String? = null
}
