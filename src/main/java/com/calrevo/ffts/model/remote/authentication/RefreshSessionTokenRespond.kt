/*
 * Response model with the same three nullable token fields as GetAccessTokenRespond, built on
 * BaseResponse.
 */
package com.calrevo.ffts.model.remote.authentication

import com.calrevo.ffts.model.remote.BaseResponse

class RefreshSessionTokenRespond : BaseResponse() {
    var access_token: String? = null
    var expiry_datetime: String? = null
    var token_type: String? = null
}
