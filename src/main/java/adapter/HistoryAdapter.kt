/*
 * Keeps two lists: the sections in the order they were registered, and the flat rows that the
 * RecyclerView reads. Only notifySectionsChanged rebuilds the rows, so sections or records added
 * later are not shown until it runs for their section. getItemViewType picks heading or record by
 * each row's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * its text views.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.ui.management.dsva.transactionhistory.DSVATopUpTransactionHistoryFragment

/**
 * The top-up history list: each section's heading row followed by its records. Sections are added
 * with [addSection]; [notifySectionsChanged] shows them from the given section on.
 */
class HistoryAdapter(private val context: Context) : RecyclerView.Adapter<HistoryAdapter.RowHolder>() {
    private val sections: MutableList<SectionItem> = ArrayList()
    /** The rows shown: a SectionItem for a heading, a RecordItem for a record. */
    private val rows: MutableList<Any> = ArrayList()

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    fun addSection(section: SectionItem) {
        sections.add(section)
    }

    fun notifySectionsChanged(fromSection: Int) {
        // The start row is found by identity. When that section has no row yet, or the index is
        // past the end, the start is rows.size and nothing is cleared. Example: with sections A
        // (two records) and B (one), rows are [A, a1, a2, B, b1]; fromSection 1 gives start 3, the
        // list is cut to [A, a1, a2], and B is added again with all its current records.
        val start = rows.indexOfFirst { it === sections.getOrNull(fromSection) }.let { if (it < 0) rows.size else it }
        rows.subList(start, rows.size).clear()
        for (section in sections.drop(fromSection)) {
            rows.add(section)
            rows.addAll(section.records)
        }
        // A full refresh is used because every row from start onward may have moved or changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int =
        if (rows[position] is SectionItem) DSVATopUpTransactionHistoryFragment.viewTypeHeader
        else DSVATopUpTransactionHistoryFragment.viewTypeItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val layout = if (viewType == DSVATopUpTransactionHistoryFragment.viewTypeHeader) R.layout.history_section
            else R.layout.history_record
        return RowHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val view = holder.itemView
        when (val row = rows[position]) {
            is SectionItem -> view.findViewById<TextView>(R.id.sectionTitle).text = row.title
            is RecordItem -> {
                view.findViewById<TextView>(R.id.recordTitle).text = row.title
                view.findViewById<TextView>(R.id.recordSubtitle).text = row.subtitle
                view.findViewById<TextView>(R.id.recordDate).text = row.date
                view.findViewById<TextView>(R.id.recordAmount).text = row.amountDisplay
            }
        }
    }
}
