/*
 * Shows a list of DDA account items as checkable rows, with one position marked as selected.
 * setItems replaces the list and redraws it, and each holder's bind checks the row whose position
 * equals selectedPosition. A tap stores the tapped position and redraws every row, so only that
 * row stays checked. Callers read the choice through getSelectedItem or getSelectedPosition.
 */
package s1

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckableRowBinding3
import ui.ClickTracker
import com.calrevo.ffts.model.remote.payment.dda.DDAAccountItem
import com.veldevex.core.activity.BaseActivity

class DdaAccountAdapter(act: BaseActivity) : RecyclerView.Adapter<DdaAccountAdapter.DdaAccountViewHolder>() {
    private var items: List<DDAAccountItem> = ArrayList()
    /**
     * Starts at 0 and is reset to 0 by setItems when it would point past the new list.
     */
    private var selectedPosition = 0

    /**
     * With an empty list, index 0 is out of range and this throws, so at least one item must have
     * been set first.
     */
    fun getSelectedItem(): DDAAccountItem = items[selectedPosition]
    /**
     * This neither checks the range nor redraws, so the check boxes only follow the new value on
     * the next bind.
     */
    fun setSelectedPosition(pos: Int) { selectedPosition = pos }
    fun getSelectedPosition(): Int = selectedPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DdaAccountViewHolder {
        val binding = CheckableRowBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return DdaAccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DdaAccountViewHolder, position: Int) {
        holder.bind(position, items[position])
    }

    override fun getItemCount(): Int = items.size
    fun setItems(dataList: List<DDAAccountItem>) { items = dataList; if (selectedPosition >= dataList.size) selectedPosition = 0; notifyDataSetChanged() }

    inner class DdaAccountViewHolder(private val binding: CheckableRowBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.contentLayout.setOnClickListener {
                ClickTracker.preventDoubleClick(it)
                // The row's position is stored in its tag by bind()
                selectedPosition = it.tag as Int
                // The full refresh rebinds both the previously checked row and the tapped one,
                // which clears the old check.
                notifyDataSetChanged()
            }
        }

        fun bind(position: Int, data: DDAAccountItem) {
            binding.contentLayout.tag = position
            binding.checkBox.isChecked = position == selectedPosition
            // A null or empty bank name or card number shows as "-".
            binding.firstLabel.text = if (data.bank_name.isNullOrEmpty()) "-" else data.bank_name
            binding.secondLabel.text = if (data.card_num.isNullOrEmpty()) "-" else data.card_num
        }
    }
}
