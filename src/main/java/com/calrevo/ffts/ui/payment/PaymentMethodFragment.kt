/*
 * Lets the user choose how to pay for toll transactions, a special billing or a lump sum, and then
 * starts that payment. onViewCreated wires the adapter, the buttons and two view-model observers,
 * and onResume asks the view model for the methods available for the current total. The primary
 * button runs createPayment, which totals the navigation arguments and requests a payment;
 * handleMakePaymentResult stores the response and hands it to startPaymentFlow, which drives
 * XPaymentManager. Activity results go to that manager, and its aliPayTriggered flag makes the
 * next onResume navigate home instead of reloading the methods.
 */
package com.calrevo.ffts.ui.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BackPressHandler
import web.LoadingEventListener
import listener.OnSingleClickListener
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.callback.CallBackConfig
import com.calrevo.ffts.model.paymentconfig.callback.CallBackTypeEnum
import com.calrevo.ffts.model.remote.payment.transaction.MakePaymentResponse
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.model.remote.payment.transaction.TransactionPayAll
import com.calrevo.ffts.payment.model.constant.PaymentConstant
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.local.PaymentProcessData
import com.calrevo.ffts.payment.model.remote.manual_payment.PaymentAreaMethodData
import com.calrevo.ffts.payment.model.service.OnPaymentResultCallback
import com.calrevo.ffts.payment.model.service.XPaymentManager
import com.calrevo.ffts.payment.viewmodel.PaymentMethodViewModel
import com.calrevo.ffts.service.remote.Resource
import app.binding.ButtonListBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import language.LanguageHelper
import app.log.Logger
import progress.ProgressController
import app.transaction.AppBaseFragment
import app.transaction.PaymentMethodAdapter
import app.transaction.TransactionAmountCalculator
import ui.ClickTracker
import ui.NavigationHelper
import java.math.BigDecimal
import java.util.Locale

/**
 * Back presses arrive through BackPressHandler. binding, args, adapter, thirdPartyBlockLayoutMan
 * and xPaymentManager are lateinit and set in onCreateView or onViewCreated, so a callback that
 * reaches them before that throws UninitializedPropertyAccessException.
 */
class PaymentMethodFragment : AppBaseFragment(), BackPressHandler {

    private lateinit var binding: ButtonListBinding
    private val viewModel: PaymentMethodViewModel by viewModels()
    private lateinit var args: PaymentMethodFragmentArgs
    /**
     * Overlay on binding.includedLayout, shown while the third-party payment is loading and before
     * opening the in-app browser.
     */
    private lateinit var thirdPartyBlockLayoutMan: ProgressController

    /**
     * Read only in onResume; written only through the manager's callback.
     */
    private var aliPayTriggered: Boolean = false
    private lateinit var adapter: PaymentMethodAdapter
    private lateinit var xPaymentManager: XPaymentManager

