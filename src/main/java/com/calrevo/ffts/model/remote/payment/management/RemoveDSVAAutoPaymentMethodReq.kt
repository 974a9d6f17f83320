/*
 * Groups three nullable, mutable strings: account_id, ak and payment_method_id.
 */
package com.calrevo.ffts.model.remote.payment.management

data class RemoveDSVAAutoPaymentMethodReq(var account_id:String?, var ak:String?, var payment_method_id: String?)
