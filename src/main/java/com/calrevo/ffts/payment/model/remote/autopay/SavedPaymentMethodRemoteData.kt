/*
 * Holds one saved payment method record with nullable fields, including a suspended flag, and
 * implements Serializable.
 */
package com.calrevo.ffts.payment.model.remote.autopay

import java.io.Serializable

data class SavedPaymentMethodRemoteData (
        var id: String?,
        var payment_method: String?,
        var payment_desc: String?,
        var payment_type: String?,
        var number: String?,
        var suspended: Boolean?
) : Serializable
