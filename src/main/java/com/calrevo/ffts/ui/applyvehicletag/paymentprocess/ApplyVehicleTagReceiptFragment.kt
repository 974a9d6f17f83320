/*
 * Drives the screen shown after a vehicle tag payment. It shows a status overlay, waits two
 * seconds, then asks the view model for the payment status and fills the reference, plate, class
 * and amount labels from the reply. A pending result schedules another status request five seconds
 * later, and this repeats until the result changes, a dialog has been opened or the fragment is
 * leaving. A success hides the overlay, and any other result opens the failure page. The reference
 * number stored from that reply is read back when the user downloads the receipt (decrypted, saved
 * as a PDF, then opened) or sends it to an email address, each request using its own
 * SessionCipher.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.vtt.payment.RequestPaymentReceiptResp
import com.calrevo.ffts.model.remote.vtt.payment.RequestPaymentReciptReq
import com.calrevo.ffts.model.remote.vtt.payment.RequestPaymentResultResp
import com.calrevo.ffts.model.remote.vtt.payment.SendReceiptToEmailReq
import com.calrevo.ffts.payment.model.constant.SimplePaymentResult
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.vtt.ApplyVTTPaymentViewModel
import com.veldevex.core.file.Base64FileWriter
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.files.FileOpener
import app.format.TransactionFormatter
import app.ui.base.BackPressHandler
import app.ui.base.HiltBaseFragment
import ui.NavigationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger
import ui.ClickTracker
import app.binding.FormScreenBinding4

class ApplyVehicleTagReceiptFragment : HiltBaseFragment(), BackPressHandler {

  private val viewModel: ApplyVTTPaymentViewModel by viewModels()
  private val application = MainApplication.application
  /**
   * Set to true when the receipt dialog is opened from the overlay button. While true, LOADING no
   * longer re-shows the overlay and retryPaymentCheck stops polling. Nothing here sets it back to
   * false.
   */
  private var dialogShowing = false

  /**
   * Assigned in onCreateView, so any use of binding before that throws.
   */
  private lateinit var binding: FormScreenBinding4

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FormScreenBinding4.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Setup toolbar
    setupActionBar(binding.includedRow.includedToolbar)
    setupToolbar(binding.toolbar)

    // Setup button click listeners
    binding.cancelButton.setOnClickListener { onHomeClick(it) }
    binding.saveButton.setOnClickListener { onSecondaryClick(it) }
    binding.row1.setOnClickListener { onDownloadReceiptClick(it) }
    binding.row4.setOnClickListener { onSendEmailClick(it) }

    // Show the status overlay
    showPaymentError()

    // Wait two seconds before the first payment status request
    viewLifecycleOwner.lifecycleScope.launch {
      // The delay runs in the view lifecycle scope, so if the view is destroyed within these two
      // seconds the first status request is never made.
      delay(2000)

      // Request payment result
      requestPaymentResult()
    }
  }

  override fun onBackPressed(): Boolean {
    // Returns true for every back press, whatever state the payment check is in.
    return true
  }

  private fun onHomeClick(view: View) {
    ClickTracker.preventDoubleClick(view)
    // Logged-in users stay in the navigation graph. Others get LandingActivity as the root of a
    // fresh task, because CLEAR_TASK with NEW_TASK removes the current task's activities.
    if (isLoggedIn()) {
      try {
        navController.navigate(ApplyVehicleTagPaymentCheckoutActions.secondAction())
      } catch (ignored: Exception) {
        // A failed navigation shows the general error instead of propagating the exception.
        ErrorDialogHelper.showError(act, getString(R.string.error_general))
      }
    } else {
      val i = Intent(act, LandingActivity::class.java)
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      act.startActivity(i)
      act.finish()
    }
  }

  private fun onSecondaryClick(view: View) {
    ClickTracker.preventDoubleClick(view)
    try {
      navController.navigate(ApplyVehicleTagPaymentQRCodeActions.primaryAction())
    } catch (e: Exception) {
      Logger.error(e)
    }
  }

  private fun onDownloadReceiptClick(view: View) {
    // Uses a 5000 ms double-click window, longer than the default used by the navigation buttons.
    ClickTracker.preventDoubleClick(view, 5000)

    // Call request receipt API
    requestReceipt()
  }

  private fun onSendEmailClick(view: View) {
    ClickTracker.preventDoubleClick(view, 5000)

    if (validateEmailInput()) {
      // Call send receipt to email API
      sendReceiptToEmail()
    }
  }

  private fun validateEmailInput(): Boolean {
    // Only checks for empty or null text, so any non-empty string passes. An empty error string
    // clears an earlier error on the input group.
    return if (binding.input.text.isNullOrEmpty()) {
      binding.groupStyle.error = getString(R.string.error_missing_email)
      false
    } else {
      binding.groupStyle.error = ""
      true
    }
  }

  private fun openPdfFile(fileUri: Uri) {
    Logger.info("openPDFFile(), fileUri:$fileUri")
    FileOpener.openPdf(act, fileUri)
  }

  private fun requestReceipt() {
    // A fresh cipher per request. The same instance is passed to handleReceiptResult, so the reply
    // is decrypted by the object that built this request's key exchange payload.
    val sessionCipher = SessionCipher()
    val keyExchangeProp = sessionCipher.buildKeyExchangePayload()
    val r = ApplyVehicleTagVariable.load(MainApplication.application)
    // Falls back to an empty reference when no variable cache or reference exists. The reference
    // is stored by handlePaymentResult on a successful status reply.
    val ref = r?.getRefNo() ?: ""
    val receiptReq = RequestPaymentReciptReq("WMM01", keyExchangeProp, ref)
    viewModel.getPaymentReceipt(receiptReq).observe(viewLifecycleOwner) {
      handleReceiptResult(it, sessionCipher)
    }
  }

  private fun handleReceiptResult(
    it: Resource<*>,
    sessionCipher: SessionCipher
  ) {
    when (it.status) {
      Resource.Status.SUCCESS -> {
        act.hideLoading()
        // The receipt is saved only when result is true, decrypt returns non-null and file_name is
        // present. A null decrypt or file name ends silently, with no error shown.
        if ((it.data as? RequestPaymentReceiptResp)?.result == true) {
          (it.data as RequestPaymentReceiptResp?)?.let { resp ->
            sessionCipher.decrypt(resp.receipt_file)?.apply {
              Logger.info("retrieveStatementDetail(), data1: \n$this")
              resp.file_name?.let { fileName ->
                saveReceiptPdf(this, fileName)
              }
            }
          }
        } else {
          ErrorDialogHelper.showError(act, it.message)
        }
      }
      Resource.Status.LOADING -> act.showLoading()
      else -> {
        act.hideLoading()
        ErrorDialogHelper.showError(act, it.message)
      }
    }
  }

  private fun requestPaymentResult() {
    // The stored payment id may be null when the variable cache cannot be loaded, and it is passed
    // on as is.
    viewModel.fetchPaymentStatus(ApplyVehicleTagVariable.load(application)?.getRequestPaymentId()).observe(viewLifecycleOwner) { processPaymentResult ->
      handlePaymentResult(processPaymentResult)
    }
  }

  private fun retryPaymentCheck() {
    // Only retry while no dialog was opened and the fragment is still attached
    if (!dialogShowing && !act.isFinishing && !this.isRemoving && this.isAdded) {
      // Each retry calls requestPaymentResult again, which observes the view model's result once
      // more for this view lifecycle.
      CoroutineScope(Dispatchers.Main).launch {
        requestPaymentResult()
      }
    }
  }

  private fun finishPayment() {
    // Hide the status overlay
    hideErrorView()
    NavigationHelper.navigate(navController, ApplyVehicleTagInAppBrowserPaymentDirections.actionToPaymentFailure())
  }

  private fun handlePaymentResult(it: Resource<*>) {
    when (it.status) {
      Resource.Status.LOADING -> {
        if (!dialogShowing) {
          showPaymentError()
        }
      }
      Resource.Status.SUCCESS -> {
        // Update UI elements based on successful response
        binding.label1.text = (it.data as? RequestPaymentResultResp)?.ref_no.orEmpty()

        // Store response data into variable cache
        val r = ApplyVehicleTagVariable.load(MainApplication.application)
        // Persisted so that requestReceipt and sendReceiptToEmail can send this reference later.
        r?.setRefNo((it.data as? RequestPaymentResultResp)?.ref_no.orEmpty())
        r?.persist()

        // Display transaction amount and currency after formatting
        binding.label6.text = "HK$ ${(it.data as? RequestPaymentResultResp)?.vtt_price?.let { price ->
          TransactionFormatter.formatAmount(act, price, false)
        } ?: " -- " }"

        // Update vehicle plate number
        binding.label5.text = (it.data as? RequestPaymentResultResp)?.vrm

        // Update vehicle class
        binding.label7.text = (it.data as? RequestPaymentResultResp)?.vehicle_class ?: " -- "

        // Display total amount and currency after formatting
        binding.label4.text = "HK$ ${(it.data as? RequestPaymentResultResp)?.total_amount?.let { amount ->
          TransactionFormatter.formatAmount(act, amount, false)
        } ?: " -- " }"

        // Save payment check result to variable cache
        ApplyVehicleTagVariable.load(MainApplication.application)?.let { variable ->
          variable.setRequestPaymentResultResp(it.data as? RequestPaymentResultResp)
        }

        // payment_result is lowercased before mapping. A missing result passes null, and whatever
        // the mapper returns for it that is not Pending or a success falls to the failure branch.
        when (SimplePaymentResult.getPaymentResultEnum((it.data as? RequestPaymentResultResp)?.payment_result?.lowercase())) {
          SimplePaymentResult.Pending -> {
            // If payment status is pending, recheck after 5 seconds
            binding.label5.postDelayed({ retryPaymentCheck() }, 5000)
          }
          SimplePaymentResult.SUCCESSFUL,
          SimplePaymentResult.SUCCESS -> {
            // If payment status is successful, hide the status overlay
            hideErrorView()
          }
          else -> {
            // The overlay is hidden and the failure page opens for any result that is neither
            // pending nor successful.
            act.runOnUiThread {
              finishPayment()
            }
          }
        }
      }
      else -> {
        // On an error status the overlay is hidden and the message is shown. No further status
        // request is scheduled.
        hideErrorView()
        ErrorDialogHelper.showError(act, it.message)
      }
    }
  }

  private fun saveReceiptPdf(dataInBase64: String, fileName: String) {
    // When the writer yields a null uri, the observer returns early and nothing is opened.
    Base64FileWriter.saveBase64IntoFile(this, dataInBase64, fileName).observe(viewLifecycleOwner) { uri ->
      openPdfFile(uri ?: return@observe)
    }
  }

  private fun sendReceiptToEmail() {
    val sessionCipher = SessionCipher()
    val keyExchangeProp = sessionCipher.buildKeyExchangePayload()
    val variable = ApplyVehicleTagVariable.load(MainApplication.application)
    val ref = variable?.getRefNo() ?: ""
    // The email is encrypted by the same cipher whose key exchange payload goes into this request.
    // An empty input never reaches here because validateEmailInput rejects it first.
    val email = sessionCipher.encryptSafe(binding.input.text.toString())
    // Argument order differs from RequestPaymentReciptReq: here the key exchange payload comes
    // before the fixed code.
    val sendReceiptToEmailReq = SendReceiptToEmailReq(keyExchangeProp, "WMM01", email, ref)
    viewModel.sendReceiptToEmail(sendReceiptToEmailReq).observe(viewLifecycleOwner) { handleSendResult(it) }
  }

  private fun handleSendResult(it: Resource<*>) {
    when (it.status) {
      Resource.Status.SUCCESS -> {
        act.hideLoading()
        Toast.makeText(act, R.string.toast_receipt_sent, Toast.LENGTH_SHORT).show()
      }
      Resource.Status.LOADING -> act.showLoading()
      else -> {
        act.hideLoading()
        ErrorDialogHelper.showError(act, it.message)
      }
    }
  }

  private fun onReceiptButtonClick(view: View) {
    ClickTracker.preventDoubleClick(view)
    // Set before the dialog opens, so from now on status polling stops and LOADING leaves the
    // overlay as it is.
    dialogShowing = true
    // On confirm, onDialogConfirm only hides the overlay and starts no request.
    DialogHelper.showDialog(requireActivity(), R.string.title_receipt_download, R.string.message_receipt_download, ::onDialogConfirm, true)
  }

  private fun onDialogConfirm(view: View) {
    ClickTracker.preventDoubleClick(view)
    // Hide the status overlay
    binding.includedRow.root.visibility = View.GONE
  }

  /** Shows the status overlay with its message and sets up its button.*/
  fun showPaymentError() {
    binding.includedRow.root.visibility = View.VISIBLE
    binding.includedRow.includedMessage.text = getString(R.string.error_payment_attempt)
    // The listener is set again each time the overlay is shown: at start, and on every LOADING
    // status while no dialog has been opened.
    binding.includedRow.includedRetryButton.setOnClickListener { onReceiptButtonClick(it) }
  }

  /** Hides the status overlay on the page.*/
  fun hideErrorView() {
    binding.includedRow.root.visibility = View.GONE
  }
}
