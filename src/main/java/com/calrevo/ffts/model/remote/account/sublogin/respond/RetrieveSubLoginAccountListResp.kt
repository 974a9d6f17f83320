/*
 * Response payload carrying the sub-login account list as one nullable string, on top of
 * BaseResponse.
 */
package com.calrevo.ffts.model.remote.account.sublogin.respond

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveSubLoginAccountListResp(val sub_login_account_list: String?) : BaseResponse()
