/*
 * Shows paged toll transactions as cards followed by one footer row, which is either a loading
 * indicator or an end-of-list row. Rows come from the adapter's own items list rather than the
 * list held by ListAdapter. addItems appends a page with a range insert, setItems replaces
 * everything, and setLoadState decides which footer shows. Each transaction holder fills the date,
 * time, amount, status and colours from one item, and orders the day and month labels by the
 * locale read when the adapter is built.
 */
package s3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckItemCardBinding
import app.binding.ItemSimpleBinding
import app.binding.ProgressBinding
import language.LanguageHelper
import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.service.ConstantUtils.LanguageEnum
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TransactionAdapter(private val context: Context) :
    ListAdapter<TransactionData, RecyclerView.ViewHolder>(app.format.TransactionAdapter.getDiffCallback()) {
    private var items = mutableListOf<TransactionData>()
    /**
     * The pattern is fixed at 24 hours with English digits, so 2:05 pm shows as 14:05 whatever the
     * app language.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    /**
     * This is read once at construction, so a later language change only takes effect in a new
     * adapter.
     */
    private val locale = LanguageHelper.getLocale(context)
    private var isLoading = false
    private var isLastPage = false

    private fun isFooterVisible() = isLoading && !isLastPage
    // One extra position is always reserved for the footer row
    override fun getItemCount() = items.size + 1
    // 1: transaction row, 2: loading footer, 3: end-of-list footer
    override fun getItemViewType(p: Int) = when {
        // With 10 items, positions 0 to 9 are type 1, and position 10 is type 3 when isLastPage is
        // set, otherwise type 2 even if isLoading is false.
        p < items.size -> 1; isLastPage -> 3; else -> 2
    }
    override fun onCreateViewHolder(p: ViewGroup, t: Int) = when (t) {
        1 -> TransactionViewHolder(CheckItemCardBinding.inflate(LayoutInflater.from(p.context), p, false))
        2 -> LoadingViewHolder(ProgressBinding.inflate(LayoutInflater.from(p.context), p, false))
        3 -> EndViewHolder(ItemSimpleBinding.inflate(LayoutInflater.from(p.context), p, false))
        else -> throw IllegalArgumentException("Invalid view type")
    }
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {
        // Footer holders have nothing to bind.
        if (h is TransactionViewHolder && p < items.size) items[p]?.let { h.bind(it, p) }
    }

    inner class TransactionViewHolder(private val binding: CheckItemCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(t: TransactionData, pos: Int) {
            bindDate(t, locale)
            binding.detailText.text = if (t.tunnel_direction.isNullOrEmpty())
                "--" else t.tunnel_direction
            // The icon and check box are hidden but still receive the position as their tag.
            binding.icon.visibility = View.INVISIBLE
            binding.actionCard.tag = pos
            binding.checkBox.tag = pos
            val color = ContextCompat.getColor(context, t.getTransactionViewType().resColorId)
            binding.statusText.text = t.toll_domain
            binding.timeText.visibility = View.VISIBLE
            binding.timeText.text = t.vrm
            binding.valueText.text = t.getTransactionStatusDisplayText(context)
            // The colour is set here, and the text is set later by bindAmount.
            binding.countText.setTextColor(color)
            binding.checkBox.visibility = View.INVISIBLE
            bindColors(t)
            bindAmount(t)
        }

        private fun bindDate(t: TransactionData, locale: Locale) {
            val d = t.transaction_date
            if (d == null) {
                // Returning early also skips the locale layout, so a recycled card keeps whatever
                // arrangement it had before.
                binding.titleText.text = "--"; binding.subtitleText.text = "--"; binding.labelText.text = "--:--"; return
            }
            val cal = Calendar.getInstance(); cal.time = d
            binding.titleText.text = cal.get(Calendar.DAY_OF_MONTH).toString()
            // Calendar.MONTH counts from 0 for January and is used directly as the array index;
            // any exception here is caught and shows "--".
            binding.subtitleText.text = try { context.resources.getStringArray(R.array.monthEnum)[cal.get(Calendar.MONTH)] } catch (e: Exception) { Logger.error(e); "--" }
            binding.labelText.text = try { timeFormat.format(cal.time) } catch (e: Exception) { Logger.error(e); "--:--" }
            // Any other locale leaves the constraints as they are.
            when (locale) {
                LanguageEnum.ENGLISH.locale -> layoutTimeFirst()
                LanguageEnum.CHINESE_HK.locale, LanguageEnum.CHINESE_CN.locale -> layoutDateFirst()
            }
        }

        private fun layoutDateFirst() = applyDateConstraints(binding.subtitleText.id, binding.titleText.id)
        private fun layoutTimeFirst() = applyDateConstraints(binding.titleText.id, binding.subtitleText.id)

        // Stacks fromId above toId inside the issue date layout
        private fun applyDateConstraints(fromId: Int, toId: Int) {
            val issueDateLayout = binding.contentLayout
            with (ConstraintSet()) {
                // clone copies the layout's current constraints, so only the four connections
                // below change.
                clone(issueDateLayout)
                connect(fromId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                // Each view of the pair is linked to the other in both directions, forming a
                // vertical chain between the parent's top and bottom.
                connect(fromId, ConstraintSet.BOTTOM, toId, ConstraintSet.TOP, 0)
                connect(toId, ConstraintSet.TOP, fromId, ConstraintSet.BOTTOM, 0)
                connect(toId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                applyTo(issueDateLayout)
            }
        }

        private fun bindAmount(t: TransactionData) {
            Logger.debug("paging toll_amount: ${t.toll_amount}")
            // This gives exactly two decimals and no grouping, so 1234.5 becomes "1234.50", with
            // the separator following the default locale.
            val fmt = DecimalFormat().apply { maximumFractionDigits = 2; minimumFractionDigits = 2; isGroupingUsed = false }
            val amountText = try {
                fmt.format(t.toll_amount)
            } catch (e: Exception) {
                // This is used whenever formatting throws, for example on a null or non-numeric
                // amount.
                context.getString(R.string.symbolDash)
            }
            binding.countText.text = context.getString(R.string.amountHkdFormat, "HK", amountText)
        }

        private fun bindColors(t: TransactionData) {
            // The divider and status text share the view type's main colour, while the status
            // text's background takes its sub colour.
            val tintColor = ContextCompat.getColorStateList(context, t.getTransactionViewType().resColorId)
            val subTintColor = ContextCompat.getColorStateList(context, t.getTransactionViewType().resSubColorId)
            val color = ContextCompat.getColor(context, t.getTransactionViewType().resColorId)
            binding.divider.backgroundTintList = tintColor
            binding.valueText.setTextColor(color)
            binding.valueText.backgroundTintList = subTintColor
        }
    }

    inner class LoadingViewHolder(private val binding: ProgressBinding) : RecyclerView.ViewHolder(binding.root)
    inner class EndViewHolder(private val binding: ItemSimpleBinding) : RecyclerView.ViewHolder(binding.root)

    fun addItems(newItems: List<TransactionData>) {
        /**
         * With 10 items and 5 new ones, positions 10 to 14 are inserted and the footer moves to
         * position 15.
         */
        val start = items.size; items.addAll(newItems); notifyItemRangeInserted(start, newItems.size)
    }
    /**
     * This counts transactions only, one less than getItemCount.
     */
    fun getDataCount(): Int = items.size
    fun setItems(newItems: List<TransactionData>) {
        items.clear(); items.addAll(newItems); notifyDataSetChanged()
    }
    fun setLoadState(loading: Boolean, end: Boolean) {
        // The footer state is read before and after the flags change, and only a change in that
        // state redraws the footer row, which getItemCount always counts. Otherwise the whole list
        // is refreshed.
        val prev = isFooterVisible(); isLoading = loading; isLastPage = end
        val curr = isFooterVisible()
        // With 20 items, going from (false, false) to (true, false) turns isFooterVisible from
        // false to true, so only position 20 is redrawn.
        if (prev != curr) notifyItemChanged(items.size) else notifyDataSetChanged()
    }

    companion object
}
