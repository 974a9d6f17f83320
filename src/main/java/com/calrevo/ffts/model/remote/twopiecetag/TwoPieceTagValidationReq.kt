/*
 * Validation request with five mutable string fields, each empty by default and set after
 * construction.
 */
package com.calrevo.ffts.model.remote.twopiecetag

data class TwoPieceTagValidationReq(
    var account_id: String = "",
    var ak: String = "",
    var tag_id: String = "",
    var irn: String = "",
    var vehicle_class: String = ""
)
