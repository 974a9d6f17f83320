/*
 * Extends BaseResponse with three nullable string fields, all null by default, and is Serializable
 * for Java serialization.
 */
package com.calrevo.ffts.model.remote.payment.transaction

import com.calrevo.ffts.model.remote.BaseResponse
import java.io.Serializable

data class RetrievePaymentMethodResponse(
    var auto_payment_token_list: String? = null,
    var auto_payment_frequency: String? = null,
    var batch_payment_setting: String? = null,
): BaseResponse(), Serializable
