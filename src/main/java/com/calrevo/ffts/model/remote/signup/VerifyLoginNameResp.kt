/*
 * Adds an optional list of suggested names to the shared BaseResponse fields.
 */
package com.calrevo.ffts.model.remote.signup

import com.calrevo.ffts.model.remote.BaseResponse

data class VerifyLoginNameResp(
    var suggested_names:List<String>?
):BaseResponse()
