/*
 * A response where the automatic payment setup method list arrives as one string rather than a
 * typed list.
 */
package com.calrevo.ffts.model.remote.payment.autopay

import com.calrevo.ffts.model.remote.BaseResponse

data class RequestAutomatePaymentSetupMethodListResp(
        var auto_payment_method_setup_list: String?): BaseResponse()
