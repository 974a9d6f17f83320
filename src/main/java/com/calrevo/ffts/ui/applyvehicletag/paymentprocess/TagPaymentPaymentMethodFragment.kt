/*
 * Lets the user choose a payment method for a vehicle tag application, creates the payment on the
 * server and follows it through to a success or error screen. onViewCreated wires the buttons,
 * builds the progress controller and the payment manager, and loads the method list into the
 * adapter. Pay now optionally shows a warning and checks readiness before submitPayment sends the
 * creation request, whose response stores the request payment id in ApplyVehicleTagVariable and
 * PaymentProcessData. startPayment then hands control to XPaymentManager, whose callbacks open an
 * in-app browser or a QR screen, or start requestPaymentResult, which reads the stored id back and
 * polls the status until it is no longer pending.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ui.base.BackPressHandler
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.callback.CallBackConfig
import com.calrevo.ffts.model.paymentconfig.callback.CallBackTypeEnum
import com.calrevo.ffts.model.paymentconfig.dsva.AutoPayPaymentMethod
import com.calrevo.ffts.model.remote.vtt.payment.CreateVTTPaymentReq
import com.calrevo.ffts.model.remote.vtt.payment.CreateVTTPaymentResp
import com.calrevo.ffts.payment.model.constant.PaymentConstant
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.constant.SimplePaymentResult
import com.calrevo.ffts.payment.model.local.PaymentProcessData
import com.calrevo.ffts.payment.model.service.OnPaymentResultCallback
import com.calrevo.ffts.payment.model.service.XPaymentManager
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.vtt.ApplyVTTPaymentViewModel
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import dialog.ConfirmationDialog
import app.binding.FormScreenBinding3
import app.binding.HeaderRowBinding
import androidx.fragment.app.viewModels
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger
import progress.ProgressController
import ui.ClickTracker
import ui.NavigationHelper
import web.LoadingEventListener
import java.lang.reflect.Type
import java.util.Locale

/**
 * Handles back presses through BackPressHandler. The adapter, binding, xPaymentManager and
 * progress controller are lateinit, so they can only be used after onCreateView and onViewCreated
 * have run; button clicks and payment callbacks all come after that point.
 */
class TagPaymentPaymentMethodFragment : TagPaymentFragmentBase(), BackPressHandler {
    private val viewModel: ApplyVTTPaymentViewModel by viewModels()
    private lateinit var adapter: PaymentMethodAdapter
    private lateinit var binding: FormScreenBinding3
    private lateinit var xPaymentManager: XPaymentManager
    /**
     * Shown while a third-party page loads and before the in-app browser opens. When it is
     * visible, the footer loading is not shown as well.
     */
    private lateinit var thirdPartyBlockLayoutMan: ProgressController
    /**
     * Set to true the first time the user taps the footer's cancel title, and this file never
     * resets it. From then on, neither onCallBack nor the LOADING branch of requestPaymentResult
     * shows the footer loading again.
     */
    private var cancelDialogShown: Boolean = false

