/*
 * Holds one payment method record with nullable fields and implements Serializable, so lists of it
 * can be stored inside AutoPaymentMeansConfig.
 */
package com.calrevo.ffts.payment.model.remote.autopay

import java.io.Serializable

data class ElmeLinPaymentMethodRemoteData (
    var payment_method_id: String?,
    var payment_method_type: String?,
    var payment_desc: String?,
    var payment_type: String?,
    var payment_type_desc: String?,
    var number: String?,
    var priority: Int?,
    var status: String?
) : Serializable
