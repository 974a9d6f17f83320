/*
 * Loads the contact page from PolicyLinkBuilder into the base fragment's web view under the
 * contact title. If the link is invalid, a connection error dialog appears instead, and its button
 * navigates back.
 */
package com.calrevo.ffts.ui.setting.support

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.View
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.preference.PolicyLinkBuilder
import dialog.DialogHelper
import util.StringUtils
import webview.ContactUsBaseFragment

class ContactUsFragment : ContactUsBaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewBinding().toolbar.setTitle(
            getString(R.string.title_menu_contact),
        )

        val contact_link = PolicyLinkBuilder.getContactUsLink(requireContext())

        if (!StringUtils.isValid(contact_link)) {
            DialogHelper.showDialog(
                requireBaseActivity(),
                R.string.connection_error
            ) { view: View? ->
                findNavController().navigateUp()
            }
            // Returning here skips loading, so the web view stays empty behind the dialog.
            return
        }

        setupWebViewWithURL(
            checkNotNull(getWebView()),
            contact_link,
        )
    }
}
