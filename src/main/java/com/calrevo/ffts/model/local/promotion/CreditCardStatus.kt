/*
 * Card status values, with UNKNOWN as the fallback for unmapped codes.
 */
package com.calrevo.ffts.model.local.promotion

enum class CreditCardStatus {
    ACTIVE, SUSPENDED, UNKNOWN
}
