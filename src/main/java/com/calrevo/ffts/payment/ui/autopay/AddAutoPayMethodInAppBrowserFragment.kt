/*
 * Shows an auto-pay setup page in an embedded WebView and turns the page's outcome into app
 * navigation. onViewCreated builds the toolbar, the quit button, the progress controller and the
 * WebView. It then reads the last auto-pay data saved in shared preferences to get the page URL
 * and the payment method. loadPaymentUrl configures the WebView, attaches the accessibility
 * controller and loads the page, while the client's listeners toggle the progress controller
 * through the companion helpers. PaymentCallback turns a callback URL into a decoded id for the
 * setup-result screen, or navigates up on cancel.
 */
package com.calrevo.ffts.payment.ui.autopay

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import app.binding.ToolbarFrameBinding2
import app.log.Logger
import app.ui.base.BackPressHandler
import app.ui.base.BaseFragment
import dialog.DialogHelper
import app.web.WebViewAccessibilityController
import callback.UrlCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.AutoPayCreditCardConfig
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.ui.payment.AutoPayTncDirections
import listener.OnSingleClickListener
import language.LanguageHelper
import payment2.WeChatPayManager
import progress.ProgressController
import web.AppWebViewClient
import web.LoadingEventListener
import web.PageFinishedListener
import ui.ClickTracker
import ui.NavigationHelper
import java.util.HashMap

class AddAutoPayMethodInAppBrowserFragment : BaseFragment(), BackPressHandler {

  /**
   * This is assigned in onCreateView and read by onViewCreated, attachWebViewController and
   * onDestroyView.
   */
  private lateinit var viewBinding: ToolbarFrameBinding2

