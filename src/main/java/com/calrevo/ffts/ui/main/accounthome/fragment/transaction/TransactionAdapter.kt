/*
 * Binds a list of TransactionData into RecyclerView rows showing the toll domain, vrm, status,
 * direction, amount and a split date. Each row's ItemTrackBinding is inflated once in
 * onCreateViewHolder, and onBindViewHolder hands the item to the holder's bind, which fills text
 * and colors, then the amount, then the date. The adapter owns the list reference and the
 * vrmHidden flag, and updateDataList swaps both. The vertical order of day and month is rebuilt on
 * each bind from the adapter's locale.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment.transaction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.service.ConstantUtils.LanguageEnum
import app.binding.ItemTrackBinding
import app.log.Logger
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TransactionAdapter(
    private val act: Context,
    private val language: Locale,
    private var dataList: MutableList<TransactionData>,
    private var listener: OnTransactionClickListener?
) : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    /**
     * Created once from the adapter's Context and reused by every onCreateViewHolder call.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(act)
    /**
     * Applies to every row at once and changes only through updateDataList, which rebinds all
     * rows.
     */
    private var vrmHidden = false

    /**
     * 24-hour pattern with a fixed English locale, so a 2:05 pm date renders as "14:05" whatever
     * the device language; one instance is shared by all rows.
     */
    val fDateTime = SimpleDateFormat("HH:mm", Locale.ENGLISH)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding = ItemTrackBinding.inflate(inflater, parent, false)
        return TransactionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(position, dataList[position])
    }

    /**
     * Keeps the passed list by reference, not a copy. notifyDataSetChanged redraws every row,
     * because both the items and the vrm visibility may change at once.
     */
    fun updateDataList(dataList: MutableList<TransactionData>, vrmHidden: Boolean) {
        Logger.root.info("updateDataList(), dataList: \n" + dataList)
        this.dataList = dataList
        this.vrmHidden = vrmHidden
        notifyDataSetChanged()
    }

    inner class TransactionViewHolder(
        private val binding: ItemTrackBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Month above day
        private fun alignDateChainDown() {
            applyDateChain(
                binding.subtitleText.id,
                binding.titleText.id
            )
        }

        // Day above month
        private fun alignDateChainUp() {
            applyDateChain(
                binding.titleText.id,
                binding.subtitleText.id
            )
        }

        // Chains the two views vertically inside the date layout: topId above bottomId
        private fun applyDateChain(topId: Int, bottomId: Int) {
            val infoLayout: ConstraintLayout = binding.infoLayout
            val set = ConstraintSet()
            // Cloning first keeps every other constraint already on infoLayout; applying a set
            // without the clone would drop them.
            set.clone(infoLayout)
            set.connect(topId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            // Linking top to bottom in both directions forms a vertical chain, and the parent
            // links pin its ends, so swapping the arguments swaps which text sits on top.
            set.connect(topId, ConstraintSet.BOTTOM, bottomId, ConstraintSet.TOP, 0)
            set.connect(bottomId, ConstraintSet.TOP, topId, ConstraintSet.BOTTOM, 0)
            set.connect(bottomId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            set.applyTo(infoLayout)
        }

        private fun onItemClicked(
            listener: OnTransactionClickListener,
            transaction: TransactionData,
            it: View
        ) {
            listener.onTransactionClick(transaction)
        }

        private fun bindAmount(transaction: TransactionData) {
            val amount = transaction.toll_amount
            // Always two decimals and no grouping separator, so 1234.567 becomes "1234.57" and 5
            // becomes "5.00".
            val format = DecimalFormat()
            format.maximumFractionDigits = 2
            format.minimumFractionDigits = 2
            format.isGroupingUsed = false

            var s: String? = null
            // If format throws, s stays null and the string resource below takes its place.
            try {
                s = format.format(amount)
            } catch (ignored: Exception) {
            }

            if (s == null) {
                s = act.getString(2132018866)
            }
            // The literal "HK" and the formatted amount are the two format arguments of this
            // string resource.
            binding.statusText.text = act.getString(
                2132017226,
                "HK",
                s
            )
        }

        private fun bindDate(transaction: TransactionData, locale: Locale) {
            val d = transaction.transaction_date
            // A missing date shows placeholders and skips realignment, so a recycled row keeps
            // whatever day/month order it last had.
            if (d == null) {
                binding.titleText.text = "--"
                binding.subtitleText.text = "--"
                binding.artistText.text = "--:--"
            } else {
                val calendar = Calendar.getInstance()
                calendar.time = d

                // Day
                binding.titleText.text =
                    calendar[Calendar.DAY_OF_MONTH].toString()

                // Month
                var month = "--"
                try {
                    val months = act.resources.getStringArray(2130903041)
                    // Calendar.MONTH is zero-based, so a March date reads months[2]; an array
                    // shorter than the index throws, which is caught and leaves "--".
                    month = months[calendar[Calendar.MONTH]]
                } catch (e: Exception) {
                    Logger.root.error(e)
                }
                binding.subtitleText.text = month

                // Time
                var time = "--:--"
                try {
                    time = fDateTime.format(calendar.time)
                } catch (e: Exception) {
                    Logger.root.error(e)
                }
                binding.artistText.text = time

                // align
                when (locale) {
                    LanguageEnum.ENGLISH.locale -> {
                        alignDateChainUp()
                    }

                    LanguageEnum.CHINESE_HK.locale, LanguageEnum.CHINESE_CN.locale -> {
                        alignDateChainDown()
                    }

                    else -> {
                    }
                }
            }
        }

        fun bind(position: Int, item: TransactionData) {
            Logger.root.info(
                "TransactionBindingAdapter.onBind(), position: $position"
            )

            // Copied into a local val so it smart-casts to non-null and can be captured by the
            // lambda; with no listener, no click handler is set.
            val listener = listener
            if (listener != null) {
                binding.contentLayout.setOnClickListener { c ->
                    onItemClicked(
                        listener,
                        item,
                        c
                    )
                }
            }

            binding.rankText.text = item.toll_domain ?: ""
            binding.countText.visibility =
                if (vrmHidden) View.GONE else View.VISIBLE
            binding.countText.text = item.vrm

            binding.albumText.text =
                item.getTransactionStatusDisplayText(act)

            val time = item.tunnel_direction
            binding.durationText.text =
                if (time == null || time.isEmpty()) "-" else time

            // The view type supplies two color resources: resColorId colors the amount and status
            // text and tints the divider, while resSubColorId tints the status text's background.
            val backgroundColor = ContextCompat.getColor(
                act,
                item.getTransactionViewType().resColorId
            )
            val textColor = ContextCompat.getColorStateList(
                act,
                item.getTransactionViewType().resSubColorId
            )
            val backgroundTint = ContextCompat.getColorStateList(
                act,
                item.getTransactionViewType().resColorId
            )
            binding.divider.backgroundTintList = backgroundTint
            binding.statusText.setTextColor(backgroundColor)
            binding.albumText.setTextColor(backgroundColor)
            binding.albumText.backgroundTintList = textColor
            bindAmount(item)

            // Date
            bindDate(item, language)
        }
    }


    /**
     * Called from a row click with that row's TransactionData, which bind always passes as a
     * non-null item despite the nullable parameter.
     */
    interface OnTransactionClickListener {
        fun onTransactionClick(transaction: TransactionData?)
    }
}
