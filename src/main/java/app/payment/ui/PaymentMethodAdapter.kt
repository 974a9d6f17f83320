/*
 * Drives a RecyclerView list of payment methods for the user to choose from. updateData builds the
 * rows from an optional saved-token row plus the allowed methods. Each row's own view type picks
 * one of three holders and layouts, and types 1 and 2 span two grid columns. selectedPosition is
 * shared state: setting it rebinds every row so only that row gets the highlighted border, and
 * getSelectedPaymentMethod reads the same index. Clicks send the row position, stored as the card
 * view's tag, to the selection callback.
 */
package app.payment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardImageBinding
import app.binding.CardItemBinding3
import app.binding.ProfileCardBinding
import app.log.Logger
import app.payment.callback.CreditCardSelectionCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.dsva.AutoPayPaymentMethod
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.remote.manual_payment.ManualPaymentTokenData
import com.calrevo.ffts.service.xms.XMSManager
import com.veldevex.xms_integrity.security.constant.MobileServiceType

/**
 * Row clicks report the adapter position to itemClickListener, or are ignored when it is null.
 * removeListener is attached to each masked card's title view, whose tag carries that row's item.
 */
class PaymentMethodAdapter(private val context: Context, private val removeListener: View.OnClickListener, private val itemClickListener: CreditCardSelectionCallback?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changing the selection calls notifyDataSetChanged, so every visible row rebinds: the old row
     * loses its highlighted border and the new one gains it.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Holds the last checked state of a Visa/Master row's checkbox; it is one flag for the whole
     * adapter, not one per row.
     */
    var editMode = false
    private var paymentMethods = arrayListOf<AutoPayPaymentMethod>()
    /**
     * Holds the full token list from the last updateData call; only its first entry becomes a list
     * row.
     */
    private var manualPaymentTokens = arrayListOf<ManualPaymentTokenData>()

    /**
     * Create a custom SpanSizeLookup: VisaMaster and masked card rows span 2 columns, the others 1
     */
    private fun createSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = getItemViewType(position)

                return when (viewType) {
                    1, 2 -> {
                        // VisaMasterViewHolder and MaskedCardViewHolder: span 2 columns
                        2
                    }

                    else -> {
                        1
                    }
                }
            }
        }
    }

    /**
     * Indexes straight into paymentMethods, so it throws if the list is empty or if
     * selectedPosition is past its end, for example after updateData shrinks the list; callers
     * need at least one row.
     */
    fun getSelectedPaymentMethod(): AutoPayPaymentMethod {
        return paymentMethods[selectedPosition]
    }

    fun updateData(manualPaymentTokenDataList: ArrayList<ManualPaymentTokenData>, availablePaymentMeansBinding: ArrayList<AutoPayPaymentMethod>) {
        Logger.root.info("updateDataIntoUI(), manualSavedToken.size: ${manualPaymentTokenDataList.size}, availablePaymentArrearList.size: ${availablePaymentMeansBinding.size}")
        // Builds a local list that shadows the field and swaps it in only at the end, so the
        // adapter never exposes a half-built list.
        val paymentMethods = arrayListOf<AutoPayPaymentMethod>()
        manualPaymentTokens = manualPaymentTokenDataList
        if (manualPaymentTokenDataList.isNotEmpty()) {
            // When any saved token exists, one synthetic SavedPaymentMethod row goes first; it is
            // built from the first token only and carries that token's id.
            paymentMethods.add(0, AutoPayPaymentMethod("app", null, null, null, PaymentMethodEnum.SavedPaymentMethod.methodName, manualPaymentTokenDataList[0], manualPaymentTokenDataList[0].manual_payment_token_id))
        }
        val currentService = XMSManager.getXmsServiceType()
        // VGoPay and ETC rows are dropped on HMS devices, while every other listed method is kept
        // whatever the service type.
        val isHms = currentService == MobileServiceType.HMS
        // Methods whose name maps to no listed enum value hit the empty else branch and are
        // dropped. For example, one saved token plus FPS, VGoPay and an unknown method gives two
        // rows on HMS (saved, FPS) and three rows otherwise.
        availablePaymentMeansBinding.forEach {
            when (PaymentMethodEnum.getEnumByMethodName(it.method)) {
                PaymentMethodEnum.SavedPaymentMethod, PaymentMethodEnum.PayMe, PaymentMethodEnum.WeChatPay, PaymentMethodEnum.AliPay, PaymentMethodEnum.FPS,
                PaymentMethodEnum.UnionPay, PaymentMethodEnum.UnionPayAuto, PaymentMethodEnum.Octopus, PaymentMethodEnum.VisaMasterCard, PaymentMethodEnum.VisaMasterCardAuto,
                PaymentMethodEnum.SevenEleven, PaymentMethodEnum.SRC, PaymentMethodEnum.CSC, PaymentMethodEnum.DsvaAuto, PaymentMethodEnum.BankDDA, PaymentMethodEnum.CreditCard,
                PaymentMethodEnum.BOCPay, PaymentMethodEnum.AliPayCN -> paymentMethods.add(it)

                PaymentMethodEnum.VGoPay, PaymentMethodEnum.ETC -> if (!isHms) paymentMethods.add(it)
                else -> {
                }
            }
        }
        this.paymentMethods = paymentMethods
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    override fun getItemViewType(position: Int): Int {
        // The row object itself decides its layout. onCreateViewHolder, onBindViewHolder and the
        // span lookup all branch on this same value, so they must agree on what 1 and 2 mean.
        return paymentMethods[position].getItemViewType()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Set up the SpanSizeLookup when the list is laid out as a grid
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // A fresh lookup is installed on each attach; span sizes only take effect when the
            // layout manager is a grid.
            layoutManager.spanSizeLookup = createSpanSizeLookup()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = paymentMethods[position]
        val viewType = getItemViewType(position)
        // The casts rely on onCreateViewHolder having built the holder for the same view type; a
        // mismatch would throw ClassCastException.
        when (viewType) {
            1 ->
                (holder as VisaMasterViewHolder).bind(item, position)

            2 ->
                (holder as MaskedCardViewHolder).bind(item, position)

            else ->
                (holder as CardPaymentViewHolder).bind(item, position)
        }
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than 1 or 2 gets the generic icon card, matching the else branches
        // in onBindViewHolder and the span lookup.
        return when (viewType) {
            1 -> {
                val itemBinding = CardItemBinding3.inflate(inflater, parent, false)
                VisaMasterViewHolder(itemBinding)
            }

            2 -> {
                val itemBinding = ProfileCardBinding.inflate(inflater, parent, false)
                MaskedCardViewHolder(itemBinding)
            }

            else -> {
                val itemBinding = CardImageBinding.inflate(inflater, parent, false)
                CardPaymentViewHolder(itemBinding)
            }
        }
    }

    inner class VisaMasterViewHolder(private val binding: CardItemBinding3) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Listeners are set once per holder in init, not in bind, so they read the position
            // from the view tag that bind refreshes each time the holder is recycled.
            binding.cardView.setOnClickListener { view -> handleItemClick(this@PaymentMethodAdapter, view) }
            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked -> handleEditModeChange(this@PaymentMethodAdapter, buttonView, isChecked) }
        }

        private fun handleItemClick(adapter: PaymentMethodAdapter, view: View) {
            // The tag is the adapter position stored by bind, so the callback receives the row
            // index rather than the item.
            val tag = view.tag as Int
            itemClickListener?.invoke(tag)
        }

        private fun handleEditModeChange(adapter: PaymentMethodAdapter, buttonView: CompoundButton, isChecked: Boolean) {
            adapter.editMode = isChecked
        }

        fun bind(item: AutoPayPaymentMethod, position: Int) {
            binding.cardView.tag = position
            Logger.root.info("VisaMasterViewHolder.bind(), manualPaymentTokenDataList.isEmpty(): $manualPaymentTokens")
            // Because the checkbox is enabled only here, editMode can only change while this card
            // is the current selection.
            binding.checkBox.isEnabled = selectedPosition == position
            if (position == selectedPosition) {
                binding.cardView.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.booking_card_border_width_pressed)
                binding.cardView.strokeColor = ContextCompat.getColor(context, R.color.primary_500)
                binding.cardView.strokeColor = context.getColor(R.color.primary_500)
            } else {
                binding.cardView.strokeColor = ContextCompat.getColor(context, R.color.gray_300)
                binding.cardView.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.booking_card_border_width)
            }
            // The icons are fixed for this layout and do not depend on the bound item.
            binding.iconThree.setImageResource(R.drawable.icon_b_mastercard_auto)
            binding.iconTwo.setImageResource(R.drawable.icon_b_credit_card)
        }
    }

    inner class MaskedCardViewHolder(private val binding: ProfileCardBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cardView.setOnClickListener { view -> handleItemClick(this@PaymentMethodAdapter, view) }
            // Remove clicks go to the shared removeListener with titleView as the clicked view, so
            // the listener finds the row's item in the tag that bind sets on that view.
            binding.titleView.setOnClickListener(removeListener)
        }

        private fun handleItemClick(adapter: PaymentMethodAdapter, view: View) {
            val tag = view.tag as Int
            itemClickListener?.invoke(tag)
        }

        fun bind(item: AutoPayPaymentMethod, position: Int) {
            binding.titleView.tag = item
            binding.cardView.tag = position
            // A missing paymentMethodData or card number shows as blank text.
            binding.dateView.text = item.paymentMethodData?.masked_card_num ?: ""
            if (position == selectedPosition) {
                binding.cardView.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.booking_card_border_width_pressed)
                binding.cardView.strokeColor = ContextCompat.getColor(context, R.color.primary_500)
                binding.cardView.strokeColor = context.getColor(R.color.primary_500)
            } else {
                binding.cardView.strokeColor = ContextCompat.getColor(context, R.color.gray_300)
                binding.cardView.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.booking_card_border_width)
            }
        }
    }

    inner class CardPaymentViewHolder(private val binding: CardImageBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cardView.setOnClickListener { view -> handleItemClick(this@PaymentMethodAdapter, view) }
        }

        private fun handleItemClick(adapter: PaymentMethodAdapter, view: View) {
            val tag = view.tag as Int
            itemClickListener?.invoke(tag)
            // Logs the method at selectedPosition after the callback has run, so it reflects any
            // selection change the callback made synchronously.
            Logger.root.info(paymentMethods[selectedPosition].method.toString())
        }

        fun bind(item: AutoPayPaymentMethod, position: Int) {
            binding.cardView.tag = position
            // Maps the method name to an icon; methods with no icon here, such as
            // SavedPaymentMethod, DsvaAuto, BankDDA and CreditCard, get 0.
            val resId = when (PaymentMethodEnum.getEnumByMethodName(item.method ?: "")) {
                PaymentMethodEnum.ETC -> R.drawable.icon_b_etc
                PaymentMethodEnum.VGoPay -> R.drawable.icon_b_vgopay
                PaymentMethodEnum.PayMe -> R.drawable.icon_b_payme
                PaymentMethodEnum.WeChatPay -> R.drawable.icon_b_wechatpay
                PaymentMethodEnum.AliPay -> R.drawable.icon_b_alipay
                PaymentMethodEnum.FPS -> R.drawable.icon_b_fps
                PaymentMethodEnum.Octopus -> R.drawable.icon_b_octopus
                PaymentMethodEnum.UnionPayAuto -> R.drawable.icon_b_unionpay
                PaymentMethodEnum.UnionPay -> R.drawable.icon_unionpay
                PaymentMethodEnum.SevenEleven -> R.drawable.icon_b_7_11
                PaymentMethodEnum.VisaMasterCard -> R.drawable.icon_b_credit_card
                PaymentMethodEnum.VisaMasterCardAuto -> R.drawable.icon_b_mastercard_auto
                PaymentMethodEnum.SRC -> R.drawable.icon_b_masterpass
                PaymentMethodEnum.CSC -> R.drawable.icon_b_samsungpay
                PaymentMethodEnum.BOCPay -> R.drawable.icon_b_boc
                PaymentMethodEnum.AliPayCN -> R.drawable.alipay_cn
                else -> 0
            }
            if (position == selectedPosition) {
                binding.cardView.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.booking_card_border_width_pressed)
                binding.cardView.strokeColor = ContextCompat.getColor(context, R.color.primary_500)
            } else {
                binding.cardView.strokeColor = ContextCompat.getColor(context, R.color.gray_300)
                binding.cardView.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.booking_card_border_width)
            }
            // Holders are recycled, so a 0 id clears the image rather than leaving the previous
            // row's icon; 0 is never a valid resource id for setImageResource.
            if (resId == 0) {
                binding.iconRight.setImageBitmap(null)
            } else {
                binding.iconRight.setImageResource(resId)
            }
        }
    }
}
