/*
 * Shows the promotion campaign web page with one action panel beneath it, chosen from the
 * qualification status in the navigation arguments. onViewCreated loads the page in the language
 * returned by LanguageHelper, then bindQualificationState reveals the matching panel and wires its
 * buttons. A full match leads to the redirect screen with isFullyMatched true. A missing DSVA or
 * no card as auto top-up offers registration, either through a toll flow routed by enroll status
 * or through the redirect screen with isFullyMatched false. Enrolled, not-started and unknown
 * statuses only offer going back.
 */
package com.calrevo.ffts.ui.promotion

import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import binding.FragmentPromotionLandingBinding
import com.calrevo.ffts.model.constant.IConstants
import com.calrevo.ffts.model.local.promotion.PromotionHKeTollEnrollStatus
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import com.calrevo.ffts.model.local.promotion.PromotionQualification
import language.LanguageHelper
import app.promotion2.DsvaSetupHelper
import app.ui.base.BaseFragment
import ui.ClickTracker
import ui.NavigationHelper

class PromotionLandingFragment : BaseFragment() {

    private lateinit var binding: FragmentPromotionLandingBinding

    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        binding = FragmentPromotionLandingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        // The campaign page runs with JavaScript on, and the client set next keeps link taps
        // inside this view.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = UrlLoadingWebViewClient()
        // The URL comes from the current language, so the page matches the app's language setting.
        binding.webView.loadUrl(IConstants.DomainName.getPromotionCampaignUrl(LanguageHelper.getLanguage(requireContext())))
        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }
        // Skip only goes back, the same as the toolbar arrow.
        binding.btnSkip.setOnClickListener {
            navController.navigateUp()
        }

        // This same landing data object is forwarded unchanged by every navigation action below.
        val promotionLandingData = PromotionLandingFragmentArgs.fromBundle(requireArguments()).promotionLandingData
        bindQualificationState(promotionLandingData)
    }

    private fun bindQualificationState(promotionLandingData: PromotionLandingData) {
        // Any status not listed falls to the empty else branch, which makes no panel visible, so
        // only skip and the toolbar remain usable.
        when (promotionLandingData.promotionQualificationStatus) {
            PromotionQualification.FULLY_MATCH -> {
                // In the fully matched panel, this button only goes back.
                binding.btnJoin.setOnClickListener {
                    navController.navigateUp()
                }
                binding.llJoinNow.visibility = android.view.View.VISIBLE
                ClickTracker.preventDoubleClick(binding.llJoinNowButton)
                binding.llJoinNowButton.setOnClickListener {
                    // Joining from a full match opens card selection with back disabled. The
                    // register-with-Calrevo path below opens the same screen with back allowed.
                    NavigationHelper.safeNavigate(navController, 
                        ActionPromotionLandingFragmentDirections.actionToPromotionRedirectFragment(
                            promotionLandingData = promotionLandingData,
                            isFullyMatched = true
                        )
                    )
                }
            }
            PromotionQualification.NO_DSVA, PromotionQualification.NO_CREDIT_CARD_AS_AUTO_TOP_UP_METHOD -> {
                binding.llRegister.visibility = android.view.View.VISIBLE
                ClickTracker.preventDoubleClick(binding.btnRegisterWithEToll)
                binding.btnRegisterWithEToll.setOnClickListener {
                    // The enroll status is derived from the landing data. Any value outside the
                    // four cases below leaves the tap without effect.
                    when (promotionLandingData.getHKeTollEnrollStatus()) {
                        // Both cases with the credit card in payment pass the landing data on.
                        // Only the action used differs by DSVA setup state.
                        PromotionHKeTollEnrollStatus.CREDIT_CARD_IN_PAYMENT_AND_DSVA_SETUP -> {
                            NavigationHelper.safeNavigate(navController, 
                                ActionPromotionLandingFragmentDirections.actionLandingDataAlt(promotionLandingData)
                            )
                        }
                        PromotionHKeTollEnrollStatus.CREDIT_CARD_IN_PAYMENT_AND_DSVA_NOT_SETUP -> {
                            NavigationHelper.safeNavigate(navController, 
                                ActionPromotionLandingFragmentDirections.actionLandingData(promotionLandingData)
                            )
                        }
                        PromotionHKeTollEnrollStatus.CREDIT_CARD_NOT_IN_PAYMENT_AND_DSVA_SETUP -> {
                            // With the card not in payment, DsvaSetupHelper.setup runs before
                            // leaving the screen. Navigation here then uses navController.navigate
                            // directly with a true flag instead of safeNavigate.
                            DsvaSetupHelper.setup(requireContext())
                            navController.navigate(
                                ActionPromotionLandingFragmentDirections.actionFlagged(true)
                            )
                        }
                        PromotionHKeTollEnrollStatus.CREDIT_CARD_NOT_IN_PAYMENT_AND_DSVA_NOT_SETUP -> {
                            // Same order as the case above: setup first, then the flagged
                            // alternate action.
                            DsvaSetupHelper.setup(requireContext())
                            navController.navigate(
                                ActionPromotionLandingFragmentDirections.actionFlaggedAlt(true)
                            )
                        }
                        else -> {}
                    }
                }
                ClickTracker.preventDoubleClick(binding.btnRegisterWithCalrevo)
                // Registering with Calrevo opens the redirect screen with isFullyMatched false,
                // unlike the join button of the fully matched panel.
                binding.btnRegisterWithCalrevo.setOnClickListener {
                    NavigationHelper.safeNavigate(navController, 
                        ActionPromotionLandingFragmentDirections.actionToPromotionRedirectFragment(
                            promotionLandingData = promotionLandingData,
                            isFullyMatched = false
                        )
                    )
                }
                binding.btnRegisterClose.setOnClickListener {
                    navController.navigateUp()
                }
            }
            PromotionQualification.ENROLLED -> {
                // Already enrolled users see only a panel whose button goes back.
                binding.llEntered.visibility = android.view.View.VISIBLE
                binding.btnEntered.setOnClickListener {
                    navController.navigateUp()
                }
            }
            PromotionQualification.NOT_STARTED, PromotionQualification.UNKNOWN -> {
                // NOT_STARTED and UNKNOWN share one panel that only goes back.
                binding.llNotStarted.visibility = android.view.View.VISIBLE
                binding.btnNotStarted.setOnClickListener {
                    navController.navigateUp()
                }
            }
            else -> {}
        }
    }

    // Keeps every link inside the web view
    class UrlLoadingWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(v: WebView?, request: WebResourceRequest?): Boolean {
            // Reloads the requested URL in the same web view and returns true, which tells WebView
            // that the app handled the request itself.
            v?.loadUrl(request?.url.toString())
            return true
        }
    }
}
