/*
 * Same as CommonRequest plus a channel field; all three are required strings.
 */
package com.calrevo.ffts.model.remote

data class CommonRequestV2(
    var account_id: String,
    var ak: String,
    var channel: String,
)
