/*
 * A driver card list screen whose view model is scoped to this fragment. onViewCreated sets up the
 * toolbar and hands the binding and view model to DriverCardLayoutMan, which observes the list and
 * renders it. Because fragments reach onViewCreated before onResume, the observer exists before
 * each resume asks the view model to reload. The toolbar navigation button clears the shared
 * filter and opens the filter screen.
 */
package com.calrevo.ffts.ui.driver_card

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ToolbarHeaderBinding
import app.driver.card.DriverCardFragmentBase
import app.log.Logger
import dialog.DialogHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.viewmodel.driver_card.DriverCard2ViewModel

class DriverCardFragment : DriverCardFragmentBase() {
    private lateinit var binding: ToolbarHeaderBinding
    private lateinit var layoutMan: DriverCardLayoutMan

    private val viewModel: DriverCard2ViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the fragment's own layoutInflater and without the container; the container
        // argument is not used.
        binding = ToolbarHeaderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        refreshData()
    }

    /**
     * Start loading list of driver cards.
     */
    private fun refreshData() {
        // Called on every resume, so returning from the filter screen reloads the list.
        viewModel.retrieveDriverCardList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(::onRetryClick)
        initLayout()
    }


    private fun onRetryClick(view: View) {
        resetFilterAndLoad()
    }


    /**
     * Any exception thrown by navigate is caught, logged and reported through an error dialog
     * instead of crashing. The filter has already been reset by then. The function returns true in
     * both cases.
     */
    private fun resetFilterAndLoad(): Boolean {
        TransactionFilterConfig.reset()
        try {
            findNavController().navigate(FilterActions.primaryAction())
        } catch (e: Exception) {
            Logger.root.error(e)
            DialogHelper.showDialog(act, R.string.msg_error)
        }

        return true
    }

    private fun initLayout() {
        layoutMan = DriverCardLayoutMan(this, binding, viewModel)
        layoutMan.setupBody()
    }
}
