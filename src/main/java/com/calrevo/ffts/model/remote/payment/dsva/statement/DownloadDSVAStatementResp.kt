/*
 * Statement download response; the file string and file name may each be null.
 */
package com.calrevo.ffts.model.remote.payment.dsva.statement

import com.calrevo.ffts.model.remote.BaseResponse

data class DownloadDSVAStatementResp(
    val statement_file: String?,
    val file_name: String?
) : BaseResponse()
