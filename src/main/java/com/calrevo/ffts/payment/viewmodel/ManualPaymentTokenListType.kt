/*
 * Supplies the full generic type ArrayList of ManualPaymentTokenData, which Gson needs to parse a
 * JSON array into that list.
 */
package com.calrevo.ffts.payment.viewmodel

import com.calrevo.ffts.payment.model.remote.manual_payment.ManualPaymentTokenData
import com.google.gson.reflect.TypeToken

class ManualPaymentTokenListType : TypeToken<ArrayList<ManualPaymentTokenData>>()
