/*
 * Request body pairing login_id and password with ak, client_id and vtt_app_no, all non-null.
 */
package com.calrevo.ffts.model.remote.associatetag

data class AssociateVttWithUserCredentialReq(
    var ak:String,
    var client_id:String,
    var login_id:String,
    var password:String,
    var vtt_app_no:String
)
