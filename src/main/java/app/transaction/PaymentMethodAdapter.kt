/*
 * Shows the payment methods the user can choose from as a RecyclerView list and tracks which one
 * is selected. updatePaymentMethods builds the list: an entry made from the first manual payment
 * token comes first, then the supplied methods that pass an enum filter. Each item's itemViewType
 * picks one of three holders (top-up for 1, saved card for 2, icon card for anything else) and
 * sets how many grid spans the item takes. Holders store their position in the card's tag, and
 * clicks pass it to onItemClickCallback. The highlight only moves through setSelectedIndex, which
 * rebinds every row.
 */
package app.transaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardImageBinding
import app.binding.CardItemBinding3
import app.binding.ProfileCardBinding
import app.log.Logger
import dialog.DialogHelper
import helper.CheckBoxHelper
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.remote.manual_payment.ManualPaymentTokenData
import com.calrevo.ffts.payment.model.remote.manual_payment.PaymentAreaMethodData
import com.calrevo.ffts.service.xms.XMSManager
import com.google.android.material.checkbox.MaterialCheckBox
import com.veldevex.core.activity.BaseActivity
import com.veldevex.xms_integrity.security.constant.MobileServiceType
import ui.ClickTracker
import java.util.Locale

/**
 * The context supplies resources and hosts dialogs. onRemoveSavedPaymentListener is attached to
 * the saved card's title view, and locale picks each item's display name. When onItemClickCallback
 * is null, card clicks do nothing.
 */
