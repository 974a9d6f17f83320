package com.calrevo.ffts.model.remote.transaction

import com.calrevo.ffts.model.remote.BaseResponse

/**
 * Carries three nullable filter option strings on top of the base response fields.
 */
data class RetrieveFilterOptionResp (
        var charged_to_options: String?,
        var payer_options: String?,
        var vrm_options: String?
): BaseResponse()
