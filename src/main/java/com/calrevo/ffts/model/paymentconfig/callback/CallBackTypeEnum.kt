/*
 * The kinds of flow a CallBackConfig records; serialized with it when saved.
 */
package com.calrevo.ffts.model.paymentconfig.callback

import java.io.Serializable

enum class CallBackTypeEnum : Serializable {
    TransactionPayment,
    DsvaTopUp,
    ApplyTagPayment
}
