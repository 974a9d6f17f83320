/*
 * Shows one lump-sum item passed in through navigation arguments: a status chip, dates, the toll,
 * surcharge and lump-sum amounts, and payment details once the item is paid. For items that are
 * not paid, a button saves the breadcrumb configuration in the background and opens the payment
 * screen with the lump-sum number and amount.
 */
package com.calrevo.ffts.ui.rvolumpsum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calrevo.ffts.R
import app.binding.ActivityDetailBinding
import app.format.TransactionFormatter
import app.lumpsum.LumpSumDetailArgs
import app.ui.base.BaseFragment
import com.calrevo.ffts.model.constant.LumpSumEnum
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.remote.payment.rvolumpsum.RVOLumpSumPaymentData
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.NavigationHelper

class LumpSumDetailFragment : BaseFragment() {

    private val navArgs by navArgs<LumpSumDetailArgs>()
    private lateinit var binding : ActivityDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // Every value on this screen comes from the navigation argument, and nothing is fetched
        // here.
        val selectedData = navArgs.lumpSumData

        binding.titleText.text = selectedData.displayStatus

        // Only PAID and OUTSTATANDING restyle the chip. Any other status keeps the layout's
        // default look.
        when(LumpSumEnum.getEnum(selectedData.status)) {
            LumpSumEnum.PAID -> {
                binding.titleText.setBackgroundResource(R.drawable.bg_chip_green)
                binding.titleText.setTextColor(ContextCompat.getColorStateList(requireContext(), LumpSumEnum.PAID.mainColor))
            }
            LumpSumEnum.OUTSTATANDING -> {
                binding.titleText.setBackgroundResource(R.drawable.bg_chip_red)
                binding.titleText.setTextColor(ContextCompat.getColorStateList(requireContext(), LumpSumEnum.OUTSTATANDING.mainColor))
            }
            else -> {}
        }
        binding.footerText.text = selectedData.vrm
        val dateRange = getString(R.string.rvo_lumpsum_dates, TransactionFormatter.formatDate(selectedData.startDate),
            TransactionFormatter.formatDate(selectedData.endDate))
        binding.addressText.text = dateRange

        binding.totalText.text = NavigationHelper.formatAmount(selectedData.tollAmount ?: "0")
        // Hides the surcharge row when the amount is null, zero or negative. For example, "0.00"
        // hides it and "2.50" shows it.
        if((selectedData.surchargeAmount?.let { BigDecimal(it) } ?: BigDecimal.ZERO) <= BigDecimal.ZERO){
            binding.llSurcharge.visibility = View.GONE
        }
        else {
            binding.amountText.text = NavigationHelper.formatAmount(selectedData.surchargeAmount ?: "0")

        }

        // The colour is looked up for every status, including those the chip styling above skips.
        val mainColor = ContextCompat.getColor(act, LumpSumEnum.getEnum(selectedData.status).mainColor)

        binding.nameText.text = NavigationHelper.formatAmount(selectedData.lumpSumAmount ?: "")
        binding.nameText.setTextColor(mainColor)

        // The payment date, menu and reference rows appear only when the status string is exactly
        // "Paid".
        binding.llPaidInfo.visibility = if(selectedData.status == "Paid") View.VISIBLE else View.GONE
        if(selectedData.status == "Paid"){
            binding.dateText.text = TransactionFormatter.formatDateTime(selectedData.paymentDate)
            binding.statusText.text = selectedData.paymentMenu
            binding.noteText.text = selectedData.referenceNumber
        }

        with(binding.backButton) {
            // Hides the pay button for paid items by comparing with the enum's value, not the
            // literal used above.
            visibility = if (selectedData.status == LumpSumEnum.PAID.value) View.GONE else View.VISIBLE

            // The amount falls back to zero when it is null or not a number, so "abc" becomes 0.
            val payLumpSumData = RVOLumpSumPaymentData(lumpSumNo = selectedData.lumpSumNo,
                amount = selectedData.lumpSumAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO)

            setOnClickListener {
                // The breadcrumb save runs on IO in a new scope that is not awaited. Navigation
                // starts at once, and the save may finish after this fragment is gone.
                CoroutineScope(Dispatchers.IO).launch {
                    NavigationBreadCrumbConfig.load(act)?.saveIntoSharedPref()
                }
                NavigationHelper.navigate(findNavController(),
                    LumpSumDetailFragmentDirections.actionToTransactionPayment(payLumpSumData))
            }
        }
    }
}
