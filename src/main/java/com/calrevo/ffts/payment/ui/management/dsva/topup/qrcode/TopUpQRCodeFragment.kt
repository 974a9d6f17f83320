/*
 * Shows the QR code and payment details for a single DSVA top-up and, for most payment methods,
 * polls until the payment reaches a final status. The navigation arguments supply the payment
 * method and the request response. The method decides the logo or subtitle, the reference text,
 * the footer, and whether the screen fetches the SevenEleven minimum limit or starts polling.
 * Polling runs retrievePaymentResult, whose observer passes each result to checkPaymentStatus. A
 * final status navigates to the result screen, and anything else schedules another query 3 seconds
 * later.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.qrcode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.base.HiltBaseFragment
import callback.DataCallback
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.CapScreenUtil
import com.calrevo.ffts.model.local.account.AccountSummaryConfig
import com.calrevo.ffts.model.local.navigation.DsvaSingleTopUpStartPoint
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.model.remote.payment.dsva.topup.RequestDSVATopUpPaymentResultResp
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.ui.management.dsva.topup.once.DsvaTopUpPaymentMethodViewModel
import com.calrevo.ffts.payment.viewmodel.OneTimePaymentViewModel
import com.calrevo.ffts.service.remote.Resource
import com.bumptech.glide.Glide
import app.binding.ToolbarDetailBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.ui.base.BackPressHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger
import ui.ClickTracker
import ui.NavigationHelper

/**
 * Implements BackPressHandler so that system back, the toolbar arrow and the action button's
 * confirmation all share onBackPressed.
 */
class TopUpQRCodeFragment : HiltBaseFragment(), BackPressHandler {

    private lateinit var binding: ToolbarDetailBinding
    private lateinit var args: TopUpQRCodeFragmentArgs
    private val dsvaViewModel: DsvaTopUpPaymentMethodViewModel by viewModels()
    private val oneTimePaymentViewModel: OneTimePaymentViewModel by viewModels()

    /**
     * Loaded once, on first access, and then cached; it needs the fragment attached to an activity
     * and is null when no account summary config is loaded.
     */
    private val accountSummary: RetrieveAccountSummaryResp? by lazy {
        AccountSummaryConfig.load(requireBaseActivity())?.accountSummary
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolbarDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Every start point, including a missing breadcrumb, navigates up one destination; returning
     * true tells the caller the back press was handled.
     */
    override fun onBackPressed(): Boolean {
        val navigate = {
            findNavController().navigateUp()
        }

        when (
            NavigationBreadCrumbConfig.load(MainApplication.application)?.dsvaSingleTopUp
        ) {
            DsvaSingleTopUpStartPoint.DSVAManagement -> {
                navigate()
            }

            DsvaSingleTopUpStartPoint.DashBoard -> {
                navigate()
            }

            DsvaSingleTopUpStartPoint.PaymentManagement -> {
                navigate()
            }

            else -> {
                navigate()
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() } // 點擊返回鍵

        // The action button asks for confirmation with the cancel dialog and leaves through
        // onBackPressed only when the user confirms.
        binding.actionButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            val navigateAway = {
                onBackPressed()
            }

            DialogHelper.showDialog(
                requireBaseActivity(), R.string.common_hint_dialog_cancel_confirmation_desc, { view ->
                ClickTracker.preventDoubleClick(view)
                navigateAway()
            }, true
            )

        }

        // args must be set here, before the payment-method branches and helper calls below,
        // because they all read it.
        args = TopUpQRCodeFragmentArgs.fromBundle(requireArguments())
        if (
            NavigationBreadCrumbConfig.load(MainApplication.application)?.dsvaSingleTopUp ==
            DsvaSingleTopUpStartPoint.DashBoard
        ) {
            // Entering from the dashboard removes the toolbar back arrow, so system back and the
            // action button are left as the ways out.
            binding.toolbar.setNavigationIcon(null)
        }

        // The first branch sets the header: FPS and SevenEleven show a logo in endIcon, CSC shows
        // a text subtitle, and other methods keep the layout as inflated.
        when (args.paymentMethod) {
            PaymentMethodEnum.FPS -> {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_dsva_fps)
                    ?.let {
                        showLogoDrawable(it)
                    }
            }

            PaymentMethodEnum.SevenEleven -> {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_dsva_711)
                    ?.let {
                        showLogoDrawable(it)
                    }
            }

            PaymentMethodEnum.CSC -> {
                binding.subtitleText.text = getString(R.string.payment_csc_desc)
            }

            else -> {
            }
        }

