/*
 * Shows a paged inbox of notifications with a category filter row, swipe-to-delete and a
 * multi-select delete mode. The view model supplies the filter categories as LiveData holding a
 * JSON list, and a PagingData flow for a given category. Each successful category load, filter
 * change or refresh starts a new paging collection and cancels the previous collector job. Delete
 * mode is fragment state held in isDeleteMode and allItemsSelected; setDeleteMode mirrors it into
 * the bottom controls, the adapter and the swipe layout. Deletes and read marks are LiveData calls
 * on the view model, and their results patch or reload the adapter.
 */
package com.calrevo.ffts.ui.inbox

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.base.BackPressHandler
import callback.OneTimeTopUpCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.inbox.NotificationFilterCategory
import com.calrevo.ffts.model.remote.inbox.NotificationInbox
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.inbox.swipe.SwipeHelper
import com.calrevo.ffts.ui.inbox.swipe.SwipeHelper.UnderlayButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldevex.core.model.locale.BaseSpinnerModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RefreshListBinding4
import app.recycler.HorizontalDividerDecoration
import app.recycler.VerticalDividerDecoration
import dialog.DialogHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import app.ui.list.SpinnerItemClickListener
import app.consent.SpinnerBottomSheet
import ui.ClickTracker
import ui.NavigationHelper
import app.util.DpConverter

@AndroidEntryPoint
class NotificationInboxFragment : HiltNotificationInboxFragment(), BackPressHandler {

    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated onward.
     */
    private lateinit var binding: RefreshListBinding4
    private val viewModel: NotificationInboxViewModel by viewModels()
    /**
     * Stays null until initRecyclerView runs, which is why every use goes through a safe call.
     */
    private var inboxAdapter: InboxAdapter? = null
    private var categoryAdapter: NotificationFilterAdapter? = null
    /**
     * Changed only by setDeleteMode, which keeps the visible controls in step with this flag.
     */
    private var isDeleteMode = false
    /**
     * Records which way the select-all button last went; every setDeleteMode call resets it to
     * false.
     */
    private var allItemsSelected = false
    /**
     * Null means no category is chosen, and callers then pass "" to retrieveNotifications.
     */
    private var selectedCategoryId: String? = null
    /**
     * Holds the coroutine collecting the current paging flow, so only one flow feeds submitData at
     * a time.
     */
    private var retrieveJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefreshListBinding4.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Returns true in every branch. In delete mode a press only toggles delete mode off. Otherwise
     * it navigates back, and if navigation throws, the error is logged and a connection-failure
     * dialog is shown.
     */
    override fun onBackPressed(): Boolean {
        if (isDeleteMode) {
            setDeleteMode()
        } else {
            try {
                NavigationHelper.navigate(findNavController(), LoadStateViewTypes.actionBack())
            } catch (e: Exception) {
                app.log.Logger.root.error(e)
                DialogHelper.showDialog(requireBaseActivity(), R.string.load_failed_verify_connection)
            }
        }
        return true
    }

    /**
     * The order matters: observeFilterCategories runs last because its callback writes to
     * categoryAdapter and inboxAdapter, and any earlier result would be dropped by their null-safe
     * calls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        app.log.Logger.root.info("NotificationInboxFragment().onViewCreated()222")
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        initRecyclerView()
        initRefreshLayout()
        initFilterButton()
        initSwipeRefresh()
        initCategoryFilter()
        initClickListeners()
        observeFilterCategories()
    }

    /**
     * Gives each swiped row exactly one underlay button, the delete action.
     */
    private inner class SwipeActionHelper(recyclerView: RecyclerView) :
        SwipeHelper(recyclerView) {
        override fun getButtons(position: Int) = listOf(createSwipeAction(position))
    }

