/*
 * Receipt response that adds the receipt file content and its file name to BaseResponse.
 */
package com.calrevo.ffts.model.remote.vtt.payment

import com.calrevo.ffts.model.remote.BaseResponse

class RequestPaymentReceiptResp (
    var receipt_file: String?,
    var file_name: String?
): BaseResponse()
