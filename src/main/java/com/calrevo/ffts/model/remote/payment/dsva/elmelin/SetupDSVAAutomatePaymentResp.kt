/*
 * Response to the automated payment setup, adding a nullable display method, display value and
 * request id to BaseResponse.
 */
package com.calrevo.ffts.model.remote.payment.dsva.elmelin

import com.calrevo.ffts.model.remote.BaseResponse

data class SetupDSVAAutomatePaymentResp(
    var payment_display_method : String?,
    var payment_display_value : String?,
    var request_id : String?
) : BaseResponse()
