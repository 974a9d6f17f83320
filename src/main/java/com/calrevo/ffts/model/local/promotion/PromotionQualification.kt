/*
 * Lists the results that promotionQualificationStatus can derive.
 */
package com.calrevo.ffts.model.local.promotion

enum class PromotionQualification {
    FULLY_MATCH,
    NO_DSVA,
    NO_CREDIT_CARD_AS_AUTO_TOP_UP_METHOD,
    ENROLLED,
    NOT_STARTED,
    UNKNOWN,
}
