/*
 * Bundles client_id, ak, a login name and a numeric account type, all nullable.
 */
package com.calrevo.ffts.model.remote.signup

data class VerifyLoginNameReq(
    var client_id:String?,
    var ak:String?,
    var login_name:String?,
    var account_type:Int?
)
