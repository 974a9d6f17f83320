/*
 * Response model for one demand notice's details on top of BaseResponse; each text field defaults
 * to an empty string and total_toll_amount to 0.0f, while surcharge_list has no default and may be
 * null.
 */
package com.calrevo.ffts.model.remote.transaction

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveDemandNoticeDetailResp constructor(
    val demand_notice_id: String = "",
    val demand_notice_status: String = "",
    val demand_notice_period: String = "",
    val toll_domain: String = "",
    val sub_group: String = "",
    val vrm: String = "",
    val toll_amount: String = "",
    val dispute_status: String = "",
    val first_demand_notice_date: String = "",
    val second_demand_notice_date: String = "",
    val Outstanding_days: String = "",
    val total_toll_amount: Float = 0.0f,
    val surcharge_list: List<SurchargeList>?
) : BaseResponse()
