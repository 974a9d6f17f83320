/*
 * Request body pairing a refresh token with a login ID, both defaulting to empty strings.
 */
package com.calrevo.ffts.model.remote.authentication

data class RefreshSessionTokenReq(
    var refresh_token: String = "",
    var login_id: String = ""
)
