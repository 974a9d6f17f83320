/*
 * Shows a filtered list of autopay payment methods in a RecyclerView and tracks which one the user
 * has picked. setData keeps only known enum values, drops VGoPay and ETC on HMS devices, resets
 * the selection to the first entry and redraws. Visa/Mastercard entries get a card layout and the
 * rest get a logo tile. A click on either holder type writes the tapped position into the shared
 * selectedIndex and redraws every row so the highlighted stroke moves. When the adapter is
 * attached to a GridLayoutManager, a span lookup widens some entries, and getSelectedItem reads
 * back the current choice.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardImageBinding
import app.binding.CardItemBinding3
import app.binding.FrameOverlayBinding
import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.dsva.AutoPayPaymentMethod
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.service.xms.XMSManager
import com.veldevex.xms_integrity.security.constant.MobileServiceType
import language.LanguageHelper
import java.util.Locale

class PaymentMethodAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_METHOD = 3
        private const val VIEW_TYPE_CARD = 1
        private const val VIEW_TYPE_EMPTY = 2
    }

    /**
     * Replaced as a whole in setData; getItemViewType, onBindViewHolder, the span lookup and both
     * click handlers all index into it by adapter position.
     */
    private var items = ArrayList<AutoPayPaymentMethod>()
    /**
     * Position of the highlighted row, shared by both holder types. It is 0 after every setData,
     * even for an empty list, which is why getSelectedItem checks for emptiness first.
     */
    private var selectedIndex = 0

    /**
     * editMode is read only in CardViewHolder's init block, so this affects card holders created
     * after the call, not ones already inflated.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    fun setData(dataList: ArrayList<AutoPayPaymentMethod>) {
        // Evaluated once per call rather than per item.
        val isHms = XMSManager.getXmsServiceType() == MobileServiceType.HMS
        // Only the listed enums survive and any other value hits the else branch and is dropped.
        // For example, [PayMe, ETC, an unlisted method] becomes [PayMe] on HMS and [PayMe, ETC]
        // otherwise.
        val filteredList = dataList.filter { item ->
            when (item.getPaymentMethodEnum()) {
                PaymentMethodEnum.VisaMasterCard,
                PaymentMethodEnum.VisaMasterCardAuto,
                PaymentMethodEnum.PayMe,
                PaymentMethodEnum.WeChatPay,
                PaymentMethodEnum.AliPay,
                PaymentMethodEnum.FPS,
                PaymentMethodEnum.UnionPay,
                PaymentMethodEnum.UnionPayAuto,
                PaymentMethodEnum.Octopus,
                PaymentMethodEnum.SevenEleven,
                PaymentMethodEnum.SRC,
                PaymentMethodEnum.CSC,
                PaymentMethodEnum.DsvaAuto,
                PaymentMethodEnum.BankDDA,
                PaymentMethodEnum.CreditCard,
                PaymentMethodEnum.BOCPay,
                PaymentMethodEnum.AliPayCN -> true
                PaymentMethodEnum.VGoPay -> {
                    if (isHms) {
                        // HMS
                        false
                    } else {
                        // GMS
                        true
                    }
                }
                PaymentMethodEnum.ETC -> {
                    if (isHms) {
                        // HMS
                        false
                    } else {
                        // GMS
                        true
                    }
                }
                else -> false
            }
        }

        items = ArrayList(filteredList)
        // Resetting prevents a stale index from outliving a shorter list. For example, index 5
        // from an old list would overflow a new 3-item list in getSelectedItem.
        selectedIndex = 0
        notifyDataSetChanged()
    }

    /**
     * Nullable, but only the exact value true turns edit mode on; null behaves like false.
     */
    var editMode: Boolean? = false
    fun getSelectedItem(): AutoPayPaymentMethod? {
        return if (items.isNotEmpty()) items[selectedIndex] else null
    }

    override fun getItemViewType(position: Int): Int {
        // A null method is looked up as an empty name. Only VisaMasterCard and VisaMasterCardAuto
        // map to the card layout; every other value, listed or not, becomes a method tile.
        val enumByMethodName = PaymentMethodEnum.getEnumByMethodName(items[position].method ?: "")
        return when (enumByMethodName) {
            PaymentMethodEnum.VisaMasterCard, PaymentMethodEnum.VisaMasterCardAuto -> VIEW_TYPE_CARD
            PaymentMethodEnum.UnionPayAuto,
            PaymentMethodEnum.VGoPay,
            PaymentMethodEnum.PayMe,
            PaymentMethodEnum.WeChatPay,
            PaymentMethodEnum.AliPay,
            PaymentMethodEnum.SRC,
            PaymentMethodEnum.CSC,
            PaymentMethodEnum.ETC,
            PaymentMethodEnum.FPS,
            PaymentMethodEnum.UnionPay,
            PaymentMethodEnum.Octopus,
            PaymentMethodEnum.SevenEleven,
            PaymentMethodEnum.DsvaAuto,
            PaymentMethodEnum.BankDDA,
            PaymentMethodEnum.BOCPay,
            PaymentMethodEnum.AliPayCN -> VIEW_TYPE_METHOD
            else -> VIEW_TYPE_METHOD // Handle unknown or null enums
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Only a GridLayoutManager gets the span lookup; with any other layout manager every
            // row keeps its default size.
            layoutManager.spanSizeLookup = createSpanSizeLookup()
        }
    }

    /**
     * Any view type other than card or empty inflates a method tile, matching the fallback in
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CARD -> {
                val binding =
                        CardItemBinding3.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                CardViewHolder(binding)
            }
            VIEW_TYPE_EMPTY -> {
                val binding =
                        FrameOverlayBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                EmptyViewHolder(binding)
            }
            else -> {
                val binding =
                    CardImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                MethodViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The view type is recomputed from the same item, so each cast matches the holder that
        // onCreateViewHolder built for that type.
        when (getItemViewType(position)) {
            VIEW_TYPE_CARD -> (holder as CardViewHolder).bind(item, position)
            VIEW_TYPE_EMPTY -> {}
            else -> (holder as MethodViewHolder).bind(item, position)
        }
    }

    override fun getItemCount() = items.size

    /**
     * VisaMasterCard, VisaMasterCardAuto and UnionPayAuto take two spans and the rest take one.
     * UnionPayAuto is drawn as a method tile yet still spans two columns, so on a 2-column grid
     * each of these fills a whole row.
     */
    private fun createSpanSizeLookup() =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                        when (items[position].getPaymentMethodEnum()) {
                            PaymentMethodEnum.VisaMasterCard,
                            PaymentMethodEnum.VisaMasterCardAuto,
                            PaymentMethodEnum.UnionPayAuto -> 2
                            else -> 1
                        }
            }

    inner class CardViewHolder(private val binding: CardItemBinding3) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder, but holders are reused across positions.
            // It therefore reads the current position from the tag that bind refreshes each time.
            binding.cardView.setOnClickListener { view ->
                val position = view.tag as Int
                selectedIndex = position
                // Every row is redrawn so the previously selected row drops its highlight as well
                // as the new one gaining it.
                notifyDataSetChanged()
            }

            // Visibility is fixed when the holder is created and is not updated in bind.
            if (editMode == true) {
                binding.cardLayoutOne.visibility = View.VISIBLE
            } else {
                binding.cardLayoutOne.visibility = View.GONE
            }
        }

        fun bind(item: AutoPayPaymentMethod, position: Int) {
            binding.cardView.tag = position
            // The selected row gets the dp_2 stroke in the selected colour. All other rows are
            // reset to the dp_1 divider stroke so a recycled view does not keep an old highlight.
            if (position == selectedIndex) {
                binding.cardView.strokeWidth =
                    context.resources.getDimensionPixelSize(R.dimen.dp_2)

                val selectedColor = ContextCompat.getColor(context, R.color.color_selected)
                binding.cardView.strokeColor = selectedColor
                binding.cardView.strokeColor = context.getColor(R.color.color_selected)
                Logger.root.info("getSelectedItem(), currentItem ${item} , selectedIndex ${selectedIndex}")
            } else {
                // Set to default stroke.
                binding.cardView.strokeColor = ContextCompat.getColor(context, R.color.ptt_color_divider1)
                binding.cardView.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.dp_1)
            }

            // The card icons are fixed and do not depend on the item.
            binding.iconThree.setImageResource(R.drawable.payment_visa_master_idle)
            binding.iconTwo.setImageResource(R.drawable.desc_image)

            // The accessibility label uses the name for the app's current locale, falling back to
            // en-US when the helper returns null.
            binding.cardView.contentDescription = item.getDisplayNameByLanguage(
                LanguageHelper.instance.getLocale(context) ?: Locale("en", "US"))

        }
    }

    /**
     * Binds nothing; onBindViewHolder skips this type.
     */
    inner class EmptyViewHolder(binding: FrameOverlayBinding) :
            RecyclerView.ViewHolder(binding.root)

    inner class MethodViewHolder(private val binding: CardImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cardView.setOnClickListener { view ->
                val position = view.tag as Int
                selectedIndex = position
                // Logs the method name of the newly chosen row.
                Logger.root.info(items[selectedIndex].method)
                notifyDataSetChanged()
            }
        }

        fun bind(item: AutoPayPaymentMethod, position: Int) {
            binding.cardView.tag = position
            // Maps the method name to its logo; an enum with no entry gets resource id 0.
            val paymentEnum = PaymentMethodEnum.getEnumByMethodName(item.method ?: "")
            val logoResId = when (paymentEnum) {
                PaymentMethodEnum.VGoPay -> R.drawable.payment_vgo_idle
                PaymentMethodEnum.PayMe -> R.drawable.payment_payme_idle
                PaymentMethodEnum.WeChatPay ->R.drawable.payment_tn_we_chat_idle
                PaymentMethodEnum.AliPay -> R.drawable.payment_ali_pay_tn_idle
                PaymentMethodEnum.ETC -> R.drawable.payment_etc_idle
                PaymentMethodEnum.FPS -> R.drawable.payment_fps_idle
                PaymentMethodEnum.UnionPay -> R.drawable.payment_union_pay_idle
                PaymentMethodEnum.Octopus -> R.drawable.payment_octopus_idle
                PaymentMethodEnum.AliPayCN -> R.drawable.payment_ali_pay_idle
                PaymentMethodEnum.VisaMasterCard,
                PaymentMethodEnum.VisaMasterCardAuto -> R.drawable.payment_visa_master_idle
                PaymentMethodEnum.UnionPayAuto -> R.drawable.payment_union_pay_auto_idle
                PaymentMethodEnum.SevenEleven -> R.drawable.payment_seven_eleven_idle
                PaymentMethodEnum.SRC -> R.drawable.payment_src_1
                PaymentMethodEnum.CSC -> R.drawable.payment_csc
                PaymentMethodEnum.BOCPay -> R.drawable.payment_bocpay_idle
                else -> 0
            }
            // Selection styling matches CardViewHolder, with both branches resetting stroke width
            // and colour for reused views.
            if (position == selectedIndex) {
                binding.cardView.strokeWidth =
                    context.resources.getDimensionPixelSize(R.dimen.dp_2)

                val selectedColor = ContextCompat.getColor(context, R.color.color_selected)
                binding.cardView.strokeColor = selectedColor
            } else {
                binding.cardView.strokeColor =
                    ContextCompat.getColor(context, R.color.ptt_color_divider1)
                binding.cardView.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.dp_1)
            }
            // The image is set on every bind, even with id 0, so a recycled tile never keeps the
            // logo from its previous position.
            binding.iconRight.setImageResource(logoResId)
        }
    }
}
