/*
 * Holds one transaction's detail from the remote payment API, built by Gson from JSON whose keys
 * match the snake_case property names, on top of what BaseResponse carries. Amounts use BigDecimal
 * so decimal values keep their exact digits, and every property except the last may be null when
 * its key is absent or null.
 */
package com.calrevo.ffts.model.remote.payment.transaction

import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Only isRetrievedFromRvo is renamed through SerializedName; every other property maps to the JSON
 * key of the same name, so renaming one of those properties breaks parsing of that field.
 */
data class RetrieveTxnDetailResp(
    var transaction_id: String?,
    var transaction_status: String?,
    var transaction_status_display: String?,
    var transaction_date: String?,
    var toll_domain: String?,
    var toll_point: String?,
    var tunnel_direction: String?,
    var vrm: String?,
    var toll_amount: BigDecimal?,
    var toll_bill_no: String?,
    var first_demand_notice_date: String?,
    var first_demand_notice_amount: BigDecimal?,
    var second_demand_notice_date: String?,
    var second_demand_notice_amount: BigDecimal?,
    var due_date: String?,
    var paid_amount: BigDecimal?,
    var paid_date: String?,
    var payment_method: String?,
    var payment_no: String?,
    var vehicle_class: String?,
    var vehicle_class_display: String?,
    var transaction_owner: Int?,
    var transaction_type: Int?,
    var total_amount: BigDecimal?,
    var dispute_link: String?,
    var charged_to: String?,
    var payer: String?,
    var refund_amount: String?,
    var refund_date: String?,
    var refund_method: String?,
    @SerializedName("retrieved_from_rvo")
    var isRetrievedFromRvo: Boolean // indicate whether this obj is retrieved from RVO
) : BaseResponse()
