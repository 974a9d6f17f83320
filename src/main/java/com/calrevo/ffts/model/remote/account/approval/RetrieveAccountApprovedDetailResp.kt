/*
 * Extends BaseResponse, adding vehicle_list as a single non-null string.
 */
package com.calrevo.ffts.model.remote.account.approval

import com.calrevo.ffts.model.remote.BaseResponse

class RetrieveAccountApprovedDetailResp constructor(
        val vehicle_list: String
) : BaseResponse()
