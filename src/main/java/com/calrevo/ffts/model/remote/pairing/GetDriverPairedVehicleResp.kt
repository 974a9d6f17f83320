/*
 * Paired-vehicle response data that adds a vehicle id, vrm, class, account name, approval option
 * and status to BaseResponse, with none defaulted.
 */
package com.calrevo.ffts.model.remote.pairing

import com.calrevo.ffts.model.remote.BaseResponse

data class GetDriverPairedVehicleResp(
    val veh_id :Long,
    val vrm :String,
    val veh_class :String,
    val designated_veh_acct_name :String,
    val pairing_approval_option :String,
    val veh_pairing_status :String) :BaseResponse()
