/*
 * Shows the confirmation that an account was linked, with the title formatted from the account id
 * in the nav args. Back presses are swallowed and the toolbar's navigation icon is removed. As a
 * result, the action button is the only way on. It opens phone confirmation with the promotion
 * data from the nav args and a true flag.
 */
package com.calrevo.ffts.ui.promotion

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.base.BackPressHandler
import com.calrevo.ffts.R
import app.binding.ToolbarBinding
import ui.ClickTracker
import app.promotion2.CalrevoSuccessfullyLinkedArgs
import app.ui.base.BaseFragment

class CalrevoSuccessfullyLinkedFragment : BaseFragment(), BackPressHandler {

    lateinit var binding: ToolbarBinding

    private val navArgs: CalrevoSuccessfullyLinkedArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolbarBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onBackPressed(): Boolean {
        // Consume the back press without navigating
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        // Clearing the icon removes the toolbar's own route back, which matches onBackPressed
        // swallowing the system back press.
        binding.toolbar.navigationIcon = null
        // The account id received from the login screen fills the format argument of the string
        // resource.
        binding.titleText.text = getString(R.string.you_have_successfully_linked, navArgs.calrevoAccountId)
        ClickTracker.preventDoubleClick(binding.actionButton)
        binding.actionButton.setOnClickListener { onConfirmClick() }
    }

    private fun onConfirmClick() {
        findNavController().navigate(
            CalrevoSuccessDirections.ActionsFactory.toPhoneConfirmation(
                navArgs.promotionLandingData,
                true,
            )
        )
    }
}
