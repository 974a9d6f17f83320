/*
 * Response that extends BaseResponse with the account type list as one string.
 */
package com.calrevo.ffts.model.remote.account

import com.calrevo.ffts.model.remote.BaseResponse

data class GetAcctTypeResp (
    var account_type_list: String = ""
): BaseResponse()
