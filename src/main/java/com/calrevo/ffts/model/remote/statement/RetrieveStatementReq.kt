/*
 * Request for one account's statements between a start month and an end month; every field
 * defaults to an empty string.
 */
package com.calrevo.ffts.model.remote.statement

data class RetrieveStatementReq(
        var account_id: String = "",
        var ak: String = "",
        var start_month: String = "",
        var end_month: String = "")
