package com.calrevo.ffts.model.remote.landing

/**
 * Unlike the response types, every field here is non-null and required.
 */
data class GetLandingInfoReq(
    var app_version_number:String,           //	app_version_number	String	app 版本號
    var ak:String,
    var client_id:String
)
