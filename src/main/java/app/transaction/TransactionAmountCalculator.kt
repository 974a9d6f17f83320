/*
 * Adds the toll amounts from a transaction array to a pay-all list's stored total and returns the
 * sum as a string. Either input may be null or empty and then adds nothing, so with both absent
 * the result is "0".
 */
package app.transaction

import app.log.Logger
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.model.remote.payment.transaction.TransactionPayAll
import java.math.BigDecimal

object TransactionAmountCalculator {

    fun calculateTotal(
        currentData: Array<TransactionData>?,
        payAllTransactionList: TransactionPayAll?
    ): String {
        var amountTotal: BigDecimal = BigDecimal.ZERO

        currentData?.run {
            if (isNotEmpty()) {
                this.forEach {
                    // A null toll_amount counts as zero instead of breaking the sum.
                    amountTotal += (it.toll_amount ?: BigDecimal.ZERO)
                }
                Logger.debug("transactionList")
            }

        }

        payAllTransactionList?.run {
            if (dataList.isNotEmpty()) {
                // Takes the list's own amountTotal rather than summing dataList items, and only
                // when dataList is non-empty.
                amountTotal += this.amountTotal
                Logger.debug("transactionIdList")
            }
        }

        Logger.debug("TransactionAmountHelper.getAmountTotal(), amountTotal: $amountTotal")
        return amountTotal.toString()
    }
}