    /**
     * The position is captured when the button is built, and the item is looked up by it only when
     * tapped. If no item is found, nothing happens. After confirmation the single item is wrapped
     * in a one-element list and deleted like a multi-select batch.
     */
    private fun createSwipeAction(position: Int) = UnderlayButton(
        requireBaseActivity(),
        getString(R.string.delete),
        fontSize = 12f,
        colorRes = R.color.background_c62828,
        { _ ->
            val notificationInboxItem = inboxAdapter?.getNotification(position)
            app.log.Logger.root.info("onDelete(), notice_record_id: " + notificationInboxItem?.notice_record_id)

            if (notificationInboxItem != null) {
                DialogHelper.showDialog(
                    requireBaseActivity(),
                    getString(R.string.delete_instant_confirm_title),
                    getString(R.string.delete_instant_confirm_message),
                    { ClickTracker.preventDoubleClick(it); deleteNotifications(arrayListOf(notificationInboxItem)) },
                    true
                )
            }
        }
    )

    /**
     * Only SUCCESS is handled, so loading and error results leave the screen unchanged. On success
     * the adapter drops the deleted items, paging restarts for the current category, and delete
     * mode is forced off with an explicit false rather than a toggle. A swipe delete made outside
     * delete mode therefore does not switch delete mode on.
     */
    private fun deleteNotifications(deletes: List<NotificationInbox>) {

        viewModel.deleteNotifications(deletes).observe(viewLifecycleOwner) {
            app.log.Logger.root.info("deleteNotificationInbox().callback")

            when (it.status) {
                Resource.Status.SUCCESS -> {
                    inboxAdapter?.updateList(deletes)
                    retrieveNotifications(selectedCategoryId ?: "")
                    setDeleteMode(false)
                }
                else -> {}
            }
        }
    }

    private fun initRecyclerView() = with(binding) {
        lstDataList.addItemDecoration(
            HorizontalDividerDecoration(
                requireBaseActivity(),
                offset = DpConverter.dpToPx(20f, requireContext()),
                includeLast = false
            )
        )

        // The first callback handles a row tap. The second receives the number of checked rows and
        // relabels the delete button only while delete mode is on.
        inboxAdapter = InboxAdapter(
            requireBaseActivity(),
            { notificationInboxItem, position ->
                app.log.Logger.root.info("onRead(), notice_record_id: ${notificationInboxItem.notice_record_id}, notice_status: ${notificationInboxItem.notice_status}")

                inboxAdapter?.notifyDataSetChanged()

                // Only items whose notice_status equals "0" are sent to markAsRead; other taps
                // just redraw the list.
                if (notificationInboxItem.notice_status.equals("0")) {
                    markAsRead(notificationInboxItem, position)
                }
            },
            { itemCount ->
                if (isDeleteMode) {
                    // With 3 rows checked, the button shows delete_limit formatted with 3.
                    binding.materialButton.text =
                        getString(R.string.delete_limit, itemCount)
                    binding.secondButton.setText(R.string.select_all)
                }
            }
        )

        // Paging 3 load state header and footer
        lstDataList.adapter = inboxAdapter?.withLoadStateHeaderAndFooter(
            header = NotificationInboxLoadStateAdapter { inboxAdapter?.retry() },
            footer = NotificationInboxLoadStateAdapter { inboxAdapter?.retry() }
        )

        // Starts the first paging collection with the default empty category, before any
        // categories have loaded.
        retrieveNotifications()

        // Observe load states to control UI
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // The spinner follows the source refresh state. Once a refresh is no longer loading,
            // both the placeholder and updateEmptyState are driven by the loaded snapshot, which
            // counts 0 when the adapter is null.
            inboxAdapter?.loadStateFlow?.collect { loadState ->
                // Handle loading states
                binding.llSwipeRefreshLayout.isRefreshing = loadState.source?.refresh is LoadState.Loading

                // Show empty state only when not loading and no data
                if (loadState.source?.refresh !is LoadState.Loading) {
                    val itemCount = inboxAdapter?.snapshot()?.size ?: 0
                    app.log.Logger.root.info("alex testing: isRefreshing ${inboxAdapter?.snapshot()?.size}")
                    // updateEmptyState below applies the same rule and also hides the whole swipe
                    // layout when the list is empty.
                    includedLayout.root.visibility = if (itemCount > 0) View.GONE else View.VISIBLE

                    // Update empty state from the current items
                    val currentList = inboxAdapter?.snapshot()?.items?.toMutableList()
                    updateEmptyState(currentList)
                }
            }
        }

