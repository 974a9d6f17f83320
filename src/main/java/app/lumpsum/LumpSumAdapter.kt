/*
 * Shows LumpSumData items as cards in a RecyclerView and passes a tapped card's item to the
 * callback given at construction. setItems replaces the whole list and redraws every row. Each
 * bind fills in vrm, the formatted amount and the display status, then tints the card from the
 * status lookup.
 */
package app.lumpsum

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.CardItemBinding14
import ui.NavigationHelper
import app.log.Logger
import com.calrevo.ffts.model.constant.LumpSumEnum
import com.calrevo.ffts.model.remote.rvolumpsum.LumpSumData

class LumpSumAdapter(
    private val context: Context,
    private val onItemClick: (LumpSumData) -> Unit
) : androidx.recyclerview.widget.RecyclerView.Adapter<LumpSumAdapter.LumpSumViewHolder>() {

    /**
     * The list starts empty, so no rows appear until setItems is called.
     */
    private var items: List<LumpSumData> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(dataList: List<LumpSumData>) {
        // The list is stored by reference, and getItemCount and binding read it directly.
        items = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LumpSumViewHolder {
        val binding = CardItemBinding14.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LumpSumViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: LumpSumViewHolder,
        position: Int
    ) {
        holder.bind(items[position])
        val data = items[holder.bindingAdapterPosition]
        Logger.debug("data is is : $data")
        // A new listener is set on each bind and replaces the one left by the row's previous item,
        // so a recycled view reports its current data.
        holder.binding.root.setOnClickListener {
            onItemClick.invoke(data)
        }
    }

    override fun getItemCount() = items.size

    inner class LumpSumViewHolder(
        val binding: CardItemBinding14
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(data: LumpSumData) {
            with(binding) {
                statusText.text = data.vrm
                // A null amount becomes an empty string before formatting.
                dateText.text = NavigationHelper.formatAmount(data.lumpSumAmount.orEmpty())
                applyStatusColors(data)
                titleText.text = data.displayStatus
            }
        }

        private fun applyStatusColors(data: LumpSumData) {
            // The text and divider share the status's mainColor; only the title background uses
            // subColor.
            val text = ContextCompat.getColorStateList(context, LumpSumEnum.getEnum(data.status).mainColor)
            val border = ContextCompat.getColorStateList(context, LumpSumEnum.getEnum(data.status).mainColor)
            val backGround = ContextCompat.getColorStateList(context, LumpSumEnum.getEnum(data.status).subColor)
            binding.divider.backgroundTintList = border
            binding.titleText.setTextColor(text)
            binding.titleText.backgroundTintList = backGround
            binding.dateText.setTextColor(text)
        }
    }
}
