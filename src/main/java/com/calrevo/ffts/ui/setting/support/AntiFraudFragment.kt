/*
 * Shows the anti-fraud page inside the base fragment's web view, using the address from
 * PolicyLinkBuilder. If that link is not valid, an error dialog appears and pressing its button
 * navigates back. Otherwise the page loads and an open-in-browser button is shown. That button
 * opens a bottom sheet whose id-1 item passes the URL to an external app through an ACTION_VIEW
 * intent, and any failure there is reported in a dialog.
 */
package com.calrevo.ffts.ui.setting.support

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.preference.PolicyLinkBuilder
import com.veldevex.core.model.locale.BaseSpinnerModel
import dialog.DialogHelper
import app.ui.list.SpinnerItemClickListener
import app.log.Logger
import app.consent.SpinnerBottomSheet
import ui.ClickTracker
import util.StringUtils
import app.web.BaseToolbarFragment

class AntiFraudFragment : BaseToolbarFragment() {

    /**
     * Any exception from parsing or launching, such as no installed app being able to handle the
     * URI, is caught and shown as an error dialog rather than crashing the fragment.
     */
    private fun openUrlExternally(url: String?) {
        try {
            Logger.root.info("handleExtra(), url: $url")
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (ex: Exception) {
            Logger.root.error(ex, "PayMeManager.makePayment(), Open as Uri externally.")
            DialogHelper.showDialog(requireBaseActivity(), R.string.web_dialog_open_url_error)
        }
    }

    private fun showLinkChooser(url: String?) {
        val lstModel: MutableList<BaseSpinnerModel> = ArrayList()
        val strExternalBrowser: String = getString(R.string.web_dialog_open_as_external_url)
        // Id 1 marks the external-browser item. The listener below acts only on this id, so
        // picking the default item added next does nothing here.
        lstModel.add(BaseSpinnerModel(1, strExternalBrowser))
        lstModel.add(SpinnerBottomSheet.createDefaultItem(
            requireBaseActivity(),
        ))
        val onSpinnerItemClickListener: SpinnerItemClickListener =
            object : SpinnerItemClickListener {
                override fun onItemClick(view: View?, item: BaseSpinnerModel) {
                    // The url is captured from showLinkChooser's argument, so the same link that
                    // was loaded is the one opened.
                    if (item.id == 1) {
                        openUrlExternally(url)
                    }
                }
            }
        val dialog = SpinnerBottomSheet(
            requireBaseActivity(),
            lstModel,
            onSpinnerItemClickListener,
        )
        dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewBinding().toolbar.setTitle(
            getString(R.string.title_menu_antifraud),
        )

        val anti_fraud_link = PolicyLinkBuilder.getAntiFraudLink(requireContext())

        if (!StringUtils.isValid(anti_fraud_link)) {
            DialogHelper.showDialog(
                requireBaseActivity(),
                R.string.connection_error
            ) { view ->
                ClickTracker.preventDoubleClick(view)
                findNavController().navigateUp()
            }
            // Returning here leaves the web view unloaded and skips making the browser button
            // visible.
            return
        }

        setupWebViewWithURL(
            checkNotNull(getWebView()),
            anti_fraud_link,
        )

        getViewBinding().btnOpenBrowser.setOnClickListener(View.OnClickListener { view: View? ->
            ClickTracker.preventDoubleClick(view)
            showLinkChooser(anti_fraud_link)
        })
        // The button becomes visible only after a valid link has been handed to the web view.
        getViewBinding().btnOpenBrowser.setVisibility(View.VISIBLE)
    }
}
