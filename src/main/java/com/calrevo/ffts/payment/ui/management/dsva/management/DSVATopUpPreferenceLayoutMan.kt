/*
 * Drives the top-up preference panel of the DSVA management screen. It lists auto-payment methods
 * in a FastAdapter-backed RecyclerView, lets rows be reordered by drag in edit mode, and removes
 * methods after confirmation. Data flows from the view model's loadingStates and
 * autoPaymentMethods LiveData into renderPaymentMethods. Edits go back through view-model calls
 * whose Resource LiveData toggle the activity's loading indicator and reload the data on success.
 * Removing the only remaining method first routes through the one-time top-up threshold dialog;
 * removal runs only after the threshold is saved. bindClickListeners must be called after
 * construction to create the adapters, observers and drag helper.
 */
package com.calrevo.ffts.payment.ui.management.dsva.management

import androidx.navigation.fragment.findNavController
import callback.DataCallback
import ui.ClickTracker
import web.LoadingEventListener
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.ui.base.BaseFragment
import ui.NavigationHelper
import app.elmelin.ui.AutoPaymentSequenceSerializer
import app.elmelin.ui.ElmeLinDiffer
import app.elmelin.ui.TopUpButtonStyler
import app.recycler.HorizontalDividerDecoration
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.paymentconfig.PaymentStateConfig
import com.calrevo.ffts.model.paymentconfig.dsva.OneTimeTopUpConfig
import com.calrevo.ffts.payment.R
import com.calrevo.ffts.payment.model.constant.ItemMode
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.DSVACreditCardData
import com.calrevo.ffts.payment.model.local.management.dsva.fastadapter.ModelElmeLinByCreditCardItem
import com.calrevo.ffts.payment.ui.management.dsva.TopUpPreferenceItemViewType
import com.calrevo.ffts.payment.viewmodel.DSVAManagementViewModel
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.service.remote.Resource
import app.binding.DetailScreenBinding4
import app.log.Logger
import com.mikepenz.fastadapter.adapters.ItemAdapter
import app.payment.management.ElmeLinItemsFactory
import ui.dialog.OneTimeTopUpDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.drag.SimpleDragCallback
import com.mikepenz.fastadapter.utils.DragDropUtil

/**
 * The constructor takes the owning fragment, its view binding and the shared view model; all three
 * are kept for the object's lifetime.
 */
class DSVATopUpPreferenceLayoutMan(fragment: BaseFragment, binding: DetailScreenBinding4, viewModel: DSVAManagementViewModel) {

    private val fragment: BaseFragment
    private val binding: DetailScreenBinding4
    private lateinit var itemAdapter: ItemAdapter<IItem<*>>
    private lateinit var fastAdapter: FastAdapter<IItem<*>>
    private val dividerDecoration: HorizontalDividerDecoration
    private val viewModel: DSVAManagementViewModel
    /**
     * Current row mode, starting in Normal. It is handed to the item factory, and its observer in
     * init turns dragging on only in Edit mode.
     */
    private val modeLiveData = MutableLiveData(ItemMode.Normal)
    private lateinit var touchCallback: SimpleDragCallback
    /**
     * Holds the helper that attaches touchCallback to the list; it stays null until
     * setupItemTouchHelper runs.
     */
    private var touchHelper: ItemTouchHelper? = null
    /**
     * Snapshot of the adapter's item references taken when edit mode starts. Leaving edit mode
     * compares it with the current order to decide whether to send a sequence update.
     */
    private val savedItems: MutableList<IItem<*>> = ArrayList()
    private val onAddAutoPayMethodListener: View.OnClickListener = View.OnClickListener { v: View? ->
        Logger.info("onAddAutoPayMethodListener")
        NavigationHelper.navigate(
            fragment.findNavController(),
            DSVAManagementFragmentDirections.toAutomatedPayment
        )
    }

    /**
     * The open threshold dialog, kept so the loadingStates observer can dismiss it once a reload
     * after a threshold change finishes.
     */
    private var thresholdDialog: OneTimeTopUpDialog? = null

