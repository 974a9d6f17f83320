/*
 * Shows a list of lump-sum toll entries from its view model and swaps between that list and an
 * empty-state label. Views are set up first, so the adapter exists before the state collector
 * calls setItems on it. A load is then requested and state is collected while the view is started.
 * Each state toggles the host activity's loading indicator and replaces the adapter's items.
 * Pull-to-refresh requests the list again, and tapping an item navigates to its detail screen.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ListScreenBinding
import com.calrevo.ffts.R
import com.calrevo.ffts.viewmodel.rvolumpsum.LumpSumTollViewModel
import kotlinx.coroutines.launch
import app.ui.base.HiltBaseFragment
import app.lumpsum.LumpSumAdapter
import ui.NavigationHelper

class LumpSumTollFragment : HiltBaseFragment() {
    private lateinit var binding: ListScreenBinding
    private val viewModel: LumpSumTollViewModel by viewModels()
    /**
     * Assigned only in setupViews, which must run before observeUIState so the first collected
     * state finds it initialised.
     */
    private lateinit var lumpSumAdapter: LumpSumAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        viewModel.getLumpSumList()
        observeUIState()
    }

    private fun observeUIState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection follows the fragment's own lifecycle, launched in the view's scope
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collect { state ->
                        if (state.isLoading) requireBaseActivity().showLoading() else requireBaseActivity().hideLoading()
                        lumpSumAdapter.setItems(state.lumpSumList)
                        // An empty list hides the whole refresh layout, including the list inside
                        // it, and shows the label. Any non-empty list reverses this.
                        if (state.lumpSumList.isEmpty()) {
                            binding.refreshLayout.visibility = View.GONE
                            binding.labelText.visibility = View.VISIBLE
                        } else {
                            binding.refreshLayout.visibility = View.VISIBLE
                            binding.labelText.visibility = View.GONE
                        }
                    }
                }
        }
    }

    private fun setupViews() {
        binding.toolbar.apply {
            setupToolbar(this)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        binding.refreshLayout.apply {
            setSize(SwipeRefreshLayout.DEFAULT)
            // The drag distance, in pixels, before the refresh listener fires.
            setDistanceToTriggerSync(300)
            setColorSchemeColors(requireBaseActivity().getColor(R.color.red))
            // Runs the same load that onViewCreated starts, so results arrive through the same
            // uiState collector.
            setOnRefreshListener { viewModel.getLumpSumList() }
        }
        // The click callback receives the tapped item and passes it as the argument of the
        // generated detail action.
        lumpSumAdapter = LumpSumAdapter(requireContext()) { lumpSumData ->
            NavigationHelper.navigate( findNavController(), LumpSumTollFragmentDirections.actionToLumpSumDetail(lumpSumData))
        }
        binding.recyclerView.apply {
            adapter = lumpSumAdapter
            layoutManager = LinearLayoutManager(context)
            // Tells RecyclerView that item changes do not resize the view itself.
            setHasFixedSize(true)
        }
    }
}
