/*
 * Extends BaseResponse, adding approved_list as one non-null string value.
 */
package com.calrevo.ffts.model.remote.account.approval

import com.calrevo.ffts.model.remote.BaseResponse

class RetrieveAccountApprovedListResp constructor(
        val approved_list: String
) : BaseResponse()
