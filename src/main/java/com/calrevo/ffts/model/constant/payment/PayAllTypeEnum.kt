/*
 * Holds one pay-all type constant, OUTSTANDING.
 */
package com.calrevo.ffts.model.constant.payment

enum class PayAllTypeEnum {
    OUTSTANDING
}
