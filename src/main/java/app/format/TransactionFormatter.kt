/*
 * Turns raw transaction values into display text and resource ids: amounts, date strings, and a
 * status icon and colour. The text formatters catch their own exceptions and fall back to a
 * placeholder, so callers always get a non-null string. The two status methods classify a
 * transaction through TransactionViewType in the same way, so its icon and its colour stay
 * matched.
 */
package app.format

import android.content.Context
import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.TransactionViewType
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TransactionFormatter {

    fun formatAmount(context: Context, amount: BigDecimal?, isIndicatorNeeded: Boolean = false): String {
        Logger.debug("formatAmount(), amount: $amount")

        // DecimalFormat() takes its symbols from the default locale, so in a locale with comma
        // grouping 1234.5 becomes "1,234.50".
        val amountFormatter = DecimalFormat().apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
            setGroupingSize(3)
            isGroupingUsed = true
        }

        var strAmount: String? = null
        try {
            // A null amount is formatted as zero, so the placeholder below appears only when
            // format throws.
            strAmount = amountFormatter.format(amount ?: BigDecimal(0))
        } catch (e: Exception) { }

        if (strAmount == null) {
            strAmount = context.getString(R.string.no_data_placeholder)
        } else if (isIndicatorNeeded) {
            // The suffix goes only on an amount that formatted successfully, never on the
            // placeholder.
            strAmount += " CR"
        }

        Logger.debug("formatAmount(), amount: $amount, strAmount: $strAmount")

        return strAmount
    }

    fun formatDateTime(date: String?): String {
        var parsedDate: Date? = null
        try {
            // A null date becomes "", which makes parse throw and leaves parsedDate null. A value
            // in this pattern comes out with its seconds dropped.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            parsedDate = formatter.parse(date ?: "")
        } catch (e: Exception) { }

        var strDate: String? = null
        try {
            strDate = parsedDate?.let {
                val outputFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                outputFormatter.format(parsedDate)
            }
        } catch (e: Exception) { }

        // A null result here means the parse failed, and it is replaced by "--".
        if (strDate.isNullOrEmpty()) {
            strDate = "--"
        }

        return strDate
    }

    fun formatDate(date: String?): String {
        var parsedDate: Date? = null
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            // DateFormat.parse(String) reads only a leading match, so an input that also carries a
            // time of day still parses, and only its date part is written back out.
            parsedDate = formatter.parse(date ?: "")
        } catch (e: Exception) { }

        var strDate: String? = null
        try {
            strDate = parsedDate?.let {
                val outputFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                outputFormatter.format(parsedDate)
            }
        } catch (e: Exception) { }

        if (strDate.isNullOrEmpty()) {
            strDate = "--"
        }

        return strDate
    }

    fun getStatusIconRes(transactionData: TransactionData): Int {
        // This when has no else, so the compiler requires a branch for every type. Refund shares
        // Waived's icon, and Unknown falls back to the toll icon.
        return when (TransactionViewType.getTypeById(transactionData, transactionData.transaction_status)) {
            TransactionViewType.Refund,
            TransactionViewType.Waived -> R.drawable.ic_transaction_status_waived

            TransactionViewType.PAID -> R.drawable.ic_transaction_status_paid

            TransactionViewType.TOLL,
            TransactionViewType.Unknown -> R.drawable.ic_transaction_status_toll

            TransactionViewType.FSN -> R.drawable.ic_transaction_status_fsn

            TransactionViewType.ISN -> R.drawable.ic_transaction_status_isn

            TransactionViewType.OverDue -> R.drawable.ic_transaction_status_overdue

            TransactionViewType.Processing -> R.drawable.ic_transaction_status_processing
        }
    }

    fun getStatusColorRes(transactionData: TransactionData): Int {
        // Keep these branches in step with getStatusIconRes so each status gets an icon and a
        // colour from the same group.
        return when (TransactionViewType.getTypeById(transactionData, transactionData.transaction_status)) {
            TransactionViewType.Refund,
            TransactionViewType.Waived -> R.color.transaction_status_waived

            TransactionViewType.PAID -> R.color.transaction_status_paid

            TransactionViewType.TOLL,
            TransactionViewType.Unknown -> R.color.transaction_status_toll

            TransactionViewType.FSN -> R.color.transaction_status_fsn

            TransactionViewType.ISN -> R.color.transaction_status_isn

            TransactionViewType.OverDue -> R.color.transaction_status_overdue

            TransactionViewType.Processing -> R.color.transaction_status_processing
        }
    }
}
