/*
 * Shows a bottom sheet that lets the user rename one vehicle group, identified by currentGroupId.
 * The init block inflates the layout, clears the sheet background and fills in the current name,
 * and show() displays it. A click on save trims and checks the input, then sends an amend request
 * through the view model. The request's LiveData is observed on the fragment's view lifecycle. Its
 * result goes to the loading listener, then the name callback and then the filter-changed
 * listener.
 */
package com.calrevo.ffts.ui.myvehicle.fragment.group

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.binding.ContentLayoutBinding
import callback.DataCallback
import callback.FilterChangedListener
import app.log.Logger
import app.ui.base.BaseFragment
import app.ui.dialog.ErrorDialogHelper
import display.EdgeToEdgeHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import com.calrevo.ffts.model.remote.vehicle.AmendVehicleGroupReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.ClickTracker
import web.LoadingEventListener

class EditGroupDialog (
    private val fragment: BaseFragment,
    private val viewModel: VehicleGroupViewModel,
    private val currentGroupId: String,
    private val currentVehicleGroup: VehicleGroup,
    private val onLoadingEventListener: LoadingEventListener,
    private val onDataUpdateListener: FilterChangedListener,
    private val onUpdateGroupName: DataCallback<String>,
) {
    /**
     * This is built in the property initializer, which runs before init, so init can set its
     * content view.
     */
    private val dialog: BottomSheetDialog = BottomSheetDialog(fragment.requireBaseActivity(),R.style.CustomRoundBottomSheetDialogTheme)
    private val binding: ContentLayoutBinding

    init {
        val inflater = LayoutInflater.from(fragment.requireBaseActivity())
        binding = ContentLayoutBinding.inflate(inflater, null, false)
        dialog.setContentView(binding.root)
        dialog.setDismissWithAnimation(true)


        EdgeToEdgeHelper(fragment.requireBaseActivity()).applyTo(dialog.window)

        // design_bottom_sheet is the Material container that holds the content. The safe calls
        // skip the background and panel setup if the lookup returns null.
        val d = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        d?.setBackgroundColor(Color.TRANSPARENT)
        val bottomSheet = d?.findViewById<LinearLayout>(R.id.parentPanel)

        // A tap on the panel outside the input hides the keyboard for the tapped view.
        bottomSheet?.setOnClickListener {
            hideKeyboard(it)

        }

        // Close
        binding.closeButton.setOnClickListener {
            dismissDialog(it)
        }


        // Save
        binding.title.setOnClickListener {
            onSaveClicked(it)
        }

        binding.title.text = fragment.getString(R.string.edit_group_title)
        binding.subtitle.text = fragment.getString(R.string.amend_vehicle_group)
        // A null or empty group name becomes an empty field.
        binding.input.setText(
            if (currentVehicleGroup.groupName.isNullOrEmpty())
                "" else currentVehicleGroup.groupName)
    }

    private fun hideKeyboard(v: View) {
        fragment.requireBaseActivity().hideKeyBoard(v)
    }

    private fun dismissDialog(v: View) {
        dialog.dismiss()
    }

    private fun onSaveClicked(v: View) {
        ClickTracker.preventDoubleClick(v)
        submitGroupName()
    }

    /**
     * remark defaults to empty, and the only call here passes none, so these requests send an
     * empty remark.
     */
    private fun amendGroup(
        view: BottomSheetDialog,
        groupName: String,
        remark: String = "") {

        Logger.info("amendGroup(), groupName:$groupName, remark: $remark")

        val sessionCipher = SessionCipher()


        val savedUser = AccountConfig.load(MainApplication.application)
        // With no saved account, the request is still sent, with an empty account id.
        val account_id = savedUser?.account_id ?: ""
        // A new SessionCipher is created for each request, so each payload comes from its own
        // instance.
        val exchange = sessionCipher.buildKeyExchangePayload()

        val req = AmendVehicleGroupReq(
            account_id,
            exchange,
            currentGroupId,
            groupName,
            remark
        )

        // Each save click calls amendVehicleGroup again and adds another observer. Updates stop
        // when the fragment's view is destroyed.
        viewModel.amendVehicleGroup(req).observe(fragment.viewLifecycleOwner) { result ->
            when(result.status){
                Resource.Status.LOADING -> {
                    onLoadingEventListener.showLoading()
                }
                // The new name is passed on before the sheet closes, and the filter listener runs
                // last.
                Resource.Status.SUCCESS -> {
                    onUpdateGroupName.onData(groupName)
                    view.dismiss()
                    onDataUpdateListener.onFilterChanged()
                }
                else -> {
                    view.dismiss()
                    onLoadingEventListener.hideLoading()
                    ErrorDialogHelper.show(fragment.requireBaseActivity(), result.message)
                }
            }
        }
    }

    private fun submitGroupName() {
        // For example, input "  Fleet A " becomes "Fleet A". Input of only spaces becomes empty
        // and is rejected below.
        val raw = binding.input.text?.trim()
        if (raw.isNullOrEmpty()) {
            binding.groupLayout.error = fragment.getString(R.string.group_name_cannot_be_empty)
            return
        }

        // clear error if previously shown
        binding.groupLayout.error = ""

        // The dialog is passed in so the observer can dismiss it when the request finishes.
        amendGroup(view = dialog, groupName = raw.toString())
    }

    /**
     * Can be called again after a dismiss; the same sheet returns with whatever text the input
     * still holds.
     */
    fun show() {
        Logger.info("AddGroupDialog.show()")
        dialog.show()
    }
}
