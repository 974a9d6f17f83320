/*
 * Drives an automatic-payment settings section. It fills a FastAdapter-backed RecyclerView from
 * the view model's payment-method list and switches the list between Normal, Edit and Reorder
 * modes. Order, batch-frequency and delete changes go back through the view model. The mode lives
 * in one LiveData whose observer allows dragging only in Reorder, and entering a mode snapshots
 * the current items so that finishing can detect a reorder and a failed upload can restore them.
 * Each server call returns a LiveData of Resource whose LOADING, SUCCESS and ERROR states drive
 * the activity's loading indicator and error dialog.
 */
package com.calrevo.ffts.payment.ui.management

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.drag.SimpleDragCallback
import com.mikepenz.fastadapter.utils.DragDropUtil
import app.ui.base.BaseFragment
import app.binding.RadioSettingsBinding3
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.navigation.AutoPaySetupStartPoint
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.payment.model.constant.ItemMode
import com.calrevo.ffts.payment.model.constant.auto.AutoPaymentMethodRemoteEnum
import com.calrevo.ffts.payment.model.local.management.fastadapter.ModelAutoPayCreditCardItem
import com.calrevo.ffts.payment.model.local.management.fastadapter.ModelAutoPayDSVAItem
import com.calrevo.ffts.payment.model.local.management.topup.AutoPayDSVAData
import com.calrevo.ffts.payment.model.local.management.topup.AutoPayOtherMethodData
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.payment.model.remote.autopay.BatchPaymentType
import com.calrevo.ffts.payment.model.remote.autopay.PaymentMethodSequenceObj
import com.calrevo.ffts.payment.viewmodel.PaymentManagementViewModel
import com.calrevo.ffts.service.remote.Resource
import com.veldevex.core.model.locale.BaseSpinnerModel
import app.consent.SpinnerBottomSheet
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger
import app.payment.management.OrderChangeChecker
import app.payment.management.PaymentManagementItemFactory
import java.util.Locale
import web.LoadingEventListener
import ui.ClickTracker
import ui.NavigationHelper

/**
 * Registers every observer against the fragment's view lifecycle owner, so each observation ends
 * when the view is destroyed.
 */
