/*
 * Statement list response; the list arrives as one nullable string, not a collection.
 */
package com.calrevo.ffts.model.remote.payment.dsva.statement

import com.calrevo.ffts.model.remote.BaseResponse

data class GetDSVAStatementListResp(
    val statement_list: String?
) : BaseResponse()
