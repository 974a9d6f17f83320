/*
 * Lists StatementData rows as an icon plus a caption in a RecyclerView, and tapping a row's icon
 * container hands that statement to onDownloadListener. bind stores the row position in the
 * container's tag, and the click handler uses it to index back into statements. Each holder keeps
 * the caption's original colours so that every bind can reset them first. The icon and caption are
 * then tinted with R.color.old when the yyyyMM period parses to a month other than the current
 * one.
 */
package app.statement

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.statement.StatementData
import app.binding.IconCaptionBinding
import app.log.Logger
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ui.ClickTracker

class StatementAdapter(
    private val context: Context,
    dataList: ArrayList<StatementData>,
    private val onDownloadListener: DataCallback<StatementData> // (e-statement, Data) 下載
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * This is held by reference, so setStatements swaps the whole list rather than copying it.
     */
    private var statements: ArrayList<StatementData>
    /**
     * The formatter is shared by all holders. For example, "202403" parses to 1 March 2024 at
     * local midnight.
     */
    val periodFormat = SimpleDateFormat("yyyyMM", Locale.ENGLISH)

    init {
        statements = dataList
    }

    fun bindStatement(holder: StatementViewHolder, position: Int) {
        val data = statements[position]
        holder.bind(data, position)
    }

    /**
     * viewType is ignored because there is only one row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementViewHolder {
        val binding = IconCaptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatementViewHolder(binding)
    }

    fun setStatements(dataList: ArrayList<StatementData>) {
        statements = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return statements.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates StatementViewHolder.
        bindStatement(holder as StatementViewHolder, position)
    }

    inner class StatementViewHolder(private val binding: IconCaptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        
        /**
         * These colours are captured before any bind can tint the caption, so resetting to them
         * restores the layout's own colours.
         */
        private val defaultCaptionColors = binding.captionText.textColors

        init {
            binding.iconContainer.setOnClickListener { view -> onItemClicked(view) }
        }

        private fun onItemClicked(view: View?) {
            // A click listener is always called with the clicked view, which is why the !! is used
            // here.
            ClickTracker.preventDoubleClick(view!!)
            // This reads the position set in bind, indexing statements as they stand at click
            // time.
            val index = view.tag as Int
            val data = statements[index]
            onDownloadListener.onData(data)
        }

        private fun applyDateColor() {
            val color = ContextCompat.getColor(context, R.color.old)
            binding.iconImage.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            binding.captionText.setTextColor(color)
        }

        fun bind(data: StatementData, position: Int) {
            binding.iconContainer.tag = position
            binding.captionText.text = data.title

            var date: Date? = null
            try {
                // A null period becomes "", which parse rejects with an exception, so date stays
                // null and the row keeps its default colours.
                date = periodFormat.parse(data.period ?: "")
            } catch (ex: Exception) {
                Logger.root.error(ex)
            }

            // This reset is needed because a recycled holder may still carry the previous row's
            // tint.
            binding.iconImage.clearColorFilter()
            binding.captionText.setTextColor(defaultCaptionColors)

            if (date != null) {
                val statementCal = Calendar.getInstance()
                statementCal.time = date

                val today = Calendar.getInstance()

                // Year and month are compared against the current time. For example, in March
                // 2024, "202403" keeps the default colours, while "202402", "202303" and any later
                // month are tinted.
                if (statementCal[Calendar.YEAR] != today[Calendar.YEAR] ||
                    statementCal[Calendar.MONTH] != today[Calendar.MONTH]
                ) {
                    applyDateColor()
                }
            }
        }
    }
}
