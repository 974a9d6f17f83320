/*
 * Extends BaseResponse with an account_list string that may be null.
 */
package com.calrevo.ffts.model.remote.account.rvo

import com.calrevo.ffts.model.remote.BaseResponse

data class VirtualAccountLoginResponse(
        var account_list: String?
):BaseResponse()
