/*
 * Drives one soft update card from the view model's landing config. bind sets the text and
 * buttons, and showIfUpdateAvailable shows the card only when a suggested update version is
 * present. Every way the card goes away reports to onToastDismiss. The Boolean it passes is true
 * for Later or when there was nothing to show, and false when the user chose Update.
 */
package app.account.toast

import android.content.Intent
import android.net.Uri
import android.view.View
import app.binding.ActionCardBinding
import app.log.Logger
import app.ui.base.BaseFragment
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.landing.AppVersionControl
import com.calrevo.ffts.ui.main.landing.LandingConfig
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import version.VersionControlManager

class SoftUpdateToast(
    private val fragment: BaseFragment,
    private val binding: ActionCardBinding,
    private val viewModel: AccountHomeViewModel,
    private val onToastDismiss: DataCallback<Boolean>
) {

    fun bind() {
        Logger.root.info("setSoftUpdateToast()")
        val landingConfig = viewModel.landingConfig
        // The control read here is captured by the Update button, so that click does not see
        // config changes made after bind. showIfUpdateAvailable reads the config afresh.
        val control = landingConfig?.serviceForceUpdate

        binding.textDesc.text = fragment.getString(R.string.account_home_soft_update)
        binding.buttonAction.text = fragment.getString(R.string.cancel)
        binding.buttonAction.setOnClickListener {
            onLaterClick(
                this,
                it
            )
        }
        binding.buttonSecondary.setOnClickListener {
            onUpdateClick(
                this,
                control,
                it
            )
        }
    }

    fun hide() {
        binding.root.visibility = View.GONE
    }

    fun showIfUpdateAvailable() {
        val landingConfig: LandingConfig? = viewModel.landingConfig
        val control: AppVersionControl? = landingConfig?.serviceForceUpdate

        // With no suggested version, the card is hidden and onData(true) fires at once, so the
        // caller moves on as if Later had been tapped.
        if (VersionControlManager.isVersionPresent(control?.suggested_update_version_number)) binding.root.visibility = View.VISIBLE
        else {
            binding.root.visibility = View.GONE
            onToastDismiss.onData(true)
        }
    }

    companion object {
        private fun onLaterClick(token: SoftUpdateToast, view: View) {
            token.binding.root.visibility = View.GONE
            token.onToastDismiss.onData(true)
        }

        private fun onUpdateClick(
            token: SoftUpdateToast,
            control: AppVersionControl?,
            view: View
        ) {
            token.binding.root.visibility = View.GONE
            // The caller is told before the store intent starts. A missing URL falls back to an
            // empty string, and any exception from parsing or startActivity is logged rather than
            // rethrown.
            token.onToastDismiss.onData(false)
            val intent = Intent(Intent.ACTION_VIEW)
            try {
                val url = control?.app_store_url ?: ""
                intent.setData(Uri.parse(url))
                token.fragment.requireBaseActivity(). startActivity(intent)
            } catch (e: Exception) {
                Logger.root.error(e)
            }
        }
    }
}
