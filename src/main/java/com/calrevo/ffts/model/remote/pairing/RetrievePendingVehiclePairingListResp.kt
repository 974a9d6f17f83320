/*
 * Extends BaseResponse and carries the pending vehicle pairing list as a single nullable string.
 */
package com.calrevo.ffts.model.remote.pairing

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrievePendingVehiclePairingListResp(
    var vehicle_pairing_list: String?
) : BaseResponse()
