/*
 * Decides where a URL tapped in a WebView goes: to a registered callback for payment and other app
 * links, to another app through an Intent, or back into the same WebView. handleUrl tests the URL
 * against the AppLinkManager checks in a fixed order, and the first match wins. https links and
 * all other schemes take separate branches. The callback and navigation listener are optional, are
 * set after construction, and are skipped while null.
 */
package web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebView
import app.R
import app.log.Logger
import dialog.DialogHelper
import callback.UrlCallback
import ui.AppLinkManager
import java.net.URL
import java.net.URLDecoder

class UrlHandler(
    private val activity: Activity,
    private val targetUrl: String?,
    private val openExternally: Boolean
) {
    private var urlCallback: UrlCallback? = null
    private var navigationListener: LoadingEventListener? = null

    /**
     * True only when both strings are non-empty and equal; with a null or empty target URL no link
     * counts as the initial one.
     */
    private fun isInitialUrl(url: String): Boolean {
        return url.length > 0
                && targetUrl != null
                && targetUrl.isNotEmpty()
                && targetUrl == url
    }

    fun handleUrl(view: WebView, url: String): Boolean {
        Logger.info("handleUrl(), url:\n$url")

        if (URLUtil.isHttpsUrl(url)) {
            // java.net.URL throws MalformedURLException for an address it cannot parse, and that
            // exception is not caught in this method.
            val urlParsed = URL(url).toString()

            // The cancel link is checked before the general payment link, so a URL matching both
            // is reported through onCancelUrl.
            if (AppLinkManager.isPaymentCancelCallBackAppLink(activity, urlParsed)) {
                Logger.info("handleUrl(), AppLinkManager.isPaymentCancelCallBackAppLink:\n$url")
                if (urlCallback != null) {
                    urlCallback!!.onCancelUrl(url)
                }
                return true
            } else if (AppLinkManager.isPaymentCallBackAppLink(urlParsed)) {
                Logger.info("handleUrl(), AppLinkManager.isPaymentCallBackAppLink:\n$url")
                if (urlCallback != null) {
                    urlCallback!!.onCallbackUrl(url)
                }
                return true
            } else if (AppLinkManager.isGoogleDalleTroAppLink(activity, url)) {
                Logger.info("handleUrl(), AppLinkManager.isGoogleDalleTroAppLink:\n$url")
                if (urlCallback != null) {
                    urlCallback!!.onCallbackUrl(url)
                }
                return true
            }

            else if (url.endsWith(".pdf")) {
                Logger.info("handleUrl(), AppLinkManager.pdf:\n$url")
                val uri = URL(url).toString()
                openUriExternally(uri)
                return true
            }
            else {
                Logger.info("handleUrl(), isHttpsUrl, URL: \n$url")
                if (!isInitialUrl(url) && openExternally) {
                    val uri = URL(url).toString()
                    openUriExternally(uri)
                    return true
                }
                navigationListener?.onLoadingUrl()
                view.loadUrl(url)
            }

        } else {
            Logger.info("handleUrl(), isNotHttpsUrl:\n$url")

            if (MailTo.isMailTo(url)) {
                val mailTo: MailTo = MailTo.parse(URL(url).toString())
                // Missing mailto fields become empty strings, so the email intent gets no null
                // extras.
                val emailTo = mailTo.to ?: ""
                val subject = mailTo.subject ?: ""
                val body = mailTo.body ?: ""
                val cc = mailTo.cc ?: ""
                val intent = buildEmailIntent(emailTo, subject, body, cc)
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.error(e)
                }
                return true
            }
            if (url.startsWith("intent://")) {
                try {
                    view.stopLoading()
                    // The parsed intent loses any explicit component and selector and gains the
                    // browsable category, so it resolves like a link opened from a browser rather
                    // than going to a component named in the URL.
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    view.context.startActivity(intent)
                } catch (e: Exception) {
                    // The link is dropped when the intent cannot be parsed or handled
                }
                return true
            }

            // The mailto, telephone and vnpay app links fall through to the final return true
            // after the external app is started.
            if (AppLinkManager.isMailToAppLink(url)) {
                openInExternalApp(url)
            }
            else if (AppLinkManager.isMapsAppLink(url)){
                try {
                    // The link is percent-decoded before parsing, so "%3A" in it becomes ":" in
                    // the Uri data.
                    val urlParsed = URLDecoder.decode(url, "UTF-8")

                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(urlParsed)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Logger.error(e)
                }

                return true
            }
            else if(AppLinkManager.isTelephoneAppLink(url)){
                openInExternalApp(url)
            }
            else if(AppLinkManager.vnpay(url)){
                openInExternalApp(url)
            }
            else{
                // Non-https links that match no app-link check follow the same initial-URL rule as
                // https links; java.net.URL throws here for schemes it does not know.
                if (!isInitialUrl(url) && openExternally) {
                    val uri = URL(url).toString()
                    openUriExternally(uri)
                    return true
                }
                navigationListener?.onLoadingUrl()
                view.loadUrl(url)
            }
        }
        return true
    }

    private fun openInExternalApp(url: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * Builds a send intent typed message/rfc822; an empty cc still yields a one-element array
     * holding an empty string.
     */
    private fun buildEmailIntent(
        emailTo: String,
        subject: String,
        body: String,
        cc: String
    ): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailTo))
        intent.putExtra(Intent.EXTRA_TEXT, body)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_CC, arrayOf(cc))
        intent.type = "message/rfc822"
        return intent
    }

    /**
     * When no activity can handle the URI, the failure is logged and a generic error dialog is
     * shown instead.
     */
    fun openUriExternally(urlString: String) {
        val uri = Uri.parse(urlString)
        val i = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(i)
        } catch (ex: Exception) {
            Logger.debug("PayMeManager.makePayment(), Open as Uri externally. \n$ex")
            DialogHelper.showDialog(activity, R.string.an_error_has_occurred)
        }
    }

    fun setUrlCallback(f: UrlCallback?) {
        this.urlCallback = f
    }

    fun setNavigationListener(e: LoadingEventListener?) {
        this.navigationListener = e
    }
}
