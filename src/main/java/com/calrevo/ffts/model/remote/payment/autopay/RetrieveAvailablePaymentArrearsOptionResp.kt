/*
 * Nullable reply fields: arrear payment options as one String, plus flags for DSVA and DDA
 * accounts and outstanding payments.
 */
package com.calrevo.ffts.model.remote.payment.autopay

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveAvailablePaymentArrearsOptionResp (
    var payment_arrear_option_list: String?,
    var dsva_acct_exists: Boolean?,
    var dda_acct_exists: Boolean?,
    var have_outstanding_payments: Boolean?
) : BaseResponse()
