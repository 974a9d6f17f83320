/*
 * The three promotion API types a caller can choose between.
 */
package com.calrevo.ffts.model.local.promotion

enum class PromotionAPIType {
    FULLY_MATCH, CLONE_CARD, CALREVO_CLUB
}
