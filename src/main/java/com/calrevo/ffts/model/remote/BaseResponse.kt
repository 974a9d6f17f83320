/*
 * Open, serializable base response; result starts false, result_code -1 and message empty, and all
 * three are nullable.
 */
package com.calrevo.ffts.model.remote

import java.io.Serializable

open class BaseResponse(
    var result: Boolean? = false,
    var result_code: Int? = -1,
    var message: String? = ""
) : Serializable
