/*
 * Lets the user pick bank transfer or credit card for a DSVA auto-pay setup, and shows each option
 * only when the view model's arrears and user-preference data allow it. Once the user chooses, the
 * method is written to two persisted configs, and then the fragment navigates to the auto-pay
 * terms screen. When opened with isFromPromotion, it saves credit card and navigates straight away
 * without offering a choice. For a TollTag account it shows a dialog that leads back instead of
 * observing the data that drives the options.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.RadioSettingsBinding
import base.DsvaBaseFragment
import app.galrovio.ui.DSVAElmeLinPaymentTypeFragmentArgs
import app.log.Logger
import dialog.DialogHelper
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.paymentconfig.AutoPayDSVAConfig
import com.calrevo.ffts.model.paymentconfig.DSVAElmeLinStateConfig
import com.calrevo.ffts.model.paymentconfig.dsva.ElmeLinConfig
import com.calrevo.ffts.payment.model.constant.auto.AutoPaymentMethodRemoteEnum
import com.calrevo.ffts.payment.model.constant.auto.DSVAAutoPaymentMethodRemoteEnum
import com.calrevo.ffts.payment.model.constant.auto.DSVAPaymentMethodEnum
import com.calrevo.ffts.payment.viewmodel.SetupDSVAViewModel
import ui.ClickTracker
import ui.NavigationHelper
import web.LoadingEventListener

class DSVAElmeLinPaymentTypeFragment : DsvaBaseFragment() {
    private lateinit var binding: RadioSettingsBinding
    private val viewModel: SetupDSVAViewModel by viewModels()
    private val navArgs: DSVAElmeLinPaymentTypeFragmentArgs by navArgs()

    /**
     * Each user-preference emission reruns updateDataIntoUI. The arrears and DDA account LiveData
     * are only read by value at that moment, so a change to them alone does not refresh the
     * options.
     */
    private fun observeDDAAccount() {
        viewModel.userPreferenceLiveData.observe(viewLifecycleOwner) {
            updateDataIntoUI()
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Wired to the cancel button in onViewCreated.
     */
    private fun onContinueClicked(view: View) {
        ClickTracker.preventDoubleClick(view)

        // A navigation failure is logged and the flow's graph is set again instead of crashing the screen.
        try {
            val action = DSVAAutoPayTNCDirections.actionFragmentDSVATermsFragmentToFragmentAutoPayTNC()
            findNavController().navigate(action)
        } catch (e: Exception) {
            Logger.root.error(e)
            findNavController().setGraph(2131820566)
        }
    }

    /**
     * The selection is persisted before navigating, so the stored configs already hold the chosen
     * method when the terms screen opens.
     */
    private fun onSetupClicked(view: View) {
        ClickTracker.preventDoubleClick(view)

        val dsvaPaymentMethodEnum = getSelectedPaymentMethod()

        savePaymentMethod(dsvaPaymentMethodEnum)

        when (dsvaPaymentMethodEnum) {
            DSVAPaymentMethodEnum.Bank -> {
                val firstAction = DSVAAutoPayTNCDirections.actionFragmentDSVAElmeLinAmountToFragmentAutoPayTNC()
                NavigationHelper.navigate(findNavController(), firstAction)
            }
            DSVAPaymentMethodEnum.CreditCard -> {
                val action = DSVAAutoPayTNCDirections.actionFragmentDSVAElmeLinPaymentTypeToFragmentAutoPayTNC()
                NavigationHelper.navigate(findNavController(), action)
            }
            else -> {
            }
        }
    }

    private fun onTollTagDialogClicked(view: View) {
        ClickTracker.preventDoubleClick(view)

        findNavController().navigateUp()
    }

    /**
     * Writes the state config, then updates the last stored AutoPayDSVAConfig rather than
     * replacing it, so its other fields survive. Only when nothing is stored does it start from a
     * new config built with (true, null, null).
     */
    private fun savePaymentMethod(dsvaPaymentMethod: DSVAPaymentMethodEnum) {
        // update the state
        DSVAElmeLinStateConfig(dsvaPaymentMethod).save()

        var autoPayDSVAConfig = AutoPayDSVAConfig.getLastDataFromSharedPreference()
        if (autoPayDSVAConfig == null) {
            autoPayDSVAConfig = AutoPayDSVAConfig(true, null, null)
        }
        autoPayDSVAConfig.isElmeLin = true

        val elmeLinConfig = ElmeLinConfig(dsvaPaymentMethod)
        autoPayDSVAConfig.elmeLinConfig = elmeLinConfig

        autoPayDSVAConfig.save()
    }

    /**
     * The first option shows only when no preference entry has a payment_type equal to the
     * BankTransfer method name and isDdaAcctExists is true. A null preference list counts as
     * empty. For example, with no preferences, isDdaAcctExists true and a null or empty DDA
     * account list, the option is visible with the first label. A non-empty account list switches
     * it to the second label.
     */
    private fun updateBankTransferUI(isDdaAcctExists: Boolean) {
        val userPreferenceRemoteData = viewModel.userPreferenceLiveData.value ?: arrayListOf()
        Logger.debug("updateBackTransferIntoUI(), userPreferenceRemoteData: $userPreferenceRemoteData")

        val hasUserSetupDDABefore: Boolean
        val findPayment = userPreferenceRemoteData.find { it.payment_type == DSVAAutoPaymentMethodRemoteEnum.BankTransfer.methodName }

        hasUserSetupDDABefore = findPayment != null
        Logger.debug("updateBackTransferIntoUI(), hasUserSetupDDABefore: $hasUserSetupDDABefore, isDdaAcctExists: $isDdaAcctExists")

        if (!hasUserSetupDDABefore && isDdaAcctExists) {
            if (viewModel.ddaAccountsLiveData.value.isNullOrEmpty()) {
                binding.radioFirst.visibility = View.VISIBLE
                binding.radioFirst.text = getString(2132017682)
            } else {
                binding.radioFirst.visibility = View.VISIBLE
                binding.radioFirst.text = getString(2132017683)
            }
        } else {
            binding.radioFirst.visibility = View.GONE
        }
    }

    /**
     * isDdaAcctExists starts from the arrears flag, which is false when arrears is null. It also
     * becomes true if any top-up option maps to BankTransfer. The credit card option is visible
     * only if some option maps to VISA_MASTERCARD_AUTO. For example, options
     * [VISA_MASTERCARD_AUTO] with the flag false leave the second option visible and the first
     * option gone.
     */
    private fun updateDataIntoUI() {
        val arrearsLiveData = viewModel.arrearsLiveData.value

        var isCreditCardAvailable = false
        var isDdaAcctExists = arrearsLiveData?.isDdaAcctExists == true

        val availableDSVATopUpArrearsOptionList = arrearsLiveData?.availableDSVATopUpArrearsOptionList
        if (!availableDSVATopUpArrearsOptionList.isNullOrEmpty()) {
            availableDSVATopUpArrearsOptionList.forEach {
                when (AutoPaymentMethodRemoteEnum.getEnumByMethodName(it.option_name)) {
                    AutoPaymentMethodRemoteEnum.VISA_MASTERCARD_AUTO -> {
                        isCreditCardAvailable = true
                    }
                    AutoPaymentMethodRemoteEnum.BankTransfer -> {
                        isDdaAcctExists = true
                    }
                    else -> {
                    }
                }
            }
        }

        Logger.debug("updateDataIntoUI(), isCreditCardAvailable: $isCreditCardAvailable, isDdaAcctExists: $isDdaAcctExists")

        binding.radioSecond.visibility = if (isCreditCardAvailable) View.VISIBLE else View.GONE
        updateBankTransferUI(isDdaAcctExists)
    }

    /**
     * When no button is checked, or an unmatched id is checked, the result falls back to Bank.
     */
    private fun getSelectedPaymentMethod(): DSVAPaymentMethodEnum {
        return when (binding.radioGroup.checkedRadioButtonId) {
            2131363882 -> DSVAPaymentMethodEnum.Bank
            2131363884 -> DSVAPaymentMethodEnum.CreditCard
            else -> DSVAPaymentMethodEnum.Bank
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RadioSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The listener is set again on every resume, and only on the non-promotion path. On the
     * promotion path this fragment navigates away during onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        if (!navArgs.isFromPromotion) {
            viewModel.setLoadingListener(object : LoadingEventListener {
                override fun onLoadingStarted() {
                    requireBaseActivity().showLoading()
                }

                override fun onLoadingFinished() {
                    requireBaseActivity().hideLoading()
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }

        binding.cancelButton.setOnClickListener { onContinueClicked(it) }

        // On this path the save button never gets a click listener, and the option UI is never
        // populated.
        if (navArgs.isFromPromotion) {
            savePaymentMethod(DSVAPaymentMethodEnum.CreditCard)

            var action = DSVAAutoPayTNCDirections.actionFragmentDSVAElmeLinPaymentTypeToFragmentAutoPayTNC(true)
            NavigationHelper.navigate(findNavController(), action)
        } else {
            binding.saveButton.setOnClickListener { onSetupClicked(it) }

            // A TollTag account gets the dialog instead of observation, so radio visibility stays
            // as the layout defines it.
            val accountConfig = AccountConfig.load(requireBaseActivity())
            val accountType = AccountTypeEnum.getEnumByTypeID(accountConfig?.account_type_id)
            if (accountType == AccountTypeEnum.TollTag) {
                DialogHelper.showDialog(requireBaseActivity(), 2132018679, { onTollTagDialogClicked(it) })
            } else {
                observeDDAAccount()
            }
        }
    }
}