    /**
     * Uses fragment.getViewLifecycleOwner(), so this object can be built only while the fragment's
     * view exists.
     */
    init {
        this.fragment = fragment
        this.binding = binding
        this.viewModel = viewModel
        // 2131099803: divider color
        dividerDecoration = HorizontalDividerDecoration(
            fragment.requireContext(),
            2131099803,
            fragment.getResources().getDimensionPixelSize(R.dimen.margin_large),
            false
        )


        // The observer reads touchCallback, which is assigned only in setupItemTouchHelper.
        // bindClickListeners must therefore run before this observer first receives a value.
        modeLiveData.observe(
            fragment.getViewLifecycleOwner()
        ) { mode: ItemMode -> touchCallback.isDragEnabled = (mode == ItemMode.Edit) }
    }

    private fun observeLoadingStates() {

        // Despite the method's name, this starts a DSVA data reload through the view model. The
        // listener only shows and hides the activity's loading indicator; the reloaded data
        // arrives through the observers set up in setupDataObservers.
        viewModel.loadDsvaData(object : LoadingEventListener {
            override fun onLoadingFinished() {
                fragment.act.hideLoading()
            }

            override fun onLoadingStarted() {
                fragment.act.showLoading()
            }
        })
    }

    /**
     * Rebuilds every row from the given method list. The old items are cleared before the new ones
     * are added, so repeated reloads never duplicate rows.
     */
    private fun renderPaymentMethods(elmeLinPaymentMethodRemoteData: ArrayList<ElmeLinPaymentMethodRemoteData>) {
        // subtitleText is the control that enters edit mode, so it is hidden when there are no
        // methods. For example, a size of 0 gives GONE.
        binding.subtitleText.setVisibility(if (elmeLinPaymentMethodRemoteData.size == 0) View.GONE else View.VISIBLE)
        val dataItemList = ElmeLinItemsFactory.buildElmeLinItems(
            fragment,
            modeLiveData,
            elmeLinPaymentMethodRemoteData,
            View.OnClickListener { v: View ->
                onEditClicked(elmeLinPaymentMethodRemoteData, v)
            },
            onAddAutoPayMethodListener,
            View.OnClickListener { v: View? ->
                fragment.findNavController().navigate(
                    DSVAManagementFragmentDirections.toAutomatedPayment
                )
            },
            elmeLinPaymentMethodRemoteData
        )

        // Apply to RecyclerView / FastAdapter
        itemAdapter.clear()
        itemAdapter.add(dataItemList)
    }

    /**
     * The row's view tag must hold its adapter position as an Int; any other tag makes the cast
     * throw. The item at that position decides which dialog opens.
     */
    private fun onEditClicked(elmeLinPaymentMethodRemoteData: ArrayList<ElmeLinPaymentMethodRemoteData>, view: View) {
        val position = view.getTag() as Int

        val data =
            itemAdapter.getAdapterItem(position)
        val listModel =
            viewModel.autoPaymentMethods.getValue() ?: ArrayList()
        val itemType = data.type

        val itemAdapterIndex: Int =
            itemAdapter.adapterItemCount
        val paymentMethodSize =
            if (viewModel.autoPaymentMethods.getValue() != null) viewModel.autoPaymentMethods
                .getValue()!!.size else null
        val remoteDataSize = elmeLinPaymentMethodRemoteData.size
        Logger.info(
            "TopUpPreferencePaymentMethod.onEditClicked: " + position + ", data.type: "
                    + itemType
                    + ", itemAdapter.adapterItemCount: " + itemAdapterIndex + ", paymentMethodSize: " + paymentMethodSize
                    + ", elmeLinPaymentMethodRemoteData.size: " + remoteDataSize
        )


        // Compares the row type against TopUpPreferenceItemViewType ordinals. Any type not listed
        // here, such as AddButton, does nothing.
        when (data.type) {
            TopUpPreferenceItemViewType.OneTimeTopUp.ordinal -> showOneTimeTopUpConfirmDialog()

            TopUpPreferenceItemViewType.Bank.ordinal -> {
                // With two or more methods, confirming removes the tapped row directly. With one
                // method, or a null list, confirming opens the threshold setup dialog instead, and
                // removal happens later in setOneTimeTopUpThreshold.
                if (listModel.size > 1) {
                    showRemoveConfirmDialog(
                        position,
                        fragment.getString(R.string.txt_msg_confirm_delete_ccb) + fragment.getString(
                            R.string.txt_auto_topup_resource_string_14
                        )
                    )
                } else {
                    DialogHelper.showDialog(
                        fragment.act,
                        fragment.getString(R.string.txt_msg_confirm_delete_ccb) + fragment.getString(
                            R.string.txt_auto_topup_resource_string_14
                        ),
                        this.onBankDialogConfirm,
                        R.string.txt_remove,
                        true, true
                    )
                }
            }

            TopUpPreferenceItemViewType.CreditCard.ordinal -> {
                Logger.info(
                    "TopUpPreferencePaymentMethod.onEditClicked: " + listModel.size + ", viewModel.paymentMethodSize: "
                            + viewModel.autoPaymentMethods.getValue()?.size
                )
                if (listModel.size > 1) {
                    showRemoveConfirmDialog(
                        position,
                        fragment.getString(R.string.txt_msg_confirm_delete_credit_card)
                    )
                } else {
                    DialogHelper.showDialog(
                        fragment.act,
                        fragment.getString(R.string.txt_msg_confirm_delete_credit_card),
                        this.onCreditCardDialogConfirm,
                        R.string.txt_remove,
                        true, true
                    )
                }
            }
        }
    }

