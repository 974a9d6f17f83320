package com.calrevo.ffts.payment.ui.management.dsva.statement

import app.statement.StatementAdapter

import app.ui.base.BaseFragment

import app.binding.DetailScreenBinding4

import app.photo.PermissionManager

import app.log.Logger

import app.ui.dialog.ErrorDialogHelper

import app.files.FileOpener

import callback.DataCallback

import app.recycler.HorizontalDividerDecoration

import app.ui.transaction.SelectionBottomSheetDialog
import app.ui.transaction.SliderChangeListener

import android.net.Uri
import android.widget.Toast

import androidx.lifecycle.Observer

import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.transaction.SelectionDialogData
import com.calrevo.ffts.model.local.transaction.SpinnerItem
import com.calrevo.ffts.model.remote.statement.StatementData
import com.calrevo.ffts.payment.viewmodel.DSVAManagementViewModel
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.veldevex.core.file.Base64FileWriter

class DSVAMonthlyStatementLayoutMan(
    private val fragment: BaseFragment,
    private val binding: DetailScreenBinding4,
    private val viewModel: DSVAManagementViewModel
) {


    private lateinit var permissionManager: PermissionManager

    // statement adapter
    private lateinit var statementAdapter: StatementAdapter

    init {
        permissionManager = PermissionManager(fragment)
    }

    /**
     * Download the PDF file from the server
     */
    private fun downloadStatement(dSVAMonthPeriod: StatementData) {
        Logger.debug("downloadDSVAStatement(), monthPeriod: $dSVAMonthPeriod")

        // Session cipher handed to the request and applied to the returned statement file
        val sessionCipher = SessionCipher()
        // Each download gets its own cipher and LiveData, and the instance given to the request is
        // the one applied to the returned file.
        val responseLiveData = viewModel.getEncryptedStatement(sessionCipher, dSVAMonthPeriod)

        // Observe the LiveData for the encrypted statement
        responseLiveData.observe(
            fragment.viewLifecycleOwner,
            Observer { res ->
                when (res.status) {

                    // Show loading while waiting for server response
                    Resource.Status.LOADING -> {
                        // The loader stays up until a SUCCESS or ERROR arrives; other states do
                        // not hide it.
                        fragment.act.showLoading()
                    }

                    // When we get the response with the downloaded statement file,
                    // we pass the file through the session cipher and
                    // save the result under the returned file name
                    Resource.Status.SUCCESS -> {
                        fragment.act.hideLoading()

                        // Use kotlin safe call operator and Elvis operator to provide a default value
                        val statementResponse = res.data
                        // A null response or a missing statement_file becomes an empty string, and
                        // that string is still passed on to writePdf.
                        val encryptedContent = sessionCipher.decrypt(
                            statementResponse?.statement_file
                        ) ?: ""

                        val fileName = res.data?.file_name.toString()
                        writePdf(encryptedContent, fileName)
                    }

                    // Error case - hide loading and show the error message
                    Resource.Status.ERROR -> {
                        fragment.act.hideLoading()
                        // The server message is shown as received, with no local fallback text.
                        ErrorDialogHelper.showError(fragment.act, res.message)
                    }

                    // Do nothing for unknown or intermediate states
                    else -> Unit
                }
            }
        )
    }


    /**
     * Open the saved PDF file
     */
    private fun openPdfFile(fileUri: Uri) {
        Logger.debug("openPDFFile(), fileUri:$fileUri")

        FileOpener.openPdf(fragment.act, fileUri)
    }

    /**
     * Start saving the encrypted PDF content into a file on the device
     */
    private fun writePdf(encryptedFileContent: String, fileName: String) {
        savePdfIntoFile(encryptedFileContent, fileName)
    }


    /**
     * Save the PDF content into a file on the device and open it once saved.
     */
    private fun savePdfIntoFile(encryptedFileContent: String, fileName: String) {
        Logger.debug("savePDFIntoFile()")


        // Save the PDF file
        // The observer receives the saved file's URI, or null when saving failed
        Base64FileWriter
            .saveBase64IntoFile(fragment, encryptedFileContent, fileName)
            .observe(
                fragment.viewLifecycleOwner,
                Observer { fileUri ->

                    Logger.debug("savePDFIntoFile().callBack(), fileUri: $fileUri")

                    // A null URI means saving failed, so the file is only opened on success.
                    if (fileUri != null) {
                        // The file is saved successfully, open the file
                        openPdfFile(fileUri)
                    } else {
                        // The file is not saved successfully, show a toast
                        Toast.makeText(
                            fragment.act,
                            fragment.getString(R.string.calrevo_text_pdf_file_download_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            )
    }

    /**
     * Show the selection dialog for the given statement; choosing the item downloads it
     */
    private fun showStatementSelectionDialog(statementData: StatementData) {
        // The dialog offers a single entry, so any selection means download and the position is
        // ignored.
        val items = arrayListOf(SpinnerItem(fragment.getString(R.string.calrevo_text_download_now)))
        val dialogData = SelectionDialogData(
            R.drawable.calrevo_icon_map_marker_plus,
            R.string.calrevo_dashboard_statement_monthly_statement,
            items
        )
        val dialog = SelectionBottomSheetDialog(
            fragment.act,
            dialogData,
            object : SliderChangeListener<SpinnerItem> {
                override fun onSelected(item: SpinnerItem, index: Int) {
                    // Each selection starts a new request with its own observer, so choosing twice
                    // downloads twice.
                    downloadStatement(statementData)
                }
            }
        )
        dialog.show()
    }

    /**
     * Setup the body UI - statement list
     */
    fun setupBodyUi() {
        // The adapter starts with an empty list and is filled by the statementList observer below.
        statementAdapter = StatementAdapter(fragment.act, ArrayList(), object : DataCallback<StatementData> {
            override fun onData(data: StatementData) {
                showStatementSelectionDialog(data)
            }
        })
        binding.sectionOne.statementRecyclerView.adapter = statementAdapter
        // addItemDecoration appends, so calling setupBodyUi more than once per view stacks
        // dividers and observers.
        binding.sectionOne.statementRecyclerView.addItemDecoration(
            HorizontalDividerDecoration(
                fragment.requireContext(),
                R.color.calrevo_color_border,
                0,
                false
            )
        )

        // Observe the statement list from the view model
        viewModel.statementList.observe(
            fragment.viewLifecycleOwner,
            Observer { content ->
                statementAdapter.setStatements(ArrayList(content))
            }
        )
    }
}
