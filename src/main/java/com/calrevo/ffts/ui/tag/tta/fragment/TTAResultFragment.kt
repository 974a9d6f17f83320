/*
 * Shows the outcome of a toll tag account activation and offers one button back to the landing
 * screen. onCreateView must set the lateinit binding before onViewCreated reads the fragment
 * arguments into args. populateFields runs only after that and picks a success or error layout.
 * The button's click handler goes through a static helper that hands the view to ClickTracker,
 * then closes this activity and opens LandingActivity.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.LandingActivity
import app.binding.CardItemBinding12
import app.log.Logger
import ui.ClickTracker
import tta.HiltTTAResultFragment

class TTAResultFragment : HiltTTAResultFragment() {

    private lateinit var binding: CardItemBinding12
    private lateinit var args: TTAResultFragmentArgs

    companion object {
        @JvmStatic
        private fun onDoneClicked(fragment: TTAResultFragment, v: View) {
            ClickTracker.preventDoubleClick(v)
            fragment.navigateToLanding()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardItemBinding12.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args = TTAResultFragmentArgs.fromBundle(requireArguments())
        // Shows the tag ID first. A success state later replaces it with the account ID, and an
        // error state writes the tag ID again.
        binding.detailView.text = args.ttaArgument.tollTagID
        populateFields()
        val fragmentReal = this
        binding.actionButton.setOnClickListener {
            TTAResultFragment.onDoneClicked(
                fragmentReal,
                it
            )
        }
    }

    /**
     * When both email and mobile are null or empty, success is shown whatever the response says.
     * Otherwise success needs result == true. A null response, a null result or false leads to the
     * error state, so an email of "a@b" with no response shows the error.
     */
    private fun populateFields() {
        Logger.info("initUI(), args.ttaArgument.activateTollTagAccountResp: " + args.ttaArgument.activateTollTagAccountResp)
        // Without any contact details the success layout is shown regardless of the result
        if ((args.ttaArgument.mobileNumber == null || args.ttaArgument.mobileNumber!!.length == 0)
            && (args.ttaArgument.emailAddress == null || args.ttaArgument.emailAddress!!.length == 0)
        ) {
            showSuccessState()
        } else if (args.ttaArgument.activateTollTagAccountResp?.result == true) {
            showSuccessState()
        } else {
            showErrorState()
        }
    }

    private fun showErrorState() {
        // Contact and footer fields get the placeholder " -- " in the error layout.
        binding.labelView.text = " -- "
        binding.valueView.text = " -- "
        binding.footerView.text = " -- "
        binding.detailView.text = args.ttaArgument.tollTagID
        binding.imageView.setImageResource(R.drawable.ic_error_200)
        binding.statusView.text = getString(R.string.status_error)
        // The title shows the server message, which is empty text when the response or message is
        // null.
        binding.titleView.text = args.ttaArgument.activateTollTagAccountResp?.message
    }

    /**
     * Footer and detail come from the response and are empty when it is null. Each contact field
     * falls back to " -- " when it is null or empty.
     */
    private fun showSuccessState() {
        binding.footerView.text =
            args.ttaArgument.activateTollTagAccountResp?.tag_veh_class
        binding.detailView.text = args.ttaArgument.activateTollTagAccountResp?.account_id
        if (args.ttaArgument.emailAddress == null || args.ttaArgument.emailAddress!!.length == 0) {
            binding.labelView.text = " -- "
        } else {
            binding.labelView.text = args.ttaArgument.emailAddress
        }
        if (args.ttaArgument.mobileNumber == null || args.ttaArgument.mobileNumber!!.length == 0) {
            binding.valueView.text = " -- "
        } else {
            // The stored number is shown with a fixed prefix placed in front of it.
            binding.valueView.text =
                "+852 " + args.ttaArgument.mobileNumber
        }
        binding.imageView.setImageResource(R.drawable.ic_success_200)
        binding.statusView.text = getString(R.string.status_success)
        binding.titleView.text = getString(R.string.tta_success)
    }

    /**
     * The current activity is finished and LandingActivity is started, so this screen is removed
     * from the back stack.
     */
    private fun navigateToLanding() {
        val intent = Intent(requireBaseActivity(), LandingActivity::class.java)
        requireBaseActivity().finish()
        requireBaseActivity().startActivity(intent)
    }
}