    /**
     * Confirm handler for the single-bank-method dialog; it opens the threshold dialog rather than
     * removing anything.
     */
    private val onBankDialogConfirm = View.OnClickListener { v ->
        ClickTracker.preventDoubleClick(v)

        showSetupOneTimeTopUpDialog()
    }

    /**
     * Confirm handler for the single-card dialog; it behaves the same as onBankDialogConfirm.
     */
    private val onCreditCardDialogConfirm = View.OnClickListener { v ->
        ClickTracker.preventDoubleClick(v)

        showSetupOneTimeTopUpDialog()
    }

    private val autoPaymentMethodSequenceRemoteData: String
        /**
         * Builds the remote data for the payment method sequence update from the current adapter list.
         */
        get() {
            // Reads the adapter's live item list, so after a drag the serialized sequence follows
            // the on-screen order.
            val itemList: MutableList<IItem<*>> =
                itemAdapter.adapterItems
            return AutoPaymentSequenceSerializer.buildSequenceJson(itemList)
        }




    /**
     * Branches on the item type. Bank and credit-card rows fall through to the remove call.
     * AddButton stops without doing anything. OneTimeTopUp leaves edit mode and shows the one-time
     * top-up dialog instead. Any other type also reaches the remove call, with an empty id. The
     * position parameter is not read here.
     */
    private fun removeElmeLinMethod(data: IItem<*>, position: Int) {
        var id = ""
        val itemType = data.type
        if (itemType == TopUpPreferenceItemViewType.Bank.ordinal ||
            itemType == TopUpPreferenceItemViewType.CreditCard.ordinal
        ) {
            // An id is taken only from a ModelElmeLinByCreditCardItem with a non-null
            // payment_method_id. Otherwise id stays "" and is passed on unchanged.
            if (data is ModelElmeLinByCreditCardItem) {
                val model = data.model as DSVACreditCardData
                val propId = model.data
                    .payment_method_id
                id = (if (propId != null) propId else "")
            }
        } else if (itemType == TopUpPreferenceItemViewType.AddButton.ordinal) {
            return
        } else if (itemType == TopUpPreferenceItemViewType.OneTimeTopUp.ordinal) {
            setNormalMode()
            showOneTimeTopUpConfirmDialog()
            return
        }

        // A new LiveData is observed on each call, tied to the view lifecycle. On SUCCESS the
        // screen returns to normal mode and all data is reloaded, and the reload's loading
        // listener then hides the indicator.
        viewModel.removeDsvaPaymentMethod(id).observe(fragment.getViewLifecycleOwner()) { dsResp ->
            when (dsResp.status) {
                Resource.Status.LOADING -> fragment.act.showLoading()
                Resource.Status.SUCCESS -> {
                    Logger.info("removeDSVAAutoPaymentMethod(), data: " + dsResp.data)
                    setNormalMode()
                    observeLoadingStates()
                }

                Resource.Status.ERROR -> {
                    fragment.act.hideLoading()
                    ErrorDialogHelper.showError(fragment.act, dsResp.message)
                }

                else -> {}
            }
        }
    }

