/*
 * Shows paged inbox notices as rows that either open a notice or, in delete mode, toggle a check
 * flag stored on the NotificationInbox objects themselves. The selection helpers walk the loaded
 * snapshot to set or count those flags, report the count through selectCountListener and then ask
 * the list to rebind so the checkboxes match. The ViewHolder draws text, the unread dot and the
 * checkbox from the item and the adapter's deleteMode, and its listeners write back into the item
 * before reporting the count again. Rows are matched by record id and title, and a change in
 * status or message makes a row rebind.
 */
package com.calrevo.ffts.ui.inbox

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.model.remote.inbox.NotificationInbox
import app.util.DpConverter
import databinding.ItemInboxBinding
import callback.DataCallback
import app.log.Logger

class InboxAdapter(
    val context: Context,
    private val readListener: (NotificationInbox, Int) -> Unit,
    private val selectCountListener: DataCallback<Int>
) : PagingDataAdapter<NotificationInbox, InboxAdapter.ViewHolder>(DIFF_CALLBACK) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Read by every bind and by the row click handler, and changed only through setDeleteMode,
     * which also rebinds all rows.
     */
    private var deleteMode: Boolean = false

    /**
     * Indexes the loaded items of the current snapshot, so a position outside them throws
     * IndexOutOfBoundsException instead of returning null.
     */
    fun getNotification(position: Int): NotificationInbox? {
        return snapshot().items[position]
    }

    /**
     * Recomputed on every read by scanning the loaded items only, so it is 0 when nothing is
     * loaded.
     */
    val checkedCount: Int
        get() {
            var count = 0
            for (inbox in snapshot().items) {
                if (inbox.isChecked) {
                    count++
                }
            }
            return count
        }

    /**
     * Builds a new list in snapshot order that holds the same item objects, so later flag changes
     * show through it.
     */
    val checkedItems: List<NotificationInbox>
        get() {
            val items: MutableList<NotificationInbox> = ArrayList()
            for (inbox in snapshot().items) {
                if (inbox.isChecked) {
                    items.add(inbox)
                }
            }
            return items
        }

    /**
     * Positions beyond the current count are ignored, and a null item (a placeholder not yet
     * loaded) leaves the holder as it was.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Logger.root.debug("onBindViewHolder position " + position + " itemCount " + itemCount)
        if (position >= itemCount) {
            return
        }

        val dataObj: NotificationInbox? = getItem(position)
        if (dataObj != null) {
            holder.bind(dataObj, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInboxBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    fun updateList(list: List<NotificationInbox>) {
        notifyDataSetChanged()
    }

    /**
     * Sets the flag on every loaded item, reports a count equal to the number of loaded items,
     * then rebinds all rows so the checkboxes follow.
     */
    fun selectAll() {
        for (inbox in snapshot().items) {
            inbox.isChecked = true
        }
        selectCountListener.onData(checkedCount)
        notifyDataSetChanged()
    }

    /**
     * Clears every loaded flag, so the count reported is 0 before all rows are rebound.
     */
    fun deselectAll() {
        for (inbox in snapshot().items) {
            inbox.isChecked = false
        }
        selectCountListener.onData(checkedCount)
        notifyDataSetChanged()
    }

    /**
     * Changes only the item's status field to "1"; the row shows this when it is next bound, with
     * the dot hidden because the status is no longer "0".
     */
    fun markAsRead(position: Int) {
        snapshot().items[position].notice_status = "1"
    }

    /**
     * Entering delete mode clears all checks so selection starts empty, while leaving it keeps the
     * flags; the count is reported after the rebind request, for example 0 on entering.
     */
    fun setDeleteMode(deleteMode: Boolean) {
        Logger.root.debug("alex testing: toggleDeleteMode")

        if (deleteMode) {
            for (inbox in snapshot().items) {
                inbox.isChecked = false
            }
        }
        this.deleteMode = deleteMode
        notifyDataSetChanged()
        selectCountListener.onData(checkedCount)
    }

    inner class ViewHolder(private val binding: ItemInboxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Shared by every bind of this holder. The position is the holder's current one: a row the
         * list moved without rebinding (a category change keeps equal rows) keeps its old tag.
         */
        private val checkedChangeListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                val position = bindingAdapterPosition
                val item = getItem(position)
                if (item != null) {
                    item.isChecked = isChecked
                }
                // The count is reported before the row is rebound; bind detaches this listener
                // while it sets isChecked, so that rebind does not call back in here.
                selectCountListener.onData(checkedCount)
                notifyItemChanged(position)
            }

        private val checkboxWidth: Int

        init {
            // 48dp converted to pixels once per holder, used as the checkbox width in delete mode.
            checkboxWidth = DpConverter.dpToPx(48f, context)
            binding.checkbox.setOnCheckedChangeListener(checkedChangeListener)
            // In delete mode a row click flips the item's flag and the checkbox follows on rebind;
            // otherwise the item and its position go to readListener.
            binding.container.setOnClickListener { v ->
                val position = bindingAdapterPosition
                val inbox = getItem(position)
                if (deleteMode) {
                    if (inbox != null) {
                        inbox.isChecked = !inbox.isChecked
                    }
                    notifyItemChanged(position)
                    selectCountListener.onData(checkedCount)
                } else {
                    if (inbox != null) {
                        readListener(inbox, position)
                    }
                }
            }
        }

        fun bind(dataObj: NotificationInbox, position: Int) {

            // The tags carry the adapter position for the listeners.
            val currentTag: Int = position
            binding.root.tag = currentTag
            binding.unreadDot.tag = currentTag
            binding.container.tag = currentTag
            binding.checkbox.tag = currentTag

            binding.title.text = dataObj.notice_title
            binding.message.text = dataObj.notice_message
            binding.date.text = dataObj.create_date_time ?: ""

            if (deleteMode) {
                binding.checkbox.visibility = View.VISIBLE
                binding.checkbox.width = checkboxWidth
                // The listener is removed while isChecked is set from the item, so restoring a
                // recycled holder's state does not write into the new item or report a count.
                binding.checkbox.setOnCheckedChangeListener(null)
                binding.checkbox.isChecked = dataObj.isChecked
                binding.checkbox.setOnCheckedChangeListener(checkedChangeListener)
                // The dot shows only when the status equals "0"; any other value hides it while
                // keeping its space.
                binding.unreadDot.visibility =
                    if (dataObj.notice_status != "0") View.INVISIBLE else View.VISIBLE
            } else {
                // The width is set to 0 as well as GONE, so the checkbox takes no room outside
                // delete mode.
                binding.checkbox.visibility = View.GONE
                binding.checkbox.width = 0
                binding.unreadDot.visibility =
                    if (dataObj.notice_status != "0") View.INVISIBLE else View.VISIBLE
            }

            if (snapshot().items.size > 0) {
                Logger.root.debug("alex testing: snapshot more than 0")
            } else {
                Logger.root.debug("alex testing: snapshot else")
            }
        }
    }

    companion object {
        /**
         * Two rows count as the same item only when both record id and title match, so a changed
         * title is handled as a removal plus an insertion rather than a rebind.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<NotificationInbox> =
            object : DiffUtil.ItemCallback<NotificationInbox>() {
                override fun areItemsTheSame(
                    oldItem: NotificationInbox, newItem: NotificationInbox
                ): Boolean {
                    return oldItem.notice_record_id == newItem.notice_record_id && oldItem.notice_title == newItem.notice_title
                }

                override fun areContentsTheSame(
                    oldItem: NotificationInbox, newItem: NotificationInbox
                ): Boolean {
                    // Contents are unchanged when the ids, read statuses and messages match; a
                    // change to the status or message rebinds the row.
                    return oldItem.notice_record_id == newItem.notice_record_id && oldItem.notice_status == newItem.notice_status
                            && oldItem.notice_message == newItem.notice_message
                }
            }
    }
}
