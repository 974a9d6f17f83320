package com.calrevo.ffts.payment.ui.management.dsva

/**
 * All possible view types for the top up preference item list.
 */
enum class TopUpPreferenceItemViewType {
    /**
     * Ordinals follow declaration order, so reordering entries changes every ordinal value.
     */
    AddButton,

    CreditCard,

    Bank,

    OneTimeTopUp,
}
