package transactiondetail

import android.content.Context
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveTxnDetailResp
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.viewmodel.transaction.TransactionDetailsViewModel
import databinding.FragmentTransactionDetailBinding

/** The detail's status: the status text the backend gives now, which may be newer than the list's. */
class StatusSection(
    private val context: Context,
    private val binding: FragmentTransactionDetailBinding,
    private val viewModel: TransactionDetailsViewModel,
) {
    fun bind(transaction: TransactionData, status: String?, data: RetrieveTxnDetailResp?) {
        val display = data?.transaction_status_display
        binding.tvStatus.text = if (display.isNullOrEmpty()) transaction.getTransactionStatusDisplayText(context) else display
    }
}
