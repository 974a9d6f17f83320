package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCardBinding3
import callback.DataCallback
import com.calrevo.ffts.model.local.account.SortCutData
import ui.ClickTracker

/** The account home's shortcut buttons: a card each, with its icon and title; a tap hands the shortcut on. */
class ButtonsDataBinding(
    context: Context,
    private val listener: DataCallback<SortCutData>,
) : RecyclerView.Adapter<ButtonsDataBinding.ButtonViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var items: ArrayList<SortCutData> = arrayListOf()

    fun setItems(dataList: ArrayList<SortCutData>) {
        items = dataList
    }

    /** Adds a shortcut at the end, unless the list holds one of its kind already. */
    fun addItem(item: SortCutData) = insertItem(item, null)

    /** Adds a shortcut at [index] (the end when null or past it), unless the list holds one of its kind already. */
    fun insertItem(item: SortCutData, index: Int?) {
        if (items.any { it.id == item.id }) return
        val position = index?.coerceIn(0, items.size) ?: items.size
        items.add(position, item)
        notifyItemInserted(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ButtonViewHolder(ItemCardBinding3.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class ButtonViewHolder(private val binding: ItemCardBinding3) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SortCutData) {
            binding.image.setImageResource(item.iconRes)
            binding.label.text = item.strTitle
            binding.card.contentDescription = item.strTitle
            binding.card.setOnClickListener {
                ClickTracker.preventDoubleClick(it)
                listener.onData(item)
            }
        }
    }
}
