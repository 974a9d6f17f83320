/*
 * Top-up payment response; unlike the data classes beside it, this is a plain Serializable class
 * whose mutable fields all start null.
 */
package com.calrevo.ffts.model.remote.payment.dsva.topup

import com.calrevo.ffts.model.remote.BaseResponse

import java.io.Serializable
import java.math.BigDecimal

class CreateDsvaTopUpPaymentResponse : BaseResponse(), Serializable {
    /**
     * BigDecimal keeps the amount's decimal value exact.
     */
    var amount: BigDecimal? = null
    var display_request_payment_id: String? = null
    var payment_display_method: String? = null
    var payment_display_value: String? = null
    var request_payment_id: String? = null
}
