/*
 * Turns a click on the form button into a download. The click makes a new SessionCipher, asks the
 * view model for the form with it, and follows the returned LiveData through loading, success and
 * error. On success the file is decrypted with that same cipher, written out by Base64FileWriter
 * and opened as a PDF; a save that gives no uri shows a toast instead. Every observer is tied to
 * the fragment's view lifecycle.
 */
package com.calrevo.ffts.payment.ui.autopay.dda

import android.view.View
import android.widget.Toast
import app.binding.ListScreenBinding2
import app.files.FileOpener
import app.ui.base.BaseFragment
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.veldevex.core.file.Base64FileWriter
import s1.DdaAccountViewModel
import ui.ClickTracker

/** The bank-transfer page's form button: downloads the direct-debit application form (awax353) and opens it. */
class DDAFormLayoutManager(
    private val fragment: BaseFragment,
    private val binding: ListScreenBinding2,
    private val viewModel: DdaAccountViewModel
) {

    fun bindClickListener() {
        binding.appButton.setOnClickListener { onDownloadClick(it) }
    }

    private fun onDownloadClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // The form comes encrypted with the key of this request's cipher.
        val sessionCipher = SessionCipher()
        // Each click starts a new request and a new observer on its LiveData.
        viewModel.loadAccounts(sessionCipher).observe(fragment.viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> fragment.requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    fragment.requireBaseActivity().hideLoading()
                    val content = sessionCipher.decrypt(resource.data?.file)
                    // A response with no file_name is saved as dda_form.pdf; a null uri from the
                    // writer is handled as a failed save.
                    Base64FileWriter.saveBase64IntoFile(fragment, content, resource.data?.file_name ?: "dda_form.pdf")
                        .observe(fragment.viewLifecycleOwner) { uri ->
                            if (uri == null) {
                                Toast.makeText(fragment.requireBaseActivity(), R.string.failed_to_save_file, Toast.LENGTH_SHORT).show()
                            } else {
                                FileOpener.openPdf(fragment.requireBaseActivity(), uri)
                            }
                        }
                }
                // An error hides the loading and shows the response's message in a dialog; any
                // other status is ignored.
                Resource.Status.ERROR -> {
                    fragment.requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(fragment.requireBaseActivity(), resource.message)
                }
                else -> {}
            }
        }
    }
}
