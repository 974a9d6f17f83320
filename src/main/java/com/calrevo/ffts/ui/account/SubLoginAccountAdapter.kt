/*
 * Lists sub-login accounts as expandable cards with edit and delete buttons and supports text
 * filtering. setData replaces both the full list and the shown list, and the filter rebuilds the
 * shown list from the full one. Every position, button tag and click lookup refers to
 * filteredData, so the index a button carries always points into the list on screen. Edit
 * navigates to the create screen with the tapped item, while delete first asks for confirmation.
 * The expanded state is stored on each data item, so it survives view recycling.
 */
package com.calrevo.ffts.ui.account

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.sublogin.SubLoginAccountData
import app.binding.DetailItemBinding2
import dialog.DialogHelper
import listener.OnSingleClickListener
import ui.OnDeleteListener

class SubLoginAccountAdapter(
    private val act: Activity,
    private val navController: NavController,
    private val onDelete: OnDeleteListener<SubLoginAccountData>,
) : RecyclerView.Adapter<SubLoginAccountAdapter.SubLoginAccountViewHolder>(), Filterable {

    private val inflater = LayoutInflater.from(act)
    /**
     * Full list; the filter always searches this one.
     */
    private var data: List<SubLoginAccountData> = arrayListOf()
    /**
     * List actually displayed and indexed by position.
     */
    private var filteredData: List<SubLoginAccountData> = arrayListOf()

    private val onDeleteClick = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            // The tag is the position set in bind. The item is captured before the dialog opens,
            // so the confirm action deletes that item.
            val index = v.tag as Int
            val item = filteredData[index]
            DialogHelper.showDialog(act, R.string.delete_confirm_message, object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // Here v is the view passed to the dialog's listener, not the row's delete
                    // button.
                    onDelete.onDelete(v, item)
                }
            }, true)
        }
    }

    private val onEditClick = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            val index = v.tag as Int
            val item = filteredData[index]
            // The item becomes a navigation argument; building the arguments needs
            // SubLoginAccountData to be Parcelable or Serializable.
            navController.navigate(SubLoginManagementDirections.toSubLoginAccountCreate(item))
        }
    }

    override fun onBindViewHolder(vh: SubLoginAccountViewHolder, position: Int) {
        vh.bind(filteredData[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubLoginAccountViewHolder {
        val binding = DetailItemBinding2.inflate(inflater, parent, false)
        return SubLoginAccountViewHolder(binding)
    }

    /**
     * Both lists point to the same list, and any earlier filter result is dropped.
     */
    fun setData(dataList: List<SubLoginAccountData>) {
        data = dataList
        filteredData = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount() = filteredData.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // The query is trimmed and split on single spaces, so split always yields at least
                // one word. An empty query gives [""], and indexOf("") returns 0, so every item
                // matches by name. That returns all of data in order. Likewise "ab  cd" splits
                // into "ab", "" and "cd", and the empty word again matches everything.
                val search = charSequence.toString().trim()
                val searchWords = search.split(" ")
                val filtered: List<SubLoginAccountData>
                if (searchWords.isEmpty()) {
                    filtered = data
                } else {
                    val result = arrayListOf<SubLoginAccountData>()
                    // Words are OR-ed: items are added word by word, so for "Tan Sales" the
                    // accounts matching "Tan" come first, then new matches for "Sales".
                    for (searchWord in searchWords) {
                        for (item in data) {
                            // Case-insensitive substring match on the first or last name.
                            if (item.first_name.indexOf(searchWord, 0, true) != -1 ||
                                item.last_name.indexOf(searchWord, 0, true) != -1
                            ) {
                                // Check exist item in result before add
                                var added: SubLoginAccountData? = null
                                // Items are de-duplicated by sub_login_account_id, so an account
                                // matched by several words appears once, at its first position.
                                for (resultItem in result) {
                                    if (resultItem.sub_login_account_id == item.sub_login_account_id) {
                                        added = resultItem
                                        break
                                    }
                                }
                                if (added == null) result.add(item)
                            } else {
                                // Search in vehicle group
                                val groupWords = item.vehicle_group.split(",")
                                found@ for (groupWord in groupWords) {
                                    if (groupWord.trim().indexOf(searchWord, 0, true) != -1) {
                                        // Found, check exist item in result before add
                                        var added: SubLoginAccountData? = null
                                        for (resultItem in result) {
                                            if (resultItem.sub_login_account_id == item.sub_login_account_id) {
                                                added = resultItem
                                                break
                                            }
                                        }
                                        if (added == null) result.add(item)
                                        // Stops after the first matching group, since the item is
                                        // already added.
                                        break@found
                                    }
                                }
                            }
                        }
                    }
                    filtered = result
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Per android.widget.Filter, performFiltering runs on a worker thread and this
                // runs on the main thread, which swaps the shown list.
                filteredData = filterResults.values as ArrayList<SubLoginAccountData>
                notifyDataSetChanged()
            }
        }
    }

    inner class SubLoginAccountViewHolder(private val binding: DetailItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are attached once per holder; each one finds its row through the position tag
         * that bind updates.
         */
        init {
            binding.secondButton.setOnClickListener(onDeleteClick)
            binding.firstButton.setOnClickListener(onEditClick)
            binding.moreButton.setOnClickListener { toggleExpand(this, it) }
        }

        private fun toggleExpand(holder: SubLoginAccountViewHolder, view: View) {
            // Flips the flag on the data item and changes the views directly, without notifying
            // the adapter.
            val position = view.tag as Int
            filteredData[position].let {
                it.isExpanded = !it.isExpanded
                if (it.isExpanded) expand(holder) else collapse(holder)
            }
        }

        private fun collapse(holder: SubLoginAccountViewHolder) {
            holder.binding.bottomLayout.visibility = View.GONE
            holder.binding.moreButton.setImageResource(R.drawable.ic_arrow_down_purple)
        }

        private fun expand(holder: SubLoginAccountViewHolder) {
            holder.binding.bottomLayout.visibility = View.VISIBLE
            holder.binding.moreButton.setImageResource(R.drawable.ic_arrow_up_gray)
        }

        fun bind(dataObj: SubLoginAccountData, position: Int) {
            // All three buttons carry the current position so the shared listeners can look up the
            // row's item.
            binding.moreButton.tag = position
            binding.firstButton.tag = position
            binding.secondButton.tag = position
            // Holders are recycled, so the expanded or collapsed look is reapplied from the item
            // on every bind.
            if (dataObj.isExpanded) expand(this) else collapse(this)
            binding.titleText.text = dataObj.first_name
            binding.subtitleText.text = dataObj.bureau_department_name
            binding.valueText.text = dataObj.division
            binding.statusText.text = dataObj.title
            binding.timeText.text = dataObj.sub_login_account_name
            binding.dateText.text = dataObj.phone_number
            binding.detailText.text = dataObj.email
            binding.noteText.text = dataObj.vehicle_group
        }
    }
}
