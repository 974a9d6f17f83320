/*
 * Shows the account's toll tag details and its vehicle class name. After the view is created, it
 * sends one class-tag request built from the stored account id and a cipher payload. The response
 * fills the tag id, status and activation time, and then the vehicle class list is fetched so the
 * matching class name can be shown. Loading results show the host activity's spinner, and any
 * other non-success status hides it and opens an error dialog. The binding is set in onCreateView,
 * which runs before onViewCreated uses it.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.ListDetailBinding2
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.tolltag.RequestClassTagDetailReq
import com.calrevo.ffts.model.remote.tolltag.RequestClassTagDetailResp
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.TollTagManagementViewModel
import language.LanguageHelper
import ui.ClickTracker

class ClassTagDetailFragment : ClassTagDetailFragmentBase() {

    /**
     * viewModels() scopes this view model to the fragment, so it lives and is cleared with it.
     */
    private val viewModel : TollTagManagementViewModel by viewModels()

    private lateinit var binding : ListDetailBinding2

    /**
     * This is set only by the list observer when an id matches, which is why the observer checks
     * isInitialized before reading it.
     */
    lateinit var selectedVehicleClass : VehicleClassLisItem

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        }

        binding.headerText.setOnClickListener {
            onConfirmClicked(it)
        }

        setupActionBar(binding.toolbar)

        // This runs on every view creation, and each run attaches a fresh observer tied to
        // viewLifecycleOwner.
        requestClassTagDetail()

    }

    private fun onBackClicked(view: View) {
        navController.popBackStack()
    }

    private fun onConfirmClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        navController.popBackStack()
    }

    private fun requestClassTagDetail() {

        val sessionCipher = SessionCipher()
        val config = AccountConfig.load(MainApplication.application)
        // When there is no saved config, the request still goes out, with an empty account id.
        val account_id = config?.account_id ?: ""

        val e_Data = sessionCipher.buildKeyExchangePayload()
        
        val request = RequestClassTagDetailReq(account_id, e_Data)
        viewModel.requestClassTagDetail(request).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    bindTagDetail(resource.data)
                    // A null response or class becomes -1, which is looked up as the string "-1",
                    // so only a list item whose id prints as "-1" can match.
                    val veh_class = resource.data?.veh_class ?: -1
                    fetchVehicleClass(veh_class.toString())
                }
                Resource.Status.LOADING -> {
                    act.showLoading()
                }
                else -> {
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, resource.message)
                }
            }
        }

    }

    /**
     * Retrieval starts before the observers attach, and the class id is carried as a string for
     * comparison with each item's id.
     */
    private fun fetchVehicleClass(veh_class: String) {

        viewModel.retrieveVehicleClass(act, viewLifecycleOwner)

        observeVehicleClassList(veh_class)

    }

    private fun bindTagDetail(data: RequestClassTagDetailResp?) {

        with(binding) {

            labelEight.text = data?.tag_id ?: ""

            val status = data?.status_display
            // A null or empty status both leave the label blank.
            labelThree.text = if(!status.isNullOrEmpty()) data?.status_display else ""

            val tagActivatedDate = data?.tag_activation_date?.toString() ?: ""
            if(tagActivatedDate.isNotEmpty()) {
                // The last three characters of the timestamp are cut off
                if (tagActivatedDate.contains("T")) {
                    val date = tagActivatedDate.substring(0, tagActivatedDate.length - 3)
                    // With ignoreCase set, every T or t becomes a space; for example, "abcT12345"
                    // is cut to "abcT12" and then shown as "abc 12".
                    val formattedDate = date.replace("T", " ", true)
                    labelSix.text = formattedDate
                } else {
                    val date = tagActivatedDate.substring(0, tagActivatedDate.length - 3)
                    labelSix.text = date
                }
            } else labelSix.text = "-"

        }

    }

    private fun observeVehicleClassList(vehicle_class_id: String) {
        // The view model's loading flag drives the activity spinner while the class list loads.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) {
                act.showLoading()
            } else {
                act.hideLoading()
            }
        })

        viewModel.vehicleClassListLiveData.observe(viewLifecycleOwner, Observer { vehicle_class_list ->

            // Pick the class whose id matches the tag's vehicle class
            for(vehicle_class in vehicle_class_list) {

                val vehicle_class_id_fetch = vehicle_class.ti_veh_class_id.toString()

                // If several items share the id, the last one in the list wins.
                if(vehicle_class_id == vehicle_class_id_fetch) {
                    selectedVehicleClass = vehicle_class
                }

            }

            // When nothing matched, the label keeps whatever text it already had.
            if (!::selectedVehicleClass.isInitialized) return@Observer

            // The languages "sc" and "tc" use the Chinese class name, and any other value uses
            // vc_veh_class.
            when (LanguageHelper.getLanguage(act)) {
                "sc", "tc" -> {
                    binding.labelTen.text = selectedVehicleClass.vc_veh_class_chi
                }
                else -> {
                    binding.labelTen.text = selectedVehicleClass.vc_veh_class
                }
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view is not attached to the container here, because the fragment attaches the
        // returned root itself.
        binding = ListDetailBinding2.inflate(inflater, container, false)
        return binding.root

    }

}
