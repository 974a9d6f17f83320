/*
 * Shows a pull-to-refresh list of account statements and lets the user download one and open it.
 * When the view is created, the fragment builds the adapter, wires up refresh and requests recent
 * statements; the parsed list then fills either the list or an empty-state message. Tapping a row
 * opens a format picker. The chosen format starts a detail request; the returned content is
 * decrypted by the same SessionCipher that built the request's key exchange payload, written to a
 * file and opened in a viewer for that format. Every request's LiveData is observed on the view
 * lifecycle through FunctionObserver, and the LOADING, SUCCESS and ERROR states drive the spinner
 * or refresh indicator.
 */
package com.calrevo.ffts.ui.transaction.statement

import androidx.navigation.fragment.findNavController
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ActivityListBinding
import callback.DataCallback
import app.files.FileOpener
import app.log.Logger
import app.ui.dialog.ErrorDialogHelper
import app.ui.transaction.SelectionBottomSheetDialog
import app.ui.transaction.SliderChangeListener
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.statement.StatementFileFormat
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.transaction.SelectionDialogData
import com.calrevo.ffts.model.local.transaction.SpinnerItem
import com.calrevo.ffts.model.remote.statement.RetrieveStatementDetailReq
import com.calrevo.ffts.model.remote.statement.RetrieveStatementReq
import com.calrevo.ffts.model.remote.statement.StatementData
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.StatementViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldevex.core.file.Base64FileWriter
import java.util.Calendar

/**
 * Keyboard hiding, loading overlays and status bar sizing all go through requireBaseActivity(), so
 * these calls need the fragment to be attached.
 */
class StatementFragment : HiltBaseFragment() {

