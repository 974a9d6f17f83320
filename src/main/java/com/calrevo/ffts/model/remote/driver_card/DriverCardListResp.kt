/*
 * Base response carrying the driver card list as one string under driver_cards.
 */
package com.calrevo.ffts.model.remote.driver_card

import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.annotations.SerializedName

data class DriverCardListResp (
    @SerializedName("driver_cards") var driver_cards : String?
) : BaseResponse()
