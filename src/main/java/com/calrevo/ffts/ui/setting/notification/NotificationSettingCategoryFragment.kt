/*
 * Shows the notification category page in the base web fragment's WebView, with its own toolbar
 * title and a link built from the context. If StringUtils.isValid rejects the link, an error
 * dialog appears instead and its button navigates up, so the WebView stays unloaded.
 */
package com.calrevo.ffts.ui.setting.notification

import android.os.Bundle
import android.view.View
import dialog.DialogHelper
import app.web.BaseWebFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.preference.PolicyLinkBuilder
import util.StringUtils
import ui.ClickTracker

class NotificationSettingCategoryFragment : BaseWebFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.Notification_Settings_landing_notificationSettingsSecondTitle))
        val requestLink = PolicyLinkBuilder.getNotificationCategoryLink(requireContext())
        if (!StringUtils.isValid(requestLink)) {
            DialogHelper.showDialog(act, R.string.Personal_Detail_generalError, { onBackClicked(it) })
            // Returning here skips setupWebViewWithUrl, so webView!! is reached only with a valid
            // link.
            return
        }
        setupWebViewWithUrl(webView!!, requestLink)
    }

    private fun onBackClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        navController.navigateUp()
    }
}
