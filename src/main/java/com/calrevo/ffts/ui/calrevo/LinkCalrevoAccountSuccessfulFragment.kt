/*
 * Shows a confirmation that names the linked account, taking the account id from its navigation
 * arguments, and offers one button that leaves the flow. Back presses are answered with true and
 * the toolbar's navigation icon is removed, so the button is the only visible way out of the
 * screen.
 */
package com.calrevo.ffts.ui.calrevo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calrevo.ffts.R
import app.binding.ToolbarBinding
import app.ui.base.BackPressHandler
import screens.LinkAutotollAccountSuccessfulFragmentArgs
import app.ui.base.BaseFragment
import ui.ClickTracker

class LinkCalrevoAccountSuccessfulFragment : BaseFragment(), BackPressHandler {

    //region private variable
    private val navArgs by navArgs<LinkAutotollAccountSuccessfulFragmentArgs>()

    //region public variable
    lateinit var binding: ToolbarBinding
    //endregion

    //region override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ToolbarBinding.inflate(layoutInflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)

        // Runs after setupToolbar so that any icon set by that call is cleared again.
        binding.toolbar.navigationIcon = null

        // The account id fills the placeholder in the string resource. Reading navArgs here fails
        // if the screen was opened without a calrevoAccountId argument.
        binding.titleText.text = getString(R.string.msg_link_calrevo_account_done, navArgs.calrevoAccountId)

        ClickTracker.preventDoubleClick(binding.actionButton)
        binding.actionButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    override fun onBackPressed(): Boolean {
        // disable goback to prev level
        return true
    }
    //endregion

    //region event
    private fun onConfirmClick(v : View) {
        // Because inclusive is true, this pops everything up to and including homeFragment. If
        // homeFragment is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.homeFragment, true)
    }
    //endregion
}