    /**
     * Sends the threshold chosen in the threshold dialog. This is the second step of removing the
     * last method: save the threshold, then remove the remaining row.
     */
    private fun setOneTimeTopUpThreshold(threshold: Int) {
        viewModel.setOneTimeTopUpThreshold(threshold).observe(
            fragment.getViewLifecycleOwner(), Observer { resp ->
                when (resp.status) {
                    Resource.Status.LOADING -> fragment.act.showLoading()
                    Resource.Status.SUCCESS -> {
                        Logger.info("setDSVAOneTimeTopUpThreshold(), data: " + resp.data)
                        val listData = viewModel.autoPaymentMethods.getValue()
                        // The follow-up removal happens only when exactly one method exists. For
                        // example, with one card the threshold is saved and that card is removed.
                        // With two or more, or a null list, the loading indicator is just hidden.
                        if (listData != null && listData.size == 1) {
                            val paymentStateConfig =
                                PaymentStateConfig.getLastDataFromSharedPreference(fragment.act)
                            Logger.info(
                                "setDSVAOneTimeTopUpThreshold(), paymentStateConfig: "
                                        + paymentStateConfig
                            )

                            // The new config is saved by itself and also attached to the stored
                            // payment state. If no payment state was stored, only the standalone
                            // save happens.
                            val oneTimeTopUpConfig = OneTimeTopUpConfig(threshold)
                            oneTimeTopUpConfig.save()

                            val dsvaConfig = paymentStateConfig?.dsvaConfig
                            dsvaConfig?.oneTimeTopUpConfig = oneTimeTopUpConfig
                            paymentStateConfig?.save()
                            // With a single method, adapter item 0 is passed to
                            // removeElmeLinMethod, and that item's type decides what the method
                            // does.
                            removeElmeLinMethod(itemAdapter.getAdapterItem(0), 0)
                        } else {
                            fragment.act.hideLoading()
                        }
                    }

                    Resource.Status.ERROR -> {
                        fragment.act.hideLoading()
                        ErrorDialogHelper.showError(fragment.act, resp.message)
                    }

                    else -> {}
                }
            }
        )
    }

    private fun onEditButtonClick(v: View?) {
        ClickTracker.preventDoubleClick(v)

        enterEditMode()
    }

    /**
     * Normal mode is restored first. The sequence check that follows reads only adapter order, so
     * the mode switch does not affect it.
     */
    private fun onDoneButtonClick(v: View?) {
        ClickTracker.preventDoubleClick(v)

        setNormalMode()
        updateAutoPaymentMethodSequence()
    }

    private fun updateAutoPaymentMethodSequence() {
        // Compares the reordered adapter items with the snapshot taken in enterEditMode. A remote
        // update is sent only when ElmeLinDiffer reports a difference.
        val hasDataSequenceUpdate: Boolean =
            ElmeLinDiffer.hasDataSequenceUpdate(itemAdapter.adapterItems, savedItems)
        Logger
            .info("updateAutoPaymentMethodSequence(), hasDataSequenceUpdate: $hasDataSequenceUpdate")

        if (!hasDataSequenceUpdate) {
            return
        }
        remoteUpdatePaymentMethodSequence()
    }

    private fun remoteUpdatePaymentMethodSequence() {
        Logger.info("remoteUpdateAutoPaymentMethodSequence()")
        val sequenceRemoteData =
            this.autoPaymentMethodSequenceRemoteData


        // Sends the serialized order to the view model. The listener only shows and hides the
        // loading indicator.
        viewModel.updatePaymentMethodSequence(fragment,
            object : LoadingEventListener {
                override fun onLoadingFinished() {
                    fragment.act.hideLoading()
                }

                override fun onLoadingStarted() {
                    fragment.act.showLoading()
                }
            },
            sequenceRemoteData
        )
    }

    /**
     * Order matters: initAdapters creates the adapters the observers render into, and
     * setupItemTouchHelper assigns the touchCallback that init's mode observer reads.
     */
    fun bindClickListeners() {
        initAdapters()
        setupDataObservers()
        setupItemTouchHelper()

        // Edit to Done mode
        binding.subtitleText.setOnClickListener { v -> onEditButtonClick(v) }
        // Done to Edit mode
        binding.titleText.setOnClickListener { v -> onDoneButtonClick(v) }
    }

