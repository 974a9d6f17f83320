/*
 * Request data whose ak must be non-null, while the other five fields accept null.
 */
package com.calrevo.ffts.login.dalletro.model.request

data class LoginWithDalleTroReq(
    val ak: String,
    val businessID: String?,
    val client_id: String?,
    val code: String?,
    val code_verifier: String?,
    val state: String?
)
