/*
 * Builds the one-time top-up row from DSVAOneTimeTopUpData. It inflates FooterBarBinding and gives
 * an AutoTopOneTimeTopUpVH the fragment, the item-mode LiveData and two separate listeners, one
 * for edit and one for enabling ElmeLin. After the base bind, it passes the model to that holder.
 */
package com.calrevo.ffts.payment.model.local.management.dsva.fastadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.calrevo.ffts.payment.model.constant.ItemMode
import app.ui.base.BaseFragment
import app.binding.FooterBarBinding
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.DSVAOneTimeTopUpData
import com.calrevo.ffts.payment.ui.management.dsva.topup.preference.viewholder.AutoTopOneTimeTopUpVH
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.drag.IDraggable

class ModelOneTimeTopUpDataItem(
    val fragment: BaseFragment,
    data: DSVAOneTimeTopUpData,
    val itemMode: MutableLiveData<ItemMode>,
    private val onEditClick: View.OnClickListener,
    private val onElmeLinEnable: View.OnClickListener
) :
    BaseModelElmeLinItem<DSVAOneTimeTopUpData, FooterBarBinding>(
        data
    ), IDraggable {
    override val type: Int get() {
        return model.typeEnum.ordinal
    }

    override val isDraggable: Boolean get() {
        // Unlike the button and credit-card rows, this row reports false, so drag handling will
        // not move it.
        return false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FooterBarBinding {
        return FooterBarBinding.inflate(inflater, parent, false)
    }

    override fun getViewHolder(viewBinding: FooterBarBinding): AutoTopOneTimeTopUpVH {
        // Both listeners share the type View.OnClickListener, so the compiler will not catch them
        // being passed in the wrong order.
        return AutoTopOneTimeTopUpVH(
            fragment,
            viewBinding,
            itemMode,
            onEditClick,
            onElmeLinEnable
        )
    }

    /**
     * Update values on viewHolder
     */
    override fun bindView(holder: BindingViewHolder<FooterBarBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // Any other holder type is skipped silently.
        if (holder is AutoTopOneTimeTopUpVH) {

            holder.bind(model)
        }
    }

}
