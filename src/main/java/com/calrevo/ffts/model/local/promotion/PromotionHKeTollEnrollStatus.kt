/*
 * The four combinations of whether the credit card is in payment and whether DSVA is set up.
 */
package com.calrevo.ffts.model.local.promotion

enum class PromotionHKeTollEnrollStatus {
    CREDIT_CARD_IN_PAYMENT_AND_DSVA_SETUP, CREDIT_CARD_IN_PAYMENT_AND_DSVA_NOT_SETUP, CREDIT_CARD_NOT_IN_PAYMENT_AND_DSVA_SETUP, CREDIT_CARD_NOT_IN_PAYMENT_AND_DSVA_NOT_SETUP
}
