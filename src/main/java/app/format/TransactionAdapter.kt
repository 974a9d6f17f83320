package app.format

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckItemCardBinding
import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.TransactionTabEnum
import com.calrevo.ffts.model.constant.TransactionViewType
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.service.ConstantUtils.LanguageEnum
import com.google.android.material.checkbox.MaterialCheckBox
import ui.ClickTracker
import ui.OnItemCheckListener
import ui.OnItemClickListener
import helper.CheckBoxHelper
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shows paged TransactionData rows as check cards and keeps each row's checked state on the item's
 * own isChecked field. The check box writes that field through onCheckChanged, selectAll and
 * syncCheckedState write it for many rows at once, and getTotalToll, getCheckedItems and
 * getCheckedItemCount read it back from the loaded snapshot. Click and check events never keep the
 * bound object; they look the item up again by the holder's adapter position at the moment of the
 * event.
 */
class TransactionAdapter(
    private val context: Context,
    private val locale: Locale,
    private val onItemClickListener: OnItemClickListener<TransactionData>,
    private val onCheckListener: OnItemCheckListener<TransactionData>?,
) : PagingDataAdapter<TransactionData, TransactionAdapter.ViewHolder>(
    getDiffCallback()
) {

    private val inflater = LayoutInflater.from(context)

    /**
     * Locale.ENGLISH keeps the time digits the same whatever locale the adapter is given; this one
     * instance is reused by every holder's bindDate.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    /**
     * Read only in bind, where true hides timeText (the vrm line) with GONE; the check box itself
     * is not affected by it.
     */
    private var checkboxHidden = false

    /**
     * Adds toll_amount over checked, loaded items only; null placeholders are skipped and a null
     * toll adds zero. Example: checked tolls 12.50 and 8 plus an unchecked 20 give 20.50, kept
     * exact by BigDecimal.
     */
    fun getTotalToll(): BigDecimal {
        var total = BigDecimal.ZERO

        for (index in 0 until itemCount) {
            val item = snapshot()[index] ?: continue
            if (item.isChecked) {
                total += item.toll_amount ?: BigDecimal.ZERO
            }
        }

        return total
    }

    /**
     * Returns the checked loaded items in snapshot order; the list holds the same objects, so
     * later changes to their isChecked show through it.
     */
    fun getCheckedItems() : ArrayList<TransactionData>{
        val result = arrayListOf<TransactionData>()

        for (index in 0 until snapshot().size) {
            // An index that falls out of range is logged and treated as an unchecked row, so one
            // bad read doesn't end the scan.
            val item = try {
                snapshot()[index]
            } catch (e: IndexOutOfBoundsException) {
                Logger.error(e)
                null
            }

            if (item?.isChecked == true) {
                result.add(item)
            }
        }

        return result
    }

    /**
     * Counts checked loaded items and logs the count; an empty snapshot returns 0 before any loop.
     */
    fun getCheckedItemCount(): Int {
        var count = 0
        if (snapshot().size <= 0) {
            return 0
        }
        for (i in 0 until snapshot().size) {
            val transactionData: TransactionData? = if (snapshot().size >= i) snapshot()[i] else null
            if (transactionData != null) {
                if (transactionData.isChecked) {
                    count++
                }
            }
        }
        Logger.debug("getCheckedItemCount $count")
        return count
    }

    /**
     * A negative position, such as RecyclerView.NO_POSITION (-1) for a holder with no current
     * position, or one at or past the end gives null instead of throwing; any other exception is
     * logged and also gives null. The holder's click and check handlers drop the event on null.
     */
    fun getSnapshotItem(position: Int): TransactionData? {
        val snapshotList = snapshot()
        Logger.debug("getSnapShotItem(), position: $position, size: ${snapshotList.size}")

        var transactionData: TransactionData? = null
        try {
            if (position >= 0) {
                if (position < snapshotList.size) {
                    transactionData = snapshotList[position]
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        return transactionData
    }

    /**
     * Counts loaded rows whose transaction_status matches the TOLL tab's status and whose toll is
     * above zero.
     */
    fun getTollItemCount(): Int {
        var count = 0
        if (snapshot().size <= 0) {
            return 0
        }

        for (i in 0 until snapshot().size) {
            val transactionData: TransactionData? = if (snapshot().size >= i) snapshot()[i] else null
            // Counts by transaction_status whether or not the item is checked. Tolls of zero or
            // less are left out, as selectAll never checks them.
            if (transactionData?.transaction_status == TransactionTabEnum.TOLL.transactionStatus &&
                hasCheckBox(transactionData)) {
                count++
            }
        }
        return count
    }

    /**
     * Size includes null placeholders; a failure reading the snapshot is logged and reported as
     * zero rows.
     */
    override fun getItemCount(): Int {
        return try {
            snapshot().size
        } catch (e: Exception) {
            Logger.warn(e)
            0
        }

    }

     private fun bindItem(holder: ViewHolder, position: Int) {
         Logger.debug("onBindViewHolder position $position itemCount $itemCount")

         // A position at or past the current count is left unbound rather than reaching getItem.
         if (position >= itemCount) return

         // getItem, unlike snapshot(), also tells Paging which position is shown so it can load
         // further pages; a null placeholder leaves the holder showing what it last bound.
         val transactionData = try {
             getItem(position)
         } catch (e: Exception) {
             Logger.warn(e)
             null
         }

         if (transactionData != null) {
             holder.bind(transactionData, position)
         }
     }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CheckItemCardBinding.inflate(inflater, parent, false))

    /**
     * Only TOLL, Processing, ISN and FSN rows are changed, and each is set checked only when its
     * toll is above zero; rows of other types keep their state. The returned list is read after
     * the change, so unchecking all still returns any checked rows of other types.
     */
    fun selectAll(isChecked: Boolean): ArrayList<TransactionData> {
        snapshot().forEach { transaction ->
            when(transaction?.getTransactionViewType()) {
                TransactionViewType.TOLL,
                TransactionViewType.Processing,
                TransactionViewType.ISN,
                TransactionViewType.FSN -> {
                    transaction.isChecked = isChecked && hasCheckBox(transaction)
                }
                else -> {}
            }
        }
        // Every row is rebound so the boxes match; bindCheckBox detaches the listener while
        // setting the box, so this does not call onCheckListener once per row.
        notifyDataSetChanged()
        return getCheckedItems()
    }

    /** Only a toll above zero gets a check box; a zero, negative or null toll has none. */
    private fun hasCheckBox(data: TransactionData?) = (data?.toll_amount ?: BigDecimal.ZERO) > BigDecimal.ZERO

    /**
     * Matches loaded rows by transaction_id against the given list: PAID, OverDue, Refund and
     * Waived rows end unchecked, every other row ends checked exactly when its id is in the list.
     * The adapter is not notified here, so rows on screen keep their box until rebound.
     */
    fun syncCheckedState(vmCheckBoxItemList: ArrayList<TransactionData>) {
        snapshot().forEach { transactionData ->
            val itemFromVm = vmCheckBoxItemList.firstOrNull { it.transaction_id == transactionData?.transaction_id }
            val isSelectableType = when (transactionData?.getTransactionViewType()) {
                TransactionViewType.PAID,
                TransactionViewType.OverDue,
                TransactionViewType.Refund,
                TransactionViewType.Waived -> false
                else -> true
            }

            transactionData?.isChecked = isSelectableType && itemFromVm != null
        }
    }

    /**
     * Only stored; it takes effect on the next bind of each row.
     */
    fun setCheckboxHidden(isHidden: Boolean) {
        checkboxHidden = isHidden
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class ViewHolder(private val binding: CheckItemCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept as one object so bindCheckBox can remove and re-add this same listener.
         */
        private val checkBoxListener = MaterialCheckBox.OnCheckedStateChangedListener { buttonView, state -> onCheckChanged(buttonView, state) }

        init {
            // Listeners are set once per holder because holders are reused; the data is found from
            // the position when the event fires.
            binding.actionCard.setOnClickListener { onItemClick(it) }

            // Set up before the listener is added, so any state it puts on the box does not reach
            // onCheckChanged.
            CheckBoxHelper.setUp(binding.checkBox)
            binding.checkBox.addOnCheckedStateChangedListener(checkBoxListener)
        }


        private fun onItemClick(view: View) {
            ClickTracker.preventDoubleClick(view)
            // The row's current adapter position (a row that moved keeps its holder unbound). The
            // item is then looked up again in the current snapshot.
            val position = bindingAdapterPosition
            Logger.debug("ItemViewHolder(), position: $position")
            val data: TransactionData? = getSnapshotItem(position)
            if (data != null) {
                onItemClickListener.onItemClick(view, data)
            }
        }

        /**
         * Puts subtitleText (month name) above titleText (day number).
         */
        private fun arrangeLayoutNormal() {
            applyConstraints(binding.subtitleText.id, binding.titleText.id)
        }

        /**
         * Puts titleText (day number) above subtitleText (month name); bindDate uses this for
         * English.
         */
        private fun arrangeLayoutSwapped() {
            applyConstraints(binding.titleText.id, binding.subtitleText.id)
        }

        /**
         * Example: 5 March at 14:07 gives titleText "5", subtitleText the third full_month_names
         * entry, since Calendar.MONTH counts from 0, and labelText "14:07". A null date shows
         * dashes and leaves the layout order as it was.
         */
        private fun bindDate(data: TransactionData, locale: Locale) {
            val date = data.transaction_date

            if (date == null) {
                binding.titleText.text = "--"
                binding.subtitleText.text = "--"
                binding.labelText.text = "--:--"
                return
            }

            // Calendar.getInstance uses the device's default time zone, so the day and time shown
            // follow that zone.
            val calendar = Calendar.getInstance()
            calendar.time = date
            binding.titleText.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
            binding.subtitleText.text = try {
                // An array with fewer than twelve entries throws here, and the row shows "--"
                // instead.
                context.resources.getStringArray(R.array.full_month_names)[calendar.get(Calendar.MONTH)]
            } catch (e: Exception) {
                Logger.error(e)
                "--"
            }
            binding.labelText.text = try {
                timeFormat.format(calendar.time)
            } catch (e: Exception) {
                Logger.error(e)
                "--:--"
            }

            // A locale matching none of these branches keeps whatever order the reused holder last
            // had.
            when (locale) {
                LanguageEnum.ENGLISH.locale -> arrangeLayoutSwapped()
                LanguageEnum.CHINESE_HK.locale, LanguageEnum.CHINESE_CN.locale -> arrangeLayoutNormal()
            }
        }

        /**
         * Runs for taps and for any programmatic change made while the listener is attached. Only
         * STATE_CHECKED counts as checked, so unchecked and indeterminate both store false before
         * the listener is told; a holder with no valid position is ignored.
         */
        private fun onCheckChanged(
            buttonView: MaterialCheckBox,
            state: Int,
        ) {
            val position = bindingAdapterPosition
            val data: TransactionData? = getSnapshotItem(position)
            if (data != null) {
                data.isChecked = state == MaterialCheckBox.STATE_CHECKED
                onCheckListener?.onItemChecked(
                    data,
                    data.isChecked
                )
            }
        }

        private fun bindAmount(data: TransactionData) {
            val amount = data.toll_amount
            Logger.debug("paging toll_amount: $amount")

            // Built with the default locale's symbols: exactly two decimals and no grouping, so
            // 1234.5 becomes "1234.50" in a locale that uses a dot.
            val df = DecimalFormat().apply {
                this.maximumFractionDigits = 2
                this.minimumFractionDigits = 2
                this.isGroupingUsed = false
            }
            // A null toll or any value the formatter rejects ends in the catch.
            val formattedAmount = try {
                df.format(amount)
            } catch (e: Exception) {
                // Handle the case where the number is invalid
                context.getString(R.string.invalid_amount)
            }
            // "HK" goes in as the first format argument and the formatted amount as the second.
            val text = context.getString(R.string.amount_with_currency, "HK", formattedAmount)
            binding.countText.text = text
        }

        /**
         * A toll of zero or less hides the box whatever the row type; INVISIBLE rather than GONE
         * keeps its space so rows stay aligned.
         */
        private fun bindCheckBox(data: TransactionData) {
            if (!hasCheckBox(data)) {
                binding.checkBox.visibility = View.INVISIBLE
                return
            }

            when (data.getTransactionViewType()) {
                TransactionViewType.TOLL,
                TransactionViewType.FSN,
                TransactionViewType.ISN,
                TransactionViewType.Processing -> {
                    // Detach, set, re-attach: setting isChecked with the listener attached would
                    // fire onCheckChanged and report a check the user never made.
                    binding.checkBox.removeOnCheckedStateChangedListener(checkBoxListener)
                    binding.checkBox.isChecked = data.isChecked
                    binding.checkBox.addOnCheckedStateChangedListener(checkBoxListener)
                    binding.checkBox.visibility = View.VISIBLE
                }

                else -> {
                    binding.checkBox.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Clones the current constraints so others are kept, then stacks firstId over secondId
         * between the parent's top and bottom.
         */
        private fun applyConstraints(firstId: Int, secondId: Int) {
            val layout = binding.contentLayout
            val set = ConstraintSet()
            set.clone(layout)
            set.connect(firstId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            set.connect(firstId, ConstraintSet.BOTTOM, secondId, ConstraintSet.TOP, 0)
            set.connect(secondId, ConstraintSet.TOP, firstId, ConstraintSet.BOTTOM, 0)
            set.connect(secondId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            set.applyTo(layout)
        }

        /**
         * Both colors come from the row's view type, so a status change recolors the divider and
         * the status label on the next bind.
         */
        private fun bindColors(data: TransactionData) {
            val primaryColor = ContextCompat.getColor(context, data.getTransactionViewType().resColorId)
            val primaryColorState = ContextCompat.getColorStateList(context, data.getTransactionViewType().resColorId)
            val subColorState = ContextCompat.getColorStateList(context, data.getTransactionViewType().resSubColorId)

            binding.divider.backgroundTintList = primaryColorState
            binding.valueText.setTextColor(primaryColor)
            binding.valueText.backgroundTintList = subColorState
        }

        /**
         * countText gets its color here and its text later in bindAmount; the order of the helper
         * calls doesn't matter, since each sets different views.
         */
        fun bind(transaction: TransactionData, position: Int) {
            bindDate(transaction, locale)
            binding.detailText.text = transaction.tunnel_direction.takeIf { !it.isNullOrEmpty() } ?: "--"
            val primaryColor = ContextCompat.getColor(context, transaction.getTransactionViewType().resColorId)
            binding.statusText.text = transaction.toll_domain

            if (checkboxHidden) binding.timeText.visibility = View.GONE
            else binding.timeText.visibility = View.VISIBLE

            binding.timeText.text = transaction.vrm
            binding.valueText.text = transaction.getTransactionStatusDisplayText(context)
            binding.countText.setTextColor(primaryColor)
            bindCheckBox(transaction)
            bindColors(transaction)
            bindAmount(transaction)
        }
    }

    companion object {
        /**
         * A row keeps its identity by transaction_id, so an item whose other fields changed is
         * redrawn in place rather than removed and inserted.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<TransactionData>() {
            override fun areItemsTheSame(oldItem: TransactionData, newItem: TransactionData): Boolean {
                return oldItem.transaction_id == newItem.transaction_id
            }

            override fun areContentsTheSame(oldItem: TransactionData, newItem: TransactionData): Boolean {
                return oldItem == newItem
            }
        }

        fun getDiffCallback(): DiffUtil.ItemCallback<TransactionData> {
            return diffCallback
        }
    }
}
