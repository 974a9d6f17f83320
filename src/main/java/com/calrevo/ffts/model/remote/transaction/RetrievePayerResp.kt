package com.calrevo.ffts.model.remote.transaction

import com.calrevo.ffts.model.remote.BaseResponse

/**
 * Carries the payer list as a single nullable string that is not parsed here.
 */
data class RetrievePayerResp(
        val payer_list_json: String?): BaseResponse()
