/*
 * Base response that passes result, code and message to its parent and keeps the purchasable list
 * as a single nullable string.
 */
package com.calrevo.ffts.model.remote.driver_card

import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.annotations.SerializedName

class GetDriverCardPurchasableListResp (
    result: Boolean?,
    result_code: Int?,
    message: String?,
    @SerializedName("purchaseable_list") var purchaseable_list : String?
) : BaseResponse(result, result_code, message)
