/*
 * Names two row kinds for a list adapter: PaymentMethod and NoRecord.
 */
package com.calrevo.ffts.payment.ui.management

enum class FastAdapterItemViewType {
    PaymentMethod,
    NoRecord
}
