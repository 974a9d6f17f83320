/*
 * Shows the auto-payment terms in a WebView and lets the user continue to card or bank setup only
 * once the terms checkbox is ticked. onCreateView inflates the binding and wires the policy links.
 * onViewCreated then sets up the toolbar and buttons and calls loadTncPage, which configures the
 * WebView, attaches the accessibility controller and loads the terms URL. The saved
 * PaymentStateConfig picks the next screen, and the saved NavigationBreadCrumbConfig picks where
 * quitting returns to. binding must be inflated before any other method touches it.
 */
package com.calrevo.ffts.ui.payment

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
import app.accessibility.TermsLinkBinder
import app.web.WebViewAccessibilityController
import app.binding.WebPageBinding
import callback.DataCallback
import app.log.Logger
import app.ui.base.BaseFragment
import listener.OnSingleClickListener
import dialog.DialogHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.navigation.AutoPaySetupStartPoint
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.local.preference.PolicyLinkBuilder
import com.calrevo.ffts.model.paymentconfig.PaymentStateConfig
import com.calrevo.ffts.payment.model.constant.auto.AutoPaymentMethodEnum
import com.veldevex.core.model.constant.PolicyTnCType
import language.LanguageHelper
import ui.NavigationHelper
import web.AppWebViewClient
import web.LoadingEventListener
import web.PageFinishedListener

class AutoPayTNCFragment : BaseFragment() {

    /**
     * Created in initWebViewHelper, so it stays null until loadTncPage has run.
     */
    private var webViewHelper: WebViewAccessibilityController? = null

