/*
 * Hides the transaction detail's pay button unless the transaction's view type, worked out from
 * the latest status, may still be paid.
 */
package transactiondetail

import android.content.Context
import android.view.View
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveTxnDetailResp
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.model.constant.TransactionViewType
import databinding.FragmentTransactionDetailBinding

/** The detail's action: the pay button stays only while the backend's status still asks for payment. */
class ActionSection(
    private val context: Context,
    private val binding: FragmentTransactionDetailBinding,
) {
    fun bind(transaction: TransactionData, status: String?, data: RetrieveTxnDetailResp?) {
        // A status from the detail call wins; when it is null, the list item's own
        // transaction_status is used. The button is only ever hidden here, never shown again.
        when (TransactionViewType.getTypeById(transaction, status ?: transaction.transaction_status)) {
            TransactionViewType.FSN, TransactionViewType.ISN, TransactionViewType.TOLL, TransactionViewType.Processing -> {}
            else -> binding.btnPay.visibility = View.GONE
        }
    }
}
