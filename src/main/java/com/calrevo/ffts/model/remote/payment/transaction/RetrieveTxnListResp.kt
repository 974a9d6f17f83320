/*
 * Extends BaseResponse with a nullable transaction_list string and a nullable
 * have_waived_transaction flag, neither defaulted.
 */
package com.calrevo.ffts.model.remote.payment.transaction

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveTxnListResp(
    val transaction_list: String?,
    val have_waived_transaction: Boolean?
): BaseResponse()
