/*
 * Response that holds a nullable file and file name on top of BaseResponse.
 */
package com.calrevo.ffts.model.remote.payment.dda

import com.calrevo.ffts.model.remote.BaseResponse

data class DownloadAutoPayDDAFormResponse(
    var file: String?,
    var file_name: String?
) : BaseResponse()
