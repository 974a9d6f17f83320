/*
 * Shows TollDomain entries as a checkable RecyclerView list, labelled with each entry's display
 * name for the context's current locale. One items list backs counts, binding and row clicks.
 * setItems replaces that list and redraws at once, with no filtering step. A tap flips isChecked
 * on the item object itself and reports the new state to the listener.
 */
package app.checklist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCheckableRowBinding
import app.log.Logger
import com.calrevo.ffts.model.remote.account.TollDomain
import language.LanguageHelper
import ui.OnItemCheckListener

class TollDomainAdapter(
    private val context: Context,
    private val listener: OnItemCheckListener<TollDomain>
) : RecyclerView.Adapter<TollDomainAdapter.TollDomainHolder>() {

    private var items = ArrayList<TollDomain>()

    fun getCheckedCount(): Int = items.count { it.isChecked }
    fun getCheckedItems(): List<TollDomain> = items.filter { it.isChecked }
    /**
     * Returns the live list rather than a copy, so the caller's changes show after the next
     * notify.
     */
    fun getItems(): ArrayList<TollDomain> = items

    inner class TollDomainHolder(private val binding: ItemCheckableRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.divider.setOnClickListener {
                // Indexed by the position stored in the tag during bind.
                val item = getItems()[it.tag as Int]
                item.isChecked = !item.isChecked
                binding.checkBox.isChecked = item.isChecked
                listener.onItemChecked(item, item.isChecked)
            }
            binding.titleText.visibility = View.GONE
        }

        fun bind(data: TollDomain, position: Int) {
            binding.divider.tag = position
            // The locale is read on every bind, so a changed language shows once rows are bound
            // again.
            val displayName = data.getDisplayNameByLanguage(LanguageHelper.getLocale(context))
            // A missing or empty name shows as "-".
            binding.subtitleText.text = if (displayName.isNullOrEmpty()) "-" else displayName
            binding.checkBox.isChecked = data.isChecked
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TollDomainHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TollDomainHolder {
        val binding = ItemCheckableRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TollDomainHolder(binding)
    }

    fun setItems(items_: ArrayList<TollDomain>) {
        // The given list is kept by reference, not copied.
        items = items_
        notifyDataSetChanged()
    }

    fun selectAll(isSelected: Boolean) {
        Logger.debug("selectAll()1. , isSelected: $isSelected, getCheckedItemCount:${getCheckedCount()}")
        // Every item is changed, since nothing is hidden here.
        items.forEach { it.isChecked = isSelected }
        notifyDataSetChanged()
        Logger.debug("selectAll()2. , isSelected: $isSelected, getCheckedItemCount:${getCheckedCount()}")
    }

}
