/*
 * Renders a driver card list into a RecyclerView for the fragment that owns it. setupBody creates
 * an adapter with an empty list and observes the view model's list through the fragment's view
 * lifecycle, so it must run after the view exists. Each emitted list switches between the empty
 * state and the list, updates the count text and passes the items to the adapter.
 */
package com.calrevo.ffts.ui.driver_card

import android.view.View
import app.binding.ToolbarHeaderBinding
import app.driver.card.DriverCardAdapter
import app.log.Logger
import app.ui.base.BaseFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.viewmodel.driver_card.DriverCard2ViewModel

class DriverCardLayoutMan (
    private val fragment: BaseFragment,
    private val binding: ToolbarHeaderBinding,
    private val viewModel: DriverCard2ViewModel) {

    private var adapter: DriverCardAdapter? = null

    fun setupBody() {
        Logger.root.info("DriverCardLayoutMan.setupBodyUI()")

        setupTransactionList()
    }

    private fun setupTransactionList() {
        adapter = DriverCardAdapter(fragment.requireBaseActivity(), ArrayList())
        binding.headerInclude.recyclerView.adapter = adapter

        binding.headerInclude.recyclerView.itemAnimator

        // Tying the observer to viewLifecycleOwner ends delivery when the view is destroyed.
        // Calling this before onCreateView returns a view throws.
        viewModel.driverCardList.observe(fragment.viewLifecycleOwner) {
            updateList(it)
        }
    }

    /**
     * With 3 items the empty state is hidden, the list is shown and the count text is formatted
     * with 3. With 0 items the reverse happens and the count shows 0.
     */
    private fun <T> updateList(list: ArrayList<T>) {

        binding.headerInclude.emptyState.root.visibility = View.VISIBLE

        if (list.isEmpty()) {
            binding.headerInclude.emptyState.root.visibility = View.VISIBLE
            binding.headerInclude.recyclerView.visibility = View.GONE
        }
        else {
            binding.headerInclude.emptyState.root.visibility = View.GONE
            binding.headerInclude.recyclerView.visibility = View.VISIBLE
        }

        binding.headerInclude.countText.text = fragment.getString(R.string.refined_tran_count_human, list.size)
        adapter?.updateDataList4(list)
    }
}
