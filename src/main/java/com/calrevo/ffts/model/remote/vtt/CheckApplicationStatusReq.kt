/*
 * Request carrying client credentials, a reference number, vehicle and owner details, an image
 * with its file name, and a captcha id and answer, all nullable.
 */
package com.calrevo.ffts.model.remote.vtt

data class CheckApplicationStatusReq (
        var ak : String?,
        var client_id : String?,
        var image : String?,
        var ref_no : String?,
        var vrm : String?,
        var owner_name: String?,
        var file_name: String?,
        var captcha_id : String?,
        var captcha_text : String?
)
