/*
 * Response that adds a nullable vc_account_id to the BaseResponse fields, so callers must handle
 * null.
 */
package com.calrevo.ffts.model.remote.associatetag

import com.calrevo.ffts.model.remote.BaseResponse

data class AssociateVttWithUserCredentialResp (
    var vc_account_id: String?
) : BaseResponse()
