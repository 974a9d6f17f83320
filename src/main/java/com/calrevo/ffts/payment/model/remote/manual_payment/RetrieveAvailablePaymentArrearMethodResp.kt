/*
 * Response extending BaseResponse whose arrear method list arrives as one nullable string, not a
 * parsed list.
 */
package com.calrevo.ffts.payment.model.remote.manual_payment

import com.calrevo.ffts.model.remote.BaseResponse
import java.io.Serializable

class RetrieveAvailablePaymentArrearMethodResp(var payment_arrear_method_list: String?) : BaseResponse(),
    Serializable
