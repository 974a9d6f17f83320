/*
 * Response payload returning a nullable account_id after sub-login activation, on top of
 * BaseResponse.
 */
package com.calrevo.ffts.model.remote.account.sublogin.respond

import com.calrevo.ffts.model.remote.BaseResponse

data class SubLoginAccountActivationResp(val account_id: String?) : BaseResponse()
