/*
 * Carries the account id, ak and month period for a statement download request.
 */
package com.calrevo.ffts.model.remote.payment.dsva.statement

import com.calrevo.ffts.model.remote.BaseResponse

data class DownloadDSVAStatementReq(
    var account_id: String,
    var ak: String,
    var month_period: String
) : BaseResponse()
