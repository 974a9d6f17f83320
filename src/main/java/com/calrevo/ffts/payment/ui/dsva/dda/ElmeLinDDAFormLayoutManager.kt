/*
 * Downloads an application form as an encrypted payload, decrypts it, writes it to a file and
 * opens it as a PDF. A click on the binding's cancel button calls downloadApplicationForm. Its
 * observer drives the loading indicator and, on success, passes the decrypted text to
 * savePDFIntoFile. That method's own observer then opens the resulting Uri or shows a toast. Both
 * observers are bound to the fragment's view lifecycle, so results that arrive after the view is
 * destroyed are not delivered.
 */
package com.calrevo.ffts.payment.ui.dsva.dda

import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.ui.base.BaseFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.veldevex.core.file.Base64FileWriter
import app.binding.ToolbarFormBinding
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger
import app.photo.PermissionManager
import ui.ClickTracker
import ui.NavigationHelper
import app.files.FileOpener
import app.viewmodel3.DdaViewModel

class ElmeLinDDAFormLayoutManager(
    private val fragment: BaseFragment,
    private val binding: ToolbarFormBinding,
    private val viewModel: DdaViewModel
) {

    private var pdfHandler = PermissionManager(fragment)

    private fun onDownloadClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        downloadApplicationForm()
    }

    /**
     * Call this only once the fragment's view exists, because the observers it eventually
     * registers use fragment.viewLifecycleOwner.
     */
    fun bindClickListener() {
        binding.cancelButton.setOnClickListener { onDownloadClick(it) }
    }

    private fun downloadApplicationForm() {
        // The same cipher instance is handed to the request and later decrypts its result, so both
        // steps share one cipher.
        val sessionCipher = SessionCipher()

        viewModel.getEncryptedPayments(sessionCipher)
            .observe(
                fragment.viewLifecycleOwner,
                Observer { resource ->
                    when (resource.status) {
                        Resource.Status.LOADING -> {
                            fragment.act.showLoading()
                        }
                        Resource.Status.SUCCESS -> {
                            fragment.act.hideLoading()
                            // save file

                            val content = sessionCipher.decrypt(resource.data?.file) ?: ""
                            savePdf(content, resource.data?.file_name.toString())
                        }
                        Resource.Status.ERROR -> {
                            fragment.act.hideLoading()
                            ErrorDialogHelper.instance.showError(fragment.act, resource.message)
                        }
                        else -> {}
                    }
                }
            )
    }

    private fun openPDFFile(uri: Uri) {
        Logger.root.info("openPDFFile(), fileUri:" + uri)
        FileOpener.openPdf(fragment.act, uri)
    }

    private fun savePdf(content: String, fileName: String) {
        savePDFIntoFile(content, fileName)
    }

    private fun savePDFIntoFile(content: String, fileName: String) {
        Logger.root.info("savePDFIntoFile()")
        Base64FileWriter
            .saveBase64IntoFile(fragment, content, fileName)
            .observe(
                fragment.viewLifecycleOwner,
                Observer { uri ->
                    Logger.root.info("savePDFIntoFile().callBack(), fileUri: $uri")
                    // A null Uri means the write produced no file; only a non-null Uri is opened.
                    if (uri == null) {
                        // write file failed
                        Toast.makeText(fragment.act, NavigationHelper.getString(R.string.failed_to_save_file), Toast.LENGTH_SHORT).show()

                    } else {
                        openPDFFile(uri)
                    }
                }
            )
    }
}
