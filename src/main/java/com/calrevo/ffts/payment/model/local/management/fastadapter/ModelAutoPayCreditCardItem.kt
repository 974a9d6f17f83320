/*
 * Shows an AutoPayOtherMethodData as a draggable auto-pay credit-card row in a
 * ProfileDetailBinding layout, bound through AutoPayCreditCardVH. It also lets callers read the
 * remote payment method and its id from the model. Both readers test the model's runtime type and
 * log any exception through Logger.error, so they return a value or null instead of throwing.
 */
package com.calrevo.ffts.payment.model.local.management.fastadapter

import app.log.Logger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.calrevo.ffts.payment.model.constant.ItemMode
import app.ui.base.BaseFragment
import app.binding.ProfileDetailBinding
import com.calrevo.ffts.payment.model.local.management.topup.AutoPayOtherMethodData
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.payment.ui.management.viewholder.AutoPayCreditCardVH
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.drag.IDraggable
import java.io.Serializable

class ModelAutoPayCreditCardItem(
    val fragment: BaseFragment,
    data: AutoPayOtherMethodData,
    val itemMode: MutableLiveData<ItemMode>,
    private val onEditClick: View.OnClickListener
) :
    ModelAutoPayMethodItem<AutoPayOtherMethodData, ProfileDetailBinding>(
        data
    ), IDraggable, Serializable {
    override val type: Int get() {
        return model.typeEnum.ordinal
    }

    override val isDraggable: Boolean get() {
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ProfileDetailBinding {
        return ProfileDetailBinding.inflate(inflater, parent, false)
    }

    /**
     * The return type is the generic BindingViewHolder, so bindView must check for
     * AutoPayCreditCardVH before it calls bind.
     */
    override fun getViewHolder(viewBinding: ProfileDetailBinding): BindingViewHolder<ProfileDetailBinding> {
        return AutoPayCreditCardVH(fragment, viewBinding, itemMode, onEditClick)
    }

    /**
     * Update values on viewHolder
     */
    override fun bindView(holder: BindingViewHolder<ProfileDetailBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        if (holder is AutoPayCreditCardVH) {
            holder.bind(model)
        }
    }

    /**
     * Returns null when model is not AutoPayOtherMethodData or the read throws. The exception goes
     * to Logger.error and is not rethrown.
     */
    fun getPaymentMethod(): ElmeLinPaymentMethodRemoteData? {
        var data: ElmeLinPaymentMethodRemoteData? = null
        try {
            // model is a property declared in the base class, so Kotlin does not smart-cast it
            // after the type test. The explicit cast is therefore needed.
            if (model is AutoPayOtherMethodData) {
                data = (model as AutoPayOtherMethodData).elmeLinPaymentMethodRemoteData
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        return data
    }


    /**
     * There are three outcomes. It returns null when the model is another type or the read throws,
     * and an empty string when payment_method_id is null. Otherwise it returns the id itself.
     */
    fun getPaymentMethodId(): String? {
        var id: String? = null
        try {
            if (model is AutoPayOtherMethodData) {
                id = (model as AutoPayOtherMethodData).elmeLinPaymentMethodRemoteData.payment_method_id ?: ""
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        return id
    }


}
