/*
 * Lists bank names in a RecyclerView and keeps a single selected row. Each holder writes its row
 * position into the clickable container's tag when bound. A click reads that tag, updates
 * selectedPosition and refreshes only the old and new rows, so rebinding moves the highlight
 * drawable.
 */
package com.calrevo.ffts.ui.setting.closure

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameScreenBinding
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.Bank
import ui.ClickTracker

internal class BankAdapter(act: Activity, dataList: List<Bank>) : RecyclerView.Adapter<BankAdapter.BankViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(act)
    private val bankList: List<Bank> = dataList
    /**
     * -1 means nothing is selected yet; only item clicks change this value.
     */
    var selectedPosition: Int = -1
        private set

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val itemLayout = FrameScreenBinding.inflate(inflater, parent, false)
        return BankViewHolder(itemLayout)
    }

    public override fun onBindViewHolder(vh: BankViewHolder, position: Int) = vh.bind(position)

    override fun getItemCount(): Int = bankList.size

    private fun onItemClick(v: View) {
        // Relies on bind having stored the row position as the tag of this same view.
        val index = v.tag as Int

        val currentPos = selectedPosition
        // Tapping the row that is already selected changes nothing and skips any refresh.
        if (currentPos == index) {
            return
        }

        selectedPosition = index
        // Rebinding both rows moves the highlight, e.g. selecting row 5 while row 2 was selected
        // rebinds 2 without the mask and 5 with it.
        notifyItemChanged(currentPos)
        notifyItemChanged(index)
    }

    inner class BankViewHolder(private val binding: FrameScreenBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.frameContainer.setOnClickListener {
                ClickTracker.preventDoubleClick(it)
                onItemClick(it)
            }
        }

        fun bind(index: Int) {
            binding.messageText.text = bankName(index)
            binding.frameContainer.tag = index
            // Resource 0 removes any background, so recycled holders lose a highlight left over
            // from an earlier row.
            binding.frameContainer.setBackgroundResource(if (index == selectedPosition) R.drawable.selector_mask
            else 0)
        }

        private fun bankName(pos: Int) = bankList[pos].bank_name
    }
}
