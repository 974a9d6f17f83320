/*
 * Serializable login request. login_id, password, ak and ipAddress default to null, but captcha_id
 * and captcha_text must always be passed, even as null.
 */
package com.calrevo.ffts.model.remote.account

import java.io.Serializable

class AccountLoginReq(
    var login_id: String? = null,
    var password: String? = null,
    var ak: String? = null,
    var ipAddress: String? = null,
    var captcha_id: String?,
    var captcha_text: String?
) : Serializable {}
