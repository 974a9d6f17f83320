/*
 * Wraps an optional GetTokenData payload in a BaseResponse subclass that is also Serializable.
 */
package com.calrevo.ffts.payment.model

import com.calrevo.ffts.model.remote.BaseResponse
import java.io.Serializable

class GetTokenResponse (val data: GetTokenData? = null) : BaseResponse(), Serializable
