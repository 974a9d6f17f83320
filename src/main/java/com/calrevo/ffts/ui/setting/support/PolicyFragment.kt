/*
 * Shows a terms, privacy, FAQ, news, anti-fraud or banner page in a web view, chosen by the
 * policyType navigation argument. onViewCreated reads that argument, sets the toolbar title and
 * works out the URL, mostly through PolicyLinkBuilder. It then loads the URL with
 * setupWebViewWithUrl from BaseWebFragment. If StringUtils.isValid rejects the URL, a dialog is
 * shown instead, and closing it pops the fragment off the back stack. Only the AntiFraud type
 * shows a button that offers to open the same URL in an external app.
 */
package com.calrevo.ffts.ui.setting.support

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.preference.PolicyLinkBuilder
import com.calrevo.ffts.ui.main.landing.LandingConfig
import com.veldevex.core.model.constant.PolicyTnCType
import com.veldevex.core.model.locale.BaseSpinnerModel
import app.consent.SpinnerBottomSheet
import dialog.DialogHelper
import app.ui.list.SpinnerItemClickListener
import app.log.Logger
import ui.ClickTracker
import util.StringUtils
import app.web.BaseWebFragment
import app.web.WebViewAccessibilityController

class PolicyFragment : BaseWebFragment() {

    /**
     * Wraps the read button, web view and toolbar from binding in one controller, keeps it in
     * webController and then applies its terms-body layout.
     */
    override fun setupAccessibility(webView: WebView) {
        webController =
            WebViewAccessibilityController(
                requireBaseActivity(),
                binding.btnReadWebView,
                webView,
                binding.toolbar,
            )
        webController?.setupTncBodyUI()
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The base class runs first because the code below uses binding and this.webView, which
        // come from it.
        super.onViewCreated(view, savedInstanceState)

        // fromBundle throws IllegalArgumentException when policyType is missing or null, so a bad
        // navigation call fails here.
        val args = PolicyFragmentArgs.fromBundle(requireArguments())
        Logger.root.info("PolicyFragment.onViewCreated(), args.policyType: ${args.policyType}")

        binding.toolbar.apply {
            // Both this when and the URL when are exhaustive over PolicyTnCType with no else
            // branch, so a new type must be added to each. All seven TERMS_* types and CALREVO_TNC
            // share one title.
            title =
                when (args.policyType) {
                    PolicyTnCType.TERMS_AUTO_TOP_UP,
                    PolicyTnCType.TERMS_PP,
                    PolicyTnCType.TERMS,
                    PolicyTnCType.TERMS_VTT,
                    PolicyTnCType.TERMS_TT,
                    PolicyTnCType.TERMS_ALL,
                    PolicyTnCType.TERMS_AUTO_PAYMENT,
                    ->
                        getString(R.string.terms_amp_conditions)

                    PolicyTnCType.PRIVACY -> getString(R.string.privacy_policy)
                    PolicyTnCType.PersonalInformationCollectionStatement ->
                        getString(R.string.personal_info_collection_statement)

                    PolicyTnCType.WhatsNews -> getString(R.string.whats_news)
                    PolicyTnCType.FAQ -> getString(R.string.faq)
                    // This title is a literal rather than a string resource, so it stays the same
                    // in every locale.
                    PolicyTnCType.LandingPicture -> "Banner"
                    PolicyTnCType.AntiFraud -> getString(R.string.security_awareness_of_fi)
                    PolicyTnCType.PromotionTNC -> getString(R.string.promotion_terms_and_conditions)

                    PolicyTnCType.CALREVO_TNC -> getString(R.string.terms_amp_conditions)
                    PolicyTnCType.CALREVO_PICS -> getString(R.string.personal_info_collection_statement)
                }
        }

        // Some types share a link: TERMS_PP and TERMS both use getTermsAndConditions, and PRIVACY
        // and PersonalInformationCollectionStatement both use getPICSLink.
        val url =
            when (args.policyType) {
                PolicyTnCType.TERMS_AUTO_TOP_UP -> PolicyLinkBuilder.getElmeLinTNC(requireContext())
                PolicyTnCType.TERMS_PP,
                PolicyTnCType.TERMS,
                -> PolicyLinkBuilder.getTermsAndConditions(requireContext())
                PolicyTnCType.TERMS_VTT -> PolicyLinkBuilder.getTermsAndConditionsVTT(requireContext())
                PolicyTnCType.TERMS_TT -> PolicyLinkBuilder.getTermsAndConditionsTT(requireContext())
                PolicyTnCType.TERMS_ALL -> PolicyLinkBuilder.getTermsAndConditionsALL(requireContext())
                PolicyTnCType.TERMS_AUTO_PAYMENT -> PolicyLinkBuilder.getAutoPayTNC(requireContext())

                PolicyTnCType.PRIVACY,
                PolicyTnCType.PersonalInformationCollectionStatement,
                -> PolicyLinkBuilder.getPICSLink(requireContext())

                PolicyTnCType.WhatsNews -> PolicyLinkBuilder.getWhatsNewsLink(requireContext())
                PolicyTnCType.FAQ -> PolicyLinkBuilder.getFAQLink(requireContext())
                // The banner URL comes from LandingConfig, loaded with the application object
                // rather than the fragment context.
                PolicyTnCType.LandingPicture ->
                    LandingConfig
                        .load(MainApplication.application)
                        ?.pictureLink!!

                PolicyTnCType.AntiFraud -> PolicyLinkBuilder.getAntiFraudLink(requireContext())
                PolicyTnCType.PromotionTNC -> PolicyLinkBuilder.getPromotionTNC(requireContext())

                PolicyTnCType.CALREVO_TNC -> PolicyLinkBuilder.getCalrevoTNC(requireContext())
                PolicyTnCType.CALREVO_PICS -> PolicyLinkBuilder.getCalrevoPICS(requireContext())
            }

        Logger.root.info("PolicyFragment(), url: $url")

        // On an invalid URL the method returns early, so the web view is never loaded and the
        // browser button is never set up. The back-stack pop waits for the dialog callback.
        if (!StringUtils.isValid(url)) {
            DialogHelper.showDialog(requireBaseActivity(), R.string.no_link_available, {
                findNavController().popBackStack()
            })
            return
        }

        // checkNotNull throws IllegalStateException if the base class has not created a web view
        // by this point.
        val webView = checkNotNull(this.webView)
        setupWebViewWithUrl(webView, url)

        // Any other type leaves the button's visibility as the layout sets it.
        if (args.policyType == PolicyTnCType.AntiFraud) {
            binding.btnOpenBrowser.setOnClickListener {
                ClickTracker.preventDoubleClick(it)
                showOpenOptions(url)
            }
            binding.btnOpenBrowser.visibility = View.VISIBLE
        }
    }

