/*
 * Builds a bottom sheet that offers to reject the current designated pairing request, and carries
 * out that rejection. showBottomSheet only inflates the sheet and wires its two buttons, so
 * showDialog must be called afterwards to display it. The reject button asks for confirmation,
 * then sends the encrypted request id to the approval view model and follows the returned
 * LiveData. That LiveData drives a loading state, an error dialog, or a second confirmation that
 * closes the sheet and navigates away.
 */
package com.calrevo.ffts.ui.pairing.designated.pairingdetailmanager

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import app.log.Logger
import app.ui.base.BaseFragment
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.account.approval.RejectDriverApprovalRequestReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.pairing.designated.DesignatedPairingFragmentDirections
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import listener.OnSingleClickListener
import securestore.SecurePreferences

class MoreBottomSheetDialogManager(
    private val fragment: BaseFragment,
    private val approvalViewModel: AccountApprovalViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
    private val cancelListener: View.OnClickListener?,
) {
    /**
     * Set by showBottomSheet; until then, showDialog, onCancelClicked and the confirmation handler
     * find null and do nothing with it.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    fun showBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(fragment.act)
        this.bottomSheetDialog = bottomSheetDialog
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_generic)
        this.bottomSheetDialog?.setDismissWithAnimation(true)

        // If the sheet's container view is not found, the method returns after storing the dialog,
        // so showDialog can still show it but neither button gets a listener.
        val bottomSheet = this.bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val btnClose = bottomSheet.findViewById<LinearLayoutCompat>(R.id.btnClose)
        val genericButton = btnClose.findViewById<TextView>(R.id.genericButton)
        // The layout's generic button is reused as the reject button by relabelling it.
        genericButton.text = fragment.act.getString(R.string.reject_pairing)

        val btnCancel = btnClose.findViewById<TextView>(R.id.btnCancel)

        genericButton.setOnClickListener {
            onInfoClicked(it)
        }
        btnCancel.setOnClickListener {
            onCancelClicked(it)
        }
    }

    fun showDialog() {
        Logger.root.info("jordan/start, AccountApprovalInfoLayoutMan.setupBodyUI()")
        // Shows nothing unless showBottomSheet has run first.
        bottomSheetDialog?.show()
    }

    private fun onInfoClicked(
        v: View
    ) {
        val act = fragment.act
        val message = act.getString(com.calrevo.ffts.R.string.confirm_delete_request_message)
        DialogHelper.showDialog(
            act,
            message,
            RejectClickListener(),
            true
        )
    }

    inner class RejectClickListener : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            onDeleteClicked()
        }
    }

    private fun onDeleteClicked() {
        val cipher = SessionCipher()
        // The stored approval id is wrapped in a one-element list, so Gson yields a JSON array
        // such as [42] for id 42, and that text is what gets encrypted.
        val requestIdList = ArrayList<Long>()
        requestIdList.add(SecurePreferences.instance.designatedPairingApprovalId.toLong())

        val strRequestIdList = try {
            val gson = Gson()
            gson.toJson(requestIdList)
        } catch (e: Exception) {
            Logger.root.error(e)
            "[]" // not expected.
        }
        Logger.root.info("onDeleteClicked(), strRequestIdList: $strRequestIdList")

        val accountConfig = AccountConfig.load(MainApplication.application)
        val accountIdHashed = accountConfig?.account_id ?: ""
        // Both the key-exchange payload and the encrypted id list come from the same SessionCipher
        // instance created above.
        val approvalRes = approvalViewModel.rejectDriverApproval(
            RejectDriverApprovalRequestReq(
                accountIdHashed,
                cipher.buildKeyExchangePayload(),
                cipher.encryptSafe(strRequestIdList)
            )
        )

        // Each call starts a new request and a new observer tied to viewLifecycleOwner, so the
        // observer is removed when that owner is destroyed.
        approvalRes.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    fragment.act.showLoading()
                }
                Resource.Status.SUCCESS -> {
                    fragment.act.hideLoading()
                    // Only a successful rejection leads to the second confirmation; on ERROR the
                    // message is shown and the sheet stays open.
                    showRejectConfirmation()
                }
                Resource.Status.ERROR -> {
                    fragment.act.hideLoading()
                    ErrorDialogHelper.showError(fragment.act, it.message)
                }
            }
        }
    }

    private fun showRejectConfirmation() {
        val act = fragment.act
        val message = fragment.getString(com.calrevo.ffts.R.string.confirm_reject_pairing_message)
        DialogHelper.showDialog(act, message, object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The sheet is closed before navigation is tried, so it closes whether or not
                // navigation succeeds.
                bottomSheetDialog?.dismiss()
                try {
                    fragment.navController.navigate(
                        DesignatedPairingFragmentDirections.createDirections()
                    )
                } catch (e: Exception) {
                    // If navigation throws, the error is logged and the nav controller's graph is
                    // replaced instead.
                    Logger.root.error(e)
                    // Fall back to the destination resource when the directions fail.
                    fragment.navController.setGraph(2131820558)
                }
            }
        })
    }

    private fun onCancelClicked(
        v: View
    ) {
        // Cancelling only closes the sheet, and no request is sent.
        bottomSheetDialog?.dismiss()
    }
}
