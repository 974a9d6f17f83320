/*
 * Loads the useful-information page from PolicyLinkBuilder into the base fragment's web view,
 * after setting up the toolbar and giving it the information title. If the link is invalid, a
 * connection error dialog appears instead, and its button navigates back.
 */
package com.calrevo.ffts.ui.setting.support

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.View
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.preference.PolicyLinkBuilder
import dialog.DialogHelper
import util.StringUtils
import webview.InformationBaseFragment

class InformationFragment : InformationBaseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = getViewBinding().toolbar
        setupToolbar(toolbar)
        getViewBinding().toolbar.setTitle(
            getString(R.string.title_menu_information)
        )

        val webUrl = PolicyLinkBuilder.getUsefulInformationLink(requireContext())

        if (!StringUtils.isValid(webUrl)) {
            DialogHelper.showDialog(requireBaseActivity(), R.string.connection_error) { view ->
                findNavController().navigateUp()
            }
            // Returning here skips loading, so the web view stays empty behind the dialog.
            return
        }

        setupWebViewWithURL(
            checkNotNull(getWebView()),
            webUrl
        )
    }
}
