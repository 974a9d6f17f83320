/*
 * Request data for activation code validation; every field defaults to an empty string.
 */
package com.calrevo.ffts.model.remote.tolltag

data class ActivationCodeValidationReq(
    var client_id: String = "",
    var ak: String = "",
    var toll_tag_id: String = "",
    var activation_code: String = ""
)
