/*
 * Shows a failure screen after a vehicle tag application, with a message and two buttons. The
 * message and buttons are set from a result code that is read from ApplyVehicleTagVariable loaded
 * through the application, not from fragment arguments. onCreateView inflates the button-box
 * binding, then onViewCreated fills in the views and attaches the listeners. Either button reads
 * the login state from AccountConfig and then pops the back stack to myVehicleFragment
 * inclusively. The member and guest paths perform the same pop.
 */
package com.calrevo.ffts.ui.applyvehicletag.applytagresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.IncludeButtonBoxLargeButtonBinding
import app.log.Logger
import app.ui.base.BackPressHandler
import app.ui.base.BaseFragment
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.payment.model.constant.SimplePaymentResult
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import ui.ClickTracker

class ApplyVehicleTagApplicationFailFragment : BaseFragment(), BackPressHandler {

    /**
     * This is assigned in onCreateView, and every other method reads it. Touching it before
     * inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: IncludeButtonBoxLargeButtonBinding

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.root.info("ApplyVehicleTagApplicationResultFragment onCreateView")
        binding = IncludeButtonBoxLargeButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.root.info("ApplyVehicleTagApplicationResultFragment onViewCreated")

        Logger.root.info("payment_result: ${SimplePaymentResult.SUCCESS.desc}")

        updateResultViews()

        // The negative button calls onActionButtonClick and the positive button calls
        // onSecondaryButtonClick. Only the positive button's label changes with the result code,
        // not its destination.
        binding.negative.setOnClickListener {
            onActionButtonClick(it)
        }
        binding.positive.setOnClickListener {
            onSecondaryButtonClick(it)
        }
    }

    private fun updateResultViews() {
        // If load returns null, the result code is null and falls into the else branch. For
        // example, a code of 2 shows both buttons with the refund-details text. A code of 3 shows
        // only the positive button. A null code, or any other value such as 1, shows both buttons
        // with the home-screen text.
        val rootVar: ApplyVehicleTagVariable? = ApplyVehicleTagVariable.load(MainApplication.application)
        val feedbackResultCode: Int? = rootVar?.getResultCode()

        when (feedbackResultCode) {
            // Hiding the negative button leaves the positive button as the only way off this
            // screen apart from back handling.
            3 -> {
                binding.negative.setVisibility(View.GONE)
                binding.positive.setText(getString(R.string.web_view_back_btn_load_str493))
                // Every branch builds the message the same way: the shared title string, a single
                // space, then the detail string for that case.
                binding.message.setText(requireContext().getString(R.string.ApplyVTTResultTagTransferToPoliceDetails_maintitle2) + " " + requireContext().getString(R.string.duplicate_plate_msg_en))
            }
            2 -> {
                binding.negative.setVisibility(View.VISIBLE)
                binding.positive.setText(getString(R.string.DepositPaymentRefundDetails_btn2txt2))
                binding.message.setText(requireContext().getString(R.string.ApplyVTTResultTagTransferToPoliceDetails_maintitle2) + " " + requireContext().getString(R.string.ApplyVTTResultTagTransferToPoliceWarningDetails_subtxt_1))
            }

            else -> {
                binding.negative.setVisibility(View.VISIBLE)
                binding.positive.setText(getString(R.string.subtxt_homescreen))
                binding.message.setText(requireContext().getString(R.string.ApplyVTTResultTagTransferToPoliceDetails_maintitle2) + " " + requireContext().getString(R.string.ApplyVTTResultTagTransferToPoliceDetails_subtxt_1))
            }
        }
    }

    private fun navigateToHomeAsMember() {
        // Because inclusive is true, myVehicleFragment itself is popped along with everything
        // above it. If it is not on the back stack, nothing is popped.
        findNavController().popBackStack(
            R.id.myVehicleFragment,
            true,
        )
    }

    /**
     * This makes the same call as navigateToHomeAsMember, so guests return to the same destination
     * as members.
     */
    private fun navigateToHomeAsGuest() {
        findNavController().popBackStack(
            R.id.myVehicleFragment,
            true,
        )
    }

    private fun onActionButtonClick(view: View?) {
        ClickTracker.preventDoubleClick(view)

        val account = AccountConfig.load(requireContext())
        // A null account counts as logged out because of the comparison with true.
        val isLoggedIn = account?.isLoggedIn() == true
        Logger.root.info("ApplyVehicleTagApplicationResultFragment.isLoggedIn: $isLoggedIn")

        if (isLoggedIn) {
            navigateToHomeAsMember()
        } else {
            navigateToHomeAsGuest()
        }
    }

    /**
     * Apart from the view passed in, this behaves the same as onActionButtonClick: it logs the
     * login state and then pops to myVehicleFragment.
     */
    private fun onSecondaryButtonClick(view: View?) {
        ClickTracker.preventDoubleClick(view)

        val account = AccountConfig.load(requireContext())
        val isLoggedIn = account?.isLoggedIn() == true
        Logger.root.info("ApplyVehicleTagApplicationResultFragment.isLoggedIn: $isLoggedIn")

        if (isLoggedIn) {
            navigateToHomeAsMember()
        } else {
            navigateToHomeAsGuest()
        }
    }
}
