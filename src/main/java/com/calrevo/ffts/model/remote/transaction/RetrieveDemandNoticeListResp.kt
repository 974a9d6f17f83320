package com.calrevo.ffts.model.remote.transaction

import com.calrevo.ffts.model.remote.BaseResponse

/**
 * Wraps a nullable list of demand notice entries.
 */
data class RetrieveDemandNoticeListResp(
        val Demand_notice_list: List<RetrieveDemandNoticeList>?): BaseResponse()
