/*
 * Shows a full-height bottom sheet with two clickable views from ToolbarPanelBinding. Tapping the
 * title dismisses the sheet and opens a ConfirmationDialog whose callback restarts the app at the
 * account home or the landing screen, depending on login state. Tapping the action button
 * dismisses the sheet and passes the view to the caller's listener. The sheet is built and wired
 * once in the constructor, so show() only displays it.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import ui.ClickTracker

import dialog.ConfirmationDialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.navigation.NavController

import display.EdgeToEdgeHelper

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.consent.FullHeightDialog

import app.binding.ToolbarPanelBinding

/**
 * Bottom sheet with two actions: the first one opens a confirmation dialog,
 * the second one is forwarded to [onClickListener].
 */
class PaymentOptionsBottomSheet(
    private val activity: Activity,
    private val navController: NavController,
    private val onClickListener: View.OnClickListener
) {
    private val windowHelper = EdgeToEdgeHelper(activity)
    private val bottomSheetDialog: FullHeightDialog = FullHeightDialog(
        activity,
        // style resource
        2132082978,
    )

    private lateinit var binding: ToolbarPanelBinding

    /**
     * This block runs after the property initializers above, so windowHelper and the dialog
     * already exist. setupSheet must run before the listeners are set because it assigns the
     * lateinit binding.
     */
    init {
        setupSheet()
        binding.titleText.setOnClickListener(::onPrimaryOptionClick)
        binding.actionButton.setOnClickListener(::onSecondaryOptionClick)
    }

    private fun onPrimaryOptionClick(view: View) {
        ClickTracker.preventDoubleClick(view)

        bottomSheetDialog.dismiss()

        // Show confirmation dialog first
        val confirmationDialog =
            ConfirmationDialog(
                ctx = activity,
                navController = navController,
                callBack = {
                    // Navigate based on login status
                    navigateAfterPayment(it)
                },
            )
        confirmationDialog.show()
    }

    private fun onSecondaryOptionClick(view: View) {
        ClickTracker.preventDoubleClick(view)

        // The sheet is dismissed only if it is showing, and the same view is then forwarded, so
        // the caller's listener runs even when the sheet was already closed.
        if (bottomSheetDialog.isShowing) bottomSheetDialog.dismiss()

        onClickListener.onClick(view)
    }

    private fun navigateAfterPayment(view: View) {
        // Logged in only when the account config says so and the session token has not expired
        val application = MainApplication.application
        val accountConfig = AccountConfig.load(application)
        // Both checks must pass. A missing config or token gives false; for example, a null token
        // makes null == false evaluate to false.
        val isLoggedIn = accountConfig?.isLoggedIn() == true && 
                         SessionAccessTokenData.load(application)?.isExpired() == false
        
        if (isLoggedIn) {
            // User is logged in - start AccountHomeActivity in a new, cleared task
            val intent = Intent(activity, AccountHomeActivity::class.java).apply {
                // NEW_TASK combined with CLEAR_TASK removes every activity in the existing task,
                // so Back cannot return to the payment screens; finish() also ends this activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            activity.startActivity(intent)
            activity.finish()
        } else {
            // User is not logged in - start LandingActivity in a new, cleared task
            val intent = Intent(activity, LandingActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            activity.startActivity(intent)
            activity.finish()
        }
    }

    private fun setupSheet() {
        val inflater = LayoutInflater.from(activity)

        binding = ToolbarPanelBinding.inflate(inflater, null, false)
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.setDismissWithAnimation(true)

        windowHelper.applyTo(bottomSheetDialog.window)

        // If the standard Material bottom sheet container is not found, the styling and behavior
        // setup below is skipped, but the content view stays set.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet,
        ) ?: return

        bottomSheet.setBackgroundColor(Color.TRANSPARENT)

        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Skipping the collapsed state together with the expanded state opens the sheet at full
        // height and skips the collapsed state when it hides; the save flags keep these two
        // settings across a state restore.
        behavior.setSaveFlags(BottomSheetBehavior.SAVE_FIT_TO_CONTENTS or BottomSheetBehavior.SAVE_SKIP_COLLAPSED)
        behavior.setSkipCollapsed(true)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        // With dragging turned off, swipes cannot move or close the sheet.
        behavior.setDraggable(false)
    }

    fun show() {
        bottomSheetDialog.show()
    }
}
