/*
 * Shows the promotion-joined message with the phone number taken from the arguments. The OK button
 * and Back both leave by popping the back stack up to and including the promotion's on-board page.
 */
package com.calrevo.ffts.ui.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ToolbarBinding
import app.ui.base.BackPressHandler
import app.ui.base.BaseFragment
import com.calrevo.ffts.R

/**
 * The promotion joined (ActionPromotionPhoneConfirmationFragmentDirections.actionToPromotionSuccess's
 * page): names the mobile number that joined; OK leaves the promotion for the dashboard.
 */
class PromotionSuccessFragment : BaseFragment(), BackPressHandler {
    private lateinit var binding: ToolbarBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        // The up arrow is removed, so leaving goes through onBackPressed.
        binding.toolbar.navigationIcon = null
        // A missing "phoneNumber" is formatted into the message as the text null rather than
        // failing.
        binding.titleText.text = getString(R.string.promotion_joined_message, requireArguments().getString("phoneNumber"))
        binding.actionButton.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed(): Boolean {
        // Passing inclusive true pops promotionOnBoardFragement itself as well. Returning true
        // tells the activity's back callback that the press is handled.
        navController.popBackStack(R.id.promotionOnBoardFragement, true)
        return true
    }
}
