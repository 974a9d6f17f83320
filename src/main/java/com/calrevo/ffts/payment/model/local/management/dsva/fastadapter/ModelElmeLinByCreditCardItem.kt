/*
 * Turns a DSVACreditCardData into a draggable credit-card row. The same ArrayList of
 * ElmeLinPaymentMethodRemoteData goes to the ElmeLinCreditCardVH constructor in getViewHolder and
 * to bindItem on every bind. As a result, the holder sees the list's contents as they are at each
 * bind.
 */
package com.calrevo.ffts.payment.model.local.management.dsva.fastadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.calrevo.ffts.payment.model.constant.ItemMode
import app.ui.base.BaseFragment
import app.binding.ItemPlaybackBarBinding
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.DSVACreditCardData
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.payment.ui.management.dsva.topup.preference.viewholder.ElmeLinCreditCardVH
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.drag.IDraggable

class ModelElmeLinByCreditCardItem(
    val fragment: BaseFragment,
    data: DSVACreditCardData,
    val itemMode: MutableLiveData<ItemMode>,
    val listener: View.OnClickListener,
    private val elmeLinPaymentMethodRemoteData: ArrayList<ElmeLinPaymentMethodRemoteData>
) :
    BaseModelElmeLinItem<DSVACreditCardData, ItemPlaybackBarBinding>(data),
    IDraggable {

    var data: DSVACreditCardData = data

    override val type: Int get() {
        // Rows whose typeEnum constants match share a view type. Reordering that enum changes
        // every view type derived from it.
        return model.typeEnum.ordinal
    }

    override val isDraggable: Boolean get() {
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemPlaybackBarBinding {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return ItemPlaybackBarBinding.inflate(inflater, parent, false)
    }

    override fun getViewHolder(viewBinding: ItemPlaybackBarBinding): ElmeLinCreditCardVH {
        return ElmeLinCreditCardVH(
            fragment,
            viewBinding,
            itemMode,
            listener,
            elmeLinPaymentMethodRemoteData
        )
    }

    override fun bindView(holder: BindingViewHolder<ItemPlaybackBarBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // A holder of any other type is skipped rather than cast, so bindItem is never reached for
        // it.
        if (holder is ElmeLinCreditCardVH) {
            holder.bindItem(model, elmeLinPaymentMethodRemoteData)
        }
    }
}
