/*
 * Verification response that adds a nullable email, mobile phone, display name and account number
 * to what BaseResponse holds.
 */
package com.calrevo.ffts.model.remote.account

import com.calrevo.ffts.model.remote.BaseResponse

class VerifyContactResp (
        val email: String?,
        val mobilePhone: String?,

        val account_display_name: String?,

        val account_no: String?,

): BaseResponse()
