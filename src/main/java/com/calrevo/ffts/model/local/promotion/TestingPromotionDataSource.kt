/*
 * Defines fixed PromotionLandingData fixtures built in code rather than from a
 * SpecialEventResponse, covering the qualification and enrollment-status branches. Every fixture
 * has zero start and end times, is available to join, shows a banner with empty strings and uses
 * the same licence number; only the boolean flags and the card list differ. The fixtures pass
 * emptyList rather than null, so the card list is present but empty unless cards are given. The
 * happy-flow fixture qualifies as FULLY_MATCH with CREDIT_CARD_IN_PAYMENT_AND_DSVA_SETUP.
 */
package com.calrevo.ffts.model.local.promotion

import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum

// DSVA setting, Promotion period, Has joined promotion,
//  credit card in autopayment, credit card in auto top up,
// promotion start time / end time
val Testing_Happy_Flow_PromotionData =
        PromotionLandingData(
                true,
                true,
                false,
                true,
                true,
                0,
                0,
                true,
                Banner(true, "", ""),
                emptyList(),
                "12345678",
        )

/**
 * Because the promotion has started, joined true gives ENROLLED ahead of the other checks. The
 * enroll status is CREDIT_CARD_IN_PAYMENT_AND_DSVA_SETUP.
 */
val Testing_Enrolled_PromotionData =
        PromotionLandingData(
                true,
                true,
                true,
                true,
                true,
                0,
                0,
                true,
                Banner(true, "", ""),
                emptyList(),
                "12345678",
        )

/**
 * DSVA false gives NO_DSVA. With auto-payment true, the enroll status is
 * CREDIT_CARD_IN_PAYMENT_AND_DSVA_NOT_SETUP.
 */
val Testing_NO_DSVA_PromotionData =
        PromotionLandingData(
                false,
                true,
                false,
                true,
                true,
                0,
                0,
                true,
                Banner(true, "", ""),
                emptyList(),
                "12345678",
        )

/**
 * With DSVA set, the false ElmeLin flag gives NO_CREDIT_CARD_AS_AUTO_TOP_UP_METHOD. The enroll
 * status is CREDIT_CARD_IN_PAYMENT_AND_DSVA_SETUP.
 */
val Testing_NO_AUTO_TOP_UP_PromotionData =
        PromotionLandingData(
                true,
                true,
                false,
                true,
                false,
                0,
                0,
                true,
                Banner(true, "", ""),
                emptyList(),
                "12345678",
        )

/**
 * NO_DSVA wins over the false ElmeLin flag because DSVA is checked first. The enroll status is
 * CREDIT_CARD_NOT_IN_PAYMENT_AND_DSVA_NOT_SETUP.
 */
val Testing_NO_AUTOPAYMENT_NODSVA_PromotionData =
        PromotionLandingData(
                false,
                true,
                false,
                false,
                false,
                0,
                0,
                true,
                Banner(true, "", ""),
                emptyList(),
                "12345678",
        )

/**
 * Gives NO_CREDIT_CARD_AS_AUTO_TOP_UP_METHOD and CREDIT_CARD_NOT_IN_PAYMENT_AND_DSVA_SETUP.
 */
val Testing_NO_AUTOPAYMENT_HAS_DSVA_PromotionData =
        PromotionLandingData(
                true,
                true,
                false,
                false,
                false,
                0,
                0,
                true,
                Banner(true, "", ""),
                emptyList(),
                "12345678",
        )

/**
 * Gives NO_CREDIT_CARD_AS_AUTO_TOP_UP_METHOD and CREDIT_CARD_IN_PAYMENT_AND_DSVA_SETUP. It carries
 * two active credit cards, one with an empty second argument and one with VISA, so the list is
 * non-empty.
 */
val Testing_IN_AUTOPAYMENT_HAS_DSVA_2_CREDIT_CARD_PromotionData =
        PromotionLandingData(
                true,
                true,
                false,
                true,
                false,
                0,
                0,
                true,
                Banner(true, "", ""),
                listOf(
                        PromotionCreditCardData(
                                PaymentMethodEnum.CreditCard.methodName,
                                "",
                                "1234123412341234",
                                CreditCardStatus.ACTIVE,
                        ),
                        PromotionCreditCardData(
                                PaymentMethodEnum.CreditCard.methodName,
                                "VISA",
                                "0000000000000000",
                                CreditCardStatus.ACTIVE,
                        ),
                ),
                "12345678",
        )

/**
 * Same two cards as the previous fixture, but DSVA false gives NO_DSVA and
 * CREDIT_CARD_IN_PAYMENT_AND_DSVA_NOT_SETUP.
 */
val Testing_IN_AUTOPAYMENT_NO_DSVA_2_CREDIT_CARD_PromotionData =
        PromotionLandingData(
                false,
                true,
                false,
                true,
                false,
                0,
                0,
                true,
                Banner(true, "", ""),
                listOf(
                        PromotionCreditCardData(
                                PaymentMethodEnum.CreditCard.methodName,
                                "",
                                "1234123412341234",
                                CreditCardStatus.ACTIVE,
                        ),
                        PromotionCreditCardData(
                                PaymentMethodEnum.CreditCard.methodName,
                                "VISA",
                                "0000000000000000",
                                CreditCardStatus.ACTIVE,
                        ),
                ),
                "12345678",
        )
