/*
 * Bundles account_id, ak and vrm; each may be null.
 */
package com.calrevo.ffts.model.remote.pairing

data class VehiclePairingByVrmReq(
    var account_id : String?,
    var ak : String?,
    var vrm : String?
)
