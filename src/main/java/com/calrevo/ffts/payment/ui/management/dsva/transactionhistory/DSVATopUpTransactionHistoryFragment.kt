/*
 * Shows a DSVA top-up transaction history as a sectioned list. onViewCreated observes the view
 * model's transactionHistory: LOADING shows the activity's loading indicator, ERROR hides it and
 * opens an error dialog, and SUCCESS parses the JSON string dsva_trxn_hist with Gson and passes
 * the result to bindHistory. bindHistory turns each section and its records into SectionItem and
 * RecordItem objects and adds them to the adapter built in onCreateView, so onCreateView must have
 * run before any result is bound. Back navigation from both the toolbar and the back handler goes
 * through navigateUp.
 */
package com.calrevo.ffts.payment.ui.management.dsva.transactionhistory

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBinding
import app.ui.base.BackPressHandler
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.model.remote.transaction.RetrieveTransHistItem
import com.calrevo.ffts.service.remote.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import adapter.HistoryAdapter
import adapter.RecordItem
import adapter.SectionItem
import app.log.Logger
import ui.ClickTracker
import java.text.SimpleDateFormat
import java.util.Locale

class DSVATopUpTransactionHistoryFragment : BaseTransactionHistoryFragment(), BackPressHandler {

    private val viewModel by viewModels<TransactionHistoryViewModel>()
    private lateinit var binding: RecyclerListBinding
    /**
     * Created in onCreateView because requireContext() throws before the fragment is attached,
     * and each new view starts with an empty adapter.
     */
    private lateinit var historyAdapter: HistoryAdapter
    private val historyLayoutManager by lazy {
        LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
    }
    private val monthFormat = SimpleDateFormat("yyyyMM", Locale.ENGLISH)

    companion object {
        val viewTypeHeader = 0x0F01
        val viewTypeItem = 0x0F02
    }

    /**
     * Reading transactionHistory runs the view model's getter, which asks the repository for the
     * history again on every call.
     */
    private fun loadHistory () {
        viewModel.transactionHistory
    }

    private fun bindHistory(history: RetrieveTransHistItem) {

        binding.titleView.text = history.last_update_display

        binding.recyclerView.run {
            layoutManager = historyLayoutManager
            adapter = historyAdapter
        }

        // A null section list leaves the adapter untouched. Otherwise sections are numbered by
        // position, and a section is added only when its trxn_record list is non-null. For
        // example, sections [A with 2 records, B with null records] add only A, which holds
        // records indexed 0 and 1.
        history.section?.let { sections ->
            sections.forEachIndexed { sectionIdx, sec ->
                val sectionItem = SectionItem()
                sectionItem.index = sectionIdx
                sectionItem.title = sec.period_display

                // map records section
                sec.trxn_record?.let { records ->
                    records.forEachIndexed { recordIdx, it ->
                        val recordItem = RecordItem()
                        recordItem.index = recordIdx
                        recordItem.section = sectionItem
                        recordItem.title = it.title
                        recordItem.subtitle = it.subtitle
                        recordItem.date = it.trxn_date_display
                        recordItem.amountDisplay = it.amount_display
                        recordItem.amount = it.amount
                        sectionItem.addRecord(recordItem)
                    }

                    historyAdapter.addSection(sectionItem)
                }
            }

            // Runs once after the loop, even when no section was added.
            historyAdapter.notifySectionsChanged(0)
        }

    }


    /* ***********************************************************************************
     * BackPressHandler
     */
    override fun onBackPressed(): Boolean {
        // Returns whether the nav controller could move up a destination.
        return findNavController().navigateUp()
    }

    /* ***********************************************************************************
     * Fragment lifecycle
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerListBinding.inflate(inflater, container, false)
        historyAdapter = HistoryAdapter(requireContext())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        loadHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and a recreated
        // view registers a fresh observer.
        viewModel.transactionHistory.observe(viewLifecycleOwner) {
            Logger.info("retrieveNotification().observe")

            when (it.status) {
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()

                    val history :RetrieveTransHistItem = try {
                        // A null payload falls back to empty JSON array text before parsing.
                        val transHistHtml = it.data?.dsva_trxn_hist ?: "[]"
                        val listType = object : TypeToken<RetrieveTransHistItem>() {}.type
                        Gson().fromJson(transHistHtml, listType)
                    } catch (e: Exception) {
                        Logger.error(e, "RetrieveTransHistItem().Error")
                        RetrieveTransHistItem(null, null, null)
                    }

                    bindHistory(history)
                }
                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()

                    ErrorDialogHelper.showError(requireBaseActivity())
                }
            }
        }

        binding.toolbar.run {
            setNavigationOnClickListener {
                // Guards against repeated taps before handling the click as a back press.
                ClickTracker.preventDoubleClick(it)
                onBackPressed()
            }
        }
    }
}
