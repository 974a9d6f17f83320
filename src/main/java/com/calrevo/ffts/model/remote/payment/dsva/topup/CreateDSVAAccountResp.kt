/*
 * Account creation response with a nullable return URL and request payment id.
 */
package com.calrevo.ffts.model.remote.payment.dsva.topup

import com.calrevo.ffts.model.remote.BaseResponse

data class CreateDSVAAccountResp(
    var return_url: String?,
    var request_payment_id: String?
) : BaseResponse()
