/*
 * Extends BaseResponse with a read-only pending_list, held as one nullable string.
 */
package com.calrevo.ffts.model.remote.account.approval.driver

import com.calrevo.ffts.model.remote.BaseResponse

class RetrievePendingDriverApprovedListResp(
    val pending_list: String?
) : BaseResponse()
