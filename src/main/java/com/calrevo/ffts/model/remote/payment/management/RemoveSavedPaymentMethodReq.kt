/*
 * Carries account_id, ak and payment_method_id, all nullable mutable strings.
 */
package com.calrevo.ffts.model.remote.payment.management

data class RemoveSavedPaymentMethodReq(var account_id:String?, var ak:String?, var payment_method_id: String?)
