/*
 * Request for a tag application status by email, phone and application reference number.
 */
package com.calrevo.ffts.model.remote.vtt

data class CheckVTTStatusReq (
        var client_id: String = "WMM01",
        var ak : String?,
        var email_address: String?,
        var phone_number: String?,
        var vtt_application_ref_no : String?
)
