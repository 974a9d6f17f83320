/*
 * Lists payment methods, one row each, with a type label, a description and a number. The label is
 * chosen by matching the payment_type string against enum method names and reading the matching
 * localized string through the fragment. setItems replaces the whole list and redraws every row.
 * No click handling is attached, so rows are display-only.
 */
package payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentMethodItemBinding
import app.ui.base.BaseFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.model.constant.auto.DSVAAutoPaymentMethodRemoteEnum
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData

class PaymentMethodAdapter(
    private val fragment: BaseFragment,
    private var items: ArrayList<ElmeLinPaymentMethodRemoteData>,
) : RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {

    inner class PaymentMethodViewHolder(private val binding: PaymentMethodItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ElmeLinPaymentMethodRemoteData, position: Int) {
            // A payment_type equal to CreditCard.methodName shows the credit option text, and one
            // equal to BankTransfer.methodName shows the direct deposit text. Any other value,
            // including null, shows a blank label.
            binding.typeText.text = when (data.payment_type) {
                DSVAAutoPaymentMethodRemoteEnum.CreditCard.methodName -> fragment.getString(R.string.dsva_auto_topup_setting_option_credit)
                DSVAAutoPaymentMethodRemoteEnum.BankTransfer.methodName -> fragment.getString(R.string.dsva_auto_topup_setting_option_direct_deposit)
                else -> ""
            }
            // Null fields are written as "" so a recycled row never keeps the previous entry's
            // text.
            binding.descText.text = data.payment_desc ?: ""
            binding.numberText.text = data.number ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        // Inflates with the parent's context each time, so no inflater is held by the adapter.
        val binding = PaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentMethodViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(dataList: ArrayList<ElmeLinPaymentMethodRemoteData>) {
        this.items = dataList
        notifyDataSetChanged()
    }
}
