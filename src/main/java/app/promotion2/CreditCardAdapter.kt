/*
 * Shows a list of promotion credit cards and tracks one selected card. Binding outlines the row at
 * selectedPosition and resets every other row. A click moves selectedPosition to the tapped row,
 * tells the optional listener and redraws the whole list. getSelectedCreditCard then reads the
 * card at that position.
 */
package app.promotion2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCardBinding
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.promotion.PromotionCreditCardData

class CreditCardAdapter(private val creditCardList: List<PromotionCreditCardData>) :
    RecyclerView.Adapter<CreditCardAdapter.CreditCardViewHolder>() {

    /**
     * Starts at 0, so the first card shows as selected before any click.
     */
    private var selectedPosition: Int = 0
    private var onCardSelected: ((PromotionCreditCardData) -> Unit)? = null

    fun getSelectedCreditCard(): PromotionCreditCardData? {
        // absoluteAdapterPosition can report NO_POSITION, so that value yields null instead of
        // indexing the list.
        return if (selectedPosition != RecyclerView.NO_POSITION) {
            creditCardList[selectedPosition]
        } else {
            null
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardViewHolder {
        val binding = ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CreditCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CreditCardViewHolder, position: Int) {
        val context = holder.itemView.context
        // Both branches set width and color because holders are recycled; without the reset branch
        // a reused row would keep the selected outline.
        if (position == selectedPosition) {
            // Set the stroke width for the selected item
            holder.binding.cardView.strokeWidth =
                context.resources.getDimensionPixelSize(R.dimen.paddingCardStroke)
            holder.binding.cardView.strokeColor =
                ContextCompat.getColor(context, R.color.primaryColor)
            // Set the line color for the selected item
            holder.binding.cardView.setStrokeColor(context.getColor(R.color.primaryColor))
        } else {
            // Reset the stroke color and width for non-selected items
            holder.binding.cardView.setStrokeColor(
                ContextCompat.getColor(
                    context,
                    R.color.stroke_color
                )
            )
            holder.binding.cardView.strokeWidth =
                context.resources.getDimensionPixelSize(R.dimen.strokeWidth)
        }

        holder.binding.titleText.text = creditCardList.get(position).cardNumber
        holder.itemView.setOnClickListener {
            onItemClick(holder, position, it)
        }
    }

    private fun onItemClick(
        holder: CreditCardViewHolder,
        position: Int,
        view: View
    ) {
        // Selection follows the holder's current adapter position, while the callback uses the
        // position captured when the row was bound.
        selectedPosition = holder.absoluteAdapterPosition
        onCardSelected?.invoke(creditCardList[position])
        // Rebinds every row so the old selection loses its outline and the new one gains it.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return creditCardList.size
    }

    fun setOnCardSelectedListener(callback: ((PromotionCreditCardData) -> Unit)?) {
        onCardSelected = callback
    }

    class CreditCardViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root)
}
