/*
 * Shows the QR code for a vehicle tag payment, labels it with the chosen payment method, and polls
 * the server until the payment resolves. onViewCreated reads the navigation arguments, fills in
 * the method label or logo, the payment id and the stored total, decodes the QR image, then starts
 * polling after 500 ms. Each poll observes the view model's status result. A pending result
 * schedules another poll 5 seconds later on the QR image view, while any other outcome navigates
 * to the success or failure screen. The remaining actions cancel the payment back to a home
 * activity, copy the payment id with a short banner, and save a screenshot.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import androidx.navigation.fragment.findNavController
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import app.binding.HomeDetailBinding
import app.format.TransactionFormatter
import app.log.Logger
import dialog.DialogHelper

import com.calrevo.ffts.R
import com.calrevo.ffts.model.CapScreenUtil
import com.calrevo.ffts.model.remote.vtt.payment.RequestPaymentResultResp
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.constant.SimplePaymentResult
import com.calrevo.ffts.payment.model.local.PaymentProcessData
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.viewmodel.vtt.ApplyVTTPaymentViewModel
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity

import com.bumptech.glide.Glide

import listener.OnSingleClickListener

import ui.ClickTracker
import ui.NavigationHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit

class ApplyVehicleTagPaymentQRCodeFragment : BasePaymentFragment() {

    private val viewModel: ApplyVTTPaymentViewModel by viewModels()
    private lateinit var binding: HomeDetailBinding

    /**
     * Assigned in onViewCreated and read by the QR, polling and copy paths, so none of those may
     * run before it is set.
     */
    private lateinit var args: ApplyVehicleTagPaymentQRCodeFragmentArgs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(::onNavigateBack)
        binding.actionButton.setOnClickListener(::onCancelPaymentClick)

        // The toolbar and cancel handlers registered above never read args, so they can safely be
        // wired before it is parsed.
        args = ApplyVehicleTagPaymentQRCodeFragmentArgs.fromBundle(requireArguments())

        setCapImageButton()

        // FPS and 7-Eleven replace the subtitle with a logo, CSC keeps the subtitle and sets a tip
        // in it, and any other method leaves the header text as inflated.
        when (args.paymentMethod) {
            PaymentMethodEnum.FPS -> {
                binding.countText.text = getString(R.string.apply_vtt__fps)
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_register_fps)?.let {
                    showPaymentLogo(it)
                }
            }

            PaymentMethodEnum.SevenEleven -> {
                binding.countText.text = getString(R.string.apply_vtt__seven_eleven)
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_7_11)?.let {
                    showPaymentLogo(it)
                }
            }

            PaymentMethodEnum.CSC -> {
                binding.countText.text = getString(R.string.apply_vtt__csc)
                binding.subtitleText.text = getString(R.string.cash_voucher__csc_tip)
            }

            else -> {}
        }

        binding.closeButton.setOnClickListener(::onCopyPaymentIdClick)
        // A null display id shows as empty text; the copy action uses the same fallback.
        binding.dateText.text = args.paymentData.display_request_payment_id ?: ""

        // Falls back to zero when no PaymentProcessData is stored or it has no total, so the label
        // then reads "HK$ " plus the formatted zero amount.
        val pm = PaymentProcessData.load(requireBaseActivity())?.amountTotal ?: BigDecimal.ZERO

        binding.statusText.text = "HK$ " + TransactionFormatter.formatAmount(requireBaseActivity(), pm)


        // Failure here shows a dialog but does not stop polling; the status check below still
        // starts.
        displayQRCode()
        // Briefly wait before the first payment status request
        binding.logoImage.postDelayed({ pollPaymentResult() }, 500)
    }

    /**
     * The display value is a Base64 (NO_WRAP) encoded image; each decoding stage reports a failure
     * with the same dialog and returns early, leaving the image view unchanged.
     */
    private fun displayQRCode() {
        val strQRCode = args.paymentData.payment_display_value

        Logger.root.info("displayQRCode(), strQRCode.size: ${strQRCode?.length}")

        val rawData = try {
            Base64.decode(strQRCode, Base64.NO_WRAP)
        } catch (e: Exception) {
            Logger.root.error(e)
            DialogHelper.showDialog(requireActivity(), R.string.msg_misc__query_qr_error)
            null
        } ?: return

        val qrCodeImg = try {
            // BitmapFactory returns null for bytes it cannot decode, and the elvis return then
            // skips setting the image without a dialog.
            BitmapFactory.decodeByteArray(rawData, 0, rawData.size)
        } catch (e: Exception) {
            Logger.root.error(e)
            DialogHelper.showDialog(requireActivity(), R.string.msg_misc__query_qr_error)
            null
        } ?: return

        binding.logoImage.setImageBitmap(qrCodeImg)
    }


    /**
     * Hides the subtitle because the logo takes its place; Glide loads the already-resolved
     * drawable into the avatar view.
     */
    private fun showPaymentLogo(drawable: Drawable) {
        binding.subtitleText.visibility = View.GONE
        binding.avatarImage.visibility = View.VISIBLE
        Glide.with(requireActivity())
            .load(drawable)
            .into(binding.avatarImage)
    }

    /**
     * Polling stops once the activity is finishing; otherwise the next check runs 5000 ms later,
     * posted on the QR image view.
     */
    private fun scheduleEnquiry() {
        if (requireActivity().isFinishing) return
        binding.logoImage.postDelayed({ pollPaymentResult() }, TimeUnit.SECONDS.toMillis(5))
    }

    private fun pollPaymentResult() {
        // The lifecycle guards are checked here and again inside the coroutine, because the
        // launched block can run after the fragment has been removed.
        if (!isAdded() || isDetached() || requireBaseActivity().isFinishing || isRemoving()) return
        CoroutineScope(Dispatchers.Main).launch {
            if (!isAdded() || isDetached() || requireBaseActivity().isFinishing || isRemoving()) return@launch
            retrievePaymentResult()
        }
    }

    /**
     * Each poll calls fetchPaymentStatus again and attaches a fresh observer tied to the view
     * lifecycle; statuses other than SUCCESS and ERROR are ignored.
     */
    private fun retrievePaymentResult() = with(viewModel) {
        val requestPaymentId = args.paymentData.request_payment_id
        if (isDetached() || requireBaseActivity().isFinishing || isRemoving() || !isAdded()) return@with
        fetchPaymentStatus(requestPaymentId).observe(viewLifecycleOwner) { resource: Resource<RequestPaymentResultResp> ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    onPaymentResult(resource.data)
                }

                // A request error is passed on as a null response, which onPaymentResult sends to
                // the failure screen.
                Resource.Status.ERROR -> {
                    onPaymentResult(null)
                }

                else -> {}
            }
        }
    }

    private fun onPaymentResult(resp: RequestPaymentResultResp?) {

        Logger.root.info("checkPaymentStatus(), payment_result: ${resp?.payment_result}")
        // Both sides are upper-cased before matching, so the comparison ignores case; a null
        // response or null result matches neither known value.
        val payment_result = resp?.payment_result?.uppercase()
        when (payment_result) {
            // Only a pending result keeps the loop alive by scheduling another enquiry.
            SimplePaymentResult.Pending.desc.uppercase(Locale.ROOT) -> {
                scheduleEnquiry()
            }
            // Either success constant leads to the success destination; any unrecognised value,
            // including null, falls through to failure.
            SimplePaymentResult.SUCCESS.desc.uppercase(Locale.ROOT), SimplePaymentResult.SUCCESSFUL.desc.uppercase(
                Locale.ROOT) -> {
                if (requireBaseActivity().isFinishing) return
                NavigationHelper.navigate(
                    findNavController(),
                    ApplyVehicleTagInAppBrowserPaymentDirections.actionToPaymentSuccess())
            }
            else -> {
                if (requireBaseActivity().isFinishing) return
                NavigationHelper.navigate(
                    findNavController(),
                    ApplyVehicleTagInAppBrowserPaymentDirections.actionToPaymentFailure())
            }
        }
    }

    private fun onNavigateBack(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Asks for confirmation first; on confirm it opens the account home when logged in, otherwise
     * the landing screen, clearing the whole task and finishing the current activity.
     */
    private fun onCancelPaymentClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        DialogHelper.showDialog(requireBaseActivity(),
            R.string.apply_vtt__are_you_sure_to_cancel_transaction, R.string.apply_vtt__cancel_transaction, object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    if (isLoggedIn()) {
                        val intent = Intent(requireBaseActivity(), AccountHomeActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        requireBaseActivity().startActivity(intent)
                        requireBaseActivity().finish()
                    } else {
                        val intent = Intent(requireBaseActivity(), LandingActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        requireBaseActivity().startActivity(intent)
                        requireBaseActivity().finish()
                    }
                }
            }, true)
    }

    /**
     * Copies the display id (empty when null) as plain text, then shows the in-page banner
     * confirming the copy.
     */
    private fun onCopyPaymentIdClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        val clipboard: ClipboardManager = requireBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", args.paymentData.display_request_payment_id ?: "")
        clipboard.setPrimaryClip(clip)
        showMessage(getString(R.string.apply_vtt__copied))
    }

    /**
     * The title text acts as the screenshot trigger.
     */
    private fun setCapImageButton(){
        binding.titleText.setOnClickListener(::onCapImageClick)
    }
    private fun onCapImageClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // Captures the fragment's root view as a bitmap and saves it from the callback once the
        // capture completes.
        CapScreenUtil.getBitmapFromView(binding.root, requireBaseActivity()) {
            CapScreenUtil.saveBitmap(requireActivity(), it)
        }
    }

    /**
     * The banner's close icon is hidden because the banner dismisses itself 3000 ms after being
     * shown.
     */
    private fun showMessage(message: String) = with(binding.includedHeader) {
        this.messageText.text = message
        this.closeIcon.visibility = View.GONE
        this.root.visibility = View.VISIBLE
        this.root.postDelayed({ hideMessage() }, 3000)
    }

    private fun hideMessage() {
        binding.includedHeader.root.visibility = View.GONE
    }
}
