/*
 * Request carrying an account id, ak and nine string filters for a transaction list, each empty by
 * default.
 */
package com.calrevo.ffts.model.remote.payment.transaction

data class RetrieveTxnListReq(
    var account_id: String = "",
    var ak: String = "",
    var transaction_type: String = "",
    var transaction_status: String = "",
    var vrm: String = "",
    var transaction_period_start_date: String = "",
    var transaction_period_end_date: String = "",
    var toll_domain: String = "",
    var vehicle_class: String = "",
    var charged_to: String = "",
    var payer: String = "",
    var transaction_id: Int
)
