/*
 * Request body of three nullable strings, account_id, ak and vtt_app_no, so any of them may be
 * null.
 */
package com.calrevo.ffts.model.remote.associatetag

data class AssociateVttWithLoginedTokenReq(
    var account_id:String?,
    var ak:String?,
    var vtt_app_no:String?
)
