/*
 * Request for one account's statement detail, naming a month period and format; every field
 * defaults to an empty string.
 */
package com.calrevo.ffts.model.remote.statement

data class RetrieveStatementDetailReq(
        var account_id: String = "",
        var ak: String = "",
        var month_period: String = "",
        var format: String = "")
