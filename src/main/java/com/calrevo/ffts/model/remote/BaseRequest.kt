/*
 * Open base request holding account_id and session_key, both empty by default.
 */
package com.calrevo.ffts.model.remote

open class BaseRequest(
    var account_id: String = "",
    var session_key: String = ""
)
