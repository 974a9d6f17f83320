/*
 * Response that carries the vehicle country list as one string, empty by default.
 */
package com.calrevo.ffts.model.remote.vehicle

import com.calrevo.ffts.model.remote.BaseResponse

data class GetVehCountryResp(
        val vehicle_country_list: String = ""
) : BaseResponse()
