/*
 * Shows a terms-and-conditions page in a WebView during sign-up and only lets the user continue
 * after ticking a confirmation checkbox and passing a captcha. onCreateView inflates the binding
 * and wires the policy links. onViewCreated then reads the navigation arguments into signUpInfo
 * and sets up the toolbar, the cancel button, the checkbox, the WebView and the continue listener,
 * so binding must exist before any of them run. A successful captcha stores its data on
 * signUpInfo, which is passed to the next account-info screen. fourthButton instead clears sign-up
 * data and restarts at LandingActivity.
 */
package com.calrevo.ffts.ui.signup.collectaccountinfo

import androidx.navigation.fragment.findNavController
import app.accessibility.TermsLinkBinder
import dialog.DialogHelper
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseFragment
import callback.DataCallback
import captcha.CaptchaDialog
import helper.CheckBoxHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.local.preference.PolicyLinkBuilder
import com.calrevo.ffts.model.local.signup.SignUpInfo
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.signup.SignUpConfig
import com.calrevo.ffts.viewmodel.vtt.CaptchaViewModel
import com.veldevex.core.model.constant.PolicyTnCType
import dialog.ConfirmationDialog
import app.binding.WebViewScreenBinding
import language.LanguageHelper
import app.web.WebViewAccessibilityController
import web.AppWebViewClient
import web.LoadingEventListener
import web.PageFinishedListener

class GuidelineFragment : BaseFragment() {

    private lateinit var args: GuidelineFragmentArgs
    /**
     * Set in onViewCreated to the same object the navigation args carry, so changes made here also
     * show through args.SignUpInfo.
     */
    private lateinit var signUpInfo: SignUpInfo
    private lateinit var binding: WebViewScreenBinding
    private var webView: WebView? = null
    /**
     * Scoped to the hosting activity, so the captcha state is shared with other fragments of that
     * activity rather than tied to this fragment's lifetime.
     */
    private val viewModel: CaptchaViewModel by activityViewModels()
    /**
     * An alias for viewModel and not a second instance.
     */
    private val captchaViewModel: CaptchaViewModel
        get() = viewModel

    private var captchaDialog: CaptchaDialog? = null

    /**
     * Held in a field so the controller created in setupReadTracker stays referenced for as long
     * as the fragment lives.
     */
    private var readTracker: WebViewAccessibilityController? = null


    private fun setupListeners(){
        with(binding){
            thirdButton.setOnClickListener {
                // The checkbox is checked on every tap, so unticking it after an earlier tap
                // blocks the captcha again.
                if (!optionCheck.isChecked) {
                    DialogHelper.showDialog(
                        requireBaseActivity(),
                        getString(R.string.you_have_not_checked_to_confirm_you_have_read_and_understand_the_terms_conditions),
                        {

                        },
                        2132017623
                    )
                    // Returning here keeps the captcha from opening until the terms box is ticked.
                    return@setOnClickListener
                }
                showCaptchaDialog()
            }
        }
    }
    private fun setupPolicyLinks() {
        val context = requireActivity()
        // The callback gets whichever PolicyTnCType link the user tapped and opens the policy
        // screen for that type.
        TermsLinkBinder.setup(context,binding.messageText, binding.firstButton,binding.secondButton, true,PolicyTnCType.TERMS, object : DataCallback<PolicyTnCType> {
            override fun onData(data: PolicyTnCType) {
                findNavController().navigate(GuidelineFragmentDirections.actionToPolicyFragment(data))
            }
        })
    }
    private fun showCaptchaDialog() {
        captchaDialog = CaptchaDialog(requireBaseActivity(), viewLifecycleOwner, captchaViewModel, object :
            DataCallback<CaptchaData> {
            override fun onData(data: CaptchaData) {
                // The captcha result is attached to signUpInfo before navigating, so the
                // account-info screen receives it inside the same object.
                signUpInfo.captchaData = data

                if ("publicuserProd".equals("gov", ignoreCase = true)) {
                    findNavController().navigate(
                        GuidelineFragmentDirections.actionToGovAccountInfoFragment(
                            signUpInfo
                        )
                    )
                } else {
                    findNavController().navigate(
                        GuidelineFragmentDirections.actionToAccountInfoFragment(
                            signUpInfo
                        )
                    )
                }
            }
        })
        // Loads the captcha before the dialog is made visible.
        captchaDialog?.showCaptcha()
        captchaDialog?.show()
    }

