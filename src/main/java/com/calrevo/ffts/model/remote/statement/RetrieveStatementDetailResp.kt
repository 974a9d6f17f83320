/*
 * Response giving a statement file as a string plus a nullable file name, on top of the shared
 * BaseResponse fields.
 */
package com.calrevo.ffts.model.remote.statement

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveStatementDetailResp(
		var statement_file: String = "",
		var file_name:String?) : BaseResponse()
