/*
 * Forgot-password response that extends BaseResponse with read-only, nullable account, validity
 * and contact fields.
 */
package com.calrevo.ffts.model.remote.account

import com.calrevo.ffts.model.remote.BaseResponse

class RequestForgotPwdResp(
    val account_id: String?,
    val valid: String?,
    val email: String?,
    val phone: String?
) : BaseResponse()
