/*
 * Request for full information by vrm, carrying client credentials, owner name and contact
 * details; no field has a default.
 */
package com.calrevo.ffts.model.remote.vtt

data class RequestFullInfoByVRMReq (
        var client_id: String?,
        var ak : String?,
        var email_address: String?,
        var owner_name: String?,
        var phone_number: String?,
        var vrm: String?
)
