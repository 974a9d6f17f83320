/*
 * Collects identity details and three consent checkboxes for a promotion flow, verifies them
 * through the view model, then picks the next screen from the credit cards in the navigation
 * arguments. Text watchers, checkbox listeners and the two row click handlers all call
 * updateConfirmButton, which alone decides whether the confirm button is enabled. A confirm click
 * sends the main input plus the document number of the checked radio to verifyIdentity; the other
 * document number goes as an empty string. The result's loading, success and error states drive
 * the activity's progress indicator, onward navigation or an error dialog.
 */
package com.calrevo.ffts.ui.promotion

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.ActionOnlyNavDirections
import app.ui.base.HiltBaseFragment
import app.promotion2.PromotionTermsDsvaArgs
import app.binding.SettingsFormBinding4
import app.consent.TermsLinker
import callback.DataCallback
import app.ui.dialog.ErrorDialogHelper
import ui.ClickTracker
import ui.NavigationHelper
import viewmodel.IdentityCheckViewModel
import com.calrevo.ffts.R
import com.calrevo.ffts.service.remote.Resource
import com.veldevex.core.model.constant.PolicyTnCType

class PromotionTermsDSVAFragment : HiltBaseFragment() {
    /**
     * Set in onCreateView; any use before inflation throws, so every listener is attached only
     * after it exists.
     */
    private lateinit var binding: SettingsFormBinding4
    private val viewModel: IdentityCheckViewModel by viewModels()
    /**
     * Supplies promotionLandingData, which is passed on to every next screen and whose card list
     * picks the route after verification.
     */
    private val navArgs: PromotionTermsDsvaArgs by navArgs()

    /**
     * Returns the company registration number only while firstRadio is checked, otherwise an empty
     * string, so verifyIdentity gets one filled document field.
     */
    private fun getDocumentNoIfUnchecked(): String {
        return if (binding.firstRadio.isChecked) {
            binding.txtCompanyRegNo.text.toString()
        } else {
            ""
        }
    }

    /**
     * Mirrors the method above for secondRadio and secondInputText; as the rows keep exactly one
     * radio checked, at most one of the two is non-empty.
     */
    private fun getDocumentNoIfChecked(): String {
        return if (binding.secondRadio.isChecked) {
            binding.secondInputText.text.toString()
        } else {
            ""
        }
    }

    private fun navigateToCreditCardSelection() {
        // A null list is treated as empty, so it leads to the error dialog rather than a crash.
        val cards = navArgs.promotionLandingData.creditCardList.orEmpty()
        if (cards.isEmpty()) {
            ErrorDialogHelper.show(requireBaseActivity(), getString(R.string.text_something_not_work))
        } else if (cards.size > 1) {
            findNavController().navigate(
                PromotionTermsDsvaFragmentDirections.toCardSelectionFragment(
                    navArgs.promotionLandingData,
                    true
                )
            )
        } else {
            // Reached with exactly one card, so first() always has a card to return.
            findNavController().navigate(
                PromotionTermsDsvaFragmentDirections.toPhoneConfirmationFragment(
                    navArgs.promotionLandingData,
                    cards.first(),
                    true
                )
            )
        }
    }

