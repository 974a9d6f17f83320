/*
 * Shows the vehicle registrations with outstanding tolls as a checkable list, lets the user tick
 * single ones or all of them, and sends the transfer request for the ticked ones. Clicks go to the
 * view model, which owns the selection, and the fragment only redraws from uiState through
 * UiStateCollector. binding must be inflated in onCreateView before onViewCreated wires listeners.
 * vrmAdapter must be set before collection starts, since the collector feeds it.
 */
package com.calrevo.ffts.ui.rvolumpsum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListDetailBinding3
import app.ui.base.HiltBaseFragment
import app.lumpsum.VrmAdapter
import app.lumpsum.VrmData
import app.log.Logger
import app.ui.base.BackPressHandler
import app.vehicle.state.OutstandingTollUiState
import com.calrevo.ffts.R
import com.calrevo.ffts.viewmodel.rvolumpsum.OutstandingTollViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ui.ClickTracker
import ui.NavigationHelper

class OutstandingTollFragment : HiltBaseFragment(), BackPressHandler {

    private lateinit var binding: ListDetailBinding3
    private val viewModel: OutstandingTollViewModel by viewModels()
    private lateinit var vrmAdapter: VrmAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListDetailBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onBackPressed(): Boolean {
        findNavController().navigateUp()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        Logger.debug("OutstandingTollFragment OutstandingTollFragment")
        binding.toolbar.setNavigationOnClickListener {
            onToolbarBackClick(it)
        }
        binding.button.setOnClickListener {
            onNextClick(it)
        }
        binding.thirdText.setOnClickListener {
            onSelectAllClick(it)
        }

        // Row taps only ask the view model to flip that item; the checked look comes back through
        // a later state emission.
        vrmAdapter = VrmAdapter { vrmData ->
            viewModel.toggleVrm(vrmData)
        }

        binding.recyclerView.adapter = vrmAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.materialButton.setOnClickListener {
            onConfirmClick(it)
        }

        observeUIState { vrms ->
            vrmAdapter.setItems(vrms)
        }
    }

    private fun onToolbarBackClick(view: View) {
        onBackPressed()
    }

    private fun onNextClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // false keeps the account home on the stack and removes everything above it.
        findNavController().popBackStack(R.id.drawerHomeFragment, false)
    }

    private fun onSelectAllClick(view: View) {
        // Reads the same flag that picks the label in handleState, so the action matches the
        // label: when all are done the text says select none, and a tap clears the selection.
        if (viewModel.uiState.value.areAllVrmsDone) {
            viewModel.deselectAllVrms()
        } else {
            viewModel.selectAllVrms()
        }
    }

    private fun onConfirmClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        viewModel.requestRvoTransferOutstanding()
    }

    private fun observeUIState(onVrmsLoaded: (List<VrmData>) -> Unit) {
        // viewLifecycleOwner ties the job to the view, so binding is not touched after the view is
        // destroyed. repeatOnLifecycle cancels collection below STARTED and starts collecting
        // again when the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(UiStateCollector(this@OutstandingTollFragment, onVrmsLoaded))
            }
        }
    }

    private class UiStateCollector(
        private val fragment: OutstandingTollFragment,
        private val callback: (List<VrmData>) -> Unit
    ) : FlowCollector<OutstandingTollUiState> {
        override suspend fun emit(value: OutstandingTollUiState) {
            handleState(value)
        }

        private suspend fun handleState(state: OutstandingTollUiState) {
            Logger.debug("state state: $state")
            if (state.isLoading) {
                fragment.act.showLoading()
            } else {
                fragment.act.hideLoading()
            }
            callback(state.vrmList)
            // An empty list hides the list and the select toggle and shows secondText instead; a
            // list of two VRMs gives the reverse.
            val emptyVisible = if (state.vrmList.isEmpty()) View.GONE else View.VISIBLE
            val emptyViewVisible = if (state.vrmList.isEmpty()) View.VISIBLE else View.GONE
            fragment.binding.thirdText.text =
                if (state.areAllVrmsDone) fragment.requireContext()
                    .getString(R.string.rvo_select_none) else fragment.requireContext()
                    .getString(R.string.rvo_select_all)
            fragment.binding.thirdText.visibility = emptyVisible
            fragment.binding.recyclerView.visibility = emptyVisible
            fragment.binding.secondText.visibility = emptyViewVisible
            // Confirm is enabled only if at least one item is checked; three VRMs with none ticked
            // leave it disabled.
            fragment.binding.materialButton.isEnabled = state.vrmList.any { it.isChecked }
            // Leaving after confirm is driven by the state, not by onConfirmClick, and happens
            // only once loading has ended with success.
            if (!state.isLoading && state.isSuccess) {
                NavigationHelper.navigate(fragment.findNavController(), DefaultActionDirections.createAction())
            }
        }
    }
}