        // backButton works as the copy control for the payment id shown by bindPaymentIdText.
        binding.backButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            copyPaymentId()
        }

        // The amount is shown as a whole number through toLong.
        binding.subtitleLabel.text = "HK$ " + args.dataRespond.amount.toLong()
        bindPaymentIdText()
        displayQRCode()
        displayCloseButton()

        // Sets the footer text for each method; methods with no footer text get the footer hidden.
        when (args.paymentMethod) {
            PaymentMethodEnum.FPS -> {
                binding.footerText.visibility = View.VISIBLE
                binding.footerText.text = getString(R.string.dsva_payment_fps_desc)
            }

            PaymentMethodEnum.SevenEleven -> {
                binding.footerText.visibility = View.VISIBLE
                binding.footerText.text = getString(R.string.dsva_payment_711_desc)
            }

            PaymentMethodEnum.CSC -> {
                binding.footerText.visibility = View.VISIBLE
                binding.footerText.text = getString(
                    R.string.dsva_payment_add_value_machines_desc
                )
            }

            else -> {
                binding.footerText.visibility = View.GONE
            }
        }

        // The third branch picks the follow-up work: SevenEleven fetches its minimum top-up limit
        // instead of polling, CSC does neither, and every other method starts polling for the
        // result.
        when (args.paymentMethod) {
            PaymentMethodEnum.SevenEleven -> {
                binding.footerText.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
                binding.titleLabel.visibility = View.VISIBLE

                // Loading events are ignored through EmptyCallback, and a failure is passed to the
                // error dialog.
                oneTimePaymentViewModel.retrieveDsvaOneTimeTopUpLimit(
                    this,
                    EmptyCallback(),
                    object : DataCallback<Any?> {
                        override fun onData(data: Any?) {
                            ErrorDialogHelper.showError(requireBaseActivity(), data)
                        }
                    })

                oneTimePaymentViewModel.topUpLimit
                    .observe(viewLifecycleOwner, Observer {
                        // A limit whose whole value is at least 1 is shown as that number, so 50
                        // gives "50"; 0 or a missing limit shows "-".
                        binding.titleLabel.text = getString(
                            R.string.dsva_payment_bill_payment_machine_desc,
                            it?.manual_min_topup_limit?.toLong()?.let { amount ->
                                if (amount >= 1L) {
                                    "$amount"
                                } else {
                                    "-"
                                }
                            } ?: "-")
                    })
            }

            PaymentMethodEnum.CSC -> {}
            else -> {
                // The first result query waits 2 seconds; the delay is posted on startIcon so the
                // screen appears immediately.
                binding.startIcon.postDelayed({
                    // The runnable can fire after the user has left, so it stops when the fragment
                    // is no longer added or its view is gone.
                    if (!isAdded() || getView() == null) return@postDelayed
                    retrievePaymentResult()
                }, 2000) // 2 seconds (2000 milliseconds)
            }
        }
    }

    /**
     * SevenEleven and CSC copy the account id from the account summary, or an empty string when
     * the summary is missing; other methods copy the display reference id from the response.
     */
    private fun copyPaymentId() {
        val paymentId = when (args.paymentMethod) {
            PaymentMethodEnum.SevenEleven, PaymentMethodEnum.CSC -> {
                accountSummary?.vc_dsva_acct_id ?: ""
            }

            else -> {
                args.dataRespond.data?.display_request_payment_id
            }
        }

        val clipboard =
            requireBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", paymentId)
        clipboard.setPrimaryClip(clip)
        showMessage(getString(R.string.dsva_reference_id_copied))
    }

    /**
     * Uses the same split by method and the same sources as copyPaymentId, so the id shown here
     * matches the one that gets copied.
     */
    private fun bindPaymentIdText() {
        when (args.paymentMethod) {
            PaymentMethodEnum.SevenEleven, PaymentMethodEnum.CSC -> {
                binding.secondaryText.text = getString(R.string.payment_vc_dsva_desc)
                binding.captionText.text = accountSummary?.vc_dsva_acct_id ?: ""
            }

            else -> {
                binding.secondaryText.text = getString(R.string.payment_reference_id)
                binding.captionText.text = args.dataRespond.data?.display_request_payment_id
            }
        }
    }

    /**
     * titleText works as a capture control: a tap renders the whole root view into a bitmap and
     * passes it to CapScreenUtil.saveBitmap.
     */
    private fun displayCloseButton() {
        binding.titleText.visibility = View.VISIBLE
        binding.titleText.setOnClickListener { view ->
            ClickTracker.preventDoubleClick(view)
            CapScreenUtil.getBitmapFromView(
                binding.root,
                requireBaseActivity()
            ) { screenshot ->
                CapScreenUtil.saveBitmap(
                    requireActivity(),
                    screenshot
                )
            }
        }
    }

    /**
     * The logo replaces the text subtitle, and Glide loads the drawable into endIcon.
     */
    private fun showLogoDrawable(drawable: Drawable) {
        binding.subtitleText.visibility = View.GONE
        binding.endIcon.visibility = View.VISIBLE
        Glide.with(requireContext()).load(drawable).into(binding.endIcon)
    }

    /**
     * payment_display_value holds the QR image as Base64 text; it is decoded to bytes and then to
     * a bitmap shown in startIcon.
     */
    private fun displayQRCode() {
        val strQRCode = args.dataRespond.data?.payment_display_value
        Logger.root.info("displayQRCode(), strQRCode.size: ${strQRCode?.length}")

        // A decode exception is logged and reported with the unknown-error dialog, and the method
        // returns with startIcon left unchanged.
        val deCodedQRCode = try {
            Base64.decode(strQRCode, Base64.NO_WRAP)
        } catch (e: Exception) {
            Logger.root.error(e)
            DialogHelper.showDialog(requireActivity(), R.string.unknown_error)
            null
        } ?: return

        // BitmapFactory returns null for bytes it cannot decode; that also ends the method, but
        // without showing a dialog.
        val bitmap = try {
            BitmapFactory.decodeByteArray(deCodedQRCode, 0, deCodedQRCode.size)
        } catch (e: Exception) {
            Logger.root.error(e)
            DialogHelper.showDialog(requireActivity(), R.string.unknown_error)
            null
        } ?: return
        Logger.root.info("displayQRCode(), deCodedQRCode.size: ${bitmap.byteCount}")
        binding.startIcon.setImageBitmap(bitmap)
    }

    // Polls the payment result again after 3 seconds while the fragment is still usable.
    private fun enquiryPaymentRequestAfterAWhile() {
        // Nothing is scheduled once the activity is finishing, which ends the polling loop.
        if (requireActivity().isFinishing) return

        binding.startIcon.postDelayed(
            {
                // The state checks repeat inside the runnable and again inside the coroutine,
                // because the fragment may be removed or the activity may finish during the
                // 3-second wait.
                if (!isAdded() || isDetached() || requireBaseActivity().isFinishing || isRemoving()) return@postDelayed
                (CoroutineScope(Dispatchers.Main)).launch {
                    if (!isAdded() || isDetached() || requireBaseActivity().isFinishing || isRemoving()) return@launch
                    retrievePaymentResult()
                }
            },
            3000
        )
    }

    /**
     * Decides whether polling stops; data is null after a failed query, and that counts as not
     * final.
     */
    private fun checkPaymentStatus(data: RequestDSVATopUpPaymentResultResp?) {
        Logger.root.info("checkPaymentStatus(), payment_result: " + data?.status)

        // Navigating to the result screen carries the request payment id and is skipped while the
        // activity is finishing.
        val infoDest = {
            if (!requireBaseActivity().isFinishing) {
                val action =
                    TopUpQRCodeFragmentDirections.toTopUpResultAction(args.dataRespond.data?.request_payment_id)
                NavigationHelper.navigateSafely(findNavController(), action)
            }
        }

        // Only these four strings end polling: for example, "FAIL" goes to the result screen,
        // while any other string or null waits 3 seconds and queries again.
        when (data?.status) {
            "SUCCESS", "UNSUCCESSFUL", "SUCCESSFUL", "FAIL" -> {
                infoDest()
            }

            else -> {
                enquiryPaymentRequestAfterAWhile()
            }
        }
    }

    /**
     * The guard makes a delayed call return before it reaches the view model if the fragment has
     * left; a null request id is sent as an empty string.
     */
    private fun retrievePaymentResult() {
        val billingNo = args.dataRespond.data?.request_payment_id
        Logger.root.info("retrievePaymentResult(), billingNo: " + billingNo)

        if (isDetached() || requireBaseActivity().isFinishing || isRemoving() || !isAdded()) return

        // Each call observes a new result stream on the view lifecycle. SUCCESS and ERROR both go
        // to checkPaymentStatus, so an error retries after 3 seconds, and other statuses are
        // ignored.
        dsvaViewModel.getDsvaBillingInfo(billingNo ?: "").observe(
            viewLifecycleOwner,
            Observer { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        checkPaymentStatus(resource.data)
                    }

                    Resource.Status.ERROR -> {
                        checkPaymentStatus(null)
                    }

                    else -> {
                    }
                }
            })
    }

    /**
     * Shows text-only feedback in the overlay panel with the image hidden, and hides the panel
     * again after 3 seconds.
     */
    private fun showMessage(message: String) {
        binding.panel.label.text = message
        binding.panel.image.visibility = View.GONE
        binding.panel.root.visibility = View.VISIBLE
        binding.panel.root.postDelayed({
            binding.panel.root.visibility = View.GONE
        }, 3000)
    }
}
