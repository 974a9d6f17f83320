/*
 * Response model carrying account_id, empty by default, on top of BaseResponse.
 */
package com.calrevo.ffts.model.remote.ownership

import com.calrevo.ffts.model.remote.BaseResponse

data class SubmitTransferOwnershipResp(
    val account_id: String = ""
) : BaseResponse()
