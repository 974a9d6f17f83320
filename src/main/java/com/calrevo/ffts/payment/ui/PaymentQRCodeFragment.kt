/*
 * Shows a payment QR code decoded from a Base64 navigation argument, together with the payment
 * method's label and icon, the billing number and the stored total amount, and then polls for the
 * payment result. Polling starts 500 ms after the view is created. enquiryPaymentLater calls
 * retrievePaymentResult, whose observer passes the outcome to checkPaymentStatus. That method
 * either navigates to the result screen on a final status or schedules another enquiry five
 * seconds later. Each step of this loop checks that the fragment is still added and its activity
 * is not finishing, so the chain ends once the user leaves.
 */
package com.calrevo.ffts.payment.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.HomeDetailBinding
import app.format.TransactionFormatter
import app.log.Logger
import dialog.DialogHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.CapScreenUtil
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.constant.SimplePaymentResult
import com.calrevo.ffts.payment.model.local.PaymentProcessData
import com.calrevo.ffts.payment.model.remote.RetrievePaymentResult
import com.calrevo.ffts.service.remote.Resource
import com.bumptech.glide.Glide
import listener.OnSingleClickListener
import app.ui.base.HiltBaseFragment
import ui.ClickTracker
import ui.NavigationHelper
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentQRCodeFragment : HiltBaseFragment() {

    /**
     * Parsed once, on first access. requireArguments throws if the fragment has no arguments, so
     * this must not be read before they are set.
     */
    private val args by lazy { PaymentQRCodeFragmentArgs.fromBundle(requireArguments()) }
    private val paymentMethod by lazy { args.paymentMethod }
    /**
     * Assigned in onCreateView. Any handler or delayed callback that touches it before then would
     * throw.
     */
    private lateinit var binding: HomeDetailBinding
    private val viewModel by viewModels<PaymentQRCodeViewModel>()

    /**
     * Decides the next polling step from the payment_result string. FAIL, SUCCESSFUL and
     * UNSUCCESSFUL navigate to the result screen and end the loop. Pending, any other string and a
     * null result (which is passed on a request error) all schedule another enquiry in five
     * seconds.
     */
    private fun checkPaymentStatus(data: RetrievePaymentResult?) {
        Logger.root.info("checkPaymentStatus(), payment_result: ${data?.payment_result}")

        // Stops the chain when the fragment is leaving, so no further enquiry or navigation is
        // attempted against a dead view or navigation controller.
        if (isRemoving || requireBaseActivity().isFinishing || isDetached || !isAdded) {
            return
        }

        val paymentStatus = data?.payment_result
        if (paymentStatus == SimplePaymentResult.Pending.desc) {
            enquiryPaymentRequestAfterAWhile()
        } else if (paymentStatus == SimplePaymentResult.FAIL.desc
            || paymentStatus == SimplePaymentResult.SUCCESSFUL.desc
            || paymentStatus == SimplePaymentResult.UNSUCCESSFUL.desc
        ) {
            if (requireBaseActivity().isFinishing) return

            NavigationHelper.navigate(
                findNavController(),
                PaymentQRCodeFragmentDirections.toPaymentResult()
            )
        } else {
            enquiryPaymentRequestAfterAWhile()
        }
    }

    /**
     * Hides the subtitle text and shows the given drawable in the avatar image through Glide.
     */
    private fun showPaymentIcon(draw: Drawable) {
        binding.subtitleText.visibility = View.GONE
        binding.avatarImage.visibility = View.VISIBLE

        Glide.with(requireContext())
            .load(draw)
            .into(binding.avatarImage)
    }

    private fun displayQRCode() {
        val strQRCode = args.paymentData.payment_display_value

        Logger.root.info("displayQRCode(), strQRCode.size: ${strQRCode?.length}")

        // try conversion and catch any exceptions
        val qrData = try {
            // A malformed or null string makes decode throw. The exception is caught, logged and
            // reported with a generic error dialog.
            Base64.decode(strQRCode, Base64.NO_WRAP)

        } catch (e: Exception) {
            Logger.root.error(e)
            DialogHelper.showDialog(requireActivity(), R.string.UNEXPECTED_ERROR)
            return
        }

        // try conversion and catch any exceptions
        val bitmap = try {
            // decodeByteArray returns null rather than throwing when the bytes are not a supported
            // image. The null check below then returns quietly, leaving the QR area empty without
            // a dialog.
            BitmapFactory.decodeByteArray(qrData, 0, qrData.size)

        } catch (e: Exception) {
            Logger.root.error(e)
            DialogHelper.showDialog(requireActivity(), R.string.UNEXPECTED_ERROR)
            return
        }
        if (bitmap == null) return

        binding.logoImage.setImageBitmap(bitmap)
    }

    private fun enquiryPaymentRequestAfterAWhile() {
        // enquire again after five seconds
        binding.logoImage.postDelayed({ enquiryPaymentLater() }, 5000L)
    }

    private fun enquiryPaymentLater() {
        // The scope is created fresh and is not tied to the fragment's lifecycle, so the liveness
        // check inside is the only thing that stops work after the user leaves.
        CoroutineScope(Dispatchers.Main).launch {
            // return when user leaves the fragment
            if (!isAdded || isRemoving || requireBaseActivity().isFinishing || isDetached) {
                return@launch
            }

            retrievePaymentResult()
        }
    }

    private fun onNavigateUpClick(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Asks for confirmation in a dialog, and the listener passed to it is what navigates back.
     */
    private fun onConfirmClick(view: View) {
        ClickTracker.preventDoubleClick(view)

        DialogHelper.showDialog(
            requireBaseActivity(),
            R.string.TXT_TOPUP_TITLE_033,
            R.string.TXT_TOPUP_TITLE_032,
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    findNavController().navigateUp()
                }
            },
            true,
        )
    }

    /**
     * Returns true to consume the long click. It goes straight to the result screen without
     * waiting for a final status.
     */
    private fun onCopyLongClick(view: View): Boolean {
        NavigationHelper.navigate(
            findNavController(),
            PaymentQRCodeFragmentDirections.toPaymentResult()
        )
        return true
    }

    private fun onCopyBillingNoClick(view: View) {
        ClickTracker.preventDoubleClick(view)

        val clipboard =
            requireBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val data = args.paymentData.display_billing_no

        // A null billing number copies an empty string instead of failing. A confirmation banner
        // is then shown for three seconds.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", data ?: ""))

        showMessage(getString(R.string.TXT_CLUB_CARD_CONFIRM_TOPUP_186))
    }

    private fun retrievePaymentResult() {
        // The billing number comes from the stored process data, not from the navigation
        // arguments. If nothing is stored, an empty string is sent.
        val updRespond = PaymentProcessData.load(requireContext())

        if (isRemoving || requireBaseActivity().isFinishing || isDetached || !isAdded) {
            return
        }

        // Each call attaches a new observer to the result of a new request. Statuses other than
        // SUCCESS and ERROR, such as loading, are ignored, so checkPaymentStatus runs once per
        // completed request.
        viewModel.retrievePayment(updRespond?.respond?.billing_no ?: "")
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> checkPaymentStatus(it.data)
                    Resource.Status.ERROR -> checkPaymentStatus(null)
                    else -> {
                    } // no op
                }
            }
    }

    private fun setCapImageButton() {
        binding.titleText.setOnClickListener {
            onCapImageClick(it)
        }
    }

    private fun onCapImageClick(view: View) {
        ClickTracker.preventDoubleClick(view)

        val mView: View = binding.root
        // Captures the whole layout root into a bitmap. The callback saves it and then requests a
        // media scan.
        CapScreenUtil.getBitmapFromView(mView, requireBaseActivity()) { bitmap ->
            CapScreenUtil.saveBitmap(requireActivity(), bitmap)

            MediaScannerConnection.scanFile(
                context, arrayOf(Unit.toString()), arrayOf("image"), null
            )
        }
    }

    /**
     * Shows the header banner with its close icon hidden, and posts a hide after three seconds.
     */
    private fun showMessage(message: String) {
        binding.includedHeader.messageText.text = message
        binding.includedHeader.closeIcon.visibility = View.GONE
        binding.includedHeader.root.visibility = View.VISIBLE
        binding.includedHeader.root.postDelayed(
            { hideMessage() },
            3000L
        )
    }

    private fun hideMessage() {
        binding.includedHeader.root.visibility = View.GONE
    }

    //region lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = HomeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onNavigateUpClick(it)
        }

        binding.actionButton.setOnClickListener {
            onConfirmClick(it)
        }

        setCapImageButton()

        // Sets the method-specific label. FPS and SevenEleven replace the subtitle with an icon;
        // CSC keeps the subtitle and gives it its own text; any other method leaves the layout
        // defaults.
        when (paymentMethod) {
            PaymentMethodEnum.FPS -> {
                binding.countText.text = getString(R.string.MSG_INAPP_0006)

                val draw = ContextCompat.getDrawable(requireContext(), R.drawable.icon_fps)
                draw?.let {
                    showPaymentIcon(draw)
                }
            }

            PaymentMethodEnum.SevenEleven -> {
                binding.countText.text = getString(R.string.MSG_INAPP_0008)

                val draw = ContextCompat.getDrawable(requireContext(), R.drawable.seven_eleven_icon)
                draw?.let {
                    showPaymentIcon(draw)
                }
            }

            PaymentMethodEnum.CSC -> {
                binding.countText.text = getString(R.string.MSG_INAPP_0004)
                binding.subtitleText.text = getString(R.string.TXT_RECEIPT_008)
            }

            else -> {}
        }

        binding.subtitleText.setOnLongClickListener {
            onCopyLongClick(it)
        }

        binding.closeButton.setOnClickListener {
            onCopyBillingNoClick(it)
        }

        // The billing number is shown in the date text view, and a null value shows as empty.
        binding.dateText.text = args.paymentData.display_billing_no ?: ""

        val activity = requireBaseActivity()

        val processData = PaymentProcessData.load(activity)
        // When no process data is stored, the amount falls back to zero instead of being left
        // blank.
        val amountTotal = processData?.amountTotal ?: BigDecimal.ZERO
        val amount = TransactionFormatter.formatAmount(activity, amountTotal)
        binding.statusText.text = "HK$ $amount"

        // Decoding runs before polling is scheduled. A decode failure shows its dialog and returns
        // only from displayQRCode, so status enquiries still start.
        displayQRCode()

        // This is the first enquiry, after a brief wait. Later ones are chained from
        // checkPaymentStatus every five seconds until a final result or until the fragment leaves.
        binding.logoImage.postDelayed({ enquiryPaymentLater() }, 500L)
    }
    //endregion
}
