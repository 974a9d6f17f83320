/*
 * Shows a pay-all summary for the current account's outstanding toll transactions and hands them
 * to the payment screen. On each resume it asks the view model to load the account ID and the full
 * transaction list, and the listener shows or hides the activity's loading indicator. Observers
 * set up in onViewCreated write the count, account ID and balance into the labels. The confirm
 * button wraps the loaded list and balance into one TransactionPayAll and navigates on. Cancel,
 * the toolbar's navigation icon and the back key all go through onBackPressed, which clears the
 * bread crumb config and pops to the account home.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment.payalltoll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.HiltBaseFragment
import web.LoadingEventListener
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.model.remote.payment.transaction.TransactionPayAll
import com.calrevo.ffts.viewmodel.payalltoll.PayAllTollViewModel
import app.binding.CardDetailBinding
import app.format.TransactionFormatter
import app.ui.base.BackPressHandler
import java.math.BigDecimal
import app.log.Logger
import ui.ClickTracker
import ui.NavigationHelper

class PayAllTollFragment : HiltBaseFragment(), BackPressHandler {

    private lateinit var binding: CardDetailBinding

    private val viewModel by viewModels<PayAllTollViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not just the first, so the data is reloaded each time the
        // fragment comes back to the foreground, including on return from the payment screen.
        viewModel.getAccountID(requireBaseActivity())
        viewModel.retrieveAllTransactionList(
            act = requireBaseActivity(),
            viewLifecycleOwner = viewLifecycleOwner,
            onLoadingListener = object : LoadingEventListener {
                override fun onLoadingStarted() {
                    requireBaseActivity().showLoading()
                }

                override fun onLoadingFinished() {
                    requireBaseActivity().hideLoading()
                }
            }
        )
    }

    override fun onBackPressed(): Boolean {
        viewModel.clearBreadCrumbConfig(requireBaseActivity())
        // Back to the account home.
        findNavController().popBackStack(R.id.drawerHomeFragment, false)
        // Always returns true; the cancel and toolbar handlers call this too and ignore the
        // result.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        // Button click
        binding.cancelButton.setOnClickListener { onCancelClick(it) }

        // View model
        observeData()

        // Button click
        binding.confirmButton.setOnClickListener { onPayAllClick(it) }
    }

    private fun observeData() {
        // The lambda ignores its parameter and re-reads the LiveData value; a count of 0 shows
        // "--" and, for example, 3 shows "3".
        viewModel.transactionCount.observe(viewLifecycleOwner) { count ->
            binding.footerLabel.text = if (viewModel.transactionCount.value == 0) {
                "--"
            } else {
                viewModel.transactionCount.value.toString()
            }
        }

        viewModel.accountId.observe(viewLifecycleOwner) { currentAccountNumber ->
            binding.titleLabel.text = currentAccountNumber.toString()
        }

        viewModel.transactionBalance.observe(viewLifecycleOwner) { balance ->
            val strTollAmount = TransactionFormatter.formatAmount(
                requireBaseActivity(),
                viewModel.transactionBalance.value
            )
            Logger.root.debug("PayAllTollFragment(), strTollAmount: $strTollAmount")
            // compareTo ignores scale, so a balance of 0.00 also shows "--"; a null balance makes
            // the comparison null rather than 0, so it takes the formatted-amount branch.
            binding.detailLabel.text = if (viewModel.transactionBalance.value?.compareTo(BigDecimal.ZERO) == 0) {
                "--"
            } else {
                "HK$ $strTollAmount"
            }
        }
    }

    private fun onCancelClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        onBackPressed()
    }

    private fun onPayAllClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        try {
            // This empty array is what goes out as the separate transaction list argument, while
            // the full list travels inside payAllTx.
            val emptyArrayList = arrayListOf<TransactionData>()
            // A missing list or balance falls back to an empty list or zero, so the payload can
            // still be built before the view model has loaded.
            val payAllTx = TransactionPayAll(
                dataList = viewModel.transactionList.value ?: arrayListOf(),
                amountTotal = viewModel.transactionBalance.value ?: BigDecimal.ZERO
            )

            // Set just before leaving this screen; onBackPressed clears it again when the user
            // backs out instead.
            viewModel.setBreadCrumbConfig(requireBaseActivity())

            NavigationHelper.navigate(
                navController = findNavController(),
                navDirections = PayAllTollFragmentDirections.actionToTransactionPayment(
                    emptyArrayList.toTypedArray(),
                    payAllTx
                )
            )
        } catch (e: Exception) {
            // Any exception while building the payload or navigating is only logged, so the click
            // then has no visible effect.
            Logger.root.error(e)
        }
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }
}
