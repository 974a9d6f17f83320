/*
 * Extends BaseResponse with the driver approval list, carried as one nullable string.
 */
package com.calrevo.ffts.model.remote.account.approval.driver

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveAllAccountApprovalListResp(
    var driver_approval_list: String?
) : BaseResponse()
