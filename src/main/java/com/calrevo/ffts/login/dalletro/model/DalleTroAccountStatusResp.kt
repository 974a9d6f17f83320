package com.calrevo.ffts.login.dalletro.model

import com.calrevo.ffts.model.remote.BaseResponse

/**
 * Whether the logged-in account is linked with the external digital ID.
 */
data class DalleTroAccountStatusResp(var islinkedUp: Boolean?) : BaseResponse()
