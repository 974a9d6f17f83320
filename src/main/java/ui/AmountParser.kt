package ui

import java.math.BigDecimal

/** Reads an amount typed in a top-up field (digits, commas already stripped by the caller). */
object AmountParser {
    /** An empty or unreadable text is zero. */
    fun parse(text: String?): BigDecimal = text?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
}
