/*
 * Shows a settings screen for a virtual account and its linked vehicle. Its text fields are filled
 * from view-model LiveData, and after a confirmation dialog the user can ask the view model to
 * disassociate the vehicle. onViewCreated wires everything in a fixed order: observers, then the
 * toolbar setup that also requests the account summary, then the click listeners. A finished
 * disassociation is reported in a custom snackbar pinned to the top. Back navigation falls back to
 * setting the nav_home graph when navigateUp throws.
 */
package com.calrevo.ffts.ui.setting.preference

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.ItemImageButtonBinding
import app.binding.ScreenBinding
import app.injection.HiltPreferenceVirtualFragment
import app.log.Logger
import app.ui.base.BackPressHandler
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import ui.ClickTracker
import ui.NavigationHelper
import com.calrevo.ffts.R
import com.google.android.material.snackbar.Snackbar

class PreferenceVirtualFragment : HiltPreferenceVirtualFragment(), BackPressHandler {

    /**
     * viewModels scopes the view model to this fragment, so its state outlives configuration
     * changes for as long as the fragment exists.
     */
    private val viewModel by viewModels<PreferenceVirtualViewModel>()

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : ScreenBinding

    private fun setupClickListeners() {
        binding.primaryButton.setOnClickListener ( View.OnClickListener { startResetVirtualAccountAndVehicleConfig(it) } )
        binding.toolbar.setNavigationOnClickListener ( View.OnClickListener { navigateUp(it) } )
        binding.secondaryButton.setOnClickListener ( View.OnClickListener { navigateToChangeSettings(it) } )
    }

    /**
     * Only shows the confirmation dialog. The disassociation itself runs in
     * resetVirtualAccountAndVehicleConfig, which is passed as the dialog callback.
     */
    private fun startResetVirtualAccountAndVehicleConfig(v : View) {
        ClickTracker.preventDoubleClick(v)

        DialogHelper.showDialog (
            requireContext (),
            null,
            getString(R.string.preferences_virtual_account_config_reset_question),
            ::resetVirtualAccountAndVehicleConfig,
            R.string.positive_answer,
            true,
        )
    }

    private fun resetVirtualAccountAndVehicleConfig(v : View) {
        ClickTracker.preventDoubleClick(v)
        // The outcome is not returned here; it arrives through the disassociateResult and error
        // observers registered in observeViewModel.
        viewModel.rovDisassociateVehicle(viewLifecycleOwner)
    }

    private fun navigateUp(v : View) {
        ClickTracker.preventDoubleClick(v)
        onBackPressed()
    }

    private fun navigateToChangeSettings(v : View) {
        ClickTracker.preventDoubleClick(v)
        NavigationHelper.navigateSafely(findNavController(), PreferenceSingleVirtualDirections.actionToChangeSettings())
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so each is dropped when the view is destroyed
     * and registered afresh on the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.loadingState
            .observe(viewLifecycleOwner) { state ->
                if ( state ) act.showLoading() else act.hideLoading()
            }
        viewModel.error
            .observe(viewLifecycleOwner) { res ->
                ErrorDialogHelper.showError(act, res)
            }
        viewModel.associatedAccount
            .observe(viewLifecycleOwner) { account ->
                binding.valueView.text = account
            }
        viewModel.associatedAccountDisplayName
            .observe(viewLifecycleOwner) { accountDisplayName ->
                binding.subtitleView.text = accountDisplayName
            }
        viewModel.vrm
            .observe(viewLifecycleOwner) { vrm ->
                binding.labelView.text = vrm
            }
        viewModel.vehicleClass
            .observe(viewLifecycleOwner) { vehicleClass ->
                binding.hintView.text = vehicleClass
            }
        // The emitted value is ignored, so any emission shows the done message.
        viewModel.disassociateResult
            .observe(viewLifecycleOwner) { _ ->
                createSnackbar(binding.snackbarContainer, getString(R.string.disassociate_virtual_account_vehicle_done))
            }
        // When flag is true, the reset button and both compat views are shown and detailView is
        // hidden; when it is false, the reverse applies.
        viewModel.hasAssociatedAccount
            .observe(viewLifecycleOwner) { flag ->
                binding.apply {
                    primaryButton.visibility = if ( flag ) View.VISIBLE else View.GONE
                    firstCompat.visibility =  if ( flag) View.VISIBLE else View.GONE
                    secondCompat.visibility =  if ( flag) View.VISIBLE else View.GONE
                    detailView.visibility = if ( flag) View.GONE else View.VISIBLE
                }

            }
    }

    /**
     * Builds a snackbar with empty text and strips its default children. It then inserts the
     * item_image_button layout at index 0, so the message and close button come from that layout.
     */
    private fun createSnackbar(layout: CoordinatorLayout, text: String): Snackbar {
        val snackbar = Snackbar.make(layout, "", Snackbar.LENGTH_LONG)
        val params = (snackbar.view.layoutParams as? CoordinatorLayout.LayoutParams)
        snackbar.let {
            it.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.accent_color))
            // params is null when the snackbar view does not carry CoordinatorLayout params, and
            // then gravity and margins stay as Snackbar set them.
            params?.gravity = Gravity.TOP
            params?.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                params.bottomMargin
            )
            (it.view as ViewGroup).removeAllViews()

            val binding = ItemImageButtonBinding.bind(View.inflate(requireContext(),
                R.layout.item_image_button, null))
            (it.view as ViewGroup).addView(binding.root, 0)
            it.view.elevation = 0F
            binding.label.text = text
            binding.closeButton.setOnClickListener {
                snackbar.dismiss()
            }
            it.show()
        }
        return snackbar
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    private fun setupToolbar() {
        setupToolbar(binding.toolbar)
        // Besides configuring the toolbar, this starts loading the account summary, tied to the
        // view lifecycle.
        viewModel.retrieveAccountSummary(viewLifecycleOwner)
    }

    /**
     * Always returns true, so the back press is reported as handled even when navigateUp throws
     * and the graph is reset to nav_home instead.
     */
    override fun onBackPressed(): Boolean {
        try {
            navController.navigateUp()
        } catch (e : Exception) {
            Logger.root.error(e)
            navController.setGraph( R.id.nav_home )
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before setupToolbar requests the account summary and before any
        // click can trigger a disassociation.
        observeViewModel()
        setupToolbar()
        setupClickListeners()
    }
}
