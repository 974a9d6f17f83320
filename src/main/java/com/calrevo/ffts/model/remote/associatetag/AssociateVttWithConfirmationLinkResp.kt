/*
 * Response that adds a non-null valid_hour integer to the BaseResponse fields, so a missing value
 * cannot arrive as null.
 */
package com.calrevo.ffts.model.remote.associatetag

import com.calrevo.ffts.model.remote.BaseResponse

data class AssociateVttWithConfirmationLinkResp (
    var valid_hour: Int
) : BaseResponse()
