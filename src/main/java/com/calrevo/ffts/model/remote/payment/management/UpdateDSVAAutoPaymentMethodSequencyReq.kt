/*
 * Nullable account_id, ak and payment_method_list, the list held as one string.
 */
package com.calrevo.ffts.model.remote.payment.management

data class UpdateDSVAAutoPaymentMethodSequencyReq( var account_id:String?, var ak:String?, var payment_method_list: String?)
