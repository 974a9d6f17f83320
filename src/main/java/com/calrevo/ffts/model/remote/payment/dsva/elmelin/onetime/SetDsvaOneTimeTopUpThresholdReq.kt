/*
 * Request that sets an account's low balance notification level, with every field nullable.
 */
package com.calrevo.ffts.model.remote.payment.dsva.elmelin.onetime

data class SetDsvaOneTimeTopUpThresholdReq(
    var account_id: String?,
    var ak: String?,
    var low_balance_notification_level: Int?
)