    /**
     * The view model is scoped to this fragment through viewModels(), so it outlives view
     * recreation but not the fragment.
     */
    private val viewModel: StatementViewModel by viewModels()
    /**
     * Assigned in onCreateView, so any method touching binding must run after that point.
     */
    private lateinit var binding: ActivityListBinding
    private lateinit var adapter: StatementAdapter
    /**
     * Holds the last parsed response; it is null after an ERROR and empty when the response was
     * missing or could not be parsed.
     */
    private var statementList: ArrayList<StatementData>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard on every resume, not only on the first display.
        requireBaseActivity().hideKeyBoard(binding.root)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            requireBaseActivity().setStatusBarHeight(this)
            setNavigationOnClickListener {
                requireBaseActivity().hideKeyBoard(it)
                findNavController().navigateUp()
            }
        }
        binding.contentPanel.setOnClickListener {
            requireBaseActivity().hideKeyBoard(it)
        }
        // The adapter starts with an empty list and is filled later by updateStatementList; a row
        // tap hides the keyboard and then opens the format picker for that row's statement.
        adapter = StatementAdapter(
            requireBaseActivity(),
            ArrayList(), object : DataCallback<StatementData> {
                override fun onData(data: StatementData) {
                    requireBaseActivity().apply {
                        hideKeyBoard(binding.itemList)
                        showFormatDialog(data)
                    }
                }
            }
        )
        // The adapter is attached before loadStatementList runs, so the first response already has
        // somewhere to show up.
        binding.itemList.adapter = adapter
        setupSwipeRefresh()
        // Swipe refresh calls this same method, so both paths build a fresh request with the
        // current date.
        loadStatementList()
    }

    private fun openCsvFile(fileUri: Uri) {
        Logger.debug("openCSVFile(), fileUri:$fileUri")
        FileOpener.openCsv(requireBaseActivity(), fileUri)
    }

    private fun openPdfFile(fileUri: Uri) {
        Logger.debug("openPDFFile(), fileUri:$fileUri")
        FileOpener.openPdf(requireBaseActivity(), fileUri)
    }

    private fun retrieveStatementDetail(
        data: StatementData,
        format: StatementFileFormat
    ) {
        // A new cipher is created for each request, and the SUCCESS branch below captures it; the
        // response is decrypted by the same instance whose payload went into this request.
        val sc = SessionCipher()

        // A missing account config or account id is sent as an empty string, and a missing period
        // is sent the same way.
        val req = RetrieveStatementDetailReq(
            AccountConfig.load(MainApplication.application)?.account_id ?: "",
            sc.buildKeyExchangePayload(),
            data.period ?: "",
            when (format) {
                StatementFileFormat.PDF -> "pdf"
                StatementFileFormat.CSV -> "csv"
            }
        )
        // Observing on viewLifecycleOwner stops delivery once the view is destroyed, so the
        // callbacks can touch binding without risk of outliving the view.
        viewModel.retrieveStatementDetail(req).observe(
            viewLifecycleOwner,
            FunctionObserver {
                when (it.status) {
                    Resource.Status.LOADING
                        -> requireBaseActivity().showLoading()

                    Resource.Status.SUCCESS -> {
                        requireBaseActivity().hideLoading()
                        val fileContent = sc.decrypt(data = it.data?.statement_file)
                        Logger.debug("retrieveStatementDetail(), fileContent: \n$fileContent")
                        // For example, period "P" and server name "stmt.PDF" give "P_stmt.PDF",
                        // which is kept as it is because the check lowercases; a server name of
                        // "stmt" becomes "P_stmt.pdf".
                        val fileNameWithoutExtension = data.period + "_" + it.data?.file_name
                        val fileExtension = when (format) {
                            StatementFileFormat.PDF -> "pdf"
                            StatementFileFormat.CSV -> "csv"
                        }
                        // Append the extension only when the server's file name lacks it
                        val fileName =
                            if (fileNameWithoutExtension.lowercase()
                                    .endsWith(".$fileExtension")
                            ) {
                                fileNameWithoutExtension
                            } else {
                                "$fileNameWithoutExtension.$fileExtension"
                            }
                        // The decrypted content is passed on as the base64 payload for the file
                        // writer.
                        saveStatementFile(fileContent, fileName, format)
                    }

                    Resource.Status.ERROR -> {
                        requireBaseActivity().hideLoading()
                        // The server message is shown in a dialog, and the list itself is left
                        // unchanged.
                        ErrorDialogHelper.showError(requireBaseActivity(), it.message)
                    }

                    else -> {}
                }
            }
        )
    }

    /**
     * Base64FileWriter reports the saved file's Uri through LiveData, and the file is opened only
     * after that Uri arrives.
     */
    private fun saveStatementFile(
        dataInBase64: String?,
        fileName: String,
        format: StatementFileFormat
    ) {
        Base64FileWriter.saveBase64IntoFile(
            fragment = this,
            base64 = dataInBase64,
            fileName = fileName
        ).observe(
            viewLifecycleOwner,
            FunctionObserver {
                // A null Uri means no file was produced, so nothing is opened.
                it ?: return@FunctionObserver
                when (format) {
                    StatementFileFormat.PDF -> openPdfFile(it)
                    StatementFileFormat.CSV -> {
                        openCsvFile(it)
                    }
                }
            }
        )
    }

    private fun loadStatementList() {
        // Two separate instances are used so that calendar can be moved back while now keeps the
        // current month.
        val now = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        // Request statements from three months back up to the current month
        calendar.add(Calendar.MONTH, -3)
        val sc = SessionCipher()
        // Calendar.MONTH is zero-based, hence the +1, and %02d pads it to two digits. If the
        // current month is February, the add gives month index -2, which rolls back to November of
        // the previous year, so start_month ends in "11" with the year decremented and end_month
        // ends in "02".
        val req = RetrieveStatementReq(
            AccountConfig.load(MainApplication.application)?.account_id ?: "",
            sc.buildKeyExchangePayload(),
            start_month = String.format(
                "%d%02d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1
            ),
            end_month = String.format(
                "%d%02d",
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 1
            ),
        )
        viewModel.retrieveStatement(req).observe(
            viewLifecycleOwner,
            FunctionObserver {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        // The indicator is turned on here as well, so a load started on first
                        // display shows it just as a swipe does.
                        binding.refreshLayout.isRefreshing = true
                    }

                    Resource.Status.SUCCESS -> {
                        // statement_list arrives as a JSON string; a missing value parses as "[]",
                        // and any parse failure is logged and treated as an empty list, which the
                        // UI shows as "no statements".
                        statementList =
                            try {
                                Gson().fromJson(
                                    it.data?.statement_list ?: "[]",
                                    TypeToken.getParameterized(
                                        ArrayList::class.java,
                                        StatementData::class.java
                                    ).type
                                )
                            } catch (e: Exception) {
                                Logger.error(e)
                                ArrayList()
                            }
                        updateStatementList(statementList)
                        binding.refreshLayout.isRefreshing = false
                    }

                    Resource.Status.ERROR -> {
                        // An error clears the list and shows the empty message instead of a
                        // dialog, unlike the detail request.
                        statementList = null
                        updateStatementList(statementList)
                        binding.refreshLayout.isRefreshing = false
                    }

                    else -> {}
                }
            }
        )
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.apply {
            setSize(SwipeRefreshLayout.DEFAULT)
            // SwipeRefreshLayout takes this distance in pixels, so the pull length depends on
            // screen density.
            setDistanceToTriggerSync(300)
            setColorSchemeColors(requireBaseActivity().getColor(R.color.common_primary))
            setOnRefreshListener {
                loadStatementList()
            }
        }
    }

    private fun showFormatDialog(data: StatementData) {
        val selectionData = SelectionDialogData(
            titleIconRes = R.drawable.ic_calendar,
            strTitleRes = R.string.select_file_format,
            dataList = arrayListOf(
                SpinnerItem(
                    content = getString(R.string.pdf)
                ),
            )
        )
        val dialog = SelectionBottomSheetDialog(
            requireBaseActivity(),
            selectionData,
            object : SliderChangeListener<SpinnerItem> {
                override fun onSelected(item: SpinnerItem, index: Int) {
                    // The picked item's position in dataList selects the format; position 0 is the
                    // PDF entry.
                    val format = when (index) {
                        0 -> StatementFileFormat.PDF
                        else -> StatementFileFormat.CSV
                    }
                    retrieveStatementDetail(data = data, format = format)
                }
            }
        )
        dialog.show()
    }

    private fun updateStatementList(data: ArrayList<StatementData>?) {
        // isNullOrEmpty covers both the ERROR case (null) and an empty or unparseable response.
        if (data.isNullOrEmpty()) {
            binding.progressSection.textView.text = getString(R.string.no_statement_available)
            binding.progressSection.root.visibility = View.VISIBLE
            binding.itemList.visibility = View.GONE
        } else {
            binding.progressSection.root.visibility = View.GONE
            binding.itemList.visibility = View.VISIBLE
            // If the list is null, the adapter receives an empty list rather than null.
            adapter.setDataList(statementList ?: ArrayList())
        }
    }
}
