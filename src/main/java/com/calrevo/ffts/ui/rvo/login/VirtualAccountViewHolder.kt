/*
 * Fills one radio row for a virtual account. The checked state comes from the adapter. The label
 * runs from the account's creation date to either its inactive date or a status label. A tap on
 * the radio or anywhere on the row reports the row's position to the adapter's listener, and the
 * adapter then rebinds every row with the new selection.
 */
package com.calrevo.ffts.ui.rvo.login

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.R
import app.binding.RadioItemBinding
import com.calrevo.ffts.model.remote.account.rvo.VirtualAccountData

class VirtualAccountViewHolder(private val act : Context, private val viewBinding : RadioItemBinding)
    : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(position: Int, selectedState: Boolean, data: VirtualAccountData,
             onRadioButtonClick: VirtualAccountAdapter.OnRadioButtonClickListener) {

        viewBinding.itemLayout.isSelected = selectedState
        viewBinding.choiceRadio.isChecked = selectedState

        // Keeps only the text before the first separator, so "dayTtime" split on "T" gives "day".
        // A string without the separator comes back whole.
        fun extractDatePart(dateTime: String, split : String): String {
            return dateTime.split(split)[0]
        }

        // Matching ignores case, so "ACTIVE" and "Active" both get the localized label, and every
        // other status gives an empty string.
        fun getStatusLabel(status: String): String {
            return when(status.lowercase()) {
                "active" -> act.getString(R.string.active)
                else -> ""
            }
        }

        val createDate = data.create_date?.let { extractDatePart(it, "T") } ?: ""
        // An inactive date wins over the status. For example, a null inactive_date with status
        // "Active" shows the active label, and null for both leaves the right side blank.
        val toDate = when {
            data.inactive_date != null -> extractDatePart(data.inactive_date!!, "T")
            data.account_status != null -> getStatusLabel(data.account_status!!)
            else -> ""
        }
        // A null create_date leaves the left side blank.
        val choiceRadioLabel ="$createDate - $toDate"
        viewBinding.choiceLabel.text = choiceRadioLabel

        // The position is captured at bind time. It stays correct because a selection makes the
        // adapter rebind all rows.
        viewBinding.choiceRadio.setOnClickListener {
            viewBinding.itemLayout.isClickable = true
            viewBinding.choiceRadio.isChecked = true
            onRadioButtonClick.onPositionSelected(position)
        }

        viewBinding.root.setOnClickListener {
            viewBinding.itemLayout.isClickable = true
            viewBinding.choiceRadio.isChecked = true
            onRadioButtonClick.onPositionSelected(position)
        }
    }
}
