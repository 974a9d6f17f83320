/*
 * Binds the partner account link form to LinkCalrevoAccountViewModel. Each text change and
 * checkbox toggle is pushed into the view model, and the action button starts the link. Two
 * coroutines tied to the view lifecycle collect the view model's output: uiState decides whether
 * the button is enabled, and eventFlow drives the loading indicator, the navigation and the error
 * dialogs. Both collectors are cancelled when the view is destroyed.
 */
package com.calrevo.ffts.ui.calrevo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.LoginBinding
import app.consent.TermsLinker
import app.ui.base.HiltBaseFragment
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.viewmodel.calrevo.LinkCalrevoAccountViewModel
import com.calrevo.ffts.viewmodel.calrevo.LinkCalrevoAccountViewModel.LinkAccountResult
import com.veldevex.core.model.constant.PolicyTnCType
import kotlinx.coroutines.launch

/**
 * The partner-account link from the dashboard's shortcut (CalrevoFragmentDirections' screen): the
 * partner's login and password and the terms box (its links open the policy pages) feed LinkCalrevoAccountViewModel, whose result
 * leads to the success page or an error dialog.
 */
class CalrevoFragment : HiltBaseFragment() {
    private lateinit var binding: LoginBinding
    private val viewModel: LinkCalrevoAccountViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { navController.navigateUp() }
        binding.cancelButton.setOnClickListener { navController.navigateUp() }
        // orEmpty turns a null Editable into an empty string, so the view model always receives
        // text.
        binding.emailInput.doAfterTextChanged { viewModel.updateAccountNo(it?.toString().orEmpty()) }
        binding.passwordInput.doAfterTextChanged { viewModel.updatePassword(it?.toString().orEmpty()) }
        // A link inside the terms text opens the policy page, using the value the linker passes
        // back.
        TermsLinker.bindTnCText(requireActivity(), binding.checkBox, false, PolicyTnCType.CALREVO_TNC) {
            navController.navigate(CalrevoFragmentDirections.actionToPolicyFragment(it))
        }
        binding.checkBox.setOnCheckedChangeListener { _, checked -> viewModel.updateTncChecked(checked) }
        // The button only starts the request. Its outcome arrives through eventFlow below.
        binding.actionButton.setOnClickListener { viewModel.linkCalrevoAccount() }
        viewLifecycleOwner.lifecycleScope.launch {
            // The button's enabled state follows isValidToClick on every emission.
            viewModel.uiState.collect { binding.actionButton.isEnabled = it.isValidToClick }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each event toggles the loading indicator: it is shown for Loading and hidden for
            // anything else, before the outcome is handled.
            viewModel.eventFlow.collect { result ->
                if (result is LinkAccountResult.Loading) requireBaseActivity().showLoading() else requireBaseActivity().hideLoading()
                // Success navigates with the linked account id, and Error shows its message in a
                // dialog. Any other result only hides the loading indicator.
                when (result) {
                    is LinkAccountResult.Success -> navController.navigate(CalrevoFragmentDirections.actionToCalrevoSuccess(result.accountId))
                    is LinkAccountResult.Error -> ErrorDialogHelper.showErrorDialog(requireActivity(), result.errorMessage)
                    else -> {}
                }
            }
        }
    }
}
