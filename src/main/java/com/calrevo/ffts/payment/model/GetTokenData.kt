/*
 * Holds an access token, its expiry and its token type, all nullable strings, in a Serializable
 * class.
 */
package com.calrevo.ffts.payment.model

import java.io.Serializable

class GetTokenData(
    val accessToken: String? = null,
    val expiresOn: String? = null,
    val tokenType: String? = null
) : Serializable