        ItemTouchHelper(SwipeActionHelper(lstDataList)).attachToRecyclerView(binding.lstDataList)
    }

    private fun initRefreshLayout() {
        binding.llSwipeRefreshLayout.setOnRefreshListener {
            onRefreshPaging()
        }
    }

    private fun onRefreshPaging() {
        inboxAdapter?.refresh()
    }

    private fun onBackClicked(view: View) {
        val handled: Boolean = this.onBackPressed()
        if (!handled) findNavController().navigateUp()
    }


    /**
     * Cancels the previous collector before launching a new one on the fragment's lifecycleScope.
     * collectLatest cancels a pending submitData when a newer PagingData arrives. The onFinish
     * callback shows or hides the empty placeholder based on the outcome the view model reports.
     */
    private fun retrieveNotifications(filterCategory: String = "") {
        app.log.Logger.root.info("retrieveNotification().observe")
        retrieveJob?.cancel()
        retrieveJob = null
        retrieveJob = lifecycleScope.launch {
            val pagingFlow = viewModel.retrieveNotificationPagingFlow(
                filterCategory,
                onFinish = object : OneTimeTopUpCallback {
                    override fun onSuccess() {
                        binding.includedLayout.root.visibility = View.GONE
                    }

                    override fun onFailed() {
                        binding.includedLayout.root.visibility = View.VISIBLE
                    }
                })
                .cancellable()

            pagingFlow.collectLatest { pagingData ->
                app.log.Logger.root.info("alex testing: setUpPagingAdapter: $pagingData")

                inboxAdapter?.submitData(pagingData)
            }
        }
    }

    private fun observeFilterCategories() {

        // LOADING shows both the activity loader and the pull-to-refresh spinner. ERROR hides them
        // and clears the filter row.
        viewModel.inboxLiveData.observe(viewLifecycleOwner) {
            app.log.Logger.root.info("getNotificationFilterCategory().callback")
            when (it.status) {
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                    binding.llSwipeRefreshLayout.isRefreshing = true
                }
                Resource.Status.SUCCESS -> {
                    // A null category_list parses as "[]". A malformed string, or a null parse
                    // result that makes !! throw, is caught and yields an empty list.
                    val dataList = try {
                        val typeToken =
                            object : TypeToken<ArrayList<NotificationFilterCategory>>() {}.type
                        Gson().fromJson<ArrayList<NotificationFilterCategory>>(
                            it.data?.category_list
                                ?: "[]",
                            typeToken
                        )!!
                    } catch (e: Exception) {
                        app.log.Logger.root.error(e)
                        arrayListOf<NotificationFilterCategory>()
                    }

                    categoryAdapter?.updateData(dataList)

                    // Restores the highlight for a category that still exists; if the matching
                    // entry is third in dataList, selectedIndex becomes 2. A category that is gone
                    // clears the filter instead.
                    if (selectedCategoryId != null) {
                        val selectIndex =
                            dataList.indexOfFirst { it.category_id == selectedCategoryId }
                        if (selectIndex != -1) {
                            categoryAdapter?.selectedIndex = selectIndex
                            categoryAdapter?.notifyItemChanged(selectIndex)
                        } else {
                            selectedCategoryId = null
                        }
                    }

                    requireBaseActivity().hideLoading()
                    // Every successful category load restarts paging with the possibly cleared
                    // filter.
                    retrieveNotifications(selectedCategoryId ?: "")
                }
                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    binding.llSwipeRefreshLayout.isRefreshing = false
                    categoryAdapter?.updateData(arrayListOf<NotificationFilterCategory>())
                }
                else -> {}
            }
        }
    }

    private fun markAsRead(model: NotificationInbox, position: Int) {
        // The position captured at tap time is marked as read only after the server call succeeds,
        // and then the whole list is redrawn.
        viewModel.markRead(model).observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) {
                inboxAdapter?.markAsRead(position)
                inboxAdapter?.notifyDataSetChanged()
            }

            app.log.Logger.root.info("setAsRead().callback ${model.toString()}")
        }
    }

    private fun initClickListeners() {
        binding.secondButton.setOnClickListener { onToggleDeleteClicked(it) }
        binding.firstButton.setOnClickListener { onCancelDeleteClicked(it) }
        binding.materialButton.setOnClickListener { onDeleteSelectedClicked(it) }
    }

    /**
     * In delete mode each click alternates between selectAll and deselectAll. Outside delete mode
     * the click only clears the selection.
     */
    private fun onToggleDeleteClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        if (isDeleteMode) {
            if (allItemsSelected) {
                inboxAdapter?.deselectAll()
                allItemsSelected = false
            } else {
                inboxAdapter?.selectAll()
                allItemsSelected = true
            }
        } else {
            inboxAdapter?.deselectAll()
            allItemsSelected = false
        }
    }

    private fun onCancelDeleteClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        if (isDeleteMode) {
            setDeleteMode()
        }
    }

    private fun onDeleteSelectedClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        if (isDeleteMode) {
            val selectedItems = inboxAdapter?.checkedItems
            // With nothing checked, no confirmation dialog is shown.
            if (selectedItems.isNullOrEmpty()) return

            ClickTracker.preventDoubleClick(view)
            DialogHelper.showDialog(
                requireBaseActivity(),
                getString(R.string.delete_selected_confirm_message),
                { confirmDeleteAll(it) },
                true
            )
        }
    }

    /**
     * Reads the checked rows again when the dialog is confirmed and does nothing if none remain.
     */
    private fun confirmDeleteAll(view: View) {
        val selectedItems = inboxAdapter?.checkedItems

        if (selectedItems.isNullOrEmpty()) return

        app.log.Logger.root.info("onDelete(), notice_record_id_list: " + selectedItems.mapNotNull { it.notice_record_id }.joinToString(","))

        deleteNotifications(selectedItems)
    }

    private fun initSwipeRefresh() {
        val swipeRefreshLayout = binding.llSwipeRefreshLayout
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // The pull distance is in pixels, so 300 px is a shorter pull on denser screens.
        swipeRefreshLayout.setDistanceToTriggerSync(300)
        swipeRefreshLayout.setColorSchemeColors(requireBaseActivity().getColor(R.color.ic_indeterminate_progress))
        // SwipeRefreshLayout keeps a single listener, so this one runs, because onViewCreated
        // calls this method after initRefreshLayout. It reloads by starting a new paging flow for
        // the current category.
        swipeRefreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    private fun onSwipeRefresh() {
        // Trigger a new retrieval when manually refreshed
        retrieveNotifications(selectedCategoryId ?: "")
    }

    /**
     * Choosing no category clears the filter, choosing a different one sets it, and re-selecting
     * the current choice is ignored. When the filter changes, the spinner turns on immediately,
     * and the load-state collector turns it off once the refresh stops loading.
     */
    private fun initCategoryFilter() {
        categoryAdapter =
            NotificationFilterAdapter(requireBaseActivity(), arrayListOf()) { selectedCategory ->
                if (selectedCategory == null) {
                    if (selectedCategoryId != null) {
                        selectedCategoryId = null
                        binding.llSwipeRefreshLayout.isRefreshing = true
                        retrieveNotifications()
                    }
                } else {
                    if (selectedCategoryId != selectedCategory.category_id) {
                        selectedCategoryId = selectedCategory.category_id
                        binding.llSwipeRefreshLayout.isRefreshing = true
                        retrieveNotifications(selectedCategoryId ?: "")
                    }
                }
            }
        // Assigned after the callback is built, so filter taps only reach the callback once both
        // adapters exist.
        binding.recyclerViewSecond.addItemDecoration(VerticalDividerDecoration(requireBaseActivity()))
        binding.recyclerViewSecond.adapter = categoryAdapter
    }

    private fun initFilterButton() {
        binding.imageButton.setOnClickListener { showFilterMenu(it) }
    }

    private fun showFilterMenu(view: View) {
        ClickTracker.preventDoubleClick(view)

        // The final menu order is: delete (id 3), inserted at index 0; the inventory link (id 2);
        // then the sheet's default item. Only ids 2 and 3 have actions, so any other id does
        // nothing.
        val menuIds = arrayListOf<BaseSpinnerModel>(
            BaseSpinnerModel(2, getString(R.string.notification_inventory)),
            SpinnerBottomSheet.createDefaultItem(requireBaseActivity())
        )

        menuIds.add(0, BaseSpinnerModel(3, getString(R.string.delete)))

        SpinnerBottomSheet(
            requireBaseActivity(),
            menuIds,
            SpinnerItemClickListener { _, item ->
                when (item.id) {
                    2 -> {
                        NavigationHelper.navigate(findNavController(), LoadStateViewTypes.actionNotificationInventory())
                    }
                    3 -> {
                        setDeleteMode()
                    }
                }
            },
            R.string.message,
        ).show()
    }


    /**
     * A null argument toggles the mode, and true or false forces it. For example, from off,
     * setDeleteMode() turns it on, while setDeleteMode(false) leaves it off. Delete mode shows the
     * action card and container, hides the filter row and filter button, and disables
     * pull-to-refresh so a reload cannot run during selection.
     */
    private fun setDeleteMode(isDeleteModeEnable: Boolean? = null) {
        app.log.Logger.root.info("robin, toggleDeleteMode isDeleteModeEnable: $isDeleteModeEnable")

        // If isDeleteModeEnable is provided, use it directly; otherwise toggle the current state
        isDeleteMode = isDeleteModeEnable ?: !isDeleteMode
        allItemsSelected = false

        app.log.Logger.root.info("robin, toggleDeleteMode isDeleteModeEnable2: $isDeleteModeEnable")

        if (isDeleteMode) {
            binding.materialCard.visibility = View.VISIBLE
            binding.linearContainer.visibility = View.VISIBLE
            binding.recyclerViewSecond.visibility = View.GONE
            binding.imageButton.visibility = View.GONE
        } else {
            binding.materialCard.visibility = View.GONE
            binding.linearContainer.visibility = View.GONE
            binding.recyclerViewSecond.visibility = View.VISIBLE
            binding.imageButton.visibility = View.VISIBLE
        }
        inboxAdapter?.setDeleteMode(isDeleteMode)
        binding.llSwipeRefreshLayout.isEnabled = !isDeleteMode
    }

    /**
     * A null or empty list shows the no-pending text and hides the whole swipe layout. Because
     * pull-to-refresh is then unreachable, the list can only reappear after another load.
     */
    private fun updateEmptyState(dataList: List<NotificationInbox>?) {
        app.log.Logger.root.info("getNotificationFromDB().onChanged(), dataList.size: ${dataList?.size}")

        if (dataList.isNullOrEmpty()) {
            binding.includedLayout.textView.text =
                requireBaseActivity().getString(R.string.no_pending_notification)
            binding.includedLayout.root.visibility = View.VISIBLE
            binding.llSwipeRefreshLayout.visibility = View.GONE
        } else {
            binding.includedLayout.root.visibility = View.GONE
            binding.llSwipeRefreshLayout.visibility = View.VISIBLE
        }
    }
}
