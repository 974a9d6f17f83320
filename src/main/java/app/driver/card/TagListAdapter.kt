/*
 * Holds two lists of tags: every tag from setData, and the shown subset that the filter narrows.
 * setData resets both lists to the same one. The Filter builds a new subset from allTags on its
 * worker thread and publishes it into shownTags, so each filter run starts from the full list, not
 * from the last result. Rows bind from shownTags only.
 */
package app.driver.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.twopiecetag.TagListItem
import com.veldevex.core.activity.BaseActivity

/**
 * The tags of a driver (DriverCardManagementFragment): each row shows the tag's id, vehicle class
 * and status; a tap hands the tag to onItemClick. The filter keeps the tags whose id holds the text.
 */
class TagListAdapter(private val act: BaseActivity, private val onItemClick: DataCallback<TagListItem>) :
    RecyclerView.Adapter<TagListAdapter.TagHolder>() {

    class TagHolder(view: View) : RecyclerView.ViewHolder(view)

    private var allTags: List<TagListItem> = emptyList()
    private var shownTags: List<TagListItem> = emptyList()

    fun setData(tags: List<TagListItem>) {
        allTags = tags
        shownTags = tags
        notifyDataSetChanged()
    }

    /**
     * Each call returns a new Filter that keeps no state of its own and reads allTags when
     * filtering runs.
     */
    fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(text: CharSequence?) = FilterResults().apply {
            // Null or blank text keeps every tag. Otherwise the trimmed text is matched anywhere
            // in vc_tag_id, ignoring case. For example, " 12" becomes "12" and keeps a tag whose
            // id is "a120".
            values = allTags.filter { text.isNullOrBlank() || it.vc_tag_id.contains(text.trim(), ignoreCase = true) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(text: CharSequence?, results: FilterResults) {
            shownTags = results.values as List<TagListItem>
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = shownTags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagHolder(LayoutInflater.from(parent.context).inflate(R.layout.driver_card_item, parent, false))

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val tag = shownTags[position]
        holder.itemView.findViewById<TextView>(R.id.driverCardId).text = tag.vc_tag_id
        holder.itemView.findViewById<TextView>(R.id.driverCardClass).text = tag.vehilce_class
        holder.itemView.findViewById<TextView>(R.id.driverCardDate).text = tag.status
        // The listener captures the tag bound at this moment, so a tap reports the row's tag from
        // shownTags as it was at bind time.
        holder.itemView.setOnClickListener { onItemClick.onData(tag) }
    }
}
