/*
 * Shows the notification items for one notification method as a checkable list and saves changes
 * to them through a view model that is shared across the activity. Settings are reloaded on every
 * resume, passed to the adapter, and then used to set the select-all or remove-all button label.
 * Toggling a single row, or pressing the button, sends the affected item IDs to
 * saveNotificationSettings. On success, the fragment calls onResume again, so a fresh load follows
 * each save. The shared displayDataHolder supplies the method ID and the title, and the IDs used
 * by the button come from NotificationSettingSharPre.
 */
package com.calrevo.ffts.ui.setting.notification

import notification.adapter.NotificationPushEditAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.inbox.data.NotificationSettingSharPre
import com.calrevo.ffts.model.remote.inbox.data.NotificationsEditSettingData
import com.calrevo.ffts.service.remote.Resource
import databinding.NotificationsPushEditBinding
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger
import app.recycler.HorizontalDividerDecoration
import ui.ClickTracker

class NotificationsPushEditFragment : BaseFragment() {

    /**
     * Scoped to the activity, so displayDataHolder and the stored preferences outlive this
     * fragment and are shared with the other notification screens.
     */
    private val viewModel: NotificationPushEditViewModel by activityViewModels()
    /**
     * Created in onViewCreated, which runs before onResume, so updateMethodList can use it once
     * loaded data arrives.
     */
    private lateinit var adapter: NotificationPushEditAdapter
    private lateinit var binding: NotificationsPushEditBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificationsPushEditBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and also when a save succeeds, so the list always reflects the
        // server's latest state after a change.
        viewModel.loadNotificationSettings(this, object : DataCallback<ArrayList<NotificationsEditSettingData>?> {
            override fun onData(data: ArrayList<NotificationsEditSettingData>?) {
                // A null result becomes an empty list, which clears the adapter instead of leaving
                // old rows on screen.
                updateMethodList(data ?: ArrayList())
                // Hides the loading indicator that the LOADING status in updateNotificationSetting
                // showed before this reload.
                requireBaseActivity().hideLoading()
            }
        })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        navController = findNavController()
        adapter = NotificationPushEditAdapter(requireBaseActivity(), viewModel,
            { buttonView, isChecked -> onItemChecked(buttonView, isChecked) },
            findNavController()
        )
        observeData()
        binding.recyclerView.addItemDecoration(HorizontalDividerDecoration(requireBaseActivity(), includeLast = true))
        binding.recyclerView.adapter = adapter
        binding.button.setOnClickListener { onToggleClick(it) }
    }

    private fun onItemChecked(buttonView: CompoundButton, isChecked: Boolean) {

        val idRequestList = arrayListOf<Int>()
        // Relies on the adapter putting the row's NotificationsEditSettingData in the button's
        // tag; a missing tag or a null notify_item_id throws here.
        val data = buttonView.tag as NotificationsEditSettingData
        idRequestList.add(
            data.notify_item_id!!
        )
        // Sends a one-element list, so only this item is switched to the new checked state.
        updateNotificationSetting(idRequestList, isChecked)

    }

    private fun onToggleClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // The count is only logged and does not affect the request.
        val count = adapter.itemCount
        Logger.debug("NotificationPushEditFragment; $count")
        val sharedPref = NotificationSettingSharPre.load(requireBaseActivity())
        // IDs come from the saved preferences, not from the adapter's rows; when they are null or
        // empty, pressing the button does nothing.
        val idRequestList = sharedPref?.notificationsMethodSave
        if (!idRequestList.isNullOrEmpty()) {
            // The current label picks the direction: a "select all" label sends true, and any
            // other label, such as "remove all", sends false.
            if (binding.button.text == getString(R.string.select_all)) {
                updateNotificationSetting(idRequestList, true)
            } else {
                updateNotificationSetting(idRequestList, false)
            }

        }
    }


    private fun observeData() {
        viewModel.displayDataHolder.observe(viewLifecycleOwner) { holder ->
            updateToolbarTitle()
        }
    }


    private fun updateMethodList(methodSendID: ArrayList<NotificationsEditSettingData>) {
        // The stored methods and the method ID, which falls back to 0 when no holder is set, let
        // the adapter decide each row's checked state.
        var methods = viewModel.notificationSettingSharPre?.notificationMethod
        val holder =
            viewModel.displayDataHolder.getValue()
        val methodID = holder?.methodID ?: 0
        adapter.setData(methodSendID, methods, methodID)
        // Set again after every load, so the label compared in onToggleClick matches the data that
        // was just shown.
        updateButtonText()
    }


    /**
     * Each call adds a new observer to the LiveData it returns, and that observer stays active as
     * long as the view lifecycle does.
     */
    private fun updateNotificationSetting(idRequestList: ArrayList<Int>, selectAll: Boolean) {
        // Observes with the view's lifecycle, so each call attaches a new observer to the
        // returned LiveData.
        viewModel.saveNotificationSettings(idRequestList, selectAll)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        requireBaseActivity().showLoading()
                    }
                    Resource.Status.SUCCESS -> {
                        // Loading stays visible here, since the reload started by onResume hides it once
                        // fresh data arrives.
                        onResume()
                    }

                    Resource.Status.ERROR -> {
                        // On failure the list is not reloaded, so rows keep whatever state they
                        // showed before the error dialog.
                        requireBaseActivity().hideLoading()
                        ErrorDialogHelper.showError(
                            requireBaseActivity(),
                            resource.message
                        )
                    }

                    else -> {}
                }
            }
    }

    private fun updateToolbarTitle() {
        val holder =
            viewModel.displayDataHolder.getValue()
        // Falls back to an empty title when there is no holder or no methodDisplay.
        val methodDetails = holder?.methodDisplay ?: ""
        binding.toolbar.title = methodDetails
        binding.methodText.text = methodDetails
    }


    private fun updateButtonText() {
        // The label flips to "remove all" only when the adapter reports that every row is
        // selected.
        if (adapter.isSelectedMethodForAll()) {
            binding.button.text = getString(R.string.remove_all)
        } else {
            binding.button.text = getString(R.string.select_all)
        }
    }

    private fun onNavigationClick(view: View) {
        // Clears the method display in the shared view model before leaving, because that view
        // model outlives this fragment.
        viewModel.clearMethodDisplay()
        findNavController().navigateUp()
    }
}