    /**
     * Forwards every result to xPaymentManager, so a result that arrives before onViewCreated has
     * set the manager would throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.info("PaymentFragment.onActivityResult()")
        onXPayCallBack(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through the fragment's own layoutInflater and does not attach to container; the
        // root is attached by returning it.
        binding = ButtonListBinding.inflate(this.layoutInflater)
        return binding.root
    }

    fun onXPayCallBack(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.info("onXPayCallBack()")
        xPaymentManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        setupProgressLayout(binding.includedLayout.panelLayout)

        binding.toolbar.setNavigationOnClickListener { clickedView: View ->
            ClickTracker.preventDoubleClick(clickedView)
            navigateBack()
        }

        // Kept in a field for showCancelPaymentDialog, which onResume calls; onResume runs after
        // onViewCreated, so the field is set by then.
        args = PaymentMethodFragmentArgs.fromBundle(requireArguments())

        binding.secondaryButton.setOnClickListener { clickedView: View ->
            ClickTracker.preventDoubleClick(clickedView)
            // Same exit as navigateBack, popping back past transactionFragment inclusive, but only
            // after the user confirms the dialog.
            DialogHelper.showDialog(
                requireBaseActivity(), R.string.noticeCancelPaymentTitle, R.string.noticeCancelPayment,
                object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        findNavController().popBackStack(R.id.transactionFragment, true)
                    }
                },
                true
            )
        }

        thirdPartyBlockLayoutMan =
            ProgressController(this, binding.includedLayout)

        xPaymentManager = XPaymentManager(this, requireBaseActivity())
        // Set by the manager. While true, onResume() goes straight home instead of reloading the payment
        // methods.
        xPaymentManager.onAliPayTriggeredCallback = { result ->
            aliPayTriggered = result
        }

        // The adapter reports row selection to the view model, and the stepIndex observer below
        // passes it back through setSelectedIndex, so the selection is kept in the view model.
        // When LanguageHelper gives no locale, en-US is used.
        adapter = PaymentMethodAdapter(
            requireBaseActivity(),
            { clickedView -> onDeleteTokenClick(clickedView) },
            LanguageHelper.getLocale(requireBaseActivity()) ?: Locale("en", "US"),
            { index -> viewModel.setStepIndex(index) }
        )
        binding.recyclerView.adapter = adapter

        binding.primaryButton.setOnClickListener { clickedView: View ->
            ClickTracker.preventDoubleClick(clickedView)
            val paymentMethod = adapter.selectedPaymentMethod
            // If nothing is selected or the method name has no enum, this is null and the click
            // does nothing.
            val paymentMethodEnum = PaymentMethodEnum.getEnumByMethodName(paymentMethod?.method)
            if (paymentMethodEnum != null) {
                 // A blank or missing warning goes straight to the readiness check; otherwise the
                 // warning is shown first and the same check runs when it is confirmed.
                 if (paymentMethod?.warningMessage.isNullOrBlank()) {
                     if (!xPaymentManager.isXPayReady(paymentMethodEnum)) {
                         showPaymentNotReadyDialog()
                     } else {
                         createPayment()
                     }
                 } else {
                     DialogHelper.showDialog(requireActivity(), paymentMethod?.warningMessage,
                         View.OnClickListener { _ ->
                             if (!xPaymentManager.isXPayReady(paymentMethodEnum)) {
                                 showPaymentNotReadyDialog()
                             } else {
                                 createPayment()
                             }
                         })
                 }
            }
        }

        // After confirming, the included overlay is hidden. While it is visible, onBackPressed
        // ignores back presses.
        binding.includedLayout.titleText.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            DialogHelper.showDialog(requireActivity(), R.string.transactionLabelPayment, R.string.dialogPrompt_cancelConfirm, { view -> ClickTracker.preventDoubleClick(view)
                binding.includedLayout.root.visibility = View.GONE }, true)
        }

        // updatePaymentMethodList also reads availablePaymentArrearMethods, but only at the moment
        // savedPaymentMethods emits.
        viewModel.savedPaymentMethods.observe(viewLifecycleOwner) { _ ->
            updatePaymentMethodList()
        }

        viewModel.stepIndex.observe(viewLifecycleOwner) { idx ->
            adapter.setSelectedIndex(idx)
        }
    }

    private fun createPayment() {
        Logger.info("createPayment()")
        // Transaction ids as strings for payWithTransactions; a null id becomes "-1".
        val protocolArray = arrayListOf<String>()
        val paymentMethod = adapter.selectedPaymentMethod
        val args = PaymentMethodFragmentArgs.fromBundle(requireArguments())

        val transactionList: Array<TransactionData>? = args.transactionList
        // Example: tolls of 10.50 and null give 10.50 and ids ["7", "-1"]; a pay-all total of
        // 20.00 then brings it to 30.50.
        var amountTotal: BigDecimal = BigDecimal.ZERO
        val transactionPayAll: TransactionPayAll? = args.transactionPayAll

        val specialBilling = args.specialBillingPaymentData
        val lumpSum = args.lumpSumPaymentData

        if (!transactionList.isNullOrEmpty()) {
            transactionList.forEach { transaction ->
                protocolArray.add((transaction.transaction_id ?: -1L).toString())
                val transactionAmount: BigDecimal = transaction.toll_amount ?:BigDecimal.ZERO
                amountTotal = amountTotal.add(transactionAmount)
            }

            Logger.info("transactionList")
        }

        if (transactionPayAll != null && transactionPayAll.dataList.isNotEmpty()) {
            transactionPayAll.dataList.forEach {transactionId ->
                protocolArray.add((transactionId ?: -1).toString())
            }
            amountTotal =amountTotal.add(transactionPayAll.amountTotal)
            Logger.info("transactionIdList")
        }

        Logger.info("final $protocolArray amountTotal $amountTotal")

        // Cleared before each new request; handleMakePaymentResult reloads and fills it on
        // success.
        PaymentProcessData.cleanData(requireContext())

        val isUsingSavedPaymentToken =
            paymentMethod?.method == PaymentMethodEnum.SavedPaymentMethod.methodName
        Logger.info("createPayment(), isUsingSavedPaymentToken: $isUsingSavedPaymentToken,  paymentMethod.method: ${paymentMethod?.method}")

        val tokenList = viewModel.savedPaymentMethods.value
        // Only the first saved token is ever used, and only when the saved-token method is
        // selected.
        val tokenData = if (isUsingSavedPaymentToken && !tokenList.isNullOrEmpty()) {
            tokenList[0]
        } else {
            null
        }

        val isTopUp = adapter.isTopUpChecked()
        // Both stay empty when a saved token isn't used or its id is null.
        val tokenId = if (isUsingSavedPaymentToken) (tokenData?.manual_payment_token_id ?: "").toString() else ""
        val tokenIdSign = if (isUsingSavedPaymentToken) (tokenData?.manual_payment_token_id ?: "").toString() else ""
        // Saved tokens are paid through the card method
        val returnUrl = if (isUsingSavedPaymentToken) {
            PaymentMethodEnum.VisaMasterCard.methodName
        } else {
            paymentMethod?.method
        }

        val paymentSuccessURL = PaymentConstant.paymentSuccessURL
        // Falls back to a built-in return address when the constant is null or empty.
        val returnUrlString = if (paymentSuccessURL.isNullOrEmpty()) "https://www.tollpay.example/app/payment" else paymentSuccessURL

        // Precedence is special billing, then lump sum, then transactions; protocolArray and
        // amountTotal are used only in the last branch, and the other two pass their own amounts.
        if (specialBilling != null) {
            // The navigation config is saved only on the special-billing path, before the request.
            viewModel.saveSpecialBillingNavigationConfig(requireContext())

            // Every click observes a new LiveData, so each request gets its own observer tied to
            // the view lifecycle.
            viewModel.paySpecialBilling(
                returnUrl ?: "",
                specialBilling.specialBillingNo,
                isTopUp,
                tokenId,
                tokenIdSign,
                returnUrlString,
                specialBilling.amount
            ).observe(viewLifecycleOwner) { result ->
                handleMakePaymentResult(result, paymentMethod, specialBilling.amount)
            }

        } else if (lumpSum != null) {
            viewModel.payLumpSum(returnUrl ?: "", lumpSum.lumpSumNo, isTopUp, tokenId, tokenIdSign, returnUrlString, lumpSum.amount)
                .observe(viewLifecycleOwner) { result -> handleMakePaymentResult(result, paymentMethod, lumpSum.amount) }
        } else {
            viewModel.payWithTransactions(
                returnUrl ?: "",
                protocolArray,
                isTopUp,
                tokenId,
                tokenIdSign,
                returnUrlString,
                amountTotal
            ).observe(viewLifecycleOwner) { result ->
                handleMakePaymentResult(result, paymentMethod, amountTotal)
            }
        }

    }

    private fun handleMakePaymentResult(
        response: Resource<MakePaymentResponse>,
        paymentMethod: PaymentAreaMethodData?,
        amountTotal: BigDecimal
    ) {
        // LOADING shows the activity's loader; SUCCESS and ERROR both hide it. Any other status is
        // ignored.
        when (response.status) {
            Resource.Status.LOADING -> requireBaseActivity().showLoading()

            Resource.Status.SUCCESS -> {
                requireBaseActivity().hideLoading()
                // A success without data is reported with the response message, and the payment
                // flow does not start.
                if (response.data == null) {
                    ErrorDialogHelper.showError(requireBaseActivity(), response.message)
                    return
                }

                val paymentData = response.data as MakePaymentResponse
                // The ?. calls do nothing when load returns no stored data, and the flow still
                // starts.
                val processData = PaymentProcessData.load(requireContext())
                processData?.paymentMethod = paymentMethod?.paymentMethodEnum
                processData?.respond = paymentData
                processData?.amountTotal = amountTotal
                processData?.save(requireContext())

                // Without a selected method the response is stored but no payment flow starts.
                if (paymentMethod != null) {
                    startPaymentFlow(paymentMethod, paymentData)

                }
            }

            Resource.Status.ERROR -> {
                requireBaseActivity().hideLoading()
                ErrorDialogHelper.showError(requireBaseActivity(), response.message)
            }

            else -> {}
        }
    }

    private fun startPaymentFlow(paymentMethod: PaymentAreaMethodData, paymentData: MakePaymentResponse) {
        // The callback type is saved before the manager starts the payment.
        CallBackConfig(CallBackTypeEnum.TransactionPayment).save()
        xPaymentManager.paymentStart(
            PaymentMethodEnum.getEnumByMethodName(paymentMethod.method),
            paymentData.payment_display_value,
            paymentData.billing_no,
            object : LoadingEventListener {
                override fun onLoadingStarted() {
                    thirdPartyBlockLayoutMan.show()
                }

                override fun onLoadingFinished() {
                    thirdPartyBlockLayoutMan.hide()
                }
            },
            object : OnPaymentResultCallback {
                // The url is ignored; any callback result goes to the home screen.
                override fun onCallBack(url: String?) {
                    NavigationHelper.navigate(findNavController(),
                        PaymentDirections.toHome())
                }

                override fun onInAppBrowser(url: String) {
                    // Uses the adapter's current selection, not the paymentMethod argument. With
                    // no selection or no enum, nothing is shown or navigated.
                    adapter.selectedPaymentMethod?.let {
                        val methodEnum = it.paymentMethodEnum ?: return
                        thirdPartyBlockLayoutMan.show()
                        NavigationHelper.navigate(
                            findNavController(),
                            PaymentDirections.toInAppBrowser(methodEnum, url)
                        )
                    }
                }

                // The QR screen receives the whole make-payment response.
                override fun onOpenQRCode(paymentEnum: PaymentMethodEnum) {
                    NavigationHelper.navigate(
                        findNavController(),
                        PaymentDirections.toQrCode(paymentEnum, paymentData)
                    )
                }
            }
        )
    }

    private fun updatePaymentMethodList() {
        // Null LiveData values are passed as empty lists.
        adapter.updatePaymentMethods(
            viewModel.savedPaymentMethods.value ?: arrayListOf(),
            viewModel.availablePaymentArrearMethods.value ?: arrayListOf()
        )

        // With no available methods the dialog offers a retry or a close, and the primary button
        // stops taking clicks until a later update finds methods.
        if (viewModel.availablePaymentArrearMethods.value.isNullOrEmpty()) {
            showNoPaymentMethodDialog()
            binding.primaryButton.isClickable = false
        } else {
            binding.primaryButton.isClickable = true
        }
    }

    private fun onDeleteTokenClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // The adapter must tag each delete view with its PaymentAreaMethodData; any other tag
        // makes this cast throw.
        val payment = view.tag as PaymentAreaMethodData
        val confirmMsg = NavigationHelper.getResString(R.string.confirmDeletePayment)

        // tokenId goes through toString(), so a null id becomes the text "null".
        showConfirmRemovePaymentMethodDialog(confirmMsg, payment.tokenId.toString())
    }

    private fun showConfirmRemovePaymentMethodDialog(msg: String, tokenId: String) {
        // Confirming the dialog starts the removal request for this tokenId.
        DialogHelper.showDialog(
            requireBaseActivity(),
            msg,
            { view -> onRemovePaymentMethodConfirmed(tokenId, view) },
            R.string.label_delete,
            true,
            true
        )
    }

    private fun onRemovePaymentMethodConfirmed(tokenId: String, view: View) {
        // On success this calls onResume(). That refreshes the available methods, or goes home if AliPay
        // was triggered.
        viewModel.removeSavedPaymentMethod(tokenId).observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    // On success, the reload in onResume below repopulates the list.
                    ClickTracker.preventDoubleClick(view)
                    requireBaseActivity().hideLoading()
                    onResume()
                    Logger.info("deletePaymentTokenRequest(), result: ${result.data}")
                }
                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireBaseActivity(), result.message)
                }
                else -> {}
            }
        }
    }

    private fun showNoPaymentMethodDialog() {
        DialogHelper.showDialog(
            requireBaseActivity(),
            getString(R.string.checkLatestStatusAndReTryErrorPayment),
            getString(R.string.cannotProcessPayment),
            { view -> onNoPaymentMethodRetryClick(view) },
            R.string.RetryNow,
            { view -> onNoPaymentMethodCloseClick(view) },
            null,
            true
        )
    }

    /**
     * Retry re-requests the available methods through the same call that onResume makes.
     */
    private fun onNoPaymentMethodRetryClick(view: View) {
        showCancelPaymentDialog()
    }

