/*
 * Subclassing TypeToken keeps ArrayList<TransactionData> at runtime, so Gson can deserialize
 * transaction lists.
 */
package com.calrevo.ffts.repository.transaction

import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.google.gson.reflect.TypeToken

class TransactionDataListTypeToken : TypeToken<ArrayList<TransactionData>>()
