/*
 * Gson reads one event's promotion state, card and autopayment flags, promotion window, banner and
 * license number; the shared response fields come from BaseResponse.
 */
package com.calrevo.ffts.model.remote.promotion

import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Only banner is declared nullable; promotionStartTime and promotionEndTime arrive as Long values
 * bounding the promotion.
 */
data class SpecialEventResponse(
        @SerializedName("dsva_setup") val isDsvaSetup: Boolean,
        @SerializedName("is_promotion_started") val isPromotionStarted: Boolean,
        @SerializedName("joined_promotion") val isJoinedPromotion: Boolean,
        @SerializedName("creditcard_in_autopayment") val isCreditCardInAutoPayment: Boolean,
        @SerializedName("creditcard_in_elmelin") val isCreditCardInElmeLin: Boolean,
        @SerializedName("promotion_start_time") val promotionStartTime: Long,
        @SerializedName("promotion_end_time") val promotionEndTime: Long,
        @SerializedName("available_to_join") val isAvailableToJoin: Boolean,
        @SerializedName("banner") val banner: Banner?,
        @SerializedName("license_number") val licenseNumber: String
) : BaseResponse()
