/*
 * Shows the outcome of adding a vehicle tag or a vehicle group, chosen by the result navigation
 * argument, and offers the follow-up navigation. onCreateView inflates the binding, and
 * onViewCreated reads the args before bindResult fills in the image, texts and button visibility
 * and then attaches the click listeners. The two success cases record true in
 * TempAccountPopupConfig. Any other result records false and shows an error message picked from
 * the association response code that MyVehicleVariable has stored. The retry path sets
 * ApplyVehicleTagVariable's process to tag management before navigating.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.MainProcessCode
import com.calrevo.ffts.model.local.TempAccountPopupConfig
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.myvehicle.MyVehicleVariable
import app.binding.CardItemBinding9
import ui.ClickTracker
import ui.NavigationHelper

class AddVehicleTagResultFragment : AddVehicleTagResultFragmentBase() {
    private lateinit var args: AddVehicleTagResultFragmentArgs
    /**
     * Captured once, when the fragment instance is constructed.
     */
    private val application = MainApplication.application
    private lateinit var binding: CardItemBinding9

    private fun bindResult() {
        // Matching here ignores case, so "Success" selects the first branch. bindClickListeners
        // compares args.result exactly, so such a value takes the retry branch there.
        when (args.result.lowercase()) {
            "success" -> {
                TempAccountPopupConfig().save(true)

                binding.imageView.setImageResource(R.drawable.img_process_check_circle)
                binding.footerButton.visibility = View.GONE
                binding.priceText.text = getString(R.string.vehicle_list_success)
                binding.dateText.text = getString(R.string.dual_eTag_success_message)
            }
            "groupsuccess" -> {
                TempAccountPopupConfig().save(true)

                binding.imageView.setImageResource(R.drawable.img_process_check_circle)
                binding.footerButton.visibility = View.GONE
                binding.priceText.text = getString(R.string.vehicle_group_successful)
                binding.dateText.text = getString(R.string.vehicle_group_successful_message)
            }
            else -> {
                // Every result other than those two, including an empty string, is treated as a
                // failure.
                TempAccountPopupConfig().save(false)

                binding.imageView.setImageResource(R.drawable.img_process_close_circle)
                binding.priceText.text = getString(R.string.vehicle_list_failure)
                binding.priceText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                val vehicleVariable =
                    MyVehicleVariable.load(MainApplication.application)
                // result_code is turned into a string, so a missing response or code gives "null"
                // and falls to the else branch. Example: a stored code of -21002 matches the
                // "21002", "-21002" branch.
                when (vehicleVariable?.vehicleAssociationRequestResp?.result_code.toString()) {
                    "21000", "-21000" -> {
                        requireContext().getString(R.string.vehicle_list_error_message_21000)
                    }

                    "21001", "-21001" -> {
                        requireContext().getString(R.string.vehicle_list_error_message_21001)
                    }

                    "21002", "-21002" -> {
                        requireContext().getString(R.string.vehicle_list_error_message_21002)
                    }

                    "21003", "-21003" -> {
                        requireContext().getString(R.string.vehicle_list_error_message_21003)
                    }

                    "21004", "-21004" -> {
                        requireContext().getString(R.string.vehicle_list_error_message_21004)
                    }

                    else -> {
                        // Falls back to the server's message by loading the stored object a second
                        // time. When no response is stored or its message is null, the body text
                        // is set to null.
                        MyVehicleVariable.load(MainApplication.application)?.vehicleAssociationRequestResp?.message
                    }
                }.also {
                    // The when expression yields the chosen string, and also sets it as the body
                    // text whichever branch matched.
                    binding.dateText.text = it
                }

                // leftButton gets a retry label but is then hidden, which leaves rightButton,
                // which navigates up, as the visible action.
                binding.leftButton.text = getString(R.string.etag_try_again)
                binding.footerButton.visibility = View.GONE
                binding.leftButton.visibility = View.GONE
                binding.rightButton.visibility = View.VISIBLE
            }
        }
        // Runs for every result, so the vehicle's vrm shows under the message.
        binding.descriptionText.text = args.vehicleData.vrm
        bindClickListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardItemBinding9.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The args must be parsed before bindResult, which reads args.result and args.vehicleData.
        this.args = AddVehicleTagResultFragmentArgs.fromBundle(requireArguments())

        bindResult()
    }

    private fun bindClickListeners() {
        binding.leftButton.setOnClickListener { v ->
            ClickTracker.preventDoubleClick(v)

            // Both success values take the same actionSuccess route through safeNavigate. Any
            // other value resets the process id and retries with a plain navigate.
            if (args.result == "success")
                NavigationHelper.safeNavigate(navController, AddVehicleTagResultFragmentDirections.actionSuccess())
            else if (args.result == "groupsuccess")
                NavigationHelper.safeNavigate(navController, AddVehicleTagResultFragmentDirections.actionSuccess())
            else {
                ApplyVehicleTagVariable.load(application)?.setProcessId(MainProcessCode.TagManagement)
                navController.navigate(AddVehicleTagResultFragmentDirections.actionRetry())
            }
        }
        // The footer and right buttons both just go back one destination.
        binding.footerButton.setOnClickListener { v ->
            ClickTracker.preventDoubleClick(v)

            navController.navigateUp()
        }
        binding.rightButton.setOnClickListener { v ->
            ClickTracker.preventDoubleClick(v)
            navController.navigateUp()
        }
    }
}
