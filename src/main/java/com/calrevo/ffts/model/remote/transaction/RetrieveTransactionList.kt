/*
 * Holds the same ten fields as RetrieveTransactionDetailResp in a plain data class that does not
 * extend BaseResponse, with the same defaults.
 */
package com.calrevo.ffts.model.remote.transaction

data class RetrieveTransactionList(
    val transaction_id: String = "",
    val transaction_status: String = "",
    val transaction_period: String = "",
    val toll_domain: String = "",
    val vehicle_group: String = "",
    val vrm: String = "",
    val toll_amount: Float = 0F,
    val toll_bill_no: String = "",
    val first_demand_notice_date: String = "",
    val second_demand_notice_date: String = ""
)
