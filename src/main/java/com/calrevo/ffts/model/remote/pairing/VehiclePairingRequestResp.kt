/*
 * Extends BaseResponse with one String request id and marks it Serializable.
 */
package com.calrevo.ffts.model.remote.pairing

import com.calrevo.ffts.model.remote.BaseResponse
import java.io.Serializable

data class VehiclePairingRequestResp(
    var vehicle_pairing_request_id: String
): BaseResponse(),Serializable
