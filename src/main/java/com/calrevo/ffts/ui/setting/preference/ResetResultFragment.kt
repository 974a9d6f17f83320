/*
 * Shows the outcome of a PIN or password reset on a shared button-panel layout. The reset type
 * from the navigation arguments decides everything: 0 means a PIN change, any other value a
 * password change. For a PIN change the message says so, the confirm button logs out through
 * logoutProcessStart(true), and a visible close button logs out through logoutProcessStart() with
 * no argument. For a password change the confirm button navigates back to the preference screen
 * and the close button is hidden.
 */
package com.calrevo.ffts.ui.setting.preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ButtonPanelBinding
import app.injection.HiltResetResultFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.service.LogoutManager
import ui.ClickTracker

class ResetResultFragment: HiltResetResultFragment() {

    /**
     * Set in onCreateView and read in onViewCreated; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ButtonPanelBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = ButtonPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was opened without arguments; the
        // change-password and change-PIN actions supply them with the resetType key.
        val arg = ResetResultFragmentArgs.fromBundle(requireArguments())

        binding.messageText.setText(if (0 == arg.resetType) R.string.alert_pin_changed
                                        else R.string.alert_password_changed)
        binding.confirmButton.setText(if (0 == arg.resetType) R.string.action_auto_logout
                                      else R.string.action_back_to_preference)
        binding.confirmButton.setOnClickListener { clickedView ->
            ClickTracker.preventDoubleClick(clickedView)
            // A PIN change ends the session through logoutProcessStart(true), while a password change
            // returns to the preference screen.
            if (0 == arg.resetType) {
                // PIN changed
                LogoutManager.logoutProcessStart(true)
            } else {
                // Password changed
                this@ResetResultFragment.navController.navigate(PreferenceDirections.openPreferenceAction())
            }
        }

        if (0 == arg.resetType) {
            binding.closeButton.visibility = View.VISIBLE
            binding.closeButton.setOnClickListener { clickedView ->
                ClickTracker.preventDoubleClick(clickedView)
                if (0 == arg.resetType) {
                    // PIN changed
                    LogoutManager.logoutProcessStart()
                } else {
                    // Password changed
                    LogoutManager.logoutProcessStart()
                }
            }
        } else {
            // log out used only for PIN reset
            binding.closeButton.visibility = View.GONE
        }
    }

    companion object
}
