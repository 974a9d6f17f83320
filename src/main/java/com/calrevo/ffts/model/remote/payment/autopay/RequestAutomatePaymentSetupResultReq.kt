/*
 * A request asking for the result of an automatic payment setup, identified by the account, ak and
 * the auth_request_id.
 */
package com.calrevo.ffts.model.remote.payment.autopay

data class RequestAutomatePaymentSetupResultReq(
        var account_id: String?,
        var ak: String?,
        var auth_request_id: String?)
