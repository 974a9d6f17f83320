/*
 * Drives the auto-payment card on the account home screen, deciding whether it shows and filling
 * it from two LiveData sources in the view model. setupBodyUI observes the account summary and the
 * auto-pay method list, and a change to either re-renders through updateDataIntoUI, which reads
 * the other source's current value. The card is hidden for some account types and for temporary
 * accounts. Otherwise it shows a setup prompt when there are no methods, or the first method's
 * details when there are. Click handlers save a breadcrumb start point to shared preferences
 * before navigating, and the 7-Eleven path asks the view model for payment data and then starts a
 * QR code payment.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment.autopay

import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.NavController
import app.ui.base.BaseFragment
import app.binding.DetailCardBinding
import callback.DataCallback
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.dsva.TopUpWithSevenElevenData
import com.calrevo.ffts.model.local.navigation.AutoPaySetupStartPoint
import com.calrevo.ffts.model.local.navigation.DsvaSingleTopUpStartPoint
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.paymentconfig.callback.CallBackTypeEnum
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.payment.model.service.OnPaymentResultCallback
import com.calrevo.ffts.ui.main.accounthome.fragment.AccountHomeFragmentDirections
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import com.bumptech.glide.Glide
import app.format.TransactionFormatter
import app.log.Logger
import payment2.QrCodePaymentStarter
import ui.ClickTracker
import ui.NavigationHelper
import java.math.BigDecimal

/**
 * Keeps no state of its own beyond the objects passed in, so every render reads the current
 * LiveData values rather than cached copies.
 */
