/*
 * Extends BaseResponse and carries vehicle_pairing_list as one nullable string, the same field
 * name the pending vehicle response uses.
 */
package com.calrevo.ffts.model.remote.pairing

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveUnpairVehicleListResp(
    var vehicle_pairing_list: String?
) : BaseResponse()
