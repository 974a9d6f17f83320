/*
 * Builds a CallBackConfig for the given type and saves it straight away.
 */
package com.calrevo.ffts.viewmodel.account

import com.calrevo.ffts.model.paymentconfig.callback.CallBackConfig
import com.calrevo.ffts.model.paymentconfig.callback.CallBackTypeEnum

internal fun saveCallBackConfig(type: CallBackTypeEnum) {
    CallBackConfig(type).save()
}
