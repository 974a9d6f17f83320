/*
 * Holds two string constants used as remote config keys, grouped in one object.
 */
package com.calrevo.ffts.model.constant.remote_config

object RemoteConfigConstant {

    const val RC_messageViewContent = "messageViewContent"

    // Encourage user Set AutoPayment
    const val RC_ENCOURAGE_AUTO_PAYMENT_MESSAGE = "encourageAutoPaymentSetUpMessage"
}
