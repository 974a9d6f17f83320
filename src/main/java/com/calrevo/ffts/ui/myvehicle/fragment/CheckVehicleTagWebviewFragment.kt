/*
 * Opens the tag status check page in the fragment's web view. The address is the policy domain
 * plus a fixed path. A URL that fails validation shows an error dialog whose button navigates
 * back.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import android.os.Bundle
import android.view.View
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.IConstants
import dialog.DialogHelper
import util.StringUtils

class CheckVehicleTagWebviewFragment : CheckVehicleTagWebviewFragmentBase() {

    private fun onErrorDialogClicked(view: View) {
        navController.navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(getString(R.string.string_check_tag_status));

        val url = IConstants.DomainName.policyDomain + "/TagManagement/CheckVehicleTagStatus?referrer=app"

        if (!StringUtils.isValidUrl(url)) {
            DialogHelper.showDialog(
                act,
                R.string.error_open_website,
                { onErrorDialogClicked(it) })

            // The early return keeps setupWebViewWithUrl from loading an invalid URL.
            return
        }

        setupWebViewWithUrl(webView!!, url)
    }
}
