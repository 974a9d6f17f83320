/*
 * Lists special billing items as summary cards and reports a tapped card's item through the
 * callback given to the constructor. setItems copies the list and redraws it, and each holder
 * fills the card's texts from one item.
 */
package s3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardSummaryBinding
import ui.NavigationHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.payment.specialbilling.SpecialBilling

class SpecialBillingAdapter(private val itemClickCallback: (SpecialBilling) -> Unit) :
    RecyclerView.Adapter<SpecialBillingAdapter.SpecialBillingViewHolder>() {
    private var items = mutableListOf<SpecialBilling>()
    override fun onCreateViewHolder(p: ViewGroup, t: Int) =
        SpecialBillingViewHolder(CardSummaryBinding.inflate(LayoutInflater.from(p.context), p, false), itemClickCallback)
    override fun onBindViewHolder(h: SpecialBillingViewHolder, p: Int) = h.bind(items[p])
    override fun getItemCount() = items.size
    /**
     * toMutableList makes a new list, so later changes to the caller's list don't reach the
     * adapter until setItems is called again.
     */
    fun setItems(list: MutableList<SpecialBilling>) { items = list.toMutableList(); notifyDataSetChanged() }
    class SpecialBillingViewHolder(private val binding: CardSummaryBinding, private val itemClickCallback: (SpecialBilling) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(specialBilling: SpecialBilling) {
            with(binding) {
                subtitleText.text = specialBilling.no
                titleText.text = NavigationHelper.getString(R.string.s3_detailMonthlySummaryTitle, specialBilling.dueDay)
                countText.text = specialBilling.vrm
                dateText.text = NavigationHelper.formatAmount(specialBilling.amount)
                durationText.text = NavigationHelper.formatNumber(specialBilling.totalToll)
                // The listener is set again on each bind, so a recycled card calls back with the
                // item it now shows, not the one it showed before.
                root.setOnClickListener {
                    itemClickCallback.invoke(specialBilling)
                }
            }
        }
    }
}