    /**
     * Pay Now Button clicked
     * */
    private fun submitPayment(paymentSuccessURL: String) {
        // With no selection, a dialog is shown and no request is built, so nothing is sent to the
        // server.
        val adapterSelectedItem = adapter.getSelectedItem()
        Logger.root.info("getSelectedItem(), $adapterSelectedItem")
        if (adapterSelectedItem == null) {
            DialogHelper.showDialog(act, R.string.payment_method_not_select_title)
            return
        }
        val sessionCipher = SessionCipher()
        val applyVehicleTagVariable =
            ApplyVehicleTagVariable.load(MainApplication.application)
        Logger.root.info("ref_no, ${applyVehicleTagVariable?.getApplyVTTRefId()}")
        // A new SessionCipher is created for each submission, and its key exchange payload is sent
        // as ak in the creation request.
        val encKeyHex: String = sessionCipher.buildKeyExchangePayload()
        // The amount and ref_no both come from the stored application state loaded just above, not
        // from anything on this screen.
        val amount = applyVehicleTagVariable?.getRequestVTTPaymentDetailResp()?.vtt_price
        // Both redirect fields receive the same paymentSuccessURL passed in by the Pay now
        // handler.
        val createVTTPaymentReq = CreateVTTPaymentReq(
            ak = encKeyHex,
            amount = amount,
            channel = "app",
            client_id = "WMM01",
            os = "android",
            payment_method = adapterSelectedItem.method,
            payment_remark = "",
            redirect_url_link_on_successful = paymentSuccessURL,
            redirect_url_link_on_failure = paymentSuccessURL,
            ref_no = applyVehicleTagVariable?.getApplicationResultCode().toString()
        )
        // Each submission gets a fresh LiveData observed with the view lifecycle owner, so the
        // observer is dropped when the view is destroyed.
        val liveData = viewModel.createPayment(createVTTPaymentReq)
        liveData.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    // Show loading UI
                    act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    // Update UI with data
                    act.hideLoading()
                    // Reloads the variable after the response and stores request_payment_id.
                    // requestPaymentResult reads requestPaymentId from here to query the status.
                    val latestVariable = ApplyVehicleTagVariable.load(MainApplication.application)
                    if (latestVariable != null) {
                        // If the load returns null, no id is stored, and a later
                        // requestPaymentResult would query with whatever id was stored before.
                        latestVariable.setRequestPaymentId(resource.data?.request_payment_id)
                    }
                    val paymentMethodEnum =
                        PaymentMethodEnum.getEnumByMethodName(adapterSelectedItem.method)
                    // The method, request payment id and amount are written to PaymentProcessData
                    // and saved before startPayment runs, so they are persisted before control
                    // passes to the payment flow.
                    val paymentProcessData = PaymentProcessData.load(requireContext())
                    paymentProcessData?.paymentMethod = paymentMethodEnum
                    paymentProcessData?.createVTTPaymentResp = resource.data?.request_payment_id
                    paymentProcessData?.amountTotal = latestVariable?.getRequestVTTPaymentDetailResp()?.vtt_price
                    paymentProcessData?.save(requireContext())
                    // Even with SUCCESS status, a missing body shows an error built from
                    // resource.message instead of starting the payment.
                    if (resource.data != null) {
                        startPayment(
                            paymentMethodEnum,
                            resource.data,
                            adapterSelectedItem
                        )
                    } else {
                        ErrorDialogHelper.showError(act, resource.message)
                    }
                }

