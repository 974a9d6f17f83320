/*
 * Shows a completed DSVA setup, filling the phone, method, card and top-up fields from the
 * navigation arguments. Once the view model's top-up setting is delivered, it replaces the amount
 * and threshold. onViewCreated registers the observer before asking the view model to refresh. The
 * settings button opens a dialog whose positive confirmation refetches the setting. Back presses
 * return true, and the close button pops back past the onboarding screen.
 */
package com.calrevo.ffts.ui.promotion

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.binding.PromotionSuccessDsvaBinding
import app.ui.base.HiltBaseFragment
import app.promotion2.SuccessNavArgs
import app.ui.base.BackPressHandler
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.GetDSVATopUpSettingResp
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.dialog.ElmeLinSettingDialog
import com.calrevo.ffts.payment.viewmodel.DSVAManagementViewModel
import callback.DataCallback
import web.LoadingEventListener

class PromotionSuccessDSVAFragment : HiltBaseFragment(), BackPressHandler {

    /**
     * Scoped to this fragment and handed to the settings dialog, so both work on the same top-up
     * data.
     */
    private val viewModelHolder: DSVAManagementViewModel by viewModels()
    private lateinit var binding: PromotionSuccessDsvaBinding

    override fun onBackPressed() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = PromotionSuccessDsvaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: SuccessNavArgs by navArgs()
        val info = args.info
        binding.tvPhoneNumber.text = info.phoneNumber
        binding.tvElmeLinMethod.text = info.elmeLinMethod
        binding.tvCardType.text = info.cardType
        binding.tvCardNo.text = info.cardNo
        // These two values are provisional: the topUpSetting observer overwrites them with the
        // view model's figures.
        binding.tvElmeLinAmount.text = info.elmeLinAmount
        binding.tvElmeLinThreshold.text = info.elmeLinThreshold
        binding.btnElmeLinSetting.setOnClickListener { onElmeLinClick(this, it) }
        binding.btnClose.setOnClickListener { onCloseClick(this, it) }
        observeDSVATopUpSettingLiveData()
        // The listener ignores both loading events, so no progress indicator is tied to this
        // refresh.
        viewModelHolder.refreshAll(object : LoadingEventListener {
            override fun onLoadingStarted() { }
            override fun onLoadingFinished() { }
        })
    }

    private fun observeDSVATopUpSettingLiveData() = with(viewModelHolder) {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and the binding
        // is not written after that.
        topUpSetting.observe(viewLifecycleOwner,
            Observer<GetDSVATopUpSettingResp?> { resp ->
                val thresholdText = "HK$ " + (resp?.threshold ?: 0L)
                val amountText = "HK$ " + (resp?.topup_amount ?: 0L)
                binding.tvElmeLinThreshold.text = thresholdText
                binding.tvElmeLinAmount.text = amountText
            },
        )
    }

    private fun onElmeLinClick(f: PromotionSuccessDSVAFragment, view: View) = with (f) {
        val dialog = ElmeLinSettingDialog(f, viewModelHolder,
            object : DataCallback<Boolean> {
                fun onElmeLinConfirmed(isOpen: Boolean) {
                    // Only a true result refetches the setting, which reaches the screen through
                    // the same observer; false leaves the shown values.
                    if (isOpen) viewModelHolder.getDsvaTopUpSetting(this@PromotionSuccessDSVAFragment)
                }

                override fun onData(data: Boolean) {
                    onElmeLinConfirmed(data)
                }
            },
        )
        dialog.show()
    }

    private fun onCloseClick(f: PromotionSuccessDSVAFragment, view: View) = with(f) {
        // Pops inclusively to promotionOnBoardFragement, the same exit the redirect sheet's
        // secondary button uses.
        with (f) { findNavController().popBackStack(R.id.promotionOnBoardFragement, true) }
    }

}
