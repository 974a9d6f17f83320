package app.web

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.webkit.WebView
import app.accessibility.addStateListenerWhileAttached
import app.log.Logger
import ui.ScreenReaderChecker

/**
 * Controller to handle accessibility states for web view like TNC
 */
class WebViewAccessibilityController(
    private val context: Context,
    private val btnReadWebView: View,
    private val webView: WebView,
    private val accessibilityTravelBeforeWebView: View
) {
    /**
     * Gate for updateServiceStatus: after one call runs, any call in the next 250 ms is dropped,
     * not queued, including screen-reader state changes from the listeners.
     */
    private var enabled: Boolean = true

    // region ---------- Accessibility ----------

    /**
     * Setup normal UI for body in web view.
     */
    fun  setupNormalBodyUI () {
        Logger.root.info("setupNormalBodyUI()")

        // If the service lookup throws, the manager is null: no listener is registered and
        // ScreenReaderChecker receives null.
        val accessibilityManager: AccessibilityManager? = try {
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        } catch (e: Exception) {
            null
        }

        // Each call adds one more listener, held only while the web view is attached to a window,
        // so repeated setup calls update the view more than once per change.
        accessibilityManager?.addStateListenerWhileAttached(webView) { b -> onAccessibilityChangedNormal(b) }

        btnReadWebView.visibility = View.GONE

        // Screen readers reach the web view after the given view, which BaseWebFragment passes as
        // the toolbar.
        webView.accessibilityTraversalAfter = accessibilityTravelBeforeWebView.id

        // Apply current property?
        val isScreenReaderOn = ScreenReaderChecker.isScreenReaderOn(context, accessibilityManager)
        // The listener fires only on later changes, so the current state is applied once here.
        updateServiceStatus(false, isScreenReaderOn)
    } // setupNormalBodyUI

    /**
     * Accessibility Status Changed Listener for normal body (non-TNC).
     */
    private fun onAccessibilityChangedNormal(b: Boolean) {
        Logger.root.verbose("onAccessibilityStateChanged b=$b")

        updateServiceStatus(false, b)
    } // onAccessibilityChangedNormal

    /**
     * Setup normal UI for TNC body in web view.
     */
    fun  setupTncBodyUI () {
        Logger.root.info("setupTNCBodyUI()")

        val accessibilityManager: AccessibilityManager? = try {
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        } catch (e: Exception) {
            null
        }
        accessibilityManager?.addStateListenerWhileAttached(webView) { b -> onAccessibilityChangedTnc(b) }

        // Apply current property?
        val isScreenReaderOn = ScreenReaderChecker.isScreenReaderOn(context, accessibilityManager)
        updateServiceStatus(true, isScreenReaderOn)
    } // setupTncBodyUI

    /**
     * Accessibility Status Changed Listener for TNC body.
     */
    private fun onAccessibilityChangedTnc(b: Boolean) {
        Logger.root.verbose("onAccessibilityStateChanged b=$b")

        updateServiceStatus(true, b)
    } // onAccessibilityChangedTnc

    /**
     * Update `webView` state.
     *
     * @param isTnc `true` if called from main TNC form,
     *   `false` if body is not main TNC from
     * @param isScreenReaderOn `true` if screen reader is on (e.g. `TalkBack`);
     *   `false` Otherwise
     */
    private fun updateServiceStatus (isTnc: Boolean, isScreenReaderOn: Boolean) {
        Logger.root.info("******** updateServiceStatus(), isTNCWebView: $isTnc, context.isScreenReaderOn(): $isScreenReaderOn, this.isEnabled: $enabled")

        if (!enabled) return // do Nothing, return
        // The gate reopens through a delayed post on the button view, not on a timer owned by this
        // class.
        enabled = false
        btnReadWebView.postDelayed({ enabled = true }, 250)

        if (isScreenReaderOn) {
            if (isTnc) {
                // Show button, hide WebView from accessibility services
                btnReadWebView.visibility = View.VISIBLE
                // With a screen reader on the TNC form, the page stays hidden until the button is
                // tapped. The tap exposes it again, hides the button and moves reader focus to the
                // web view.
                webView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                btnReadWebView.setOnClickListener {
                    Logger.root.info("btnReadWebView.click")
                    webView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    btnReadWebView.visibility = View.GONE
                    try {
                        webView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                    } catch (e: Exception) {
                        Logger.root.error(e)
                    }
                } // btnReadWebView.click
            } else {
                // Normal body
                btnReadWebView.visibility = View.GONE
                webView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } // if-else
        } else {
            // no screen reader
            btnReadWebView.visibility = View.GONE
        } // if-else

        // With no screen reader, the web view keeps whatever accessibility importance it had
        // before.
        Logger.root.info("updateServiceStatus(), btnReadWebView: ${btnReadWebView.visibility}")
    } // updateServiceStatus

    // endregion ---------- Accessibility ----------

}   // end class WebViewAccessibilityController