class PaymentMethodAdapter(
    private val context: BaseActivity,
    private val onRemoveSavedPaymentListener: View.OnClickListener,
    private val locale: Locale,
    private val onItemClickCallback: ((Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by updatePaymentMethods rather than edited in place, so positions stored
     * in view tags stay valid until the next notifyDataSetChanged rebind.
     */
    private var paymentMethods = ArrayList<PaymentAreaMethodData>()

    /**
     * Kept only as a reference. The list shows just the first token, wrapped as a saved-method
     * entry.
     */
    private var manualPaymentTokens: ArrayList<ManualPaymentTokenData> = ArrayList()

    /**
     * Not bounds-checked against paymentMethods. It is an index into that list, and every holder
     * compares it with its own position to decide the highlight.
     */
    private var selectedIndex: Int = 0

    /**
     * Written by the top-up checkbox listener. Changing it triggers no rebind.
     */
    private var isTopUpChecked: Boolean = false

    /**
     * Gives null when the list is empty or when the selected item's enable is false or null. For
     * example, index 0 pointing at an item with enable == null returns null.
     */
    val selectedPaymentMethod: PaymentAreaMethodData?
        get() = if (paymentMethods.isNotEmpty() && paymentMethods[selectedIndex].enable == true) {
            paymentMethods[selectedIndex]
        } else {
            null
        }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    /**
     * notifyDataSetChanged is needed because both the old and the new selected rows must redraw
     * their stroke. Rebinding all rows covers both without tracking the previous index.
     */
    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
        notifyDataSetChanged()
    }

    fun setTopUpChecked(isChecked: Boolean) {
        this.isTopUpChecked = isChecked
    }

    fun isTopUpChecked(): Boolean {
        return isTopUpChecked
    }
    fun updatePaymentMethods(
        manualPaymentTokenDataList: ArrayList<ManualPaymentTokenData>,
        availablePaymentMeansBinding: ArrayList<PaymentAreaMethodData>
    ) {
        // Built in a fresh list and swapped in at the end, so the adapter never shows a
        // half-filled list.
        val tempList = ArrayList<PaymentAreaMethodData>()
        this.manualPaymentTokens = manualPaymentTokenDataList
        if (manualPaymentTokenDataList.isNotEmpty()) {
            val manualPaymentTokenDataItem = manualPaymentTokenDataList[0]
            val paymentAreaMethodData = PaymentAreaMethodData(
                "app",
                null,
                null,
                null,
                PaymentMethodEnum.SavedPaymentMethod.methodName,
                manualPaymentTokenDataItem,
                manualPaymentTokenDataItem.manual_payment_token_id,
                true
            )
            // The list is still empty here, so index 0 puts the token entry ahead of every method
            // added by the loop below.
            tempList.add(0, paymentAreaMethodData)
        }
        val mobileServiceType = XMSManager.getXmsServiceType()
        // VGoPay and ETC entries are dropped when the service type is HMS. All other accepted
        // types show on every service type.
        val isHuaweiDevice = MobileServiceType.HMS == mobileServiceType
        for (item in availablePaymentMeansBinding) {
            val paymentMethodEnum = item.paymentMethodEnum
            // Whitelist filter. Any enum constant not listed here, including null, falls into the
            // empty else branch and is never shown.
            when (paymentMethodEnum) {
                PaymentMethodEnum.SavedPaymentMethod,
                PaymentMethodEnum.PayMe,
                PaymentMethodEnum.WeChatPay,
                PaymentMethodEnum.AliPay,
                PaymentMethodEnum.FPS,
                PaymentMethodEnum.UnionPay,
                PaymentMethodEnum.Octopus,
                PaymentMethodEnum.VisaMasterCard,
                PaymentMethodEnum.UnionPayAuto,
                PaymentMethodEnum.SevenEleven,
                PaymentMethodEnum.SRC,
                PaymentMethodEnum.CSC,
                PaymentMethodEnum.DsvaAuto,
                PaymentMethodEnum.BankDDA,
                PaymentMethodEnum.CreditCard,
                PaymentMethodEnum.BOCPay,
                PaymentMethodEnum.AliPayCN,
                PaymentMethodEnum.VisaMasterCardAuto -> {
                    tempList.add(item)
                }
                PaymentMethodEnum.VGoPay,
                PaymentMethodEnum.ETC -> {
                    if (!isHuaweiDevice) {
                        tempList.add(item)
                    }
                }
                else -> {}
            }
        }

        paymentMethods = tempList
        notifyDataSetChanged()
    }

    private fun onPaymentMethodClicked(v: View) {
        // The tag holds the position written by the holder's last bind, which can lag behind the
        // data until the next rebind.
        val position = (v.tag as Int).toInt()
        onItemClickCallback?.invoke(position)
        // Logs whatever item selectedIndex points at once the callback has returned, so it
        // reflects any selection the callback made.
        Logger.info(this.paymentMethods[selectedIndex].method.toString())
    }

    private fun onTopUpClick(v: View) {
        val position = (v.tag as Int).toInt()
        onItemClickCallback?.invoke(position)
    }

    // 1 is MaterialCheckBox.STATE_CHECKED
    private fun onTopUpCheckedChanged(checkBox: MaterialCheckBox, checkedId: Int) {
        // Only the checked state counts as true, so every other state reads as unchecked.
        setTopUpChecked(checkedId == 1)
    }

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = paymentMethods[position]
        return item.itemViewType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Span sizes are set only for a GridLayoutManager. With any other layout manager every
            // item simply takes one row.
            layoutManager.spanSizeLookup = this.createSpanSizeLookup()
        }
    }

    private fun createSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = getItemViewType(position)
                return when (viewType) {
                    // Top-up and saved-card items take two spans and icon cards take one. In a
                    // two-column grid that gives a full-width row for types 1 and 2 and a pair of
                    // icons per row for the rest.
                    1, 2 -> 2
                    else -> 1
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = paymentMethods[position]
        val viewType = getItemViewType(position)

        when (viewType) {
            // The cast matches the holder that onCreateViewHolder made for the same view type, so
            // both when blocks must keep the same mapping.
            1 -> (holder as TopUpViewHolder).bind(item, position)
            2 -> (holder as SavedCardViewHolder).bind(item, position)
            else -> (holder as PaymentMethodViewHolder).bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> TopUpViewHolder(
                CardItemBinding3.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            2 -> SavedCardViewHolder(
                ProfileCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> PaymentMethodViewHolder(
                CardImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    inner class PaymentMethodViewHolder(private val binding: CardImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Card clicks are routed to the adapter's handler, which reads the position from the
            // tag set in bind.
            binding.cardView.setOnClickListener(::onPaymentMethodClicked)
        }

        /**
         * Captured once, from the inflated layout, before any bind changes it. bindDisabledState
         * restores it for disabled items other than SevenEleven.
         */
        private val defaultIconLeftDescription: CharSequence? = binding.iconLeft.contentDescription

        private fun setDefaultStroke() {
            val color = ContextCompat.getColor(context, 2131099848)
            binding.cardView.strokeColor = color
            binding.cardView.strokeWidth =
                context.resources.getDimensionPixelSize(2131165267)
        }

        private fun onDialogButtonClicked(v: View) {

        }

        private fun showDisabledDialog(message: String?) {
            DialogHelper.showDialog(
                context,
                message,
                context.getString(2132018334),
                ::onDialogButtonClicked,
                2132017624,
                null,
                null,
                true)
        }

        private fun bindDisabledState(item: PaymentAreaMethodData) {
            Logger.info("displayAsDisabledButton(), item.enable: ${item.enable}, equal: ${item.enable == true} item.disable_msg: ${item.disable_msg}")
            // Only enable == true counts as enabled, so both null and false show the warning icon
            // and its dialog.
            if (item.enable == true) {
                binding.iconLeft.visibility = View.GONE
                // The listener is cleared because the holder is recycled and may still carry a
                // listener from a disabled item it showed before.
                binding.iconLeft.setOnClickListener(null)
            } else {
                binding.iconLeft.visibility = View.VISIBLE
                binding.iconLeft.setOnClickListener { v ->
                    ClickTracker.preventDoubleClick(v)

                    // An item with a null or empty disable_msg falls back to a generic string
                    // resource.
                    val errorMessage = if (item.disable_msg.isNullOrEmpty()) {
                        context.getString(2132017834)
                    } else {
                        item.disable_msg
                    }

                    showDisabledDialog(errorMessage)
                }
                // For SevenEleven items the icon's accessibility label is two strings joined by a
                // comma. Other disabled items get back the layout's original label.
                if (item.paymentMethodEnum == PaymentMethodEnum.SevenEleven) {
                    val sevenElevenContentDesc = StringBuffer()
                        .append(context.getString(2132017206))
                        .append(",")
                        .append(context.getString(2132017205))

                    binding.iconLeft.contentDescription = sevenElevenContentDesc.toString()
                } else {
                    binding.iconLeft.contentDescription = defaultIconLeftDescription
                }
            }
        }

        fun bind(item: PaymentAreaMethodData, position: Int) {

            binding.cardView.tag = position

            // Types without an icon mapping give 0. This includes CreditCard, BankDDA, DsvaAuto,
            // the saved method and the auto card types.
            val iconResId = when (item.paymentMethodEnum) {
                PaymentMethodEnum.PayMe -> 2131231379
                PaymentMethodEnum.AliPay -> 2131231368
                PaymentMethodEnum.AliPayCN -> 2131231369
                PaymentMethodEnum.WeChatPay -> 2131231373
                PaymentMethodEnum.VisaMasterCard -> 2131231372
                PaymentMethodEnum.FPS -> 2131231377
                PaymentMethodEnum.UnionPay -> 2131231381
                PaymentMethodEnum.UnionPayAuto -> 2131231376
                PaymentMethodEnum.Octopus -> 2131231378
                PaymentMethodEnum.VGoPay -> 2131231382
                PaymentMethodEnum.ETC -> 2131231370
                PaymentMethodEnum.SevenEleven -> 2131231380
                PaymentMethodEnum.BOCPay -> 2131231421
                PaymentMethodEnum.SRC -> 2131231149
                PaymentMethodEnum.CSC -> 2131231244
                else -> 0
            }

            when {
                // Only the selected row that is also enabled gets the thicker highlighted stroke.
                // A selected but disabled row keeps the default stroke.
                position == selectedIndex && item.enable == true -> {
                    binding.cardView.strokeWidth =
                        context.resources.getDimensionPixelSize(2131165274)
                    binding.cardView.strokeColor =
                        ContextCompat.getColor(context, 2131099719)
                    bindDisabledState(item)
                }
                else -> {
                    setDefaultStroke()
                    bindDisabledState(item)
                }
            }

            // A 0 resource id clears the image instead of loading it, so a recycled view doesn't
            // keep the previous item's icon.
            if (iconResId == 0) {
                binding.iconRight.setImageBitmap(null)
            } else {
                binding.iconRight.setImageResource(iconResId)
            }
            // A null display name becomes an empty description.
            binding.cardView.contentDescription = item.getDisplayNameByLanguage(locale) ?: ""
        }
    }

    inner class SavedCardViewHolder(private val binding: ProfileCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.cardView.setOnClickListener(::onCardClick)
            binding.titleView.setOnClickListener(onRemoveSavedPaymentListener)
        }

        fun bind(item: PaymentAreaMethodData, position: Int) {
            // The item itself is stored on the title view. That way the shared remove listener can
            // tell which saved payment was tapped from the view it receives.
            binding.titleView.tag = item
            binding.cardView.tag = position

            // Shows the masked card number, or blank if the item carries no token data.
            binding.dateView.text = item.paymentMethodData?.masked_card_num ?: ""

            when {
                // Unlike the other holders, the highlight here depends only on position and
                // ignores enable.
                position == selectedIndex -> {
                    binding.cardView.strokeWidth =
                        context.resources.getDimensionPixelSize(2131165274)
                    binding.cardView.strokeColor =
                        ContextCompat.getColor(context, 2131099719)

                    binding.cardView.strokeColor = context.getColor(2131099719)
                }
                else -> {
                    binding.cardView.strokeColor =
                        ContextCompat.getColor(context, 2131099848)
                    binding.cardView.strokeWidth =
                        context.resources.getDimensionPixelSize(2131165267)
                }
            }
        }

        private fun onCardClick(v: View) {
            val position = (v.tag as Int).toInt()
            onItemClickCallback?.invoke(position)
        }
    }

    inner class TopUpViewHolder(private val binding: CardItemBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.cardView.setOnClickListener(::onTopUpClick)
            binding.checkBox.addOnCheckedStateChangedListener(::onTopUpCheckedChanged)
            CheckBoxHelper.setUp(binding.checkBox)
        }

        fun bind(item: PaymentAreaMethodData, position: Int) {
            binding.cardView.tag = position

            // The checkbox can be toggled only while this row is selected and enabled. Every other
            // state leaves it disabled but keeps its checked state.
            binding.checkBox.isEnabled =
                selectedIndex == position && item.enable == true

            val descriptionText = item.getDisplayNameByLanguage(locale) ?: ""
            val labelText = context.getString(2132017183)
            val secondLabelText = context.getString(2132017221)

            when {
                // A selected but disabled row goes to the else branch: it gets the default stroke
                // and a visible iconOne.
                position == selectedIndex && item.enable == true -> {
                    binding.cardView.strokeWidth =
                        context.resources.getDimensionPixelSize(2131165274)
                    binding.cardView.strokeColor =
                        ContextCompat.getColor(context, 2131099719)
                    binding.cardView.strokeColor = context.getColor(2131099719)
                    binding.cardView.contentDescription = descriptionText
                    binding.iconOne.visibility = View.GONE
                }
                else -> {
                    binding.cardView.strokeColor =
                        ContextCompat.getColor(context, 2131099848)
                    binding.cardView.strokeWidth =
                        context.resources.getDimensionPixelSize(2131165267)
                    binding.cardView.contentDescription = descriptionText
                    binding.iconOne.visibility =
                        if (item.enable == true) View.GONE else View.VISIBLE
                }
            }

            // Both icons are fixed resources, the same for every top-up item.
            binding.iconThree.setImageResource(2131231372)
            binding.iconTwo.setImageResource(2131231371)
        }
    }
}
