/*
 * Result of token verification, where valid arrives as a string rather than a boolean.
 */
package com.calrevo.ffts.model.remote.login

import com.calrevo.ffts.model.remote.BaseResponse

class VerifyForgotPwdResp(val account_id: String?, val valid: String?, val email: String?, val phone: String?) : BaseResponse()
