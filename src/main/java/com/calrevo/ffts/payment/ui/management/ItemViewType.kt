/*
 * Names four row kinds: AddButton, DSVA, CreditCard and Bank.
 */
package com.calrevo.ffts.payment.ui.management

enum class ItemViewType {

    AddButton,
    DSVA,
    CreditCard,
    Bank,
}
