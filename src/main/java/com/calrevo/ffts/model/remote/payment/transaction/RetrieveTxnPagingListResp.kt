package com.calrevo.ffts.model.remote.payment.transaction

import com.calrevo.ffts.model.remote.BaseResponse

/**
 * 响应数据
 */
data class RetrieveTxnPagingListResp(
    val transaction_list: String?,
    val have_waived_transaction: Boolean?,
    val have_overdue_transaction: Boolean?,
    val csv_records_threshold: Int?,
    val pagination: TransactionPagination?,
) : BaseResponse()
