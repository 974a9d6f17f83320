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
import navext.navigateSoftly
import app.promotion2.DsvaSetupHelper
import promo.PromotionFlowBaseFragment
import viewext.preventDoubleClick

class PromotionLandingFragment : PromotionFlowBaseFragment() {

    private lateinit var binding: FragmentPromotionLandingBinding

    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        binding = FragmentPromotionLandingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbar)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = UrlLoadingWebViewClient()
        // The campaign page follows the app's current language setting.
        binding.webView.loadUrl(IConstants.DomainName.getPromotionCampaignUrl(LanguageHelper.getLanguage(requireContext())))
        binding.toolbar.setNavigationOnClickListener {
            navController.navigateBack()
        }
        binding.btnSkip.setOnClickListener {
            navController.navigateBack()
        }

        // requireArguments throws if the fragment was opened without arguments.
        val promotionLandingData = PromotionLandingFragmentArgs.fromBundle(requireArguments()).promotionLandingData
        bindQualificationState(promotionLandingData)
    }

    private fun bindQualificationState(promotionLandingData: PromotionLandingData) {
        // Exactly one of the layouts is made visible for the known statuses. Any other status
        // shows none of them and leaves its buttons without listeners.
        when (promotionLandingData.promotionQualificationStatus) {
            PromotionQualification.FULLY_MATCH -> {
                binding.btnJoin.setOnClickListener {
                    navController.navigateBack()
                }
                binding.llJoinNow.visibility = android.view.View.VISIBLE
                binding.llJoinNowButton.preventDoubleClick()
                binding.llJoinNowButton.setOnClickListener {
                    // Joining from a full match opens card selection with back disabled. The
                    // register-with-Calrevo path below opens the same screen with back allowed.
                    navController.navigateSoftly(
                        ActionPromotionLandingFragmentDirections.toCardSelection(
                            promotionLandingData = promotionLandingData,
                            isBackDisabled = true
                        )
                    )
                }
            }
            PromotionQualification.NO_DSVA, PromotionQualification.NO_CREDIT_CARD_AS_AUTO_TOP_UP_METHOD -> {
                binding.llRegister.visibility = android.view.View.VISIBLE
                binding.btnRegisterWithEToll.preventDoubleClick()
                binding.btnRegisterWithEToll.setOnClickListener {
                    // The target depends on two flags: whether a credit card is already a payment
                    // method and whether DSVA is set up. Any other enroll status makes this button
                    // do nothing.
                    when (promotionLandingData.hKeTollEnrollStatus) {
                        PromotionHKeTollEnrollStatus.CREDIT_CARD_IN_PAYMENT_AND_DSVA_SETUP -> {
                            navController.navigateSoftly(
                                ActionPromotionLandingFragmentDirections.toDsvaSetup(promotionLandingData)
                            )
                        }
                        PromotionHKeTollEnrollStatus.CREDIT_CARD_IN_PAYMENT_AND_DSVA_NOT_SETUP -> {
                            navController.navigateSoftly(
                                ActionPromotionLandingFragmentDirections.toDsvaNotSetup(promotionLandingData)
                            )
                        }
                        PromotionHKeTollEnrollStatus.CREDIT_CARD_NOT_IN_PAYMENT_AND_DSVA_SETUP -> {
                            // Unlike the two branches above, the card-not-in-payment branches call
                            // DsvaSetupHelper.setup before leaving. They also use navigate rather
                            // than navigateSoftly.
                            DsvaSetupHelper.setup(requireContext())
                            navController.navigate(
                                ActionPromotionLandingFragmentDirections.toCardRegistration(notShowBalance = true)
                            )
                        }
                        PromotionHKeTollEnrollStatus.CREDIT_CARD_NOT_IN_PAYMENT_AND_DSVA_NOT_SETUP -> {
                            DsvaSetupHelper.setup(requireContext())
                            // Only this branch passes isSpPromotion, and it goes to the
                            // registration screen that includes DSVA.
                            navController.navigate(
                                ActionPromotionLandingFragmentDirections.toCardRegistrationWithDsva(isSpPromotion = true)
                            )
                        }
                        else -> {}
                    }
                }
                binding.btnRegisterWithCalrevo.preventDoubleClick()
                binding.btnRegisterWithCalrevo.setOnClickListener {
                    navController.navigateSoftly(
                        ActionPromotionLandingFragmentDirections.toCardSelection(
                            promotionLandingData = promotionLandingData,
                            isBackDisabled = false
                        )
                    )
                }
                binding.btnRegisterClose.setOnClickListener {
                    navController.navigateBack()
                }
            }
            PromotionQualification.ENROLLED -> {
                binding.llEntered.visibility = android.view.View.VISIBLE
                binding.btnEntered.setOnClickListener {
                    navController.navigateBack()
                }
            }
            // NOT_STARTED and UNKNOWN share the same not-started layout.
            PromotionQualification.NOT_STARTED, PromotionQualification.UNKNOWN -> {
                binding.llNotStarted.visibility = android.view.View.VISIBLE
                binding.btnNotStarted.setOnClickListener {
                    navController.navigateBack()
                }
            }
            else -> {}
        }
    }

    // Keeps every link inside the web view
    class UrlLoadingWebViewClient : WebViewClient() {

        /**
         * Returning true cancels the default handling, and the URL is loaded again in the same
         * view, so links never open outside it.
         */
        override fun shouldOverrideUrlLoading(v: WebView?, request: WebResourceRequest?): Boolean {
            v?.loadUrl(request?.url.toString())
            return true
        }
    }
}
