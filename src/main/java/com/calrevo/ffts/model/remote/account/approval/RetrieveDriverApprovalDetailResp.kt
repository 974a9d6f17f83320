/*
 * Response carrying a driver approval request id on top of the BaseResponse fields.
 */
package com.calrevo.ffts.model.remote.account.approval

import com.calrevo.ffts.model.remote.BaseResponse

class RetrieveDriverApprovalDetailResp(
    val driver_approval_request_id: String
) : BaseResponse()
