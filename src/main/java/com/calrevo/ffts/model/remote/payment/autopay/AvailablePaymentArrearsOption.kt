/*
 * Holds one arrears option name, and is Serializable so instances can go through Java
 * serialization.
 */
package com.calrevo.ffts.model.remote.payment.autopay

import java.io.Serializable

data class AvailablePaymentArrearsOption(
        var option_name: String?): Serializable
