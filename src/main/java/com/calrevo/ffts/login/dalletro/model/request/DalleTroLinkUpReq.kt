/*
 * Serializable data class bundling five nullable strings: access token, ak, login ID, openID and
 * password.
 */
package com.calrevo.ffts.login.dalletro.model.request

import java.io.Serializable

data class DalleTroLinkUpReq(
    val access_token: String?,
    val ak: String?,
    val login_id: String?,
    val openID: String?,
    val password: String?
) : Serializable
