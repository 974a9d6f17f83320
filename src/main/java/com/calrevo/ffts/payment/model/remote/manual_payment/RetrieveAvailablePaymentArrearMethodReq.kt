/*
 * Request carrying account_id, ak, channel and amount; only amount cannot be null.
 */
package com.calrevo.ffts.payment.model.remote.manual_payment

import java.io.Serializable

class RetrieveAvailablePaymentArrearMethodReq(var account_id: String?, var ak: String?, var channel: String?, var amount: String) :
    Serializable
