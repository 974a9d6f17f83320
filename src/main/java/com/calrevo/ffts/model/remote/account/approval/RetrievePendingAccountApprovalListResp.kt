/*
 * Response carrying the pending approval list as a single string, plus BaseResponse fields.
 */
package com.calrevo.ffts.model.remote.account.approval

import com.calrevo.ffts.model.remote.BaseResponse

class RetrievePendingAccountApprovalListResp(
    val pending_list: String
) : BaseResponse()
