/*
 * Serializable holder of three non-null strings: client_id, ak and data.
 */
package com.calrevo.ffts.model.local

import java.io.Serializable

data class BackendLogReq(

    var client_id: String,
    var ak: String,
    var data: String
) : Serializable
