/*
 * Runs a one-off top-up payment screen. It lists saved and available payment methods from the view
 * model in a PaymentMethodAdapter. When the action button is tapped and the chosen method is
 * ready, it asks the view model to create a top-up payment request and passes the response to
 * XPaymentManager. That manager reports back through callbacks that open a result page, an in-app
 * browser or a QR code page, or show an alert. onViewCreated must run before anything else,
 * because it creates the progress controller, payment manager and adapter that every other method
 * uses.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.once

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.binding.ListPageBinding
import app.ui.base.HiltBaseFragment
import app.payment.ui.DsvaStartPointNavigator
import app.payment.ui.PaymentMethodAdapter
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.dsva.TopUpWithSevenElevenData
import com.calrevo.ffts.model.paymentconfig.callback.CallBackConfig
import com.calrevo.ffts.model.paymentconfig.callback.CallBackTypeEnum
import com.calrevo.ffts.model.paymentconfig.dsva.AutoPayPaymentMethod
import com.calrevo.ffts.model.remote.payment.dsva.topup.CreateDsvaTopUpPaymentResponse
import com.calrevo.ffts.payment.model.constant.PaymentConstant
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.local.PaymentProcessData
import com.calrevo.ffts.payment.model.remote.manual_payment.ManualPaymentTokenData
import com.calrevo.ffts.payment.model.service.OnPaymentResultCallback
import com.calrevo.ffts.payment.model.service.XPaymentManager
import com.calrevo.ffts.service.remote.Resource
import app.log.Logger
import progress.ProgressController
import ui.ClickTracker
import ui.NavigationHelper
import web.LoadingEventListener

class DsvaTopUpPaymentMethodFragment : HiltBaseFragment() {
    private lateinit var binding: ListPageBinding

    private val viewModel: DsvaTopUpPaymentMethodViewModel by viewModels()

    private lateinit var adapter: PaymentMethodAdapter

    /**
     * Both lateinit fields are first assigned in onViewCreated; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var xPaymentManager: XPaymentManager
    private lateinit var thirdPartyBlockLayoutMan: ProgressController


    /**
     * Reads the top-up amount from the navigation arguments, the adapter's selected method and the
     * first saved token, then submits the payment and observes the result.
     */
    private fun createDsvaTopUpPayment() {
        val args: DsvaTopUpPaymentMethodFragmentArgs =
            DsvaTopUpPaymentMethodFragmentArgs.fromBundle(requireArguments())
        val paymentMethod = adapter.getSelectedPaymentMethod()
        val manualSavedToken: List<ManualPaymentTokenData?>? = viewModel.savedPaymentMethods.value
        // Only the first saved token is used; a null or empty list gives null.
        val paymentToken =
            if (manualSavedToken.isNullOrEmpty()) null else manualSavedToken[0]

        Logger.root.info("createDSVATopUpPayment(), paymentMethod: ${paymentMethod.method} ")

        val isUsingSavedPaymentToken = (paymentMethod.method == PaymentMethodEnum.SavedPaymentMethod.methodName)
        // For example, a saved token with id 42 gives "42"; any other method, or a missing token
        // or id, gives "".
        val savedPaymentMethodId: String =
            if(isUsingSavedPaymentToken){
                paymentToken?.manual_payment_token_id?.toString() ?: ""
            }else{
                ""
            }

        Logger.root.info(
            "createDSVATopUpPayment(), isUsingSavedPaymentToken: $isUsingSavedPaymentToken, " +
                    "savedPaymentMethodId: $savedPaymentMethodId "
        )

        // Same id as above, but null rather than "" when no saved token is used; this goes out as
        // paymentToken, while the string above goes out as billingNo.
        val paymentTokenId = if (isUsingSavedPaymentToken) {
            paymentToken?.manual_payment_token_id?.toString() ?: ""
        } else {
            null
        }
        // A saved token is charged through the VisaMasterCard method name; any other method sends
        // its own name, or "" if the name is null. The value is passed as accountId.
        val payment_channel =
            if (paymentMethod.method == PaymentMethodEnum.SavedPaymentMethod.methodName) {
                PaymentMethodEnum.VisaMasterCard.methodName
            } else {
                paymentMethod.method ?: ""
            }

        // saveAsAutoPay follows the adapter's editMode flag.
        val paymentLiveData = viewModel.submitTopUpPayment(
            amount = args.topupAmount.toString(),
            accountId = payment_channel,
            saveAsAutoPay = adapter.editMode,
            paymentToken = paymentTokenId,
            billingNo = savedPaymentMethodId,
            paymentSuccessURL = PaymentConstant.paymentSuccessURL
        )
        // Each call adds an observer to the returned LiveData, tied to viewLifecycleOwner so it is
        // removed when the view is destroyed.
        paymentLiveData.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    Logger.root.info("createDSVATopUpPayment(), data: " + resource.data)

                    // A success with null data is handled like an error and shows
                    // resource.message.
                    if (resource.data == null) {
                        ErrorDialogHelper.showError(requireBaseActivity(), resource.message)
                        return@Observer
                    }


                    // The chosen method and request_payment_id are stored before the flow starts.
                    // If load returns null, the safe calls skip these updates, but the flow still
                    // starts.
                    val paymentProcessData = PaymentProcessData.load(requireContext())
                    paymentProcessData?.paymentMethod = PaymentMethodEnum.getEnumByMethodName(paymentMethod.method)
                    paymentProcessData?.dsvaTopUpPaymentId =
                        (resource.data as CreateDsvaTopUpPaymentResponse).request_payment_id
                    paymentProcessData?.save(requireContext())

                    startPaymentFlow(paymentMethod, resource.data as CreateDsvaTopUpPaymentResponse)
                }

                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireBaseActivity(), resource.message)
                }
            }
            return@Observer
        })
    }

    /**
     * Runs on every onResume and reloads the payment methods; the listener shows the progress
     * overlay while loading and hides it when loading ends.
     */
    private fun setThirdPartyBlockListener() {
        viewModel.requestPaymentMethods(object : LoadingEventListener {
            override fun onLoadingStarted() {
                thirdPartyBlockLayoutMan.show()
            }

            override fun onLoadingFinished() {
                thirdPartyBlockLayoutMan.hide()
            }
        })
    }

    /**
     * On confirm, queries the record for messageId, which is the token id or "-1". On success it
     * calls onResume() directly, which reloads the payment methods.
     */
    private fun showConfirmRemoveDialog(title: String, messageId: String) {
        DialogHelper.showDialog(requireBaseActivity(), title, View.OnClickListener { clickedView ->
            val liveData = viewModel.queryPaymentRecord(messageId)

            liveData.observe(viewLifecycleOwner, Observer { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> requireBaseActivity().showLoading()

                    Resource.Status.SUCCESS -> {
                        ClickTracker.preventDoubleClick(clickedView)
                        requireBaseActivity().hideLoading()
                        onResume()
                        Logger.root.info("deletePaymentTokenRequest(), result: " + resource.data)
                    }

                    Resource.Status.ERROR -> {
                        requireBaseActivity().hideLoading()
                        ErrorDialogHelper.showError(requireBaseActivity(), resource.message)
                    }
                }
                return@Observer
            })
        }, 2132018954, true, true)
    }

    /**
     * Shown when XPaymentManager reports that the selected method is not ready.
     */
    private fun showPaymentNotReadyDialog() {
        DialogHelper.showDialog(
            requireActivity(),
            getString(R.string.tag_payment_error_request_fail_text)
        )
    }

    /**
     * A CallBackConfig of type DsvaTopUp is saved before paymentStart is called. The method, the
     * display value and the request id from the create response are then passed on, and the
     * progress overlay follows the manager's loading events.
     */
    private fun startPaymentFlow(paymentMethod: AutoPayPaymentMethod, data: CreateDsvaTopUpPaymentResponse) {
        val callBackConfig = CallBackConfig(CallBackTypeEnum.DsvaTopUp)
        callBackConfig.save()

        xPaymentManager.paymentStart(
            PaymentMethodEnum.getEnumByMethodName(paymentMethod.method),
            data.payment_display_value,
            data.request_payment_id,
            object : LoadingEventListener {
                override fun onLoadingStarted() {
                    thirdPartyBlockLayoutMan.show()
                }

                override fun onLoadingFinished() {
                    thirdPartyBlockLayoutMan.hide()
                }
            },
            object : OnPaymentResultCallback {
                // The billing number is used as the URL argument of the result destination.
                override fun onCallBack(billingNo: String?) {
                    val paymentUrl = billingNo
                    // A null or empty billing number shows an alert and does not navigate.
                    if (paymentUrl == null || paymentUrl.isEmpty()) {
                        DialogHelper.showDialog(
                            requireBaseActivity(),
                            R.string.payment_error_request_fail_text
                        )
                        return
                    }

                    val otpArgs =
                        DsvaTopUpPaymentMethodFragmentDirections.actionToResult(paymentUrl)
                    NavigationHelper.navigate(navController, otpArgs)
                }

                override fun onInAppBrowser(redirectURL: String) {
                    val paymentEnum = PaymentMethodEnum.getEnumByMethodName(
                        paymentMethod.method
                    )
                    // invalid stays true when the method name maps to no enum. Otherwise it is
                    // true only for a null or empty display value, so the two !! below cannot fail
                    // once this check passes.
                    var invalid = true

                    if (paymentEnum != null) {
                        invalid = data.payment_display_value.isNullOrEmpty()
                    }

                    if (invalid) {
                        DialogHelper.showDialog(requireBaseActivity(), R.string.payment_error_request_fail_text)
                        return
                    }

                    // The overlay is hidden before leaving for the browser page.
                    thirdPartyBlockLayoutMan.hide()

                    val otpArgs =
                        DsvaTopUpPaymentMethodFragmentDirections.actionToInAppBrowser(paymentEnum!!, data.payment_display_value!!)
                    NavigationHelper.navigate(navController, otpArgs)
                }

                // Reads the amount from the arguments again and bundles it with the create
                // response for the QR code page.
                override fun onOpenQRCode(paymentMethod: PaymentMethodEnum) {
                    val args: DsvaTopUpPaymentMethodFragmentArgs =
                        DsvaTopUpPaymentMethodFragmentArgs.fromBundle(requireArguments())
                    val actionArgs =
                        DsvaTopUpPaymentMethodFragmentDirections
                            .actionToPaymentQRCode(paymentMethod, TopUpWithSevenElevenData(data, args.topupAmount))
                    NavigationHelper.navigate(navController, actionArgs)
                }
            })
    }


    /**
     * Null lists are passed to the adapter as empty lists, so the adapter always gets two lists.
     */
    private fun updateDataIntoUI() {
        val manualSavedPaymentToken = viewModel.savedPaymentMethods.value?.size
        val availablePaymentArrearList = viewModel.dsvaPaymentMethods.value?.size

        Logger.root.info("updateDataIntoUI(), manualSavedToken.size: $manualSavedPaymentToken, availablePaymentArrearList.size: $availablePaymentArrearList")

        adapter.updateData(viewModel.savedPaymentMethods.value ?: arrayListOf(), viewModel.dsvaPaymentMethods.value ?: arrayListOf())
        return
    }

    /**
     * Activity results are handed to the payment manager through onXPayResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.root.info("PaymentFragment.onActivityResult()")
        onXPayResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is returned unattached; the binding is kept in a field for onViewCreated.
        binding = ListPageBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Public, so a host can also forward results to the payment manager.
     */
    fun onXPayResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.root.info("TagPaymentPaymentMethodFragment: onXPayCallBack()")
        xPaymentManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        setThirdPartyBlockListener()
    }


    /**
     * Sets up the toolbars, the cancel button, the progress controller, the payment manager and
     * the adapter, then starts observing the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        setupToolbar(binding.headerBinding.llProgressingToolBar)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.cancelButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            DsvaStartPointNavigator.showDsvaStartPointDialog(requireBaseActivity(), navController)
        }

        // Set progress bar
        thirdPartyBlockLayoutMan = ProgressController(
            this,
            binding.headerBinding
        )

        // Init X Pay
        xPaymentManager = XPaymentManager(this, requireBaseActivity())

        // Each item's view tag must hold an AutoPayPaymentMethod, or the cast throws. A null
        // tokenId is sent as "-1".
        val deleteOnClickListener: View.OnClickListener = View.OnClickListener {
            ClickTracker.preventDoubleClick(it)
            val view = it
            val paymentMethod: AutoPayPaymentMethod =
                view.tag as AutoPayPaymentMethod
            showConfirmRemoveDialog(
                getString(R.string.tag_payment_save_payment_method_confirm_delete_info),
                paymentMethod.tokenId?.toString() ?: (-1).toString()
            )
        }

        // An item click stores its position in the view model's amount, and the observer below
        // writes it back to adapter.selectedPosition.
        adapter = PaymentMethodAdapter(requireBaseActivity(), deleteOnClickListener, itemClickListener = { position ->
            viewModel.setAmount(position)
        })

        binding.recyclerView.adapter = adapter
        binding.actionButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            // With no items, the tap does nothing.
            if (adapter.itemCount == 0) return@setOnClickListener

            val paymentMethod = adapter.getSelectedPaymentMethod()
            val paymentMethodEnum =
                PaymentMethodEnum.getEnumByMethodName(adapter.getSelectedPaymentMethod().method)

            // Notice
            if (paymentMethod.warningMessage != null && !paymentMethod.warningMessage.isBlank()) {
                DialogHelper.showDialog(
                    requireActivity(), paymentMethod.warningMessage
                ) {
                    if (!xPaymentManager.isXPayReady(paymentMethodEnum)) {
                        showPaymentNotReadyDialog()
                        return@showDialog
                    }
                    createDsvaTopUpPayment()
                }
            } else {
                if (!xPaymentManager.isXPayReady(paymentMethodEnum)) {
                    showPaymentNotReadyDialog()
                    return@setOnClickListener
                }
                createDsvaTopUpPayment()
            }
        }

        // Only savedPaymentMethods is observed; dsvaPaymentMethods is read at that point, so a
        // change to that list alone does not refresh the adapter.
        viewModel.savedPaymentMethods.observe(viewLifecycleOwner, Observer {
            updateDataIntoUI()
        })

        viewModel.amount.observe(viewLifecycleOwner, Observer {
            adapter.selectedPosition = it
        })
    }
}
