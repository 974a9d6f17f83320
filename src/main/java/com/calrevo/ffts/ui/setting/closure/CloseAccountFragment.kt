/*
 * Shows the first account closure screen and chooses its prompt from the stored account type and
 * the saved account summary balances. onViewCreated picks one of three bindings, and each sets the
 * texts and the single action button's handler. The button then goes back, routes to a balance
 * transfer or balance check destination, or sends a closure request. That request goes through the
 * view model, and its LiveData result drives the loading indicator, an error dialog or navigation
 * to the result screen with the reference number.
 */
package com.calrevo.ffts.ui.setting.closure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ToolbarButtonsBinding
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.AccountSummaryConfig
import com.calrevo.ffts.model.remote.account.AccountClosureRequest
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger
import ui.ClickTracker
import java.math.BigDecimal

class CloseAccountFragment : BaseCloseAccountFragment() {

    private lateinit var viewBinding: ToolbarButtonsBinding
    private val viewModel: CloseAccountViewModel by viewModels()
    /**
     * Loaded on first access and then cached; requireContext means that access must happen while
     * the fragment is attached, and the value is null when no summary was saved.
     */
    private val accountSummary: RetrieveAccountSummaryResp? by lazy { AccountSummaryConfig.load(requireContext())?.accountSummary }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = ToolbarButtonsBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener { onBackClick() }

        val accountConfig = AccountConfig.load(act)
        val accountTypeEnum = AccountTypeEnum.getEnumByTypeID(accountConfig?.account_type_id)
        // A missing summary or balance counts as zero, and only a strictly positive balance is
        // true, so 0.00 gives false.
        val isDebitPositive = (accountSummary?.dc_dsva_acc_bal ?: BigDecimal.ZERO) > BigDecimal.ZERO

        // Toll tag accounts look only at the debit balance: a positive one asks for a transfer,
        // otherwise closure can be requested directly from this screen.
        if (accountTypeEnum == AccountTypeEnum.TollTag) {
            if (isDebitPositive) bindBalanceTransferPrompt() else bindCloseAccountPrompt()
        } else {
            // Other account types also weigh the transaction balance, e.g. a transaction balance
            // of 5 with a debit balance of 0 still leads to the transfer prompt.
            val isTransactionPositive = (accountSummary?.transaction_balance ?: BigDecimal.ZERO) > BigDecimal.ZERO
            // Only when both balances are at or below zero does the balance check prompt appear.
            if (isTransactionPositive || isDebitPositive) bindBalanceTransferPrompt() else bindBalanceCheckPrompt()
        }
    }

    private fun bindCloseAccountPrompt() {
        viewBinding.subtitleText.text = getString(R.string.pls_close_accnt)
        viewBinding.titleText.text = ""
        viewBinding.actionButton.text = getString(R.string.close_accnt)
        viewBinding.actionButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            onCloseClick()
        }
    }

    private fun bindBalanceCheckPrompt() {
        viewBinding.subtitleText.text = getString(R.string.no_balance_closure_prompt)
        viewBinding.titleText.text = getString(R.string.pls_confrm_yr_nationality)
        viewBinding.actionButton.text = getString(R.string.close_accnt)
        viewBinding.actionButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            onBalanceCheckClick()
        }
    }

    private fun bindBalanceTransferPrompt() {
        viewBinding.subtitleText.text = getString(R.string.pls_transfer_bal)
        viewBinding.titleText.text = ""
        viewBinding.actionButton.text = getString(R.string.trnsfr_bal)
        viewBinding.actionButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            onNavigateClick()
        }
    }

    private fun onBalanceCheckClick() {
        // Reads the same debit balance again at click time; any exception during the lookup is
        // logged and treated as zero, which leads to the balance check destination.
        val summaryBalance = try {
            accountSummary?.dc_dsva_acc_bal ?: BigDecimal.ZERO
        } catch (e: Exception) {
            Logger.error(e)
            BigDecimal.ZERO
        }
        if (summaryBalance > BigDecimal.ZERO) {
            navController.navigate(CloseAccountFragmentDirections.actionToBalanceTransfer())
        } else {
            navController.navigate(CloseAccountFragmentDirections.actionToBalanceCheck())
        }
    }

    private fun onCloseClick() {
        requestAccountClosure()
    }

    private fun onNavigateClick() {
        // Leaves by popping the back stack, the same as the toolbar back button.
        navController.navigateUp()
    }

    private fun onBackClick() {
        navController.navigateUp()
    }

    private fun requestAccountClosure() {
        // A new SessionCipher per request supplies the key exchange payload sent with the account
        // id; the two trailing request fields stay null.
        val cipher = SessionCipher()
        val accntConfig = AccountConfig.load(MainApplication.application)
        val request = AccountClosureRequest(accntConfig?.account_id, cipher.buildKeyExchangePayload(), null, null)
        val result = viewModel.closeAccount(request)
        // Observing with viewLifecycleOwner ties updates to this view's lifetime; each click
        // starts another request and adds another observer.
        result.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }

                // The loading indicator shown for LOADING is hidden on both SUCCESS and ERROR
                // before either navigating or showing the error.
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    navController.navigate(
                            CloseAccountFragmentDirections.actionToCloseAccountResultWithRefNo(
                                    res.data?.refNo
                            )
                    )
                }

                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, res.message)
                }

                else -> {
                }
            }
        }
    }
}
