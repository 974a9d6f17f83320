/*
 * Names the purposes a payment can serve, with no attached data.
 */
package com.calrevo.ffts.model.constant.payment

enum class PaymentPurposeEnum {
    Transaction,
    AutoPaySetup,
    ApplyVTTPayForTag;
}
