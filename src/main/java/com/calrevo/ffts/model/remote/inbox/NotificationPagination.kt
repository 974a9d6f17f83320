/*
 * Paging counters Gson fills by field name; each stays null if absent.
 */
package com.calrevo.ffts.model.remote.inbox

class NotificationPagination {
    val page_number: Int? = null
    val page_size: Int? = null
    val total_pages: Int? = null
}
