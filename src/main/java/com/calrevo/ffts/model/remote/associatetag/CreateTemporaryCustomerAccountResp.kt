/*
 * Response model carrying nullable account_id and ref_id on top of BaseResponse.
 */
package com.calrevo.ffts.model.remote.associatetag

import com.calrevo.ffts.model.remote.BaseResponse

data class CreateTemporaryCustomerAccountResp(
    var account_id: String?,
    var ref_id: String?
) : BaseResponse()
