/*
 * Response with a nullable request URL alongside the shared BaseResponse fields.
 */
package com.calrevo.ffts.login.dalletro.model

import com.calrevo.ffts.model.remote.BaseResponse

import java.io.Serializable

data class RequestQrUrlRespond(var request_URL: String?) : BaseResponse(), Serializable
