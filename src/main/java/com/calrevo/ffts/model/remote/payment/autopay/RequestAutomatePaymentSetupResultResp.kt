/*
 * A response describing an automatic payment setup outcome: auth id, psis_reference_no, card type
 * and number, result and method description.
 */
package com.calrevo.ffts.model.remote.payment.autopay

import com.calrevo.ffts.model.remote.BaseResponse

data class RequestAutomatePaymentSetupResultResp(
        var auto_pay_auth_id: String?,
        var psis_reference_no: String?
        , var card_type: String?
        , var card_number: String?
        , var setup_payment_result: String?
        , var payment_method_desc: String?): BaseResponse()
