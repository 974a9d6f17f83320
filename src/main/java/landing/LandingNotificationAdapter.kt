/*
 * Shows notification entries as RecyclerView rows, each displaying the entry's message and date.
 * Tapping a row passes the row view, tagged with its bind-time position, to the expand listener.
 * Tapping the close icon empties the whole list, refreshes, and then calls the close listener. The
 * adapter keeps a reference to the list it is given rather than a copy, so the caller's list and
 * this adapter's list are the same object.
 */
package landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextItemBinding
import com.calrevo.ffts.model.local.landing.LandingNotificationList
import com.veldevex.core.activity.BaseActivity

class LandingNotificationAdapter(
    activity: BaseActivity,
    private var items: ArrayList<LandingNotificationList>,
    private val onCloseListener: View.OnClickListener,
    private val onExpandListener: View.OnClickListener
) : RecyclerView.Adapter<LandingNotificationAdapter.NotificationViewHolder>() {

    /**
     * Created once from the activity and reused for every row in onCreateViewHolder.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    inner class NotificationViewHolder(private val binding: ImageTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: LandingNotificationList, position: Int) {
            // The shared expand listener has no other way to tell which entry was tapped, so it
            // reads this tag. The value is the position at bind time.
            binding.rootLayout.tag = position
            binding.descriptionView.text = data.message
            binding.nameView.text = data.date
            binding.iconView.setOnClickListener(::onCloseClicked)
            binding.rootLayout.setOnClickListener(onExpandListener)
        }

        private fun onCloseClicked(v: View) {
            // Clears every entry, not only this row, so the whole banner becomes empty. Because
            // items is the caller's list, the caller sees it emptied too.
            this@LandingNotificationAdapter.items.clear()
            this@LandingNotificationAdapter.notifyDataSetChanged()
            onCloseListener.onClick(v)
        }
    }

    fun getItems(): ArrayList<LandingNotificationList> {
        return this.items
    }

    fun getItem(index: Int): LandingNotificationList? {
        // Returns null only for an empty list. An out-of-range index on a non-empty list still
        // throws.
        return if (items.isEmpty()) null else items[index]
    }

    fun getOnCloseListener(): View.OnClickListener {
        return this.onCloseListener
    }

    fun getOnExpandListener(): View.OnClickListener {
        return this.onExpandListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val itemBinding: ImageTextItemBinding = ImageTextItemBinding.inflate(this.inflater, parent, false)
        return NotificationViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(this.items[position], position)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Swaps in the caller's list itself and redraws every row. Later changes to dataList show up
     * here after the next refresh.
     */
    fun setItems(dataList: ArrayList<LandingNotificationList>) {
        this.items = dataList
        notifyDataSetChanged()
    }
}
