/*
 * Shows AutoPayDSVAData as a draggable DSVA row in DetailPanelBinding through
 * AutoPayDSVAViewHolder. That holder receives the view model, the caller's edit listener and two
 * listeners defined here. The details and top-up listeners each record in
 * NavigationBreadCrumbConfig that the flow starts from payment management, then save it to shared
 * preferences, and only after that navigate. The payment-method readers work like the credit-card
 * item's, but they read AutoPayDSVAData.data.
 */
package com.calrevo.ffts.payment.model.local.management.fastadapter

import app.log.Logger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.calrevo.ffts.payment.model.constant.ItemMode
import app.ui.base.BaseFragment
import app.binding.DetailPanelBinding
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.navigation.DSVABackStackPoint
import com.calrevo.ffts.model.local.navigation.DsvaSingleTopUpStartPoint
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.payment.model.local.management.topup.AutoPayDSVAData
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.payment.ui.management.PaymentManagementNavDirections
import com.calrevo.ffts.payment.ui.management.viewholder.AutoPayDSVAViewHolder
import com.calrevo.ffts.payment.viewmodel.PaymentManagementViewModel
import ui.ClickTracker
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.drag.IDraggable
import java.io.Serializable

class ModelAutoPayDSVAItem(
    val fragment: BaseFragment,
    private val viewModel: PaymentManagementViewModel,
    data: AutoPayDSVAData,
    val itemMode: MutableLiveData<ItemMode>,
    private val onEditClick: View.OnClickListener
) :
    ModelAutoPayMethodItem<AutoPayDSVAData, DetailPanelBinding>(data),
    IDraggable, Serializable {

    override val type: Int get() {
        return model.typeEnum.ordinal
    }

    override val isDraggable: Boolean get() {
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DetailPanelBinding {
        return DetailPanelBinding.inflate(inflater, parent, false)
    }

    override fun getViewHolder(viewBinding: DetailPanelBinding): AutoPayDSVAViewHolder {
        // onDSVADetailsClick and onTopUpClick are declared below but are initialised during
        // construction. The adapter can call getViewHolder only after that, so both are set here.
        return AutoPayDSVAViewHolder(
            fragment,
            viewModel,
            viewBinding,
            itemMode,
            onEditClick,
            onDSVADetailsClick,
            onTopUpClick
        )
    }

    /**
     * Update values on viewHolder
     */
    override fun bindView(holder: BindingViewHolder<DetailPanelBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        if (holder is AutoPayDSVAViewHolder) {

            // Unlike the other rows, this passes the whole item rather than only model.
            holder.bindItem(this)
        }
    }

    /**
     * DSVA Details click
     */
    private val onDSVADetailsClick = View.OnClickListener {

        // This runs first with the clicked view, before any breadcrumb write or navigation.
        ClickTracker.preventDoubleClick(it)
        // If load returns null, the back-stack point is neither set nor saved, but the navigation
        // below still runs.
        NavigationBreadCrumbConfig.load(fragment.act.applicationContext)?.apply {
            dsvsBackStackPoint = DSVABackStackPoint.PaymentManagement
            saveIntoSharedPref()
        }
        // If navigating by direction throws, the error is logged through Logger.error and setGraph is
        // called with the account home's graph (nav_graph) instead.
        try {
            fragment.navController.navigate(PaymentManagementNavDirections.goToDSVATabs())
        } catch (e: Exception) {
            Logger.error(e)
            fragment.navController.setGraph(com.calrevo.ffts.R.navigation.nav_graph)
        }
    }

    /**
     * Top-up
     */
    private val onTopUpClick = View.OnClickListener {

        // Follows the same save-then-navigate order as the details click. Here the config is
        // loaded from the application object, and navigate has no try/catch fallback.
        val workflowSchema = NavigationBreadCrumbConfig.load(MainApplication.application)

        workflowSchema?.dsvaSingleTopUp = DsvaSingleTopUpStartPoint.PaymentManagement

        workflowSchema?.saveIntoSharedPref()

        fragment.navController.navigate(PaymentManagementNavDirections.goToDSVASingleTopUp())
    }


    fun getPaymentMethod(): ElmeLinPaymentMethodRemoteData? {
        var data: ElmeLinPaymentMethodRemoteData? = null
        try {
            if (model is AutoPayDSVAData) {
                // The explicit cast follows the type test because the base-class property model
                // does not smart-cast.
                data = (model as AutoPayDSVAData).data
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        return data
    }

    /**
     * Returns from inside the try. It gives null only when the model is not AutoPayDSVAData or the
     * read throws, and a null payment_method_id becomes "".
     */
    fun getPaymentMethodId(): String? {
        try {
            if (model is AutoPayDSVAData) {
                return (model as AutoPayDSVAData).data.payment_method_id ?: ""
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        return null
    }
}
