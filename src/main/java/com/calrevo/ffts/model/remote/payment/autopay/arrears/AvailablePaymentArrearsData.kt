/*
 * Mutable holder for arrears payment options and a DDA account flag, starting as false with an
 * empty list.
 */
package com.calrevo.ffts.model.remote.payment.autopay.arrears

import com.calrevo.ffts.model.remote.payment.autopay.AvailablePaymentArrearsOption

class AvailablePaymentArrearsData {
    var isDdaAcctExists = false
    var availableDSVATopUpArrearsOptionList =
        ArrayList<AvailablePaymentArrearsOption>()
}