    private fun onNoPaymentMethodCloseClick(view: View) {
        navigateBack()
    }

    private fun showPaymentNotReadyDialog() {
        DialogHelper.showDialog(requireActivity(),getString(R.string.paymentMethodNotReady))
    }

    private fun showCancelPaymentDialog() {
        val transactionList = args.transactionList
        val transactionPayAll = args.transactionPayAll

        // The total comes only from the transaction list and pay-all arguments; special billing
        // and lump-sum amounts are not included.
        val totalAmount = TransactionAmountCalculator.calculateTotal(transactionList,transactionPayAll)
        // The listener shows and hides the activity's loader around the request.
        viewModel.requestAvailablePaymentArrearMethod(requireBaseActivity(),totalAmount,object : LoadingEventListener{
            override fun onLoadingStarted() {
                requireBaseActivity().showLoading()
            }

            override fun onLoadingFinished() {
                requireBaseActivity().hideLoading()
            }
        })
    }
    private fun navigateBack() {
        Logger.info("PaymentMethod onBackPressedExecute ${viewModel.createPaymentBreadCrumb.value}")
        val navController = findNavController()
        // Leaves the payment: this page (transactionFragment) goes too, back to the page that opened it.
        navController.popBackStack(R.id.transactionFragment, true)
    }

    override fun onResume() {
        super.onResume()
        // The flag is not cleared here, so every later resume also goes home while it stays true.
        if (aliPayTriggered) {
            NavigationHelper.navigate(findNavController(),PaymentDirections.toHome())
        } else {
            showCancelPaymentDialog()
        }
    }

    override fun onBackPressed(): Boolean {
        // Always returns true, so the back press is always consumed; while the overlay is visible
        // it does nothing more.
        if (binding.includedLayout.root.visibility ==View.VISIBLE) { return true }
        navigateBack()
        return true
    }
}
