/*
 * Shows the promotion terms page: a WebView loads the terms URL, two checkboxes gate the accept
 * button, and a terms sentence above them links to individual policy pages. On accept, the card
 * list in the landing data decides whether the user goes to card selection or straight to phone
 * confirmation with the one card. The binding is created in onCreateView and every listener is
 * wired in onViewCreated, so the later step depends on the earlier one.
 */
package com.calrevo.ffts.ui.promotion

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import app.binding.WebPageBinding3
import app.consent.TermsLinker
import app.promotion2.PromotionTermsArgs
import app.ui.base.BaseFragment
import callback.DataCallback
import language.LanguageHelper
import ui.ClickTracker
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavArgsLazy
import com.calrevo.ffts.model.local.preference.PolicyLinkBuilder
import com.veldevex.core.model.constant.PolicyTnCType
import web.AppWebViewClient
import web.LoadingEventListener
import web.PageFinishedListener

class PromotionTermsFragment : BaseFragment() {

    private lateinit var binding: WebPageBinding3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before bindTermsText runs, because that method reads
        // binding.subtitleText and the lateinit property throws if it is read before it is
        // assigned.
        binding = WebPageBinding3.inflate(layoutInflater)
        bindTermsText()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            setupToolbar(toolbar)

            // Arguments are parsed lazily on first access, which here is the first accept click; a
            // fragment started without arguments throws at that point rather than at view
            // creation.
            val args by NavArgsLazy(PromotionTermsArgs::class) {
                this@PromotionTermsFragment.arguments
                    ?: throw IllegalStateException("Fragment ${this@PromotionTermsFragment} has null arguments")
            }

            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            secondaryButton.setOnClickListener {
                // Pops the back stack up to and including the destination with this id, so the
                // user leaves more than just this page.
                findNavController().popBackStack(2131363876, true)
            }

            // The two listeners mirror each other, so the button is enabled only while both boxes
            // are checked. Example: checking one box reads false from the other; checking the
            // second then reads true; unchecking either sets false.
            checkBoxTwo.setOnCheckedChangeListener { _, isChecked ->
                primaryButton.isEnabled = if (isChecked) {
                    checkBoxOne.isChecked
                } else {
                    false
                }
            }

            checkBoxOne.setOnCheckedChangeListener { _, isChecked ->
                primaryButton.isEnabled = if (isChecked) {
                    checkBoxTwo.isChecked
                } else {
                    false
                }
            }

            ClickTracker.preventDoubleClick(primaryButton)

            primaryButton.setOnClickListener {
                // orEmpty turns a null list into an empty one, so with no cards the click
                // navigates nowhere.
                val cardList = args.promotionLandingData.creditCardList.orEmpty()
                // With more than one card the user picks a card on the selection screen. Otherwise
                // a single card goes straight to phone confirmation along with the landing data.
                if (cardList.size > 1) {

                    findNavController().navigate(
                        PromotionTermsFragmentDirections.toCardSelectionFragment(args.promotionLandingData)
                    )

                } else if (cardList.isNotEmpty()) {
                    findNavController().navigate(
                        PromotionTermsFragmentDirections.toPhoneConfirmationFragment(
                            args.promotionLandingData,
                            cardList.first()
                        )
                    )
                }

            }

            val context = requireContext()
            LanguageHelper.getCurrentLanguage(context)
            setupWebView(webView)

            webView.loadUrl(PolicyLinkBuilder.getElmeLinTNC(requireContext()))

        }

    }

    /**
     * Hands subtitleText to TermsLinker for the auto top-up terms; when it reports a policy type
     * through onData, the fragment navigates to the policy page for that type.
     */
    private fun bindTermsText() {

        // requireActivity throws if the fragment is detached; it is attached when onCreateView
        // calls this method.
        val context = requireActivity()

        TermsLinker.bindTnCText(
            act = context,
            chkIAgree = binding.subtitleText,
            isSignUp = false,
            tnCType = PolicyTnCType.TERMS_AUTO_TOP_UP,
            listener = object : DataCallback<PolicyTnCType> {
                override fun onData(data: PolicyTnCType) {
                    findNavController().navigate(PromotionTermsFragmentDirections.toPolicyFragment(data))
                }
            }
        )
    }

    /**
     * Configures the web view for the terms page and returns the same instance it was given.
     */
    private fun setupWebView(webView: WebView): WebView {

        val safeWebView = webView

        val webViewClient = AppWebViewClient(requireActivity(), false)
        webViewClient.setPageFinishedListener(PageEventListener())
        webViewClient.setErrorListener(ErrorListener())
        safeWebView.webViewClient = webViewClient
        safeWebView.webChromeClient = WebChromeClient()

        safeWebView.setBackgroundColor(Color.WHITE)
        safeWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        safeWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        safeWebView.isScrollbarFadingEnabled = true
        // An initial scale of 100 means 100 percent, so the page loads without zoom.
        safeWebView.setInitialScale(100)

        // This web view refuses cookies from third-party origins.
        CookieManager.getInstance().setAcceptThirdPartyCookies(safeWebView, false)

        // Setup WebSettings
        val settings = safeWebView.settings
        // Script and DOM storage are enabled for the page, and LOAD_NO_CACHE fetches it from the
        // network on every load.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Responsive layout
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        if (!settings.layoutAlgorithm.equals(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }

        // Keep parent views from intercepting touches on the web view
        safeWebView.setOnTouchListener { _, _ ->
            safeWebView.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event unconsumed, so the web view still handles its own
            // scrolling and zooming.
            false
        }
        return safeWebView
    }



    /**
     * Passed to AppWebViewClient in setupWebView to receive page-finished events.
     */
    private class PageEventListener : PageFinishedListener {

        override fun onPageFinished(view: WebView, url: String?) {}
    }

    private class ErrorListener : LoadingEventListener {

        override fun onLoadingStarted() {}

        override fun onLoadingFinished() {}
    }


}
