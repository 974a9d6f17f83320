/*
 * A response with the arrears option list as one string, plus a flag for whether a DDA account
 * exists.
 */
package com.calrevo.ffts.model.remote.payment.autopay

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveAvailableDSVATopUpArrearsOptionResp(
        var payment_arrear_option_list: String?,
        var dda_acct_exists: Boolean?): BaseResponse()
