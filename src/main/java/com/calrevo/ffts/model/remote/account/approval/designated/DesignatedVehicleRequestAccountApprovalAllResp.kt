/*
 * Response extending BaseResponse with driver_approval_list, held as one nullable string.
 */
package com.calrevo.ffts.model.remote.account.approval.designated

import com.calrevo.ffts.model.remote.BaseResponse

data class DesignatedVehicleRequestAccountApprovalAllResp(
    var driver_approval_list: String?
) : BaseResponse()
{

}
