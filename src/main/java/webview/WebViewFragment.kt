/*
 * Shows a web page in a full-screen dialog with a toolbar. The URL, title and window animation
 * come from the arguments that newInstance sets. onViewCreated checks the URL, adds a new WebView
 * to the content layout and passes it to loadUrl, which configures it, attaches the accessibility
 * controller and then starts the load. onStart sets the dialog window's animation and status bar
 * appearance, onDestroyView removes and destroys the WebView, and an optional callback runs on
 * each dismissal.
 */
package webview

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import app.web.WebViewAccessibilityController
import callback.DismissCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.webView.DialogAnim
import app.binding.ToolbarButtonBinding
import dialog.DialogHelper
import language.LanguageHelper
import app.log.Logger
import app.window.StatusBarUtil
import ui.ClickTracker
import util.StringUtils
import web.AppWebViewClient

class WebViewFragment : DialogFragment() {
    private lateinit var binding: ToolbarButtonBinding
    private var webView: WebView? = null
    private var webViewController: WebViewAccessibilityController? = null

    /**
     * Held only in this field and not in the arguments, so a fragment rebuilt by the system has no
     * callback until one is set again.
     */
    private var dismissCallback: DismissCallback? = null


    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView): WebView {
        webView.webViewClient = AppWebViewClient(requireActivity(),false).also { client ->
            client.setPageFinishedListener(PageFinishedListener())
        }
        webView.webChromeClient = WebChromeClient()
        webView.setBackgroundColor(Color.WHITE); // webview bg color
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.settings.javaScriptEnabled = true;
        webView.settings.domStorageEnabled = true; // enable for localStorage
        webView.settings.useWideViewPort = true; // for zooming in to show <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0" />
        webView.settings.loadWithOverviewMode = true; // for zooming in to show <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0" />
        webView.settings.setSupportZoom(true); // for zooming in to show <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0" />
        webView.settings.builtInZoomControls = true; // enable built-in zoom (pinch)
        webView.settings.displayZoomControls = false; //disable for button zoom +- and only allow pinch to zoom
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT; //cache handling
        webView.settings.mixedContentMode = 0;
        return webView;
    }


    private fun initController(view: WebView) {
        webViewController = WebViewAccessibilityController(
            requireActivity(),
            binding.btnReadWebView,
            view,
            binding.toolbar
        ).also {
            it.setupNormalBodyUI() // Set the initial state
        }
    }

    protected fun loadUrl(mWebView: WebView, url: String) {
        Logger.debug("BaseWebViewFragment.setupWebViewWithURL(), url: $url")


        // Order matters here: the clients and settings are applied first, then the controller is
        // attached, and only then is the page requested, so the load starts with everything
        // configured.
        setupWebView(mWebView).also { view ->
            initController(view)
            view.loadUrl(url)
        }

    }

    class PageFinishedListener : web.PageFinishedListener {
        override fun onPageFinished(view: WebView, url: String?) {
            Logger.info("onPageFinishedListener : $url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolbarButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleanup WebView
        webView?.apply {
            // The view is removed from contentLayout before destroy() is called. Both fields are
            // then cleared, so a recreated view builds a new WebView and controller.
            binding.contentLayout.removeView(this)
            removeAllViews()
            destroy()
        }
        webViewController = null // Cleanup controller
        webView = null
    }

    override fun onStart() {
        super.onStart()

        // The mode is stored as the enum name. A missing or unknown name makes valueOf throw, and
        // runCatching turns that into DEFAULT. For example, newInstance(url) stores "DEFAULT",
        // which gives the centered scale animation.
        val mode = runCatching {
            DialogAnim.valueOf(arguments?.getString(ARG_MODE).orEmpty())
        }.getOrDefault(DialogAnim.DEFAULT)

        // Nothing is applied while the dialog has no window. The window is laid out edge to edge,
        // so content can extend under the system bars.
        dialog?.window?.let { window ->

            WindowCompat.setDecorFitsSystemWindows(window, false)

            // Light status bar icons
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.setSystemBarsAppearance(
                    android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                // Before API 30 the flag is ORed into the current visibility, so flags that are
                // already set stay on.
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }


            // Any other DialogAnim value leaves gravity and window animation as the theme sets
            // them.
            when (mode) {
                DialogAnim.DEFAULT -> {
                    window.setGravity(Gravity.CENTER)
                    window.setWindowAnimations(R.style.ScaleDialogAnimation)
                }

                DialogAnim.SLIDE_IN_FROM_RIGHT -> {
                    window.setGravity(Gravity.END)
                    window.setWindowAnimations(R.style.SlideFromRightDialog)
                }

                else -> {}
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null or blank URL dismisses the dialog and returns before the toolbar or WebView is
        // set up; the dismiss callback still runs.
        val url = arguments?.getString(ARG_URL)?.takeIf { it.isNotBlank() } ?: run {
            // no valid url -> dismiss
            dismiss()
            return
        }
        val title = arguments?.getString(ARG_TITLE).orEmpty()

        setupActionBar(binding.toolbar)
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // Inserted at index 0, ahead of any children already in contentLayout.
        webView = WebView(requireActivity()).also {
            binding.contentLayout.addView(it, 0)
        }

        LanguageHelper.applyLanguage(requireActivity())

        // A URL that is not blank but fails StringUtils.isValid keeps the dialog open with an
        // empty WebView and shows an error dialog instead of loading.
        if (!StringUtils.isValid(url)) {
            DialogHelper.showDialog(
                requireActivity(),
                R.string.webview_error_invalid_url,
                { clickedView -> ClickTracker.preventDoubleClick(clickedView) },
            )
            return
        }
        webView?.let { wv ->
            loadUrl(
                mWebView = wv,
                url = url
            )
        }

    }

    override fun getTheme(): Int = R.style.AppTheme_FullScreenDialog


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs after the framework's own dismissal handling, once for each dismissal.
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    fun setDismissCallback(callback: DismissCallback?) {
        dismissCallback = callback
    }

    fun setupActionBar(actionBarView: View?) {
        if (actionBarView == null) return
        // Apply cutout padding every time the fragment is created
        StatusBarUtil.addCutoutPadding(requireActivity(), actionBarView)


    }

    companion object Factory {
        private const val ARG_URL = "arg_url"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MODE = "arg_mode"

        /** The online survey: the page alone, with no title. */
        fun newInstance(url: String): WebViewFragment = newInstance(url, null, DialogAnim.DEFAULT)

        /**
         * The animation is stored by name so onStart can parse it back with valueOf; a null title
         * is read back as an empty toolbar title.
         */
        fun newInstance(
            url: String,
            title: String?,
            dialogAnim: DialogAnim
        ): WebViewFragment {
            return WebViewFragment().apply {
                arguments = bundleOf(
                    ARG_URL to url,
                    ARG_TITLE to title,
                    ARG_MODE to dialogAnim.name,
                )
            }
        }
    }

}