class AutoPaymentLayoutMan(
    private val fragment: BaseFragment,
    private val binding: DetailCardBinding,
    private val homeViewModel: AccountHomeViewModel,
    private val navController: NavController
) {

    /**
     * Uses viewLifecycleOwner, so it must be called after the fragment's view exists; both
     * observers stop when that view is destroyed.
     */
    fun setupBodyUI() {
        Logger.root.info("alex/start, AutoPaymentLayoutMan.setupBo`dyUI()")

        val data = homeViewModel.accountSummaryData
        data.observe(fragment.viewLifecycleOwner) { respData ->
            updateDataIntoUI(respData)
        }

        val listData = homeViewModel.autoPayMethodListData
        listData.observe(fragment.viewLifecycleOwner) { dataList ->
            val hasData = !(dataList == null || dataList.isEmpty())
            Logger.root.info("homeViewModel.userAutoPayPaymentMethodRemoteData.observe(), hasAutoPay: ${hasData}")

            // Renders with the latest summary value, which is still null if the summary has not
            // arrived yet; updateDataIntoUI then treats the account as not temporary.
            updateDataIntoUI(homeViewModel.accountSummaryData.value)
        }
    }

    /**
     * Branch order matters: the account type is checked before respData, so TollTag, Others and
     * VirtualAccount hide the card even when the summary is null. The method list is read only
     * when the card is visible.
     */
    private fun updateDataIntoUI(respData: RetrieveAccountSummaryResp?) {
        val accountType = getAccountType()
        if (accountType == AccountTypeEnum.TollTag ||
            accountType == AccountTypeEnum.Others) {
            binding.root.visibility = View.GONE
        } else if (accountType == AccountTypeEnum.VirtualAccount) {
            binding.root.visibility = View.GONE
        } else if (respData != null && respData.isTempAccount()) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE

            // A null list counts as empty, so it leads to the setup prompt.
            val dataList = (homeViewModel.autoPayMethodListData.value ?: arrayListOf())
            val hasData = !dataList.isEmpty()
            Logger.root.info("updateDataIntoUI(), hasAutoPay: ${hasData}")
            if (hasData) {
                // The balance is null when no summary is loaded; displayHasAutoPay then shows
                // zero.
                displayHasAutoPay(dataList, respData?.dc_dsva_acc_bal)
            } else {
                displayAsNoAutoPay()
            }
        }
    }

    private fun displayAsNoAutoPay() {
        Logger.root.info("displayAsNoAutoPay()")

        // Shows the subtitle and setup button and hides content and description; other views such
        // as footer and thumbnail keep whatever an earlier render set.
        binding.subtitle.visibility = View.VISIBLE

        binding.content.visibility = View.GONE
        binding.description.visibility = View.GONE

        binding.button.visibility = View.VISIBLE
        binding.button.text = fragment.getString(R.string.common_setup_auto_payment)
        binding.button.setOnClickListener {
            ClickTracker.preventDoubleClick(it)

            navigateToAutoPaySetup()
        }
    }

    /**
     * Shows only the first method, dataList[0], which the caller guarantees exists by passing only
     * a non-empty list. Views are set in three separate passes over payment_type: labels and
     * actions, then the icon, then the number description.
     */
    private fun displayHasAutoPay(dataList: ArrayList<ElmeLinPaymentMethodRemoteData>, accountBalance: BigDecimal?) {
        Logger.root.info("displayHasAutoPay(), dataList: ${dataList}")

        binding.subtitle.visibility = View.GONE

        val data = dataList[0]

        binding.content.visibility = View.VISIBLE

        binding.description.visibility = View.GONE

        val subtitle = data.payment_type_desc
        // A non-empty description shows the footer and caption and hides the setup button. A null
        // or empty one hides content and footer, overriding the visibility set just above.
        if (subtitle != null && !subtitle.isEmpty()){
            binding.footer.visibility = View.VISIBLE
            binding.content.visibility = View.VISIBLE

            binding.caption.text = (data.payment_type_desc)

            binding.button.visibility = View.GONE
        } else {
            binding.content.visibility = View.GONE
            binding.footer.visibility = View.GONE
        }

        // payment_type is lowercased before matching, so "DSVA_AUTO" matches "dsva_auto". When it
        // is null, this block is skipped and these views keep their previous state.
        data.payment_type?.let {
            when (it.lowercase()) {
                "dsva_auto" -> {
                    // A null balance is formatted as BigDecimal.ZERO, prefixed with "HK$ ".
                    val text = "HK\$ ${TransactionFormatter.formatAmount(fragment.act, accountBalance ?: BigDecimal.ZERO)}"
                    binding.label.text = text

                    binding.secondaryButton.setOnClickListener {
                        ClickTracker.preventDoubleClick(it)

                        navigateToDsvaTopUp()
                    }

                    // Driver accounts get the details row, which starts a 7-Eleven top-up. The
                    // secondary button is hidden and the overlay takes over navigation to top-up.
                    // Other account types hide the details row and keep the secondary button.
                    if (getAccountType() == AccountTypeEnum.Driver) {
                        binding.details.visibility = View.VISIBLE
                        binding.layout.setOnClickListener {
                            ClickTracker.preventDoubleClick(it)

                            requestSevenElevenTopUp()
                        }

                        binding.secondaryButton.visibility = View.GONE
                        binding.overlay.setOnClickListener {
                            navigateToDsvaTopUp()
                        }
                    } else {
                        binding.details.visibility = View.GONE
                    }
                }

                else -> {
                    binding.line.visibility = View.GONE
                    binding.actions.visibility = View.GONE
                }
            }
        }

        data.payment_type?.let {
            // Unknown types fall back to the default card icon. The drawable is turned into a
            // 120x120 ARGB_8888 bitmap before Glide loads it; if getDrawable returns null, Glide
            // is given null.
            val drawable = when (it.lowercase()) {
                "bank_dda" ->
                    ContextCompat.getDrawable(fragment.requireContext(), R.mipmap.default_bank)

                "credit_card" ->
                    ContextCompat.getDrawable(fragment.requireContext(), R.mipmap.default_card)

                "dsva_auto" ->
                    ContextCompat.getDrawable(fragment.requireContext(), R.mipmap.auto_payment_icon)

                else -> {
                    ContextCompat.getDrawable(fragment.requireContext(), R.mipmap.default_card)
                }
            }?.toBitmap(120, 120, Bitmap.Config.ARGB_8888)
            Glide.with(fragment)
                .load(
                    drawable
                )
                .into(binding.thumbnail)
        }

        data.payment_type?.lowercase()?.let {
            when (it) {
                "bank_dda", "bank_account", "credit_card" -> {
                    // Bank and card types show the number, with "-" for a null or empty number;
                    // for example "" becomes "-".
                    val text = data.number?.takeUnless { number -> number.isEmpty() } ?: "-"
                    binding.description.text = text
                    binding.description.visibility = View.VISIBLE
                }

                "dsva_auto" -> {
                    binding.description.visibility = View.GONE
                }

                else -> {
                    binding.description.visibility = View.GONE
                }
            }
        } ?: kotlin.run {
            // Reached only when payment_type is null.
            binding.description.visibility = View.GONE
        }

        // Tapping the content area opens the manage auto-pay screen for every payment type.
        binding.content.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            NavigationHelper.navigate(navController, AccountHomeFragmentDirections.toManageAutoPay())
        }
    }

    private fun navigateToAutoPaySetup() {
        // Records the dashboard as the setup start point. load may return null, in which case
        // nothing is saved but navigation still happens.
        val breadCrumbConfig = NavigationBreadCrumbConfig.load(fragment.act)
        breadCrumbConfig?.autoPaySetup = AutoPaySetupStartPoint.DashBoard
        breadCrumbConfig?.saveIntoSharedPref()

        NavigationHelper.navigate(navController, AccountHomeFragmentDirections.toAutoPaySetup())
    }

    private fun navigateToDsvaTopUp() {
        var breadCrumbConfig = NavigationBreadCrumbConfig.load(MainApplication.application)
        breadCrumbConfig?.dsvaSingleTopUp = DsvaSingleTopUpStartPoint.DashBoard
        breadCrumbConfig?.saveIntoSharedPref()

        // If navigation throws, the error is logged and the graph is reset to nav_graph, which
        // returns the controller to that graph's start destination.
        try {
            NavigationHelper.navigate(navController, AccountHomeFragmentDirections.toDsvaTopUp())
        } catch (it: Exception) {
            Logger.root.error(it)
            navController.setGraph(R.navigation.nav_graph)
        }
    }

    private fun getAccountType(): AccountTypeEnum {
        val model = homeViewModel.accountConfigData.value
        // account_type_id is null until the account config has loaded.
        return AccountTypeEnum.getEnumByTypeID(model?.account_type_id)
    }

    private fun requestSevenElevenTopUp() {
        // The view model fetches the 7-Eleven top-up data and hands it back through onData, which
        // starts the payment.
        homeViewModel.dsvaAutoPayCardSevenBtnClick2QRCodePage(fragment, object: DataCallback<TopUpWithSevenElevenData> {
            override fun onData(data: TopUpWithSevenElevenData) {
                startPayment(data)
            }
        })
    }

    private fun startPayment(data: TopUpWithSevenElevenData) {
        val displayPaymentId = data.data?.display_request_payment_id
        Logger.root.info("startPayment(), data.display_request_payment_id: ${displayPaymentId}, data.request_payment_id: ${data.data?.request_payment_id}")

        // Sets the callback type to DsvaTopUp before the payment starts, so the setting is in
        // place when the payment flow returns.
        homeViewModel.updateCallBackConfig(CallBackTypeEnum.DsvaTopUp)

        // Only onOpenQRCode acts; the other two callbacks do nothing. The display value is null
        // when data.data is null.
        QrCodePaymentStarter.startPay(fragment.act, PaymentMethodEnum.SevenEleven, data.data?.payment_display_value, object: OnPaymentResultCallback {
            override fun onCallBack(data: String?) {

            }

            override fun onInAppBrowser(data: String) {

            }

            override fun onOpenQRCode(paymentMethod: PaymentMethodEnum) {
                var breadCrumbConfig = NavigationBreadCrumbConfig.load(MainApplication.application)
                breadCrumbConfig?.dsvaSingleTopUp = DsvaSingleTopUpStartPoint.DashBoard
                breadCrumbConfig?.saveIntoSharedPref()

                fragment.act.hideLoading()

                // Navigates with the fragment's own navController, not the injected one, and
                // passes the whole top-up data on to the QR code screen after saving the
                // breadcrumb and hiding the loading indicator.
                fragment.navController.navigate(AccountHomeFragmentDirections.toDsvaTopUpPaymentQrCode(PaymentMethodEnum.SevenEleven, data))
            }
        })
    }
}
