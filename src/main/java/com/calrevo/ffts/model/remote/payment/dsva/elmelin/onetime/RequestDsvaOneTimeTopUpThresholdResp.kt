/*
 * Returns the bounds for the low balance notification level; unlike the nullable minimum fields,
 * the maximum limit is non-nullable.
 */
package com.calrevo.ffts.model.remote.payment.dsva.elmelin.onetime

import com.calrevo.ffts.model.remote.BaseResponse

data class RequestDsvaOneTimeTopUpThresholdResp (
    var low_balance_notification_level_min: Int?,
    var low_balance_notification_level_min_limit: Int?,
    var low_balance_notification_level_max_limit: Int
) : BaseResponse()