    private fun createInactiveDsvaAccount() {
        // Sends three values in this order: main input, the secondRadio document, then the
        // firstRadio document.
        val updateResult = viewModel.verifyIdentity(
            binding.inputText.text.toString(),
            getDocumentNoIfChecked(),
            getDocumentNoIfUnchecked()
        )
        // Tied to the view lifecycle, so updates stop once the view is destroyed; showLoading on
        // LOADING is balanced by hideLoading in both end states.
        updateResult.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    navigateToCreditCardSelection()
                }

                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    // Uses the server message when present and falls back to the generic text
                    // otherwise.
                    val message = resource.message ?: getString(R.string.text_something_not_work)
                    ErrorDialogHelper.show(requireBaseActivity(), message)
                }

                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                else -> {}
            }
        }
    }

    private fun updateConfirmButton() {
        // Enabled only when all three checkboxes are checked, the main input is not blank and the
        // chosen document field passes its check; any failed step yields false.
        binding.firstButton.isEnabled = if (binding.thirdCheckBox.isChecked && binding.secondCheckBox.isChecked && binding.firstCheckBox.isChecked) {
            if (binding.inputText.text.isNullOrBlank()) {
                false
            } else {
                // The second document needs at least four characters: "123" disables the button,
                // "1234" enables it, and a null text counts as length 0.
                if (binding.secondRadio.isChecked) {
                    (binding.secondInputText.text?.length ?: 0) >= 4
                } else {
                    // The company number only has to be non-blank, so a single non-space character
                    // is enough.
                    binding.txtCompanyRegNo.text.isNullOrBlank().not()
                }
            }
        } else {
            false
        }
    }

    private fun setupTermsLinks() {
        // Both labels route their link taps to the same policy screen, passing the type that was
        // tapped.
        TermsLinker.bindTnCText(
            requireActivity(),
            binding.labelOne,
            false,
            PolicyTnCType.TERMS_PP,
            object : DataCallback<PolicyTnCType> {
                override fun onData(data: PolicyTnCType) {
                    findNavController().navigate(PromotionTermsDsvaFragmentDirections.toPolicyFragment(data))
                }
            })
        TermsLinker.bindTnCText(
            requireActivity(),
            binding.labelTwo,
            false,
            PolicyTnCType.TERMS_AUTO_TOP_UP,
            object : DataCallback<PolicyTnCType> {
                override fun onData(data: PolicyTnCType) {
                    findNavController().navigate(PromotionTermsDsvaFragmentDirections.toPolicyFragment(data))
                }
            })
    }

    // ==================== Lifecycle ====================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the root is returned as this fragment's view.
        binding = SettingsFormBinding4.inflate(layoutInflater)
        // Runs here because it needs binding, which exists only after the line above.
        setupTermsLinks()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.secondButton.setOnClickListener {
            // Opens the change_email destination through the shared helper rather than this
            // fragment's generated directions.
            NavigationHelper.navigate(findNavController(), ActionOnlyNavDirections(R.id.change_email))
        }

        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })

        // Selecting the second row shows firstConstraintLayout and hides firstGroup; both radios
        // are set explicitly so exactly one stays checked, then the button state is recomputed for
        // the newly required field.
        binding.secondConstraintLayout.setOnClickListener {
            binding.firstConstraintLayout.visibility = View.VISIBLE
            binding.firstGroup.visibility = View.GONE
            binding.secondRadio.isChecked = true
            binding.firstRadio.isChecked = false
            updateConfirmButton()
        }
        // Reverse of the handler above: hides firstConstraintLayout, shows firstGroup and switches
        // the requirement to the company number.
        binding.linearRow.setOnClickListener {
            binding.firstConstraintLayout.visibility = View.GONE
            binding.firstGroup.visibility = View.VISIBLE
            binding.secondRadio.isChecked = false
            binding.firstRadio.isChecked = true
            updateConfirmButton()
        }
        binding.secondInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })
        binding.txtCompanyRegNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })

        // Any checkbox change rechecks all three, since unchecking one must disable the button
        // again.
        binding.thirdCheckBox.setOnCheckedChangeListener { _, _ -> updateConfirmButton() }
        binding.secondCheckBox.setOnCheckedChangeListener { _, _ -> updateConfirmButton() }
        binding.firstCheckBox.setOnCheckedChangeListener { _, _ -> updateConfirmButton() }

        // Applied before the click listener is set, guarding against repeated taps starting
        // several verifications.
        ClickTracker.preventDoubleClick(binding.firstButton)
        binding.firstButton.setOnClickListener {
            createInactiveDsvaAccount()
        }
    }
}
