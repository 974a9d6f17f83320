/*
 * Mutable request data class whose four nullable fields all default to null.
 */
package com.calrevo.ffts.model.remote.tolltag

data class DisableVTTTagReq(
    var account_id: String? = null,
    var ak: String? = null,
    var password: String? = null,
    var vehicle_id_list: String? = null
)
