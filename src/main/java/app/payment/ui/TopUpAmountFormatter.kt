/*
 * Turns BigDecimal amounts into display strings with DecimalFormat, using the default locale's
 * symbols and grouping digits by threes.
 */
package app.payment.ui

import app.log.Logger
import java.math.BigDecimal
import java.text.DecimalFormat

object TopUpAmountFormatter {
    /**
     * Format an amount without fraction digits, grouped by thousands
     */
    fun formatWholeAmount(minMaxValue: BigDecimal): String {
        // A new formatter is made on every call. DecimalFormat's default HALF_EVEN rounding
        // applies, so in an English locale 1234567.89 gives 1,234,568.
        val formatter = DecimalFormat().apply {
            minimumIntegerDigits = 1
            maximumIntegerDigits = 99
            minimumFractionDigits = 0
            maximumFractionDigits = 0
            groupingSize = 3
            isGroupingUsed = true
        }
        return formatter.format(minMaxValue)
    }

    /**
     * For example, 1234.5 with the defaults gives 1,234.50 in an English locale. With
     * fractionDigits 0 and useGrouping false it gives 1234, since HALF_EVEN rounds the half toward
     * the even digit.
     */
    fun formatAmount(amountInBigDecimal: BigDecimal, fractionDigits: Int = 2, useGrouping: Boolean = true): String {
        val formatter = DecimalFormat().apply {
            Logger.root.info("setupTopUpValueFormat(), amount: $amountInBigDecimal, fractionDigits: $fractionDigits")
            minimumIntegerDigits = 1
            maximumIntegerDigits = 99
            minimumFractionDigits = fractionDigits
            maximumFractionDigits = fractionDigits
            groupingSize = 3
            isGroupingUsed = useGrouping
        }
        Logger.root.info("setupTopUpValueFormat(), amount: $amountInBigDecimal, fractionDigits: $fractionDigits, formatter.format(amountInBigDecimal): ${formatter.format(amountInBigDecimal)}")
        return try {
            formatter.format(amountInBigDecimal)
        } catch (e: Exception) {
            Logger.root.error(e)
            // If formatting throws, the plain BigDecimal string is returned, unrounded and
            // ungrouped.
            amountInBigDecimal.toString()
        }
    }
}
