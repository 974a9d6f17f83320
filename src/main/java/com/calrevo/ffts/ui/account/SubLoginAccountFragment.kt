/*
 * Shows the user's sub-login accounts in a searchable list with swipe-to-refresh, and lets them
 * add or delete entries. The view model's subLoginAccountList LiveData drives both the adapter
 * contents and the title count. Each onResume and each swipe calls refreshData, which ends by
 * clearing both the refresh spinner and the activity loading overlay. A delete starts in the
 * adapter's OnDeleteListener and goes to observeDeleteResult, which follows the request's Resource
 * states and, on success, updates the list and shows a hint snackbar at the top of the screen.
 */
package com.calrevo.ffts.ui.account

import androidx.navigation.fragment.findNavController
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.sublogin.SubLoginAccountData
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.viewmodel.account.SubLoginAccountViewModel
import com.google.android.material.snackbar.Snackbar
import app.binding.SearchListBinding
import app.ui.dialog.ErrorDialogHelper
import listener.OnSingleClickListener
import app.log.Logger
import ui.OnDeleteListener
import web.LoadingEventListener
import app.ui.base.HiltBaseFragment

class SubLoginAccountFragment : HiltBaseFragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: SearchListBinding
    private lateinit var adapter: SubLoginAccountAdapter
    private val viewModel: SubLoginAccountViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onViewCreated, so binding and adapter are ready. Reloading here also picks up
     * changes made on the create screen when the user comes back. The overlay shown here is hidden
     * by refreshData's onLoadingFinished.
     */
    override fun onResume() {
        super.onResume()
        requireBaseActivity().hideKeyBoard(binding.root)
        requireBaseActivity().showLoading()
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Set Adapter
        adapter = SubLoginAccountAdapter(requireBaseActivity(), findNavController(), object : OnDeleteListener<SubLoginAccountData> {
            override fun onDelete(view: View?, item: SubLoginAccountData) {
                observeDeleteResult(item)
            }
        })
        binding.recyclerView.adapter = adapter
        // Observed with viewLifecycleOwner, so the observer is dropped with the view. Each
        // emission replaces the adapter data and formats the title with the list size; for
        // example, three accounts give a title formatted with 3.
        viewModel.subLoginAccountList.observe(viewLifecycleOwner) {
            Logger.root.info("Sub Login Data Update")
            binding.title.text = getString(2132018054, it.size)
            adapter.setData(it)
        }

        binding.actionButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Passing null opens the create screen with no existing account to edit.
                val action = SubLoginManagementDirections.toSubLoginAccountCreate(null)
                findNavController().navigate(action)
            }

        })

        // Setup search view
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(newText: String?): Boolean {
                adapter.getFilter().filter(newText)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.getFilter().filter(newText)
                return false
            }
        })

        // Setup Swipe Refresh
        setupSwipeRefresh()
    }

    /**
     * Shared by onResume and the swipe gesture. Only onLoadingFinished does work, so either entry
     * point ends with the spinner off and the overlay hidden.
     */
    private fun refreshData() {
        viewModel.retrieveSubLoginAccountList(viewLifecycleOwner, object : LoadingEventListener {
            override fun onLoadingFinished() {
                binding.refreshLayout.isRefreshing = false
                requireBaseActivity().hideLoading()
            }

            override fun onLoadingStarted() {
            }
        })
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.apply {
            setSize(SwipeRefreshLayout.DEFAULT)
            setDistanceToTriggerSync(300)
            setColorSchemeColors(
                ContextCompat.getColor(
                    requireActivity(),
                    2131100184,
                ),
            )
            setOnRefreshListener { refreshData() }
        }
    }

    private fun showHintSnackbar() {
        val mSnackBar = Snackbar.make(
            binding.coordinator,
            getString(2132017436),
            Snackbar.LENGTH_SHORT,
        )

        // Show the hint at the top of the screen
        val layoutParams = mSnackBar.getView().layoutParams
        // Gravity is only changed when the snackbar sits in a CoordinatorLayout; with other layout
        // params it keeps its default position.
        if (layoutParams is CoordinatorLayout.LayoutParams) layoutParams.gravity =
            Gravity.TOP

        val textView =
            mSnackBar.getView().findViewById<TextView>(R.id.snackbar_text)
        textView?.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView?.setTypeface(null, Typeface.BOLD)
        mSnackBar.setBackgroundTint(
            ContextCompat.getColor(
                requireBaseActivity(),
                2131100475,
            ),
        )
        mSnackBar.setTextColor(
            ContextCompat.getColor(
                requireBaseActivity(),
                2131100484,
            ),
        )
        mSnackBar.setAnimationMode(1)
        mSnackBar.show()
    }

    /**
     * Each call starts a new delete request and observes its LiveData. The overlay is shown on
     * LOADING and hidden on SUCCESS or ERROR.
     */
    private fun observeDeleteResult(data: SubLoginAccountData) {
        viewModel.deleteSubLoginAccount(data.sub_login_account_id).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    // On success the entry is dropped by sub_login_account_id through the view
                    // model instead of reloading the whole list.
                    viewModel.removeSubLoginAccount(data.sub_login_account_id)
                    showHintSnackbar()
                }

                // Errors show the Resource message in a dialog; any other status is ignored.
                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showErrorDialog(
                        requireBaseActivity(),
                        it.message,
                    )
                }

                else -> {
                }
            }
        }
    }
}
