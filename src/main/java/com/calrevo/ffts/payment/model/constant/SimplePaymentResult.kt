/*
 * Converts payment status strings or integer codes into a small result enum, falling back to FAIL
 * for anything it does not recognise.
 */
package com.calrevo.ffts.payment.model.constant

import java.io.Serializable

enum class SimplePaymentResult(val resultID: Int, val desc: String) : Serializable {
    SUCCESSFUL(1, "successful"),
    FAIL(2, "FAILURE"),
    Pending(3, "pending"),
    TimeOut(4, "TIMEOUT"),
    CANCEL(3, "CANCEL"),
    SUCCESS(5, "SUCCESS"),
    UNSUCCESSFUL(6, "unsuccessful");

    companion object {
        /**
         * The match ignores case. Both "success" and "SUCCESSFUL" give SUCCESSFUL, so this
         * overload never returns SUCCESS, TimeOut or UNSUCCESSFUL. Null and "timeout" both give
         * FAIL.
         */
        fun getPaymentResultEnum(paymentStatus: String?): SimplePaymentResult {
            val lowerCase = paymentStatus?.lowercase()
            return when (lowerCase) {
                SUCCESS.desc.lowercase(), SUCCESSFUL.desc.lowercase() -> SUCCESSFUL
                CANCEL.desc.lowercase() -> CANCEL
                Pending.desc.lowercase() -> Pending
                else -> FAIL
            }
        }

        /**
         * 1 gives SUCCESSFUL and 2 gives CANCEL. Null or any other value, including 3, gives FAIL.
         * These codes do not follow resultID: 2 gives CANCEL even though FAIL has resultID 2.
         */
        fun getPaymentResultEnum(paymentStatus: Int?): SimplePaymentResult {
            return when (paymentStatus) {
                1 -> SUCCESSFUL
                2 -> CANCEL
                else -> FAIL
            }
        }
    }


}
