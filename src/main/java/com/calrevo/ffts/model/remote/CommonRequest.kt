/*
 * Data class pairing account_id with ak for a request body.
 */
package com.calrevo.ffts.model.remote

data class CommonRequest(
    var account_id: String,
    var ak: String,
)
