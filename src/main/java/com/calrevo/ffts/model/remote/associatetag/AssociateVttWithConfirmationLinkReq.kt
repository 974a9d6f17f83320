/*
 * Request body of six non-null strings, including an email address and phone number, for
 * associating vtt_app_no through a confirmation link.
 */
package com.calrevo.ffts.model.remote.associatetag

data class AssociateVttWithConfirmationLinkReq(
    var ak: String,
    var client_id: String,
    var email_address: String,
    var login_id: String,
    var phone_number: String,
    var vtt_app_no: String
)
