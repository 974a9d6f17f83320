/*
 * Holds the reply to setting the automatic top-up threshold, with return_url as a nullable Int.
 */
package com.calrevo.ffts.model.remote.payment.dsva.elmelin

import com.calrevo.ffts.model.remote.BaseResponse

data class SetDsvaElmeLinThresholdResp(
    var return_url: Int?
) : BaseResponse()
