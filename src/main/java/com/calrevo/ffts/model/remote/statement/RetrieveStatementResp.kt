/*
 * Response carrying the statement list as a single nullable string, which defaults to empty rather
 * than null.
 */
package com.calrevo.ffts.model.remote.statement

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveStatementResp(
        var statement_list: String? = "") : BaseResponse()
