/*
 * Nullable saved-payment-method fields extending BaseResponse.
 */
package com.calrevo.ffts.model.remote.payment.management

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveSavedPaymentMethodResp(var id: Int?, var number: String?, var payment_desc: String?,
                                          var payment_method: String?, var suspended:Boolean?):BaseResponse(){

    /**
     * False when id is -1 or suspended is true; null values count as saved.
     */
    fun hasSavedPaymentMethod(): Boolean{
        return id != -1 && suspended != true
    }
}
