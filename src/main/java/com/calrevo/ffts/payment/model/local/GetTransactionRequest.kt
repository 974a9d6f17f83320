/*
 * Wraps one nullable transaction id in a Serializable request object.
 */
package com.calrevo.ffts.payment.model.local

import java.io.Serializable

class GetTransactionRequest(val psis_txn_id: String?): Serializable