    private fun showLoading() {}
    private fun hideLoading() {}



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewScreenBinding.inflate(layoutInflater)

        setupPolicyLinks()

        return binding.root
    }

    /**
     * Removes the WebView's child views and then destroys it when the fragment's view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        webView?.removeAllViews()
        webView?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are read here and not in onCreateView, and they must be set before any
        // listener below uses args or signUpInfo.
        args = GuidelineFragmentArgs.fromBundle(requireArguments())
        signUpInfo = args.SignUpInfo

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        with(binding) {

            fourthButton.setOnClickListener {
                ConfirmationDialog(requireBaseActivity(), findNavController(), R.string.cancel_sign_up_dialog_title) {
                    // Clears the sign-up data already entered, which is the same object held in
                    // signUpInfo, before the saved sign-up config is reset.
                    args.SignUpInfo.clearAll()
                    val signUpConfig = SignUpConfig.load(MainApplication.application)
                    signUpConfig?.reset()
                    val intent = Intent(requireBaseActivity(), LandingActivity::class.java).apply { flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    // NEW_TASK together with CLEAR_TASK starts LandingActivity in a fresh task
                    // with the earlier activities removed, and finishing the current activity ends
                    // this sign-up flow.
                    requireBaseActivity().startActivity(intent); requireBaseActivity().finish() }.show() }

            CheckBoxHelper.setup(optionCheck)
            loadTermsWebView()
            setupListeners()
        }
    }
    private fun loadTermsWebView() {
        val context = requireContext()
        val targetWebView = binding.contentWebView
        webView = targetWebView

        // The app language is applied to the context before the terms URL is loaded.
        LanguageHelper.applyLanguage(context)

        webView = configureWebView(binding.contentWebView)

        val tracker = binding.contentWebView
        // The tracker is built on the same WebView that was just configured, so it sees the page
        // loaded below.
        setupReadTracker(tracker)
        showLoading()

        // The terms URL comes from PolicyLinkBuilder for the current context.
        webView?.loadUrl(PolicyLinkBuilder.getTermsAndConditionsPICS(requireContext()))
    }

    private fun configureWebView(webView: WebView): WebView {
        val client = AppWebViewClient(requireBaseActivity(), null, false)

        client.setPageFinishedListener(object : PageFinishedListener {
            override fun onPageFinished(view: WebView, url: String?) {
                hideLoading()
            }
        })

        client.setErrorListener(object : LoadingEventListener {

            override fun onLoadingFinished() {
                hideLoading()
            }

            override fun onLoadingStarted() {
                showLoading()
            }
        })
        webView.webViewClient = client
        webView.webChromeClient = WebChromeClient()
        webView.setBackgroundColor(Color.WHITE)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
        webView.isScrollbarFadingEnabled = true
        // Starts the page at 100 percent scale instead of the WebView's default scale.
        webView.setInitialScale(100)

        // Blocks third-party cookies for this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false)


        webView.settings.apply {
            this.javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true    // pinch to zoom
            displayZoomControls = false
            // LOAD_NO_CACHE makes the terms page load from the network each time instead of from
            // the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadWithOverviewMode = true
            useWideViewPort = true
            // Switches to single-column layout only when another layout algorithm is set.
            if (!layoutAlgorithm.equals(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)) { layoutAlgorithm =
                    WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            }
        }
        // keep parent views from intercepting the web view's touch gestures
        webView.setOnTouchListener { _, _ ->
            webView.requestDisallowInterceptTouchEvent(true)
            // Returning false lets the WebView still handle the touch itself, so scrolling and
            // pinch zoom keep working.
            false
        }

        return webView
    }

    /**
     * Connects statusText, the WebView and fourthButton to a WebViewAccessibilityController and
     * runs its terms-body setup.
     */
    private fun setupReadTracker(webView: WebView) {
        val bbtn = binding.statusText
        val wbtn = binding.fourthButton
        readTracker = WebViewAccessibilityController(
            requireBaseActivity(),
            bbtn,
            webView,
            wbtn
        ).apply {
            setupTncBodyUI()
        }
    }

}
