/*
 * One transaction row: BigDecimal amount, Long timestamp, each with display text, all nullable.
 */
package com.calrevo.ffts.model.remote.transaction

import java.math.BigDecimal

data class TranRecord(
    var amount_display: String?,
    var amount: BigDecimal?,
    var title: String?,
    var subtitle: String?,
    var trxn_date_timestamp: Long?,
    var trxn_date_display: String?
)
