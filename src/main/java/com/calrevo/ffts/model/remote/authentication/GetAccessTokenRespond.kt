/*
 * Response model whose nullable access token, expiry and token type start as null until set.
 */
package com.calrevo.ffts.model.remote.authentication

import com.calrevo.ffts.model.remote.BaseResponse

class GetAccessTokenRespond : BaseResponse() {
    var access_token: String? = null
    var expiry_datetime: String? = null
    var token_type: String? = null
}
