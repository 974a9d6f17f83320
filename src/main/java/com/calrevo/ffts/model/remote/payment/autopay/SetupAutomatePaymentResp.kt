/*
 * Reply holding a payment display method and value plus an auto payment setup id, all nullable.
 */
package com.calrevo.ffts.model.remote.payment.autopay

import com.calrevo.ffts.model.remote.BaseResponse

data class SetupAutomatePaymentResp(
    var payment_display_method: String?,
    var payment_display_value: String?,
    var auto_payment_setup_id: String?
): BaseResponse()
