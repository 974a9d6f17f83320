/*
 * Mutable login request of four strings, each defaulting to empty.
 */
package com.calrevo.ffts.model.remote.account.rvo

data class VirtualAccountLoginReq(
        var vrm: String = "",
        var phone_number: String = "",
        var email: String = "",
        var ak: String = ""
)