    private fun initAdapters() {
        val context = fragment.act
        val masterId: Int? = AccountConfig.load(context)?.account_type_id
        val typeEnum: AccountTypeEnum = AccountTypeEnum.getEnumByTypeID(masterId)
        // For TollTag accounts the whole panel is hidden and no adapters are created. The
        // loadingStates observer also stops before rendering for this account type, so the
        // adapters are never touched.
        if (typeEnum == AccountTypeEnum.TollTag) {
            binding.panelTwo.setVisibility(View.GONE)
            return
        } else {
            binding.panelTwo.setVisibility(View.VISIBLE)
        }

        itemAdapter = ItemAdapter()
        fastAdapter = FastAdapter.with(itemAdapter)
        fastAdapter.notifyDataSetChanged()

        binding.itemList.setAdapter(fastAdapter)
    }

    private fun setupDataObservers() {
        val context = fragment.act
        val masterId: Int? = AccountConfig.load(context)?.account_type_id
        val typeEnum: AccountTypeEnum = AccountTypeEnum.getEnumByTypeID(masterId)

        viewModel.loadingStates.observe(
            fragment.getViewLifecycleOwner(), Observer { isLoadingStates ->
                var isAllApiFinished = true
                for (isApiSuccess in isLoadingStates) {
                    isAllApiFinished = isAllApiFinished && isApiSuccess
                }
                Logger.info("dsvaPaymentMeansAPIListener(), isAllApiFinished: $isAllApiFinished")
                if (isAllApiFinished) {
                    // A reload after a threshold change ends here, so the threshold dialog is
                    // closed once all flags are true.
                    if (thresholdDialog != null) {
                        thresholdDialog?.dismissDialog()
                        thresholdDialog = null
                    }

                    fragment.act.hideLoading()

                    if (typeEnum == AccountTypeEnum.TollTag) {
                        return@Observer
                    }

                    val autoPaymentMethods = if (viewModel.autoPaymentMethods
                            .getValue() != null
                    ) viewModel.autoPaymentMethods.getValue() else ArrayList()

                    // The decoration is removed before it is added, so it is never attached twice
                    // across reloads. For example, 2 methods show dividers, while 1 method shows
                    // none.
                    if (autoPaymentMethods!!.size > 1) {
                        binding.itemList.removeItemDecoration(dividerDecoration)
                        binding.itemList.addItemDecoration(dividerDecoration)
                    } else {
                        binding.itemList.removeItemDecoration(dividerDecoration)
                    }

                    // Passes a fresh ArrayList copy, so the edit-click lambdas in the rows keep
                    // the list as it was at render time.
                    renderPaymentMethods(ArrayList(autoPaymentMethods))
                }
            }
        )

        viewModel.autoPaymentMethods.observe(
            fragment.getViewLifecycleOwner(), Observer { data ->
                if (data.size > 0) {
                    TopUpButtonStyler.applySecondaryStyle(fragment.act, binding.actionButton)
                } else {
                    TopUpButtonStyler.applyPrimaryStyle(fragment.act, binding.actionButton)
                }
            }
        )
    }