    private lateinit var binding: WebPageBinding
    /**
     * Points at the same view as binding.webView and is kept so onDestroyView can tear that view
     * down.
     */
    private var webView: WebView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WebPageBinding.inflate(layoutInflater)
        // setupTermsLinks reads binding, so it must run after inflation.
        setupTermsLinks()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Child views are removed before destroy; the safe calls skip both if loadTncPage never
        // assigned the field.
        webView?.removeAllViews()
        webView?.destroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        binding.firstButton.setOnClickListener { showSetupConfirmDialog() }
        // Runs after setupToolbar because initWebViewHelper hands binding.toolbar to the
        // accessibility controller.
        loadTncPage()
        setupNextButton()
    }

    private fun setupNextButton() {
        binding.primaryButton.setOnClickListener { handleNextClick() }
    }

    private fun handleNextClick() {
        // With the box unticked, an alert is shown whose button does nothing, so the user stays on
        // this page.
        if (binding.checkBox.isChecked) {
            val paymentConfig =
                PaymentStateConfig.getLastDataFromSharedPreference(requireBaseActivity())
            // A null config, or any method other than CreditCard or BankTransfer, falls to the
            // else branch and shows a generic error instead of navigating.
            when (paymentConfig?.autoPaymentMethodEnum) {
                AutoPaymentMethodEnum.CreditCard -> {
                    NavigationHelper.safeNavigate(findNavController(), AutoPayTncDirections.actionToCreditCardSetup())
                }

                AutoPaymentMethodEnum.BankTransfer -> {
                    NavigationHelper.safeNavigate(findNavController(), AutoPayTncDirections.actionToBankTransferSetup())
                }

                else -> {
                    DialogHelper.showDialog(requireBaseActivity(), R.string.error_msg_something_went_wrong)
                }
            }
        } else {
            DialogHelper.showDialog(
                requireBaseActivity(),
                getString(R.string.message_select_the_terms_conditions),
                { ignoreClick(it) },
                R.string.title_alert
            )

        }
    }

    /**
     * Passed as the alert's click handler so that pressing its button triggers no further action.
     */
    private fun ignoreClick(v: View) {
        /* NO-OP */
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun showSetupConfirmDialog() {
        DialogHelper.showDialog(
            requireBaseActivity(),
            R.string.title_are_you_sure,
            R.string.hint_do_you_want_to_quit_auto_payment_setup,
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // The breadcrumb records where setup began; a null breadcrumb or any other
                    // start point takes the default quit route.
                    val breadCrumb = NavigationBreadCrumbConfig.load(requireBaseActivity())
                    if (breadCrumb?.autoPaySetup == AutoPaySetupStartPoint.PaymentManagement) {
                        try {
                            val action =
                                AutoPayTncDirections.actionQuitToPaymentManagement()
                            findNavController().navigate(action)
                        } catch (e: Exception) {
                            Logger.error(e)
                            findNavController().setGraph(R.id.navpayment)
                        }
                    } else {
                        try {
                            val action =
                                AutoPayTncDirections.actionQuitToDefault()
                            findNavController().navigate(action)
                        } catch (e: Exception) {
                            // Same fallback as the other branch, but the controller is reset to
                            // the navpayments graph.
                            Logger.error(e)
                            findNavController().setGraph(R.id.navpayments)
                        }
                    }
                }
            },
            true
        )

    }

    private fun setupTermsLinks() {
        val activity = requireActivity()
        val agreeText = binding.title
        val privacyButton = binding.secondButton
        val picsButton = binding.thirdButton
        val policyType = PolicyTnCType.TERMS_AUTO_PAYMENT

        // The title and the second and third buttons become policy links; the callback receives
        // the policy type the user picked and opens it through actionToPolicy.
        TermsLinkBinder.setup(activity, agreeText, privacyButton, picsButton, true, policyType, object : DataCallback<PolicyTnCType> {
            override fun onData(data: PolicyTnCType) {
                NavigationHelper.safeNavigate(findNavController(), AutoPayTncDirections.actionToPolicy(data))
            }
        })
    }

    private fun configureWebView(tncWebView: WebView): WebView {
        // Page-finished and loading-finished events both call onTncPageRefreshed, while
        // loading-started calls onTncPageLoaded; both hooks are currently empty.
        tncWebView.webViewClient = AppWebViewClient(requireBaseActivity(), null, false).apply {
            setPageFinishedListener(object : PageFinishedListener {
                override fun onPageFinished(view: WebView, url: String?) {
                    onTncPageRefreshed()
                }
            })
            setErrorListener(object : LoadingEventListener {
                override fun onLoadingFinished() {
                    onTncPageRefreshed()
                }

                override fun onLoadingStarted() {
                    onTncPageLoaded()
                }
            })
        }
        tncWebView.webChromeClient = WebChromeClient()
        tncWebView.setBackgroundColor(Color.WHITE)
        tncWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        tncWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        tncWebView.isScrollbarFadingEnabled = true
        tncWebView.setInitialScale(100)
        // The page is hidden from accessibility services; reading it is handed to
        // WebViewAccessibilityController with binding.container.
        tncWebView.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Third-party cookies are refused for this WebView only, leaving other WebViews' settings
        // untouched.
        CookieManager.getInstance().setAcceptThirdPartyCookies(tncWebView, false)
        val settings = tncWebView.settings

        settings.javaScriptEnabled = true

        settings.domStorageEnabled = true

        // Controls
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false

        // Caching
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Layout / rendering
        settings.loadWithOverviewMode = true
        // Wide viewport together with overview mode zooms the page out to fit the screen width;
        // setInitialScale(100) sets the starting scale to 100 percent.
        settings.useWideViewPort = true

        // The layout algorithm is only written when it differs from SINGLE_COLUMN.
        if (settings.layoutAlgorithm != WebSettings.LayoutAlgorithm.SINGLE_COLUMN) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }

        // Keep touch gestures inside the web view instead of the scrolling parent
        tncWebView.setOnTouchListener { _, _ ->
            tncWebView.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch event for the WebView to handle itself, so
            // scrolling and zoom still work.
            false
        }
        return tncWebView
    }

    private fun initWebViewHelper(webView: WebView) {
        webViewHelper = WebViewAccessibilityController(
            requireBaseActivity(),
            binding.container,
            webView,
            binding.toolbar
        )
        // The controller receives the container, the WebView and the toolbar and builds the
        // accessible body UI for the terms text.
        webViewHelper?.setupTncBodyUI()
    }


    private fun onTncPageLoaded() {
        /* NO-OP */
    }

    private fun onTncPageRefreshed() {
        /* NO-OP */
    }

    private fun loadTncPage() {
        val context = requireContext()
        // The field is set here and then reassigned to configureWebView's return value, which is
        // the same binding.webView instance.
        webView = binding.webView
        // The locale is applied to the same context that is later passed to PolicyLinkBuilder to
        // build the URL.
        LanguageHelper.applyLocale(context)
        webView = configureWebView(binding.webView)

        initWebViewHelper(binding.webView)

        onTncPageLoaded()

        // The terms URL comes from PolicyLinkBuilder and is loaded only after the clients and
        // settings above are in place.
        webView?.loadUrl(PolicyLinkBuilder.getAutoPayTNC(requireContext()))
    }

}
