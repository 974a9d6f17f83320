/*
 * Shows spinner models as one-line text rows in a RecyclerView and passes clicks on enabled rows
 * to the given listener. Bind stores each row's position in the item view's tag, and the click
 * handler, set once per holder, uses it to find the model in items. Rows with id -999 are styled
 * as headers, and disabled rows are grey and ignore clicks.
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
import com.veldevex.core.model.locale.BaseSpinnerModel
import ui.ClickTracker

class SpinnerModelAdapter(
    private val act: Context,
    private val onCustomItemClickListener: SpinnerItemClickListener,
) : RecyclerView.Adapter<SpinnerModelAdapter.SpinnerItemViewHolder>() {

    /**
     * Shared by bind and the click handler, and filled only through addItems.
     */
    private val items = ArrayList<BaseSpinnerModel>()

    inner class SpinnerItemViewHolder(private val binding: MessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BaseSpinnerModel, position: Int) {
            with(item) {
                // This is updated on every bind so that a reused holder's click handler points at
                // the model now shown.
                itemView.tag = position
                // The model's name is shown as it is, with no resource lookup.
                binding.messageText.text = name
                if (id == -999) {
                    binding.messageText.setTextAppearance(R.style.MessageHeader)
                    binding.messageText.setTextColor(
                        ContextCompat.getColor(act, R.color.purple_200)
                    )
                } else {
                    // The colour is set after the style because the style can set a text colour of
                    // its own.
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
                // The tag gives the index: a row bound at position 5 looks up items[5].
                val item = items[v.tag as Int]
                val unavailable = item.isDisable
                // Disabled rows end here, so the listener never hears about them.
                if (unavailable) {
                    return@setOnClickListener
                }
                onCustomItemClickListener.onItemClick(v, item)
            }
        }
    }

    /**
     * New models are appended after existing ones, and nothing here tells the RecyclerView that
     * the data changed.
     */
    fun addItems(list: List<BaseSpinnerModel>) {
        items.addAll(list)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpinnerItemViewHolder {
        val binding = MessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpinnerItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SpinnerItemViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    companion object

}
