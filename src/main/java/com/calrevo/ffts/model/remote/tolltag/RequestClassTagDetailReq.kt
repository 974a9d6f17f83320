/*
 * Request data whose two nullable fields have no defaults, so callers must pass both.
 */
package com.calrevo.ffts.model.remote.tolltag

data class RequestClassTagDetailReq (
    var account_id: String?,
    var ak: String?
)