    /**
     * Offers two choices in a bottom sheet: a browser entry with id 1 and the sheet's own default
     * item. Only the id 1 entry leads to an action.
     */
    private fun showOpenOptions(url: String) {
        val spinnerModels = ArrayList<BaseSpinnerModel>()
        // Id 1 marks the "open in browser" option
        spinnerModels.add(BaseSpinnerModel(1, getString(R.string.action_browser)))
        spinnerModels.add(SpinnerBottomSheet.createDefaultItem(requireBaseActivity()))

        SpinnerBottomSheet(
            requireBaseActivity(),
            spinnerModels,
            object : SpinnerItemClickListener {
                override fun onItemClick(
                    view: View?,
                    spinnerModel: BaseSpinnerModel,
                ) {
                    // Any other id, including the default item, is ignored, so the sheet just
                    // closes with no effect.
                    if (spinnerModel.id == 1) {
                        openUrl(url)
                    }
                }
            },
        ).show()
    }

    /**
     * Opens the URL with ACTION_VIEW in whatever app handles it. If no app can handle it,
     * startActivity throws ActivityNotFoundException. That exception, or any other, is logged and
     * shown as a dialog instead of ending the fragment.
     */
    private fun openUrl(url: String) {
        try {
            Logger.root.info("handleExtra(), url: $url")
            val uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            Logger.root.debug("PayMeManager.makePayment(), Open as Uri externally. \n$e")
            DialogHelper.showDialog(requireBaseActivity(), R.string.unable_to_open_link)
        }
    }
}
