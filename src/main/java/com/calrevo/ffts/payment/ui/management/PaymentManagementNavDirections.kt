package com.calrevo.ffts.payment.ui.management

import M.m_2
import com.calrevo.ffts.R

/**
 * Each function takes no parameters and passes one R.id value. toDSVA is the back target of
 * PaymentManagementFragment.
 */
abstract class PaymentManagementNavDirections {

    companion object {
        fun toAddPaymentMethod(): m_2 = M.a_2(R.id.paymentManagementToAddPaymentMethod)
        fun toBankAccount(): m_2 = M.a_2(R.id.bankAccount)
        fun toCreditCard(): m_2 = M.a_2(R.id.creditCard)
        fun toDSVA(): m_2 = M.a_2(R.id.paymentManagementToDsva)
    }
}
