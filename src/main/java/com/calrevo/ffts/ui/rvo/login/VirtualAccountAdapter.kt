/*
 * Shows a list of virtual accounts as a single-choice radio list. The adapter keeps the selected
 * index and hands each view holder a shared listener. When a row is tapped, the holder reports its
 * position, the adapter stores it and redraws every row so only that row is checked.
 * getSelectedAccount then reads the account at the stored index.
 */
package com.calrevo.ffts.ui.rvo.login

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioItemBinding
import com.calrevo.ffts.model.remote.account.rvo.VirtualAccountData

class VirtualAccountAdapter(private val act: Context, private var dataList: ArrayList<VirtualAccountData>)
    : RecyclerView.Adapter<VirtualAccountViewHolder>() {

    /**
     * Starts at 0, so the first account counts as selected before any tap, and a caller needs a
     * non-empty list.
     */
    private var selectedPosition: Int = 0  // Track the currently selected account
    private val inflater: LayoutInflater = LayoutInflater.from(act)

    /**
     * A single listener is shared by every row. Redrawing the whole list is what unchecks the
     * previously selected row, because each rebind compares its position with selectedPosition
     * again.
     */
    private val clickListener = object : OnRadioButtonClickListener {
        override fun onPositionSelected(position: Int) {
            selectedPosition = position // Update selected position
            notifyDataSetChanged() // Refresh the list
        }
    }

    interface OnRadioButtonClickListener {
        fun onPositionSelected(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VirtualAccountViewHolder {
        val binding = RadioItemBinding.inflate(inflater, parent, false)
        return VirtualAccountViewHolder(act, binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: VirtualAccountViewHolder, position: Int) {
        val isSelected = position == selectedPosition
        holder.bind(position, isSelected, dataList[position], clickListener)
    }

    // Function to get the selected account
    fun getSelectedAccount(): VirtualAccountData {
        // Returns the last tapped row, or index 0 if no row was tapped.
        return dataList[selectedPosition]
    }
}
