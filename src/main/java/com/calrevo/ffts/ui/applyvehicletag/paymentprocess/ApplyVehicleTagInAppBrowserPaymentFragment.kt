/*
 * Shows a payment page in a WebView built at runtime and turns the page's outcome into navigation.
 * onViewCreated creates the WebView, wires the client's listeners to the progress overlay and to
 * navigate, and then loads the URL. The close button asks for confirmation before it opens the
 * failure page. Every route goes through navigate, which ignores calls once this destination is no
 * longer current. onDestroyView detaches and destroys the WebView, and onBackPressed always
 * returns true.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.binding.ToolbarFrameBinding2
import app.ui.base.BackPressHandler
import app.ui.base.BaseFragment
import callback.UrlCallback
import com.calrevo.ffts.R
import dialog.DialogHelper
import listener.OnSingleClickListener
import progress.ProgressController
import ui.ClickTracker
import ui.NavigationHelper
import web.AppWebViewClient
import web.LoadingEventListener
import web.PageFinishedListener

/**
 * The tag's payment page (ApplyVehicleTagInAppBrowserPaymentFragmentArgs' paymentUrl) in the in-app browser.
 * The page's callback link opens the receipt, which reads the payment's result; its cancel link the failure page.
 */
class ApplyVehicleTagInAppBrowserPaymentFragment : BaseFragment(), BackPressHandler {
    private lateinit var viewBinding: ToolbarFrameBinding2
    /**
     * Nullable so that onDestroyView can remove and destroy it. It is set in onViewCreated.
     */
    private var webView: WebView? = null
    private lateinit var thirdPartyBlockLayoutMan: ProgressController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ToolbarFrameBinding2.inflate(layoutInflater)
        return viewBinding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(viewBinding.toolbar)
        viewBinding.button.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            // Confirming the dialog leads to the same failure page as the page's cancel link.
            DialogHelper.showDialog(requireBaseActivity(), R.string.dialog_alert_title_title, R.string.dialog_alert_title_content,
                object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        navigate(ApplyVehicleTagInAppBrowserPaymentDirections.actionToPaymentFailure())
                    }
                }, true)
        }
        thirdPartyBlockLayoutMan = ProgressController(this, viewBinding.includedCard)
        val args = ApplyVehicleTagInAppBrowserPaymentFragmentArgs.fromBundle(requireArguments())
        val web = WebView(requireBaseActivity())
        webView = web
        // Index 0 places the WebView beneath any other children of the frame.
        viewBinding.frameContainer.addView(web, 0)
        web.webViewClient = AppWebViewClient(requireActivity(), null, false).apply {
            setPageFinishedListener(object : PageFinishedListener {
                override fun onPageFinished(view: WebView, url: String?) {
                    // Either a finished page or a finished error load hides the overlay that was
                    // shown before loading.
                    thirdPartyBlockLayoutMan.hide()
                }
            })
            setErrorListener(object : LoadingEventListener {
                override fun onLoadingFinished() {
                    thirdPartyBlockLayoutMan.hide()
                }

                override fun onLoadingStarted() {
                    thirdPartyBlockLayoutMan.show()
                }
            })
            setUrlCallback(object : UrlCallback {
                override fun onCancelUrl(url: String) {
                    navigate(ApplyVehicleTagInAppBrowserPaymentDirections.actionToPaymentFailure())
                }

                override fun onCallbackUrl(url: String) {
                    navigate(ApplyVehicleTagInAppBrowserPaymentDirections.actionToPaymentSuccess())
                }
            })
        }
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // The overlay is shown before the load starts, and the listeners above hide it.
        thirdPartyBlockLayoutMan.show()
        // A null paymentUrl is passed as an empty string.
        web.loadUrl(args.paymentUrl.orEmpty())
    }

    /** Only while this page is showing: the page may send its callback more than once. */
    private fun navigate(directions: androidx.navigation.NavDirections) {
        // For example, a second onCallbackUrl after the move to success finds a different current
        // destination and returns. isRemoving also blocks callbacks that arrive while the fragment
        // is being removed.
        if (navController.currentDestination?.id != R.id.applyVehicleTagInAppBrowserPaymentFragment || isRemoving) return
        NavigationHelper.navigate(navController, directions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is detached and destroyed with the view. The field still refers to the
        // destroyed instance until the next onViewCreated replaces it.
        viewBinding.frameContainer.removeView(webView)
        webView?.destroy()
    }

    override fun onBackPressed(): Boolean = true
}
