/*
 * Controls a card that asks the user about a time-varying toll plan, using the view model's toll
 * config and the account's checked flag. showLayout only toggles the card's visibility, so
 * displayTimeVaryingPlanToast must also run to fill in the text and attach the button handlers.
 * Both buttons mark the plan as checked, hide the card and notify the listener, and the primary
 * button also opens an in-app browser. The listener is also notified at once whenever showLayout
 * decides not to show the card.
 */
package app.account.toast

import android.content.Intent
import android.view.View
import app.binding.CardActionBinding
import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import com.veldevex.core.activity.BaseActivity
import com.veldevex.core.activity.InAppBrowserActivity
import language.LanguageHelper
import callback.FilterChangedListener
import ui.ClickTracker

class TimeVaryingTollToastManager(
    private val activity: BaseActivity,
    private val viewModel: AccountHomeViewModel,
    private val binding: CardActionBinding,
    private val onFinished: FilterChangedListener
) {
    fun showLayout() {
        val isTimeVaryingPlanAvailable = viewModel.timeVaryingTollConfig?.showMessage == true
        val acctConfig = viewModel.accountConfigData.value
        val isTimeVaryingPlanChecked = acctConfig?.isTimeVaryingPlanChecked() == true

        Logger.debug("TimeVaryingTollPlanToastManager.showLayout(), isTimeVaryingPlanAvailable: $isTimeVaryingPlanAvailable, isTimeVaryingPlanChecked: $isTimeVaryingPlanChecked")

        // A null config or a showMessage other than true hides the card, while missing account
        // data counts as not checked, so the card can still show.
        if (isTimeVaryingPlanAvailable && !isTimeVaryingPlanChecked) {
            binding.root.visibility = View.VISIBLE
        } else {
            hideLayout()

            // The listener fires only on the hidden path here, so the caller can move on without
            // waiting for a button click.
            onFinished.onFilterChanged()
        }
    }

    fun hideLayout() {
        binding.root.visibility = View.GONE
    }

    fun displayTimeVaryingPlanToast() {
        val strDesc = viewModel.timeVaryingTollConfig?.message?.getStringByLanguage(LanguageHelper.getLocale(activity))
        Logger.debug("displayTimeVaryingPlanToast(), strDesc: $strDesc")

        // fill data
        binding.messageText.text = strDesc
        binding.secondaryButton.text = activity.getString(R.string.common_dismiss)
        binding.primaryButton.text = activity.getString(R.string.common_view_details)

        // view details click
        binding.primaryButton.setOnClickListener {
            openDetailsClick(it)
        }

        // Dismiss click
        binding.secondaryButton.setOnClickListener {
            dismissClick(it)
        }
    }

    private fun openDetailsClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // Recording the check before hiding makes any later showLayout call take the hide branch.
        viewModel.setIsTimeVaryingPlanChecked()
        hideLayout()

        onFinished.onFilterChanged()

        val intent = Intent(activity, InAppBrowserActivity::class.java)
        // If the config, its url or the localized string is missing, an empty URL is passed to the
        // browser activity.
        intent.putExtra(
            "EXTRA_URL",
            viewModel.timeVaryingTollConfig?.url?.getStringByLanguage(
                LanguageHelper.getLocale(activity)
            ) ?: ""
        )
        activity.startActivity(intent)
    }

    private fun dismissClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        viewModel.setIsTimeVaryingPlanChecked()
        hideLayout()

        onFinished.onFilterChanged()
    }
}
