/*
 * Request body that sends a new password along with a reset token.
 */
package com.calrevo.ffts.model.remote.login

data class ConfirmResetPasswordReq(
    var account_id: String?,
    var ak: String?,
    var client_id: String?,
    var password: String?,
    var token: String?
)
