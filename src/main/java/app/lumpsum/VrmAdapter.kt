/*
 * Lists VrmData rows as a checkbox plus a label. A tap on either one passes that row's item to
 * onItemClick.
 */
package app.lumpsum

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxRowBinding

class VrmAdapter(private val onItemClick: (VrmData) -> Unit) : RecyclerView.Adapter<VrmViewHolder>() {

    private var items =  emptyList<VrmData>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VrmViewHolder {
        val binding = CheckBoxRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VrmViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VrmViewHolder, position: Int) {
        val item = items[holder.bindingAdapterPosition]
        with(holder.binding) {
            // The box shows the stored isChecked value. A tap on the label alone leaves the box
            // unchanged and only reaches the callback.
            checkBox.isChecked = item.isChecked
            checkBox.setOnClickListener { onItemClick(item) }
            labelText.setOnClickListener { onItemClick(item) }
            labelText.text = item.vrm
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<VrmData>) {
        // Replaces the whole list and redraws every row.
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
