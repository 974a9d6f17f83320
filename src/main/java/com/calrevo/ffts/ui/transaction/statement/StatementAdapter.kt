/*
 * Shows statements as a list of button cells, each titled with its statement's title, and passes
 * the tapped statement to the supplied callback. setDataList replaces the contents: it sorts the
 * incoming list by its yyyyMM period, copies it in, and redraws the whole list. Each holder stores
 * its bound position in the button tag. The click handler looks that index up in the adapter's
 * current list, so that list must not change between binding and clicking without a refresh.
 */
package com.calrevo.ffts.ui.transaction.statement

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameButtonBinding
import app.log.Logger
import callback.DataCallback
import ui.ClickTracker
import com.calrevo.ffts.model.remote.statement.StatementData
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.Locale

class StatementAdapter(
    private val activity: Activity,
    private var dataList: ArrayList<StatementData>,
    private val onClickListener: DataCallback<StatementData>
) : RecyclerView.Adapter<StatementAdapter.StatementViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    inner class StatementViewHolder(private val binding: FrameButtonBinding) : RecyclerView.ViewHolder(binding.getRoot()) {


        init {
            this.binding.actionButton.setOnClickListener { view: View? -> onItemClick(view!!) }
        }

        fun bind(statement: StatementData, position: Int) {
            this.binding.actionButton.tag = position
            this.binding.titleText.setText(statement.title)
        }

        private fun onItemClick(view: View) {
            ClickTracker.preventDoubleClick(view)
            // The tag holds the position from the most recent bind, and it is read back here to
            // pick the statement from the adapter's current list.
            val position = view.tag as Int
            onClickListener.onData(dataList[position])
        }
    }

    fun setDataList(dataList: ArrayList<StatementData>) {
        Logger.root.info("setDataList(), dataList1: " + dataList.size)
        this.dataList.clear()

        // One formatter is created per call and shared by every comparison in this sort.
        val format = SimpleDateFormat("yyyyMM", Locale.ENGLISH)

        if (dataList.size > 1) {
            // The sort runs in place, so the caller's own list is reordered too; the adapter's
            // list then receives the same item references.
            dataList.sortWith(DateComparator(format))
        }

        Logger.root.info("setDataList(), dataList2: " + dataList.size)
        this.dataList.addAll(dataList)
        Logger.root.info("setDataList(), dataList3: " + this.dataList.size)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementViewHolder {
        val cellBinding = FrameButtonBinding.inflate(this.inflater, parent, false)
        return StatementViewHolder(cellBinding)
    }

    override fun onBindViewHolder(holder: StatementViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    // Orders statements by period, newest first; missing or unparsable periods go last.
    private class DateComparator(val format: SimpleDateFormat) : Comparator<StatementData> {
        /**
         * Each period is parsed again on every comparison. A parse failure is logged and the
         * period is treated as missing, so it sorts after all parsed periods.
         */
        override fun compare(first: StatementData, second: StatementData): Int {
            var secondDate: Date? = null
            if (!second.period.isNullOrEmpty()) {
                try {
                    secondDate = format.parse(second.period!!)
                } catch (ex: Exception) {
                    Logger.root.error(ex)
                }
            }

            var firstDate: Date? = null
            if (!first.period.isNullOrEmpty()) {
                try {
                    firstDate = format.parse(first.period!!)
                } catch (ex: Exception) {
                    Logger.root.error(ex)
                }
            }

            return compareValues(secondDate, firstDate)
        }
    }
}
