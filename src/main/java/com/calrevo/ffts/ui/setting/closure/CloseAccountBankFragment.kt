/*
 * Shows the account's display name and balance from the locally stored summary, then replaces the
 * balance with a fresh one from the view model. The user picks a bank from a dialog filled from a
 * JSON bank list and types an account number. On submit, both inputs are checked, then an
 * AccountClosureRequest is built and sent, and the result screen opens with the returned reference
 * number. Each network call returns LiveData of Resource, whose LOADING, SUCCESS and ERROR states
 * show or hide the activity's loading indicator. selectedBank is set by the bank dialog and read
 * later by validation and by the request.
 */
package com.calrevo.ffts.ui.setting.closure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.DividerToolbarBinding
import app.format.TransactionFormatter
import app.log.Logger
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import listener.OnSingleClickListener
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.AccountSummaryConfig
import com.calrevo.ffts.model.local.account.Bank
import com.calrevo.ffts.model.remote.account.AccountClosureRequest
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal

/**
 * CloseAccountBankFragment
 *
 * Purpose:
 * - Displays the account balance and lets the user select a bank
 *   and enter an account number to submit the account closure.
 */
class CloseAccountBankFragment : BaseCloseAccountBankFragment() {

    /** ViewBinding instance */
    private lateinit var binding: DividerToolbarBinding

    /** Fragment-scoped ViewModel */
    private val viewModel: CloseAccountViewModel by viewModels()

    /** Selected bank */
    private var selectedBank: Bank? = null

    /** Account summary from local storage */
    private val accountSummary by lazy {
        // Runs once, on first access in onViewCreated. It is null when nothing is stored, and the
        // display then falls back to "-" and zero.
        AccountSummaryConfig.load(requireContext())?.accountSummary
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's view is attached to the container later by
        // the fragment manager.
        binding = DividerToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inherited navController must be set here, before the toolbar and button listeners
        // that call it can run.
        navController = findNavController()

        setupToolbar(binding.toolbar)
        binding.toolbar.title = ""
        binding.toolbar.setNavigationOnClickListener { navController.navigateUp() }

        // For example, with no stored summary, the name shows "-" and the balance shows zero
        // formatted with the "HK$ " prefix.
        binding.tertiaryText.text = accountSummary?.display_name ?: "-"
        binding.primaryText.text =
            TransactionFormatter.formatAmount(act, accountSummary?.dc_dsva_acc_bal ?: BigDecimal.ZERO)
                .let { "HK$ $it" }

        initClickEvent()
        observeAccountSummary()
    }

    /**
     * Observes RetrieveAccountSummary API.
     */
    private fun observeAccountSummary() {
        // The observer is tied to the view lifecycle. SUCCESS overwrites the stored
        // dc_dsva_acc_bal shown earlier with account_balance, while ERROR leaves the stored value
        // on screen.
        viewModel.getAccountSummary().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> act.showLoading()
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    val summary = resource.data
                    binding.primaryText.text =
                        "HK$ ${TransactionFormatter.formatAmount(act, summary?.account_balance ?: BigDecimal.ZERO)}"
                }
                Resource.Status.ERROR -> act.hideLoading()
                else -> {}
            }
        }
    }

    /**
     * Initializes click listeners.
     */
    private fun initClickEvent() {
        // Every tap on the container requests the bank list again and opens a new selection
        // dialog.
        binding.container.setOnClickListener { loadBankList() }
        // OnSingleClickListener handles the submit tap, and the request is sent only when
        // validation passes.
        binding.button.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (validateInput()) closeAccount()
            }
        })
    }

    /**
     * Loads the remote bank list and shows the bank selection dialog.
     */
    private fun loadBankList() {
        viewModel.getBankNameList().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> act.showLoading()
                Resource.Status.SUCCESS -> {
                    act.hideLoading()

                    // bank_list arrives as a JSON string. When it is null, "[]" is parsed to an
                    // empty list, and a parse error is logged and also gives an empty list, so the
                    // dialog still opens.
                    val bankList: ArrayList<Bank> = try {
                        val gson = Gson()
                        val jsonArray = resource.data?.bank_list ?: "[]"
                        gson.fromJson(jsonArray, object : TypeToken<ArrayList<Bank>>() {}.type)
                    } catch (e: Exception) {
                        Logger.error(e)
                        arrayListOf()
                    }

                    val dialog = BankSelectDialog.create(act, bankList)
                    // The choice is stored only on confirm, so closing the dialog any other way
                    // keeps the earlier selectedBank and its label.
                    dialog.setOnConfirmClickListener {
                        selectedBank = dialog.selectedBank
                        binding.tenthText.text = selectedBank?.bank_name
                    }
                    dialog.show()
                }
                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, resource.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Validates user input fields.
     */
    private fun validateInput(): Boolean {
        // The bank is checked first, so when both fields are missing only the bank error is shown.
        if (selectedBank == null) {
            DialogHelper.showDialog(act, R.string.close_acc_error_select_bank)
            return false
        }
        // Only emptiness is checked here; the account number's content or length is not validated.
        if (binding.input.text.isNullOrEmpty()) {
            DialogHelper.showDialog(act, R.string.close_acc_error_supply_acc_no)
            return false
        }
        return true
    }

    /**
     * Submits account closure request.
     */
    private fun closeAccount() {
        // One SessionCipher instance supplies the key-exchange payload and encrypts both the bank
        // name and the account number.
        val sessionCipher = SessionCipher()
        // account_id is passed as null when no account config is stored.
        val account = AccountConfig.load(MainApplication.application)
        val request = AccountClosureRequest(
            account?.account_id,
            sessionCipher.buildKeyExchangePayload(),
            sessionCipher.encryptSafe(selectedBank?.bank_name),
            sessionCipher.encryptSafe(binding.input.text?.toString())
        )

        viewModel.closeAccount(request).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> act.showLoading()
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    // The reference number goes to the result screen even when it is null.
                    val action = CloseAccountFragmentDirections.actionToCloseAccountResultWithRefNo(resource.data?.refNo)
                    navController.navigate(action)
                }
                Resource.Status.ERROR -> {
                    act.hideLoading()
                    // The server's message is shown, and the user stays on this screen to try
                    // again.
                    ErrorDialogHelper.showError(act, resource.message)
                }
                else -> {}
            }
        }
    }
}