class AutomatedPaymentLayoutMan(
    private val fragment: BaseFragment,
    private val binding: RadioSettingsBinding3,
    private val viewModel: PaymentManagementViewModel
) {
    /**
     * Current list mode, set to Normal in init. It is also handed to the item factory so rows can
     * read it, which is why mode changes are followed by notifyDataSetChanged.
     */
    private val modeLiveData =
        MutableLiveData<ItemMode>()

    private lateinit var itemAdapter: ItemAdapter<IItem<*>>
    private lateinit var fastAdapter: FastAdapter<IItem<*>>
    private lateinit var touchCallback: SimpleDragCallback
    private lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Copy of the adapter items taken by setItemMode when editing starts. It is compared with the
     * live items on finish and re-added to the adapter when a sequence upload fails.
     */
    private var oldItems: MutableList<Any> = mutableListOf()

    /**
     * The observer reads touchCallback, which only setupItemTouch assigns, so initViews must have
     * run before the view lifecycle owner reaches STARTED and this first value is dispatched.
     */
    init {
        // Dragging is only enabled while the list is in reorder mode
        modeLiveData.observe(fragment.viewLifecycleOwner, { mode ->
            touchCallback.setIsDragEnabled(mode == ItemMode.Reorder)
        })
        modeLiveData.value = ItemMode.Normal
    }

    fun initViews() {
        itemAdapter = ItemAdapter()
        fastAdapter = FastAdapter.with(itemAdapter)

        fastAdapter.notifyDataSetChanged()

        binding.recyclerTop.adapter = fastAdapter

        setupDataObservers()
        setupItemTouch()

        // buttonOne and buttonFive open editing with identical steps, buttonTwo ends it, and
        // buttonThree only forwards to buttonTwo.
        binding.buttonOne.setOnClickListener {
            onEditPaymentReferenceClicked(it)
        }

        binding.buttonThree.setOnClickListener {
            onEditTriggerClicked(it)
        }

        binding.buttonFive.setOnClickListener {
            onEditOrderClicked(it)
        }

        binding.buttonTwo.setOnClickListener {
            onFinishEditClicked(it)
        }
    }

    private fun onEditPaymentReferenceClicked(it: View) {
        ClickTracker.preventDoubleClick(it)

        binding.footerLayout.visibility = View.VISIBLE
        binding.viewTwo.visibility = View.VISIBLE

        // showPaymentOptionDialog picks the mode and snapshots the items, and only then does the
        // layout swap to the edit controls.
        showPaymentOptionDialog()
        showPaymentReferenceEditMode()
    }

    private fun onEditTriggerClicked(it: View) {
        ClickTracker.preventDoubleClick(it)

        // Ends editing by clicking buttonTwo programmatically, so both controls run the same
        // finish path, including its double-click guard.
        binding.buttonTwo.performClick()
    }

    private fun onFinishEditClicked(it: View) {
        ClickTracker.preventDoubleClick(it)

        binding.footerLayout.visibility = View.GONE
        binding.viewTwo.visibility = View.GONE

        // The mode must be read before exitEditMode resets it to Normal, or the Reorder check
        // below could never match.
        val oldItemMode = modeLiveData.value
        exitEditMode()

        Logger.root.info("btnAutomatedPaymentFinishEdit().click(), oldItemMode: $oldItemMode")

        if (oldItemMode == ItemMode.Reorder) {
            // Compares the snapshot from when editing began with the adapter order after any
            // drags.
            val isOrderChanged = OrderChangeChecker.hasOrderChanged(oldItems, itemAdapter.adapterItems)
            Logger.root.info("btnAutomatedPaymentFinishEdit().click(), isOrderChanged: $isOrderChanged")
            // A changed order uploads the new sequence, whose success path then runs the
            // batch-frequency update, so returning here keeps that update from being sent twice.
            if (isOrderChanged) {
                showPaymentReferenceViewMode()
                updatePaymentTokenSequence()
                return
            }
        }

        showPaymentReferenceViewMode()
        // Without a reorder only the frequency radios may have changed. Passing false means no
        // list reload afterwards, only hiding the loading indicator.
        updateBatchPaymentReference(false)
    }

    private fun onEditOrderClicked(it: View) {
        ClickTracker.preventDoubleClick(it)

        binding.footerLayout.visibility = View.VISIBLE
        binding.viewTwo.visibility = View.VISIBLE

        showPaymentOptionDialog()
        showPaymentReferenceEditMode()
    }

    private fun setupAddPaymentWarningClickListener() {
        binding.includedBar.button.setOnClickListener {
            onAddPaymentWarningClicked(it)
        }
    }

    /**
     * This handler is bound instead of the add handler once two or more methods exist, so the bar
     * button shows a maximum-methods message rather than navigating.
     */
    private fun onAddPaymentWarningClicked(v: View) {
        ClickTracker.preventDoubleClick(v)

        DialogHelper.showDialog(
            fragment.requireBaseActivity(),
            fragment.getString(R.string.an4_5_5_maximum_method_dialog_message),
            { view -> onWarningDialogButtonClicked(view) },
            R.string.an4_5_5_maximum_method_dialog_button,
            false
        )
    }

    private fun onWarningDialogButtonClicked(v: View) {
        ClickTracker.preventDoubleClick(v)
    }

    private fun updatePaymentTokenSequence() {
        val valueString = buildPaymentMethodSequence()

        // Each call yields a new LiveData observed for the view's lifetime, and `it!!` throws if a
        // null Resource is posted.
        val liveData = viewModel.updateAutoPaymentMethodSequence(valueString)
        liveData.observe(fragment.viewLifecycleOwner, { it ->
            when (it!!.status) {
                Resource.Status.LOADING -> {
                    fragment.requireBaseActivity().showLoading()
                }
                Resource.Status.SUCCESS -> {
                    // Success continues into the batch-frequency update, which ends by hiding the
                    // loading indicator shown on LOADING.
                    updateBatchPaymentReference(false)

                    modeLiveData.value = ItemMode.Normal
                }
                Resource.Status.ERROR -> {
                    // Drags already moved items inside the adapter, so on failure the list is put
                    // back to the snapshot order.
                    modeLiveData.value = ItemMode.Normal
                    rollBackOldData()

                    fragment.requireBaseActivity().hideLoading()

                    ErrorDialogHelper.showError(fragment.requireBaseActivity(), it.message)
                }
            }
        })
    }

    private fun rollBackOldData() {
        Logger.root.info("rollBackOldDataIntoTheList()")

        // Replaces the whole list with the snapshot. The unchecked cast holds because oldItems was
        // filled from itemAdapter's own items.
        itemAdapter.clear()
        @Suppress("UNCHECKED_CAST")
        itemAdapter.add(oldItems as List<IItem<*>>)
    }

    /**
     * Serializes the current adapter order to JSON, using the 1-based position as priority. A card
     * at 0 and a DSVA item at 1 give priorities "1" and "2". Rows of other types are skipped but
     * still use up an index, so priorities can have gaps. A serialization failure yields "[]".
     */
    private fun buildPaymentMethodSequence(): String {
        val items = itemAdapter.adapterItems
        val newDataList = ArrayList<PaymentMethodSequenceObj>()
        val size = items.size
        for (i in 0 until size) {
            val item = items[i]
            if (item is ModelAutoPayCreditCardItem) {
                // The cast assumes each row type carries its matching model class, and a mismatch
                // throws ClassCastException.
                val oldModel = item.model as AutoPayOtherMethodData
                val paymentMethodRemoteData = oldModel.elmeLinPaymentMethodRemoteData

                val newModel = PaymentMethodSequenceObj(
                    paymentMethodRemoteData.payment_method_type.toString(),
                    (i + 1).toString(),
                    paymentMethodRemoteData.payment_method_id.toString()
                )
                newDataList.add(newModel)
            } else if (item is ModelAutoPayDSVAItem) {
                val oldModel = item.model as AutoPayDSVAData
                val paymentMethodRemoteData = oldModel.data

                Logger.root.info(
                    "isOrderChanged(), ModelAutoPayDSVAItem, oldModel.data.priority: " + paymentMethodRemoteData.priority
                )

                val newModel = PaymentMethodSequenceObj(
                    paymentMethodRemoteData.payment_method_type.toString(),
                    (i + 1).toString(),
                    paymentMethodRemoteData.payment_method_id.toString()
                )
                newDataList.add(newModel)
            }
        }

        return try {
            val valueString = NavigationHelper.gson().toJson(newDataList)
            Logger.root.info("isOrderChanged(), ModelAutoPayDSVAItem, newDataList: $newDataList, valueString: $valueString")

            valueString
        } catch (e: Exception) {
            Logger.root.info("isOrderChanged(), ModelAutoPayDSVAItem, newDataList: $newDataList, valueString: []")

            "[]"
        }
    }

    /**
     * Sends the frequency choice only when the radios differ from the saved value, and either way
     * ends in handleBatchPaymentChange. With showLoading true the method list is refetched, as
     * after a delete. With false only the indicator is hidden.
     */
    private fun updateBatchPaymentReference(showLoading: Boolean) {
        val selected = isBatchPaymentSelected()

        if (selected) {
            val batchPaymentType = getBatchPaymentType()
            val batchPaymentUpdate = viewModel.updateBatchPayment(batchPaymentType)
            batchPaymentUpdate.observe(
                fragment.viewLifecycleOwner,
                { it ->
                    when (it!!.status) {
                        Resource.Status.LOADING -> {
                            fragment.requireBaseActivity().showLoading()
                        }
                        Resource.Status.SUCCESS -> {
                            handleBatchPaymentChange(showLoading)

                            // The saved type changes only after the server accepts it, so
                            // isBatchPaymentSelected always compares against confirmed state.
                            viewModel.setBatchPaymentType(batchPaymentType)
                        }
                        Resource.Status.ERROR -> {
                            // On error the saved type stays as it was, so the radios and the
                            // stored value keep differing until a later send or refresh.
                            fragment.requireBaseActivity().hideLoading()

                            ErrorDialogHelper.showError(fragment.requireBaseActivity(), it.message)
                        }
                    }
                }
            )
        } else {
            handleBatchPaymentChange(showLoading)
        }
    }

    private fun setupDataObservers() {
        Logger.root.info("setupDataIntoList()")

        // Each new method list rebuilds all rows, and a null value throws at `it!!`.
        viewModel.autoPaymentListData.observe(fragment.viewLifecycleOwner, {
            updateDataIntoUI(it!!)
        })

        viewModel.batchPaymentSettingLiveData.observe(fragment.viewLifecycleOwner, {
            Logger.root.info("setupDataObserver(), paymentReferenceLiveData: $it")

            // A null setting or isShow false hides the whole frequency block. Otherwise the label
            // and radios mirror the saved type.
            if (it == null || !it.isShow) {
                binding.layoutOne.visibility = View.GONE
            } else {
                binding.layoutOne.visibility = View.VISIBLE
                // PER_TRIP maps to radioSecond and PER_DAY to radioFirst, the same mapping that
                // getBatchPaymentType and isBatchPaymentSelected use.
                if (it.batchPaymentType == BatchPaymentType.PER_TRIP) {
                    binding.labelTwo.text = NavigationHelper.getString(
                        R.string.an4_1_3_show_frequency_trip
                    )
                    binding.radioSecond.isChecked = true
                    binding.radioFirst.isChecked = false
                } else if (it.batchPaymentType == BatchPaymentType.PER_DAY) {
                    binding.labelTwo.text = NavigationHelper.getString(
                        R.string.an4_1_3_show_frequency_daily
                    )
                    binding.radioSecond.isChecked = false
                    binding.radioFirst.isChecked = true
                } else if (it.batchPaymentType == BatchPaymentType.UNKNOWN) {
                    // UNKNOWN changes only the label, and the radios keep whatever was checked
                    // before.
                    binding.labelTwo.text = "Error"
                }
            }
        })
    }

    // True when the checked radio differs from the saved batch payment type
    private fun isBatchPaymentSelected(): Boolean {
        // Example: saved PER_DAY with radioSecond checked gives true, and getBatchPaymentType then
        // returns PER_TRIP. A null setting makes both comparisons false, so nothing is sent.
        return (binding.radioSecond.isChecked &&
                viewModel.batchPaymentSettingLiveData.value?.batchPaymentType == BatchPaymentType.PER_DAY) ||
                (binding.radioFirst.isChecked &&
                        viewModel.batchPaymentSettingLiveData.value?.batchPaymentType == BatchPaymentType.PER_TRIP)
    }

    private fun getBatchPaymentType(): BatchPaymentType {
        // Any state other than radioSecond checked, including neither radio checked, is treated as
        // PER_DAY.
        return if (binding.radioSecond.isChecked) {
            BatchPaymentType.PER_TRIP
        } else {
            BatchPaymentType.PER_DAY
        }
    }

    private fun handleBatchPaymentChange(showLoading: Boolean) {
        if (showLoading) {
            registerLoadingCallback()
        } else {
            fragment.requireBaseActivity().hideLoading()
        }
    }

    /**
     * Asks the view model to refetch the user's auto-pay methods, with the listener tying the
     * loading indicator to that fetch.
     */
    private fun registerLoadingCallback() {
        viewModel.retrieveUserAutoPayPaymentMethod(object : LoadingEventListener {
            override fun onLoadingFinished() {
                fragment.requireBaseActivity().hideLoading()
            }

            override fun onLoadingStarted() {
                fragment.requireBaseActivity().showLoading()
            }
        })
    }

    /**
     * Rebuilds every row from the remote list. The factory receives modeLiveData and the edit
     * callback, and row clicks come back to onEditPaymentMethodClicked, which reads the position
     * from the view's tag.
     */
    private fun updateDataIntoUI(list: List<ElmeLinPaymentMethodRemoteData>) {
        Logger.root.info("updateDataIntoUI().userAutoPayPaymentMethodRemoteData(): " + list.size)

        val paymentManagementItems: List<IItem<*>> =
            PaymentManagementItemFactory.buildPaymentManagementItems(
                fragment,
                viewModel,
                modeLiveData,
                ArrayList(list)
            ) { v -> onEditPaymentMethodClicked(v) }

        // Below two methods the bar button starts setup, and at two or more it shows the
        // maximum-methods warning. Each refresh sets the listener again, replacing the previous
        // one.
        if (list.size < 2) {
            setupAddPaymentClickListener()
        } else {
            setupAddPaymentWarningClickListener()
        }

        // An empty list also switches the bar button to the first-method wording.
        if (list.size == 0) {
            binding.layoutSix.visibility = View.GONE
            binding.labelOne.visibility = View.VISIBLE
            binding.includedBar.button.text = fragment.getString(R.string.an1_3_4_add_first_pay_method)
        } else {
            binding.layoutSix.visibility = View.VISIBLE
            binding.labelOne.visibility = View.GONE
            binding.includedBar.button.text = fragment.getString(R.string.an1_2_add_payment_method_btn)
        }

        itemAdapter.clear()
        itemAdapter.add(paymentManagementItems)

        // Reads the view model's current value rather than the parameter, and enables the edit
        // button only when at least one method exists.
        val needEditOption = (viewModel.autoPaymentListData.value?.size ?: 0) > 0
        binding.buttonFive.isEnabled = needEditOption

        if (needEditOption) {
            showPaymentList()
        } else {
            showEmptyState()
        }
    }

    private fun onEditPaymentMethodClicked(v: View) {
        // The tag must be an Int row position, and any other tag type throws ClassCastException.
        val position = v.tag as Int

        Logger.root.info("onEditClicked: $position")
        val item = itemAdapter.getAdapterItem(position)

        var paymentMethod: ElmeLinPaymentMethodRemoteData? = null
        // Rows of other types leave paymentMethod null, so the click does nothing.
        when (item) {
            is ModelAutoPayCreditCardItem -> paymentMethod = item.getPaymentMethod()
            is ModelAutoPayDSVAItem -> paymentMethod = item.getPaymentMethod()
        }

        if (null != paymentMethod) {
            showPaymentMethodOptions(paymentMethod, position)
        }
    }

    private fun setupAddPaymentClickListener() {
        binding.includedBar.button.setOnClickListener {
            onAddPaymentClicked(it)
        }
    }

    private fun onAddPaymentClicked(v: View) {
        ClickTracker.preventDoubleClick(v)

        // Records payment management as the auto-pay setup start point before navigating. If no
        // config loads, the save is skipped but navigation still happens.
        val navigationBreadCrumbConfig =
            NavigationBreadCrumbConfig.load(fragment.requireBaseActivity())
        navigationBreadCrumbConfig?.autoPaySetup = AutoPaySetupStartPoint.PaymentManagement
        navigationBreadCrumbConfig?.saveIntoSharedPref()

        val direction =
            PaymentManagementNavDirections.actionToAutoPaySetup()
        NavigationHelper.navigate(fragment.requireView(), direction)
    }

    private fun setupItemTouch() {
        touchCallback = SimpleDragCallback(object : ItemTouchCallback {
            // DragDropUtil moves the item inside itemAdapter as the finger passes each row, so the
            // adapter order is already final at drop time. Returning true accepts each move.
            override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
                Logger.root.info("itemTouchOnMove()")

                DragDropUtil.onMove(itemAdapter, oldPosition, newPosition)
                return true
            }

            override fun itemTouchDropped(newPosition: Int, oldPosition: Int) {
                Logger.root.info("itemTouchDropped()")
                super.itemTouchDropped(newPosition, oldPosition)

                // Rebinds every row after the drop so each view reflects its final position.
                fastAdapter.notifyDataSetChanged()
            }

            override fun itemTouchStartDrag(viewHolder: RecyclerView.ViewHolder) {
                Logger.root.info("itemTouchStartDrag()")
                super.itemTouchStartDrag(viewHolder)
            }

            override fun itemTouchStopDrag(viewHolder: RecyclerView.ViewHolder) {
                Logger.root.info("itemTouchStopDrag()")
                super.itemTouchStopDrag(viewHolder)
            }
        })

        // The helper stays attached in every mode, and whether a drag can start depends only on
        // setIsDragEnabled from the mode observer.
        itemTouchHelper = ItemTouchHelper(touchCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerTop)
    }

    /**
     * Picks the edit mode from the method count. Exactly two gives Reorder, and any other count
     * gives Edit, with null data counted as zero. For example, a single card yields Edit, so no
     * drag can start.
     */
    private fun showPaymentOptionDialog() {
        val optionItems: MutableList<Any> =
            mutableListOf<Any>()

        val autoPaymentListData =
            viewModel.autoPaymentListData.value
        val isDisableEditOrdering = (autoPaymentListData?.size ?: 0) != 2

        Logger.root.info(
            "showAutomatedPaymentOptionDialog(), "
                    + itemAdapter.adapterItemCount + ", isDisableEditOrdering: " + isDisableEditOrdering
        )

        val title: String = fragment.requireBaseActivity().getString(R.string.an1_2_3_3_choose_payment_method_label)
        optionItems.add(
            BaseSpinnerModel(
                11,
                title
            )
        )

        val itemAdapterItemCount = itemAdapter.adapterItemCount
        val fastAdapterItemCount = fastAdapter.itemCount
        Logger.root.info(
            "onBind(), itemAdapter.adapterItemCount: $itemAdapterItemCount, fastAdapter.itemCount: $fastAdapterItemCount"
        )

        val trigger: String = fragment.requireBaseActivity().getString(R.string.an1_2_3_3_trigger_order)
        optionItems.add(
            BaseSpinnerModel(
                12,
                trigger,
                isDisableEditOrdering
            )
        )

        optionItems.add(SpinnerBottomSheet.createDefaultItem(fragment.requireBaseActivity()))

        if (isDisableEditOrdering) {
            setItemMode(ItemMode.Edit)
        } else {
            setItemMode(ItemMode.Reorder)
        }
    }

    /**
     * Edit mode shows buttonThree instead of buttonOne and layoutThree instead of layoutTwo, and
     * showPaymentReferenceViewMode reverses exactly these four views.
     */
    private fun showPaymentReferenceEditMode() {
        binding.buttonThree.visibility = View.VISIBLE
        binding.buttonOne.visibility = View.GONE

        binding.layoutTwo.visibility = View.GONE
        binding.layoutThree.visibility = View.VISIBLE
    }

    private fun showPaymentReferenceViewMode() {
        binding.buttonThree.visibility = View.GONE
        binding.buttonOne.visibility = View.VISIBLE

        binding.layoutTwo.visibility = View.VISIBLE
        binding.layoutThree.visibility = View.GONE
    }

    /**
     * Opens a dialog titled with the method's type label whose one action deletes the method at
     * position.
     */
    private fun showPaymentMethodOptions(
        paymentMethod: ElmeLinPaymentMethodRemoteData,
        position: Int
    ) {
        val title = getPaymentTypeLabel(paymentMethod)
        DialogHelper.showDialog(
            fragment.requireBaseActivity(), title, null, { view -> onPaymentOptionSelected(position, view) },
            R.string.an1_2_3_5_delete_payment_method, null, null, true
        )
    }

    private fun onPaymentOptionSelected(position: Int, v: View) {
        ClickTracker.preventDoubleClick(v)

        // The mode returns to Normal before the delete request, so dragging is off while it runs.
        modeLiveData.value = ItemMode.Normal

        val item = itemAdapter.getAdapterItem(position)

        showPaymentReferenceViewMode()

        deletePaymentToken(item, position)
    }

    /**
     * The type is lowercased with Locale.ROOT so matching does not vary with device language, and
     * a null or unmatched type keeps the plain card label. DSVA and bank transfer append a suffix
     * string to that card label.
     */
    private fun getPaymentTypeLabel(data: ElmeLinPaymentMethodRemoteData): String {
        val paymentType: String? = data.payment_type?.lowercase(Locale.ROOT)

        var label: String = fragment.getString(R.string.an1_2_3_1_credit_card)
        when (paymentType) {
            AutoPaymentMethodRemoteEnum.VISA_MASTERCARD_AUTO.methodName -> label =
                fragment.getString(R.string.an1_2_3_1_credit_card)
            AutoPaymentMethodRemoteEnum.DSVA_Auto.methodName -> label =
                fragment.getString(R.string.an1_2_3_1_credit_card) + fragment.getString(
                    R.string.an1_2_3_1_value_added
                )
            AutoPaymentMethodRemoteEnum.BankTransfer.methodName -> label =
                fragment.getString(R.string.an1_2_3_1_credit_card) + fragment.getString(R.string.an1_2_3_1_debit)
            else -> run {}
        }

        return label
    }

    private fun deletePaymentToken(item: Any, position: Int) {
        // Rows of other types keep the empty token, and a null id becomes "" through orEmpty
        // before the request is made.
        var token: String? = ""

        when (item) {
            is ModelAutoPayCreditCardItem -> token = item.getPaymentMethodId()
            is ModelAutoPayDSVAItem -> token = item.getPaymentMethodId()
        }

        val data = viewModel.deletePaymentToken(token.orEmpty())

        data.observe(
            fragment.viewLifecycleOwner,
            { it ->
                when (it!!.status) {
                    Resource.Status.LOADING -> {
                        fragment.requireBaseActivity().showLoading()
                    }
                    Resource.Status.SUCCESS -> {
                        // Success closes edit mode and passes true, so the method list is
                        // refetched under its own loading indicator.
                        exitEditMode()

                        updateBatchPaymentReference(true)
                    }
                    Resource.Status.ERROR -> {
                        // Edit mode closes on failure too. The list is untouched because nothing
                        // was removed locally.
                        exitEditMode()

                        fragment.requireBaseActivity().hideLoading()

                        ErrorDialogHelper.showError(fragment.requireBaseActivity(), it.message)
                    }
                }
            }
        )
    }

    private fun setItemMode(itemMode: ItemMode) {
        // The snapshot is taken before the mode changes, so it holds the order from before any
        // drag. The rebind afterwards lets rows pick up the new mode from the LiveData given to
        // the factory.
        oldItems.clear()
        oldItems.addAll(itemAdapter.itemList.items)
        modeLiveData.value = itemMode

        fastAdapter.notifyDataSetChanged()

        binding.buttonFive.visibility = View.GONE
        binding.buttonTwo.visibility = View.VISIBLE
        binding.viewFive.visibility = View.VISIBLE
    }

    /**
     * Resets the mode, rebinds rows, restores buttonFive and hides the finish controls and footer,
     * leaving the layouts handled by showPaymentReferenceViewMode to the caller.
     */
    private fun exitEditMode() {
        modeLiveData.value = ItemMode.Normal

        fastAdapter.notifyDataSetChanged()

        binding.buttonFive.visibility = View.VISIBLE
        binding.buttonTwo.visibility = View.GONE
        binding.viewFive.visibility = View.GONE

        binding.footerLayout.visibility = View.GONE
        binding.viewTwo.visibility = View.GONE
    }

    private fun showPaymentList() {
        binding.layoutFive.visibility = View.VISIBLE
        binding.labelOne.visibility = View.GONE
    }

    private fun showEmptyState() {
        binding.layoutFive.visibility = View.GONE
        binding.labelOne.visibility = View.VISIBLE
    }

    /**
     * Returns the mutable holder itself, so a caller's write changes the mode and with it whether
     * dragging is enabled.
     */
    fun getModeLiveData(): MutableLiveData<ItemMode> {
        return modeLiveData
    }
}
