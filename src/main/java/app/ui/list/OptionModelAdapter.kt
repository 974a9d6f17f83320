/*
 * Shows option models as one-line text rows in a RecyclerView and passes clicks on enabled rows to
 * the given listener. Each bind stores the row position in the item view's tag, and the click
 * handler, set once per holder, reads it back to find the model in items. Rows with id -999 get
 * header styling, and disabled rows are grey and ignore clicks.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageBinding
import app.log.Logger
import com.calrevo.ffts.R
import com.veldevex.core.model.locale.BaseOptionModel
import ui.ClickTracker

class OptionModelAdapter(
    private val act: Context,
    private val onCustomItemClickListener: OptionItemClickListener,
) : RecyclerView.Adapter<OptionModelAdapter.OptionItemViewHolder>() {

    /**
     * Read by both bind and the click handler, and grown only by addItems.
     */
    private val items = ArrayList<BaseOptionModel>()

    inner class OptionItemViewHolder(private val binding: MessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BaseOptionModel, position: Int) {
            with(item) {
                // This is refreshed on every bind, so a recycled holder's click handler finds its
                // current model.
                itemView.tag = position
                // nameRes is a string resource id and is resolved through the context given to the
                // adapter.
                binding.messageText.text = act.getString(nameRes)
                if (id == -999) {
                    // The appearance is set before the colour because a style can carry its own
                    // text colour, which would replace a colour set earlier.
                    binding.messageText.setTextAppearance(R.style.MessageHeader)
                    binding.messageText.setTextColor(
                        ContextCompat.getColor(act, R.color.purple_200)
                    )
                } else {
                    binding.messageText.setTextAppearance(R.style.MessageText)
                    Logger.info("onBind(), item.isDisable: $isDisable")
                    val textColor = ContextCompat.getColor(
                        act,
                        if (isDisable) R.color.grey else R.color.black
                    )
                    binding.messageText.setTextColor(textColor)
                }
            }
        }

        init {
            itemView.setOnClickListener { v ->
                ClickTracker.preventDoubleClick(v, ClickTracker.DEFAULT_INTERVAL)
                // The model comes from the tag: a row last bound at position 3 reads items[3].
                val item = items[v.tag as Int]
                val unavailable = item.isDisable
                if (unavailable) {
                    return@setOnClickListener
                }
                onCustomItemClickListener.onItemClick(v, item)
            }
        }
    }

    /**
     * Items are appended at the end, and no change is signalled here, so rows already shown stay
     * as they were until the adapter is notified.
     */
    fun addItems(list: MutableList<BaseOptionModel>) {
        items.addAll(list)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionItemViewHolder {
        val binding = MessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: OptionItemViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    companion object

}
