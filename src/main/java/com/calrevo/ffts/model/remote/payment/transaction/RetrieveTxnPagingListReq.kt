package com.calrevo.ffts.model.remote.payment.transaction

/**
 * 请求数据
 */
data class RetrieveTxnPagingListReq(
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
    var transaction_id: Int,
    var sorting: String = "",
    var current_page: Int,
    var page_size: Int,
    var request_time: String,
    var payment_no: String,
)
