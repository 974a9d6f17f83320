/*
 * Response carrying the transaction list as one string, plus whatever BaseResponse adds.
 */
package com.calrevo.ffts.model.remote.transaction

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveTransactionListResp(
    val transaction_list: String = ""
): BaseResponse()
