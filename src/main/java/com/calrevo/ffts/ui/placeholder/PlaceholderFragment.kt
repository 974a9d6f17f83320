/*
 * Shows a web page inside the app and lets the user leave it. The toolbar's navigation icon and
 * both buttons pop the back stack. The WebView first gets JavaScript and a custom client, then
 * loads a campaign URL chosen by the device language. Because the client is in place, the first
 * page and every link followed from it stay in the same view.
 */
package com.calrevo.ffts.ui.placeholder

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.base.BaseFragment
import com.calrevo.ffts.model.constant.IConstants
import app.binding.WebViewScreenBinding2
import language.LanguageHelper
import ui.ClickTracker

class PlaceholderFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; onViewCreated reads it, so it relies on inflation having run
     * first, and reading it earlier throws.
     */
    private lateinit var binding: WebViewScreenBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewScreenBinding2.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            ClickTracker.preventDoubleClick(it)
            findNavController().navigateUp()
        }
        binding.secondaryButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            findNavController().navigateUp()
        }
        binding.button.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            findNavController().navigateUp()
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = UrlLoadingClient()

        // The language returned by LanguageHelper is the only input that decides which campaign
        // URL is requested.
        binding.webView.loadUrl(
            IConstants.DomainName.getPromotionCampaignUrl(
                LanguageHelper.getLanguage(requireContext())
            )
        )
    }

    // Keeps every navigation inside this WebView
    private class UrlLoadingClient : WebViewClient() {
        /**
         * Returning true tells WebView the host handled the request, and the host then loads the
         * same URL into this view itself, so no other app is asked to open it.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return true
        }
    }
}
