package app.payment.callback

/** Called with the position of the payment method row the user picked. */
typealias CreditCardSelectionCallback = (Int) -> Unit
