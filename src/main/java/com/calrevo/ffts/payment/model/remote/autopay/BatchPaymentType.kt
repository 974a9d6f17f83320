/*
 * Lists batch payment types keyed by integer codes.
 */
package com.calrevo.ffts.payment.model.remote.autopay

enum class BatchPaymentType(val value: Int) {
    PER_TRIP(1),
    PER_DAY(2),
    UNKNOWN(0);

    companion object {
        /**
         * Example: fromInt(2) gives PER_DAY, and an unmatched code such as 5 gives UNKNOWN.
         */
        fun fromInt(value: Int): BatchPaymentType {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
