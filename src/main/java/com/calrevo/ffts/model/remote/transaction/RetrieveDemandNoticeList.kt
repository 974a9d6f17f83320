/*
 * Holds one entry of a demand notice list. Every field has a default, so the class can be built
 * with no arguments. All values are strings except the total toll amount, which is a Float.
 */
package com.calrevo.ffts.model.remote.transaction

data class RetrieveDemandNoticeList(
        val demand_notice_id: String = "",
        val demand_notice_status: String = "",
        val demand_notice_period: String = "",
        val toll_domain: String = "",
        val first_demand_notice_date: String = "",
        val second_demand_notice_date: String = "",
        val dispute_status: String = "",
        val Outstanding_days: String = "",
        val total_toll_amount: Float = 0f,
        val first_surcharge: String = "",
        val second_surcharge: String = "")
