/*
 * Data class for one DDA account entry, with every field nullable.
 */
package com.calrevo.ffts.model.remote.payment.dda

data class DDAAccountItem(
    var card_num: String?,
    var holder_name: String?,
    var token_id: String?,
    var bank_name: String?
)