    private fun setupItemTouchHelper() {
        touchCallback = SimpleDragCallback(object : ItemTouchCallback {
            override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
                Logger.info("itemTouchDropped()")
                super.itemTouchDropped(oldPosition, newPosition)
                // Rebinds all rows after a drop so anything bound from a row's position reflects
                // the new order.
                fastAdapter.notifyDataSetChanged()
            }

            override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
                Logger.info("itemTouchOnMove()")
                // Moves the item inside itemAdapter as the finger moves. Returning true accepts
                // each intermediate move.
                DragDropUtil.onMove(itemAdapter, oldPosition, newPosition)
                return true
            }

            override fun itemTouchStartDrag(viewHolder: RecyclerView.ViewHolder) {
                Logger.info("itemTouchStartDrag()")
                super.itemTouchStartDrag(viewHolder)
            }

            override fun itemTouchStopDrag(viewHolder: RecyclerView.ViewHolder) {
                Logger.info("itemTouchStopDrag()")
                super.itemTouchStopDrag(viewHolder)
            }
        })

        touchHelper = ItemTouchHelper(touchCallback)
        // Attaches dragging to the list; whether a drag can start is then controlled by
        // touchCallback.isDragEnabled.
        touchHelper!!.attachToRecyclerView(binding.itemList)
    }

    private fun showOneTimeTopUpConfirmDialog() {
        DialogHelper.showDialog(
            fragment.act, fragment.getString(R.string.stored_info_lbl_onetimetopup),
            fragment.getString(R.string.txt_topup_preference_msg_onetimetopup),
            View.OnClickListener { v -> onOneTimeTopUpConfirmClick(v) },
            R.string.txt_topup_preference_btn_onetimetopup, true
        )
    }

    /**
     * Confirming the one-time top-up dialog navigates to the automated payment screen.
     */
    private fun onOneTimeTopUpConfirmClick(v: View) {
        ClickTracker.preventDoubleClick(v)

        fragment.findNavController()
            .navigate(DSVAManagementFragmentDirections.toAutomatedPayment)
    }


    /**
     * The position is captured when the dialog opens. On confirm, whatever item is at that
     * position then is the one removed.
     */
    private fun showRemoveConfirmDialog(position: Int, msg: String) {
        DialogHelper.showDialog(
            fragment.act, msg,
            { view: View ->
                this.onRemoveConfirmClick(
                    position,
                    view
                )
            },
            R.string.txt_remove,
            true, true
        )
    }

    private fun onRemoveConfirmClick(position: Int, view: View) {
        ClickTracker.preventDoubleClick(view)

        val data =
            itemAdapter.getAdapterItem(position)
        removeElmeLinMethod(data, position)
    }


    /**
     * Opens the threshold dialog and stores it in thresholdDialog. The value the user enters is
     * sent through setOneTimeTopUpThreshold.
     */
    private fun showSetupOneTimeTopUpDialog() {
        Logger.info("showSetupOneTimeTopUpDialog()")

        // The starting value is the current minimum level, then the minimum limit, then 0. For
        // example, a null level with a limit of 500 starts the dialog at 500.
        val minLevel = viewModel.oneTimeTopUpThreshold.getValue()?.low_balance_notification_level_min
            ?: viewModel.oneTimeTopUpThreshold.getValue()?.low_balance_notification_level_min_limit
            ?: 0

        // Upper bound for the dialog, taken from the maximum limit, or 0 when threshold data is
        // missing.
        val maxMin =
            viewModel.oneTimeTopUpThreshold.getValue()?.low_balance_notification_level_max_limit ?: 0

        // Lower bound for the dialog, taken from the minimum limit, or 0 when threshold data is
        // missing.
        val minMin =
            viewModel.oneTimeTopUpThreshold.getValue()?.low_balance_notification_level_min_limit ?: 0

        thresholdDialog = OneTimeTopUpDialog(
            fragment, minMin, maxMin, minLevel,
            object : DataCallback<Int> {
                override fun onData(data: Int) {
                    this@DSVATopUpPreferenceLayoutMan.setOneTimeTopUpThreshold(data)
                }
            })

        thresholdDialog!!.showDialog()
    }

    /**
     * Enters edit mode, keeping a copy of the current item order.
     */
    private fun enterEditMode() {

        // Keep the current order to detect sequence changes later
        savedItems.clear()
        // Copies the item references, not the items, so later drags reorder the adapter's list
        // without changing this snapshot.
        savedItems.addAll(itemAdapter.adapterItems)

        applyItemMode(ItemMode.Edit)
    }

    /**
     * Applies the given mode and shows the edit-mode controls.
     */
    private fun applyItemMode(mode: ItemMode?) {
        modeLiveData.setValue(mode)
        // Rebinds every row so each row can pick up the new mode from modeLiveData.
        fastAdapter.notifyDataSetChanged()

        binding.subtitleText.setVisibility(View.GONE)
        binding.titleText.setVisibility(View.VISIBLE)
        binding.dividerThree.setVisibility(View.VISIBLE)
    }

    /**
     * Returns to normal mode and shows the normal-mode controls.
     */
    private fun setNormalMode() {
        // Reverses applyItemMode: rows rebind in Normal mode, which also turns dragging off
        // through the init observer, and the edit control is shown again.
        modeLiveData.setValue(ItemMode.Normal)
        fastAdapter.notifyDataSetChanged()

        binding.subtitleText.setVisibility(View.VISIBLE)
        binding.titleText.setVisibility(View.GONE)
        binding.dividerThree.setVisibility(View.GONE)
    }
}