  /**
   * This stays null until onViewCreated creates it and adds it to frameContainer.
   */
  private var webView: WebView? = null
  private var webBrowserController: WebViewAccessibilityController? = null
  /**
   * This wraps includedCard and is created in onViewCreated before loadPaymentUrl uses it, because
   * reading this lateinit any earlier throws.
   */
  private lateinit var thirdPartyBlockLayoutMan: ProgressController

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    viewBinding = ToolbarFrameBinding2.inflate(layoutInflater)
    return viewBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // If the view is torn down before onViewCreated has created a WebView, there is nothing to
    // clean up.
    val webView = webView ?: return
    // The WebView is detached from its parent before destroy(), so the layout does not keep
    // holding a destroyed view.
    viewBinding?.frameContainer?.removeView(webView)
    webView.removeAllViews()
    webView.destroy()
  }

  /**
   * Override for prevent press back webview button
   */
  override fun onBackPressed(): Boolean {
    // Do nothing
    return true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(viewBinding) {
      setupToolbar(viewBinding.toolbar)
      viewBinding.button.setOnClickListener { onQuitClicked(this@AddAutoPayMethodInAppBrowserFragment, it) }
      this@AddAutoPayMethodInAppBrowserFragment.thirdPartyBlockLayoutMan =
        ProgressController(this@AddAutoPayMethodInAppBrowserFragment, viewBinding.includedCard)
      // Index 0 makes the WebView the first child of frameContainer, so any children already there
      // are drawn above it.
      webView = WebView(act).also {
        viewBinding.frameContainer.addView(it, 0)
      }
      LanguageHelper.applyLocale(this@AddAutoPayMethodInAppBrowserFragment.act)
      val dataFromSharedPreference = AutoPayCreditCardConfig.getLastDataFromSharedPreference(act)
      // Any link in this chain may be null. A missing URL is loaded as an empty string, and a
      // missing method is passed on as null.
      val setupAutomatePaymentResp = dataFromSharedPreference?.setupAutomatePaymentResp
      val paymentUrl = setupAutomatePaymentResp?.payment_display_value
      val paymentMethod = dataFromSharedPreference?.paymentMethodEnum
      // checkNotNull cannot fail here because webView was assigned just above.
      loadPaymentUrl(checkNotNull(webView), paymentUrl ?: "", paymentMethod)
    }
  }

  /**
   * This installs the client and its listeners on the given WebView and returns that same instance
   * for loadPaymentUrl to use.
   */
  private fun configureWebView(webView: WebView, paymentMethod: PaymentMethodEnum?): WebView {
    webView.webViewClient = AppWebViewClient(
      requireActivity(), null,
      false).apply {
      // The page-finished listener and onLoadingFinished both call onPageLoaded, while onUrlError
      // calls onPageError, so the progress state follows whichever event arrives last.
      setPageFinishedListener(object : PageFinishedListener {
        override fun onPageFinished(view: WebView, url: String?) {
          onPageLoaded(this@AddAutoPayMethodInAppBrowserFragment)
        }
      })

      setErrorListener(object : LoadingEventListener {
        override fun onLoadingStarted() {}

        override fun onLoadingFinished() {
          AddAutoPayMethodInAppBrowserFragment.onPageLoaded(this@AddAutoPayMethodInAppBrowserFragment)
        }

        override fun onUrlError() {
          AddAutoPayMethodInAppBrowserFragment.onPageError(this@AddAutoPayMethodInAppBrowserFragment)
        }

      })

      // The callback keeps the payment method it was built with, and later URL callbacks log that
      // method.
      setUrlCallback(PaymentCallback(paymentMethod, this@AddAutoPayMethodInAppBrowserFragment))
    }
    webView.webChromeClient = WebChromeClient()
    webView.setBackgroundColor(Color.WHITE)
    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    // The WebView itself is excluded from accessibility. WebViewAccessibilityController is
    // attached to it afterwards.
    webView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

    // Third-party cookies are accepted for this WebView instance only.
    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

    webView.settings.apply {
      javaScriptEnabled = true
      domStorageEnabled = true
      useWideViewPort = true
      loadWithOverviewMode = true
      setSupportZoom(true)
      builtInZoomControls = true
      displayZoomControls = false
      // Every load goes to the network instead of the cache, and plain HTTP resources inside a
      // secure page are blocked.
      cacheMode = WebSettings.LOAD_NO_CACHE
      mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    }

    return webView
  }

  private fun attachWebViewController(webView: WebView) {
    webBrowserController = WebViewAccessibilityController(act,
      viewBinding.divider, webView, viewBinding.button).also {
      it.setupNormalBodyUI()
    }
  }

  private fun loadPaymentUrl(webView: WebView, paymentUrl: String, paymentMethod: PaymentMethodEnum?) {
    val preparedWebView = configureWebView(webView, paymentMethod)
    attachWebViewController(preparedWebView)
    // This calls ProgressController.show() before the load starts. onPageLoaded later reaches its
    // hide() through showThirdPartyBlock.
    hideThirdPartyBlock()

    // WeChat Pay loads send WeChatPayManager.getPaymentUrl() as the Referer header. Every other method,
    // including a null one, loads with no extra headers.
    if (paymentMethod != null && paymentMethod.isWeChatPay()) {
      // Add required Headers for WeChat payment
      val header: MutableMap<String, String> = HashMap()
      header["Referer"] = WeChatPayManager.getPaymentUrl()
      preparedWebView.loadUrl(paymentUrl, header)
    } else {
      preparedWebView.loadUrl(paymentUrl)
    }
  }

  /**
   * The dialog asks for confirmation, and only its OK click leaves the flow through
   * AutoPayTncDirections.actionQuitToDefault().
   */
  private fun showQuitDialog() {
    DialogHelper.showDialog(act, R.string.profile_quit_app, R.string.profile_ok_app,
      object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
          NavigationHelper.navigate(navController, AutoPayTncDirections.actionQuitToDefault())
        }
      }, true)
  }

  private fun hideThirdPartyBlock() {
    thirdPartyBlockLayoutMan.show()
  }

  private fun showThirdPartyBlock() {
    thirdPartyBlockLayoutMan.hide()
  }

  /**
   * This holds a strong reference to the fragment, which is why onCallbackUrl checks the
   * fragment's state before navigating.
   */
  private class PaymentCallback(
    private val paymentMethod: PaymentMethodEnum?,
    private val fragment: AddAutoPayMethodInAppBrowserFragment
  ) : UrlCallback {
    override fun onCallbackUrl(url: String) {
      // A parse failure is logged and gives a null uri, which in turn makes paymentId null.
      val uri = try {
        Uri.parse(url)
      } catch (e : Exception) {
        Logger.error(e)
        null
      }
      val paymentId = uri?.getQueryParameter("id")
      // With no id, the empty string decodes to an empty id. Malformed Base64 throws, is logged
      // and also gives an empty string, so navigation still goes ahead with an empty id.
      val nonBase64ID = try {
        Base64.decode(paymentId ?: "", Base64.DEFAULT).decodeToString()
      } catch (e : Exception) {
        Logger.error(e)
        ""
      }
      Logger.info("onPaymentProcessCallBack(), payment_type: $paymentMethod, id: $paymentId, nonBase64ID: $nonBase64ID")

      // Navigation is skipped when isRemoving() is true or the activity is finishing, so a late callback
      // does not navigate.
      if (!fragment.isRemoving() && !fragment.act.isFinishing) {
        NavigationHelper.navigate(
          fragment.navController,
          AutoPayWithIdDirections.toFragmentElmeLinSetupResult(nonBase64ID)
        )
      }
    }

    /**
     * A cancel URL goes back to the previous destination without checking the fragment's state.
     */
    override fun onCancelUrl(url: String) {
      fragment.navController.navigateUp()
    }
  }

  /**
   * These helpers take the fragment explicitly, so the listener objects and the quit button can
   * call back into it.
   */
  companion object {
    private fun onPageLoaded(fragment: AddAutoPayMethodInAppBrowserFragment) {
      fragment.showThirdPartyBlock()
    }

    private fun onPageError(fragment: AddAutoPayMethodInAppBrowserFragment) {
      fragment.hideThirdPartyBlock()
    }

    private fun onQuitClicked(fragment: AddAutoPayMethodInAppBrowserFragment, view: View) {
      // This guards the quit button against a quick second tap before the dialog is shown.
      ClickTracker.preventDoubleClick(view)
      fragment.showQuitDialog()
    }
  }

}
