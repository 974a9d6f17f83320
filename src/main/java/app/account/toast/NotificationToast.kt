/*
 * Wraps one notification-setup card. bind sets the text and button handlers, and show and hide
 * only change visibility, leaving the decision to show up to the caller. Both buttons clear the
 * saved showToast flag, which the coordinator checks before showing the card.
 */
package app.account.toast

import android.content.Context
import android.view.View
import androidx.navigation.NavController
import app.binding.ActionCardBinding
import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.fragment.AccountHomeFragmentDirections
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import ui.ClickTracker
import ui.NavigationHelper

class NotificationToast(
    private val context: Context,
    private val navController: NavController,
    private val binding: ActionCardBinding,
    private val viewModel: AccountHomeViewModel
) {

    private fun setSoftUpdateToast(binding: ActionCardBinding, viewModel: AccountHomeViewModel) {
        Logger.root.info(
            "setSoftUpdateToast(), " +
                    "viewModel.loginInfo?.showToast: ${viewModel.loginInfo?.showToast == true}"
        )

        binding.textDesc.text = context.getString(R.string.setup_notification_message_landing)
        binding.buttonAction.text = context.getString(R.string.cancel)
        binding.buttonAction.setOnClickListener { onDontShowAgainClick(this, it) }
        binding.buttonSecondary.setOnClickListener { onDetailsClick(this, it) }
    }

    fun hide() {
        binding.root.visibility = View.GONE
    }

    fun bind() {
        setSoftUpdateToast(binding, viewModel)
    }

    fun show() {
        binding.root.visibility = View.VISIBLE
    }


    companion object {

        /**
         * Guards against a second tap, clears showToast, then hides the card. Nothing is called
         * back, so the coordinator is not told.
         */
        private fun onDontShowAgainClick(token: NotificationToast, view: View) {
            ClickTracker.preventDoubleClick(view)
            token.viewModel.loginInfo?.saveShowToast(false)
            token.hide()
        }
        /**
         * Clears showToast before navigating to the details screen, so later setup calls keep the
         * card hidden.
         */
        private fun onDetailsClick(token: NotificationToast, view: View) {
            token.viewModel.loginInfo?.saveShowToast(false)
            NavigationHelper.navigate(
                token.navController,
                
                AccountHomeFragmentDirections.actionToDetails()
            )
        }

    }
}
