/*
 * Shows the terms page in a WebView, with an agree checkbox, policy links and a quit button, and
 * sends the user on from there. onCreateView inflates the binding and wires the policy links.
 * onViewCreated then reads the nav args, which may hide the layout and jump to account info. It
 * also wires the toolbar and buttons, and finally configures and loads the WebView. The webView
 * field is kept so onDestroyView can tear the view down. Agreeing needs the checkbox ticked. The
 * quit button opens a confirmation dialog, and only its callback leads to the next action.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.web.WebViewAccessibilityController
import dialog.DialogHelper
import app.ui.base.BackPressHandler
import app.ui.base.BaseFragment
import app.galrovio.ui.DSVATermsFragmentArgs
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.preference.PolicyLinkBuilder
import com.veldevex.core.model.constant.PolicyTnCType
import app.binding.WebPageBinding2
import dialog.ConfirmationDialog
import language.LanguageHelper
import app.accessibility.TermsLinkBinder
import app.promotion2.DsvaSetupHelper
import ui.ClickTracker
import ui.NavigationHelper
import web.AppWebViewClient
import web.LoadingEventListener
import web.PageFinishedListener

class DSVATermsFragment : BaseFragment(), BackPressHandler {

    /**
     * Nullable because it is only set in loadTerms. onDestroyView uses safe calls, so a view that
     * was never loaded skips the cleanup.
     */
    private var webView: WebView? = null
    private var reader: WebViewAccessibilityController? = null
    private lateinit var binding: WebPageBinding2
    /**
     * navArgs reads the fragment arguments lazily on first access; here that first access happens
     * in onViewCreated.
     */
    private val args by navArgs<DSVATermsFragmentArgs>()

    private fun showSetupDialog() {
        // Create callback for the confirmation dialog
        val callback = { view: View ->
            onNextClicked(view)
        }

        ConfirmationDialog(
            requireBaseActivity(),
            findNavController(),
            R.string.text_tp_requested,
            callback
        ).show()
    }

    // Confirmed in the dialog, go on to the next step
    private fun onNextClicked(v: View) {
        ClickTracker.preventDoubleClick(v)
        findNavController().navigate(DSVATermsDirections.action())
    }

    private fun onBackClicked(v: View) {
        findNavController().navigateUp()
    }

    private fun onInfoClicked(v: View) {
        ClickTracker.preventDoubleClick(v)
        showSetupDialog()
    }

    private fun onAgreeClicked(v: View) {
        // An unchecked box shows a dialog and returns early, so the account-info route is taken
        // only after the box is ticked.
        if (!binding.checkBox.isChecked) {
            DialogHelper.showDialog(requireBaseActivity(), getString(R.string.tp_terms_not_checked))
            return
        }

        // Passes false because this path is the normal agree flow. The dashboard case goes through
        // the no-backstack route in onViewCreated instead.
        findNavController().navigate(DSVATermsDirections.createAccountInfo(false))
    }

    private fun setupPolicyLinks() {
        // The callback turns each tapped PolicyTnCType into createPolicy, so the policy screen
        // receives the type through its Bundle.
        TermsLinkBinder.setup(requireActivity(), binding.txtIAgree, binding.btnLinkPrivacy,
            binding.btnLinkPics, false, PolicyTnCType.TERMS,
            object : DataCallback<PolicyTnCType> {
                override fun onData(type: PolicyTnCType) {
                    findNavController().navigate(DSVATermsDirections.createPolicy(type))
                }
            }
        )
    }

    /**
     * Returns the same WebView it was given, now with the client and settings attached, so
     * loadTerms can store the result in the field.
     */
    private fun configureWebView(webView: WebView): WebView {
        // Client to handle page URL load finish and errors
        val client = AppWebViewClient(requireBaseActivity(), null, false)
        // Both the page-finished callback and onLoadingFinished call onPageLoaded, so it can run
        // more than once for one load. URL errors go to onPageFailed.
        client.setPageFinishedListener(object : PageFinishedListener {
            override fun onPageFinished(view: WebView, url: String?) {
                onPageLoaded()
            }
        })
        client.setErrorListener(object : LoadingEventListener {
            override fun onLoadingStarted() {}

            override fun onLoadingFinished() {
                onPageLoaded()
            }

            override fun onUrlError() {
                onPageFailed()
            }
        })
        webView.webViewClient = client
        webView.webChromeClient = WebChromeClient()
        webView.setBackgroundColor(Color.WHITE)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        webView.isScrollbarFadingEnabled = true
        webView.setInitialScale(100)
        webView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        // This setting applies to this WebView only and refuses cookies from other sites while the
        // terms page loads.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false)

        // Settings to display with optimization
        val settings: WebSettings = webView.settings
        // JavaScript and DOM storage are enabled so script-driven pages render. LOAD_NO_CACHE
        // fetches from the network on every load instead of showing a cached copy.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        // Writes only when the value differs; either way the layout ends up as SINGLE_COLUMN.
        if (settings.layoutAlgorithm != WebSettings.LayoutAlgorithm.SINGLE_COLUMN) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }

        // On every touch the parent is asked not to intercept, so scroll and zoom gestures stay
        // with the WebView. Returning false still lets the WebView handle the event itself.
        webView.setOnTouchListener { view, _ ->
            webView.requestDisallowInterceptTouchEvent(true)
            false
        }
        return webView
    }

    private fun initReader(webView: WebView) {
        reader = WebViewAccessibilityController(
            requireBaseActivity(),
            binding.btnReadWebView,
            webView,
            binding.btnQuit
        )
        reader?.setupTncBodyUI()
    }

    /**
     * Order matters here. The WebView is configured before initReader receives it, and loadUrl
     * comes last so the client listeners are attached before the first page event arrives.
     */
    private fun loadTerms() {
        val context = requireContext()
        webView = binding.webview
        LanguageHelper.applyLanguage(context)
        webView = configureWebView(binding.webview)
        initReader(binding.webview)
        onPageFailed()
        // loading url
        webView?.loadUrl(PolicyLinkBuilder.getTermsAndConditionsPICS(requireContext()))
    }

    private fun onPageFailed() {
    }

    private fun onPageLoaded() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebPageBinding2.inflate(inflater, container, false)
        setupPolicyLinks()
        return binding.root
    }

    /**
     * The WebView's child views are removed and the view is destroyed after the fragment view goes
     * away; the safe calls skip this if loadTerms never ran.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        webView?.removeAllViews()
        webView?.destroy()
    }

    override fun onBackPressed(): Boolean {
        findNavController().navigateUp()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From the dashboard, the layout is hidden and the user is sent on with isFromDashboard
        // set to true. The rest of this method still runs, so the toolbar, buttons and WebView are
        // set up either way.
        if (args.isFromDashboard) {
            binding.root.visibility = View.GONE
            NavigationHelper.navigate(
                findNavController(),
                DSVATermsDirections.createAccountInfoNoBackstack(true)
            )
        } else {
            binding.root.visibility = View.VISIBLE
        }
        // isFromPromotion only adds a message through DsvaSetupHelper; it does not change which
        // route is taken.
        if (args.isFromPromotion) {
            DsvaSetupHelper.showMessage(requireContext(), messageRes = 2132018226)
        }
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        binding.btnQuit.setOnClickListener { onInfoClicked(it) }
        binding.primaryButton.setOnClickListener { onAgreeClicked(it) }
        // Runs last, after the buttons are wired, and relies on the binding that onCreateView has
        // already inflated.
        loadTerms()
    }
}
