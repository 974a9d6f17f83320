/*
 * Groups transaction records under one period and its display text; all fields nullable.
 */
package com.calrevo.ffts.model.remote.transaction

import java.util.ArrayList

data class Section(
    var period_display: String?,
    var period: String?,
    var trxn_record: ArrayList<TranRecord>?
)
