/*
 * Paging metadata for transaction lists; any field stays null when absent.
 */
package com.calrevo.ffts.model.remote.payment.transaction

import java.io.Serializable

data class TransactionPagination (
    var total_pages:Int?=null,
    var page_number:Int?=null,
    var page_size:Int?=null,
    var total_records:Int?=null
): Serializable