                else -> {
                    // Show error UI
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, resource.message)
                }
            }
        })
    }

    /**
     * Starts the payment with the selected method; the result arrives through
     * the in-app browser, the QR code screen or the payment callback.
     * */
    private fun startPayment(paymentMethodEnum: PaymentMethodEnum?,
                             data: CreateVTTPaymentResp?,
                             selectedPaymentMethod: AutoPayPaymentMethod) {
        // The ApplyTagPayment callback type is saved before the payment manager is started.
        val callBackConfig = CallBackConfig(CallBackTypeEnum.ApplyTagPayment)
        callBackConfig.save()
        Logger.root.info("jordan, data: $data")
        Logger.root.info("jordan, enumByMethodName: $paymentMethodEnum")
        Logger.root.info("jordan, enumByMethodName?.methodName: ${paymentMethodEnum?.methodName}")
        Logger.root.info("jordan, selectedPaymentMethod: $selectedPaymentMethod")
        Logger.root.info("jordan, displayValue(link): ${data!!.payment_display_value}")
        // The method name is lowercased and looked up again, so the manager receives the enum
        // resolved from the lowercase name rather than paymentMethodEnum itself.
        xPaymentManager.paymentStart(
            paymentMethod = PaymentMethodEnum.getEnumByMethodName(paymentMethodEnum?.methodName?.lowercase()),
            displayValue = data.payment_display_value,
            requestPaymentId = data.request_payment_id,
            onLoadingEventListener = object : LoadingEventListener {
                // Hiding and showing the block layout here also controls whether onCallBack and
                // polling add the footer loading.
                override fun onLoadingFinished() {
                    thirdPartyBlockLayoutMan.hide()
                }

                override fun onLoadingStarted() {
                    thirdPartyBlockLayoutMan.show()
                }
            },
            onPaymentResultCallBack = object : OnPaymentResultCallback {
                // Shows the footer loading only when neither the block layout nor the cancel
                // dialog has taken over the screen. The first status check is then delayed by 2000
                // ms, posted on primaryButton's handler.
                override fun onCallBack(billingNo: String?) {
                    Logger.root.info("jordan, onCallBack, billingNo: $billingNo")
                    if (!thirdPartyBlockLayoutMan.isShowing() && !cancelDialogShown) {
                        showLoading()
                    }
                    // check the payment result
                    binding.primaryButton.postDelayed({
                        requestPaymentResult()
                    }, 2000)
                }

                override fun onInAppBrowser(
                    paymentURL: String) {
                    // Reads the adapter's current selection at callback time, not the item
                    // captured at submit; with no selection it returns without navigating.
                    val paymentMethodEnum = adapter.getSelectedItem()?.getPaymentMethodEnum() ?: return
                    thirdPartyBlockLayoutMan.show()
                    Logger.root.info(
                        "jordan, onInAppBrowser, paymentMethodEnum: $paymentMethodEnum ,paymentURL $paymentURL"
                    )
                    NavigationHelper.navigateSafely(
                        navController, ApplyVehicleTagPaymentProcessDirections.actionToInAppBrowserPayment(paymentMethodEnum, paymentURL)
                    )
                }

                override fun onOpenQRCode(paymentMethod: PaymentMethodEnum) {
                    Logger.root.info("jordan, onOpenQRCode, paymentMethod: $paymentMethod")

                    // The whole creation response is passed to the QR code destination, which
                    // needs a non-null value.
                    NavigationHelper.navigateSafely(
                        navController, ApplyVehicleTagPaymentProcessDirections.actionToPaymentQRCode(paymentMethod, data!!)
                    )
                }
            }
        )
    }

    // #regioin UI Init
    private fun updatePaymentMethods(data: ArrayList<AutoPayPaymentMethod>) {
        // Edit mode is turned off before the new list replaces the adapter data.
        adapter.setEditMode(false)
        adapter.setData(data)
    }
    // #endregion

    // #region Life cycle

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.root.info("PaymentFragment.onActivityResult()")
        // Results are routed through onXPayResult, so this path and any direct caller both reach
        // XPaymentManager the same way.
        onXPayResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormScreenBinding3.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Forwards activity results to the payment manager.
     * */
    fun onXPayResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.root.info("TagPaymentPaymentMethodFragment: onXPayCallBack()")
        // Passes the request code, result code and data on unchanged, so flows started by the
        // manager can finish.
        xPaymentManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Loads the animated GIF into the footer icon and shows the footer with the loading text.
     * Tapping the footer title sets cancelDialogShown before opening the cancel dialog, so later
     * callbacks stop showing the footer again. Confirming the dialog only hides the footer; any
     * status polling already scheduled keeps running.
     */
    fun showLoading() {
        // show loading
        Glide.with(act.applicationContext).asGif()
            .load(R.drawable.widget_gif_loading)
            .centerInside()
            .into(binding.includedFooter.iconImage)
        binding.includedFooter.root.visibility = View.VISIBLE
        binding.includedFooter.subtitleText.text = getString(R.string.im_loading)

        binding.includedFooter.titleText.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            cancelDialogShown = true
            DialogHelper.showDialog(requireActivity(),
                R.string.global_cancel,
                R.string.global_cancel_payment_message,
                {
                    ClickTracker.preventDoubleClick(it)
                    // cancel
                    binding.includedFooter.root.visibility = View.GONE
                },
                true)
        }
    }

    fun hideLoading() {
        binding.includedFooter.root.visibility = View.GONE
    }

    /**
     * Since back is always consumed, the user can only leave through the toolbar's navigate-up or
     * the secondary button's confirmation dialog.
     */
    override fun onBackPressed(): Boolean {
        binding.includedFooter.root.visibility
        // Back press is always consumed on this screen
        return true
    }

    /**
     * Order matters here. The progress controller and xPaymentManager must exist before Pay now
     * can be clicked. The adapter is created before requestPaymentMethodList, whose success
     * handler writes into it; the click listener only reads the adapter when it is tapped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar
        val toolbar = binding.toolbar
        setupActionBar(toolbar)
        setupActionBar(binding.includedFooter.panelLayout)
        toolbar.setNavigationOnClickListener { navController.navigateUp() }
        // Cancel payment
        binding.secondaryButton.setOnClickListener {
            ConfirmationDialog(act,
                navController,
                R.string.global_leave_payment_message) {
                // NEW_TASK together with CLEAR_TASK empties the task, so after confirming, the
                // user lands on the account home when logged in or on the landing screen
                // otherwise, and cannot go back to payment.
                if (isLoggedIn()) {
                    // Return to main menu
                    val intent = Intent(act, AccountHomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    act.startActivity(intent)
                    act.finish()
                } else {
                    // Return to login screen
                    val intent = Intent(act, LandingActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    act.startActivity(intent)
                    act.finish()
                }
            }.show()
        }
        // Loading with text
        thirdPartyBlockLayoutMan = ProgressController(this, HeaderRowBinding.bind(binding.root.findViewById(R.id.includedProgress)))

        xPaymentManager = XPaymentManager(this, act)
        // Pay now
        binding.primaryButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            val adapterSelectedItem = adapter.getSelectedItem()
            // A non-blank warning is shown first, and the readiness check and submission then run
            // from the dialog's callback. Without a warning, the same check runs straight away. In
            // both cases, a method that is not ready shows the not-ready dialog instead of
            // submitting.
            val cheakMessage = adapterSelectedItem?.warningMessage
            if (!cheakMessage.isNullOrBlank()) {
                DialogHelper.showDialog(
                    requireActivity(), cheakMessage
                ) {
                    if (!xPaymentManager.isXPayReady(adapterSelectedItem?.getPaymentMethodEnum())) {
                        showXPayNotReadyDialog()
                    } else {
                        submitPayment(PaymentConstant.paymentSuccessURL)
                    }
                }
            } else {
                if (!xPaymentManager.isXPayReady(adapterSelectedItem?.getPaymentMethodEnum())) {
                    showXPayNotReadyDialog()
                } else {
                    submitPayment(PaymentConstant.paymentSuccessURL)
                }
            }

        }
        adapter = PaymentMethodAdapter(requireContext())
        binding.itemsList.adapter = adapter
        adapter.setEditMode(false)
        requestPaymentMethodList()
    }

    /**
     * Requests the payment result
     * */
    private fun requestPaymentResult() {
        // Delayed posts can fire after the fragment has left the screen. This guard stops the
        // status call, and the viewLifecycleOwner access that would throw without a view.
        if (act.isFinishing || isRemoving() || isDetached() || !isAdded()) return
        // get up-to-date data
        val liveData = viewModel.fetchPaymentStatus(
            ApplyVehicleTagVariable.load(MainApplication.application)?.getRequestPaymentId()
        )
        // Each poll creates a new LiveData and a new observer tied to the view lifecycle.
        liveData.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    if (!thirdPartyBlockLayoutMan.isShowing() && !cancelDialogShown) {
                        showLoading()
                    }
                }

                Resource.Status.SUCCESS -> {
                    Logger.root.info("requestPaymentResult().SUCCESS, 1")
                    ApplyVehicleTagVariable.load(MainApplication.application)?.setRequestPaymentResultResp(
                        resource.data)
                    Logger.root.info("requestPaymentResult().SUCCESS, 2")
                    // The match ignores case, so a result of "successful" uppercases to the same
                    // text as SUCCESSFUL's desc. SUCCESS and SUCCESSFUL both count as paid.
                    if (resource.data?.payment_result?.uppercase() == SimplePaymentResult.SUCCESS.desc.uppercase(
                            Locale.ROOT
                        ) || resource.data?.payment_result?.uppercase() == SimplePaymentResult.SUCCESSFUL.desc.uppercase(
                            Locale.ROOT
                        )
                    ) {
                        //pay success
                        hideLoading()
                        try {
                            // Navigation is wrapped in try because the Navigation library throws
                            // when the action is not valid from the current destination; any error
                            // is only logged.
                            navController.navigate(
                                ApplyVehicleTagInAppBrowserPaymentDirections.actionToPaymentSuccess()
                            )
                            Logger.root.info("requestPaymentResult().SUCCESS, 3.1")

                        } catch (exc: Exception) {
                            Logger.root.error(exc)
                        }
                    } else if (resource.data?.payment_result?.uppercase() == SimplePaymentResult.Pending.desc.uppercase(
                            Locale.ROOT
                        )
                    ) {
                        // CheckStatus again
                        binding.primaryButton.postDelayed({
                            // While the result is Pending, the check repeats every 3000 ms with
                            // the same attachment guard. The code shown sets no limit on the
                            // number of retries.
                            act.runOnUiThread {
                                if (act.isFinishing || isRemoving() || isDetached() || !isAdded()) return@runOnUiThread
                                Logger.root.info("requestPaymentResult().SUCCESS, 3.2")
                                requestPaymentResult()
                            }
                        }, 3000)

                    } else {
                        //pay fail
                        hideLoading()
                        // Any other result, including a null body or null payment_result, hides
                        // the loading and navigates to the error screen.
                        try {
                            Logger.root.info("requestPaymentResult().SUCCESS, 3.3")
                            navController.navigate(
                                ApplyVehicleTagPaymentProcessDirections.actionToPaymentError()
                            )
                        } catch (exc: Exception) {
                            Logger.root.error(exc)
                        }
                    }
                }

                else -> {
                    // Show error UI
                    hideLoading()
                    // A failed status request hides the loading and shows an error dialog; no
                    // further poll is scheduled.
                    ErrorDialogHelper.showError(act, resource.message)
                }
            }
        })
    }

    /**
     * Get Payment Method List
     * */
    private fun requestPaymentMethodList() {
        val encryption = SessionCipher()
        // A fresh SessionCipher is passed in for the method list request.
        val liveData = viewModel.fetchPaymentWithEncryption(encryption)
        liveData.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    // Show loading UI
                    act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    // Update UI with data
                    val type: Type = object : TypeToken<ArrayList<AutoPayPaymentMethod>?>() {}.type
                    val list = try {
                        NavigationHelper.getGson()
                            .fromJson<ArrayList<AutoPayPaymentMethod>?>(resource.data?.payment_method_list, type)
                            ?: ArrayList()
                    } catch (exc: Exception) {
                        Logger.root.error(exc)
                        ArrayList()
                    }
                    updatePaymentMethods(list)
                    act.hideLoading()
                }

                else -> {
                    // Show error UI
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, resource.message)
                }
            }
        })
    }

    // #endregion

    // #region X Pey
    private fun showXPayNotReadyDialog() {
        // Shown by Pay now when XPaymentManager reports that the selected method is not ready; no
        // request is made.
        DialogHelper.showDialog(requireActivity(), getString(R.string.x_pey_payment_not_ready))
    }
}
