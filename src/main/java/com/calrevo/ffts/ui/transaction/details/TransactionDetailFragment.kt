/*
 * Shows the details of one toll transaction passed in through navigation arguments. On each resume
 * the shared view model loads the account config, and when it calls back `onFilterChanged`,
 * `retrieveTxnDetail` fetches the server details and `bindTransaction` fills the layout. The same
 * `SessionCipher` goes to the fetch and to the binding, where its key and iv decrypt the VRM. A
 * pay button is shown for some transaction types; tapping it saves the transaction as the selected
 * one off the main thread and then navigates. Toolbar navigation and back presses both go through
 * `onBackPressed`.
 */
package com.calrevo.ffts.ui.transaction.details

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.ui.base.BackPressHandler
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.TransactionViewType
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveTxnDetailResp
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.model.local.transaction.TransactionSelectionConfig
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.transaction.TransactionDetailsViewModel
import databinding.FragmentTransactionDetailBinding
import app.format.TransactionFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import callback.FilterChangedListener
import app.log.Logger
import transactiondetail.ActionSection
import app.ui.base.BaseFragment
import transactiondetail.StatusSection
import ui.ClickTracker
import ui.NavigationHelper
import com.calrevo.ffts.model.constant.AccountTypeEnum

class TransactionDetailFragment : BaseFragment(), BackPressHandler {

    /**
     * Scoped to the activity, so `accountConfig` read in `bindTransaction` comes from the same
     * instance that `loadAccountConfig` fills in `onResume`.
     */
    private val viewModel: TransactionDetailsViewModel by activityViewModels()

    /**
     * Set in `onCreateView`. Every bind method reads it, so none of them may run before the view
     * is created.
     */
    private lateinit var binding: FragmentTransactionDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is inflated without a parent and returned as the fragment's view.
        binding = FragmentTransactionDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from another screen can refetch and rebind the
        // details once the view model calls the listener.
        viewModel.loadAccountConfig(
            requireBaseActivity(),
            object : FilterChangedListener {
                override fun onFilterChanged() {
                    retrieveTxnDetail()
                }
            }
        )
    }

    private fun onNavigationClick(view: View) {
        // The clicked view is ignored, so the toolbar arrow behaves exactly like the system back
        // press.
        onBackPressed()
    }

    override fun onBackPressed(): Boolean {
        // If the navigation call throws, the account home's graph is set again instead. The
        // method always returns true, so the back press is always reported as handled.
        try {
            findNavController().navigateUp()
        } catch (_: Exception) {
            findNavController().setGraph(R.navigation.nav_graph)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { v -> this.onNavigationClick(v) }
    }

    /**
     * The status colour is applied to the total amount as well, so the total always matches the
     * colour of the status label.
     */
    private fun bindTransactionStatus(transaction: TransactionData) {
        val statusText = transaction.getTransactionStatusDisplayText(requireBaseActivity())
        binding.tvStatus.text = statusText
        binding.tvStatus.setBackgroundResource(
            TransactionFormatter.getStatusIconRes(transaction)
        )

        val statusColor = ContextCompat.getColor(
            requireBaseActivity(),
            TransactionFormatter.getStatusColorRes(transaction)
        )
        binding.tvStatus.setTextColor(statusColor)
        binding.tvStatus.visibility = View.VISIBLE
        binding.tvTotalAmount.setTextColor(statusColor)
    }

    /**
     * When the amount is null, the whole row is hidden and nothing is formatted. The date is
     * formatted only when an amount exists, even if the date itself is null.
     */
    private fun bindFirstDemandNotice(data: RetrieveTxnDetailResp?) {
        val txn = data?.first_demand_notice_amount

        if (txn == null) {
            binding.llFirstDemandNotice.visibility = View.GONE
            return
        }

        val amount = TransactionFormatter.formatAmount(
            requireBaseActivity(),
            txn
        )

        binding.tvFirstDemandNoticeAmount.setText(
            requireBaseActivity().getString(R.string.transaction_amount, amount)
        )
        binding.tvFirstDemandNoticeDate.setText(
            TransactionFormatter.formatDate(data?.first_demand_notice_date)
        )
        binding.llFirstDemandNotice.visibility = View.VISIBLE
    }

    /**
     * Mirrors the first notice: a null amount hides the row, and otherwise the amount and date are
     * shown.
     */
    private fun bindSecondDemandNotice(data: RetrieveTxnDetailResp?) {
        val txn = data?.second_demand_notice_amount

        if (txn == null) {
            binding.llSecondDemandNotice.visibility = View.GONE
            return
        }

        val amount = TransactionFormatter.formatAmount(
            requireBaseActivity(),
            txn
        )

        binding.tvSecondDemandNoticeAmount.setText(
            requireBaseActivity().getString(R.string.transaction_amount, amount)
        )
        binding.tvSecondDemandNoticeDate.setText(TransactionFormatter.formatDate(data?.second_demand_notice_date))
        binding.llSecondDemandNotice.visibility = View.VISIBLE
    }

    /**
     * A null response makes `data?.vehicle_class_display` null, which counts as empty, so the view
     * shows "-" and is always visible.
     */
    private fun bindVehicleClass(data: RetrieveTxnDetailResp?) {
        binding.tvVehicleClass.text =
            if (!data?.vehicle_class_display.isNullOrEmpty()) {
                data?.vehicle_class_display
            } else {
                "-"
            }
        binding.tvVehicleClass.visibility = View.VISIBLE
    }

    /**
     * Unlike the demand notices, these rows are never hidden. A null amount or date is still
     * passed to the formatter.
     */
    private fun bindTollAmountAndDate(data: RetrieveTxnDetailResp?) {
        // Format and display toll amount
        val amount = TransactionFormatter.formatAmount(
            requireBaseActivity(),
            data?.toll_amount
        )

        binding.tvTollAmount.text = requireBaseActivity().getString(R.string.transaction_amount, amount)

        // Format and display transaction date/time
        this.binding.tvTransactionDate.text = TransactionFormatter.formatDateTime(data?.transaction_date)
    }

    private fun bindActionSection(transaction: TransactionData, data: RetrieveTxnDetailResp?) {
        // A new section helper is built on every bind. It gets the status from the server
        // response, not from the navigation argument.
        ActionSection(requireBaseActivity(), binding).bind(
            transaction,
            data?.transaction_status,
            data
        )
    }

    private fun bindStatusSection(transaction: TransactionData, data: RetrieveTxnDetailResp?) {
        StatusSection(requireBaseActivity(), binding, viewModel).bind(
            transaction,
            data?.transaction_status,
            data
        )
    }

    /**
     * `transaction` comes from the navigation arguments and drives the status label and pay
     * button. `data` is the server response, may be null, and fills every other field.
     */
    private fun bindTransaction(
        encryption: SessionCipher,
        data: RetrieveTxnDetailResp?,
        transaction: TransactionData
    ) {
        // Bind transaction status
        bindTransactionStatus(transaction)
        updatePayButton(transaction)

        // Bind toll details
        binding.tvTollDomain.text = data?.toll_domain.let { if (it.isNullOrEmpty()) "-" else it }
        binding.tvTunnelDirection.text =
            data?.tunnel_direction.let {
                if (it.isNullOrEmpty()) "-" else it
            }
        // The VRM is decrypted with the key and iv of the cipher that was passed to the fetch. An
        // empty or null value shows "-" and is not decrypted.
        binding.tvVrm.text = data?.vrm.let {
            if (it.isNullOrEmpty()) "-" else CryptoUtils.decryptAes(
                data?.vrm,
                encryption.key,
                encryption.iv
            )
        }

        // If the config has not loaded yet, it is null and the VRM stays visible. Only a TollTag
        // account type hides it.
        val settings = viewModel.accountConfig
        // Hide VRM for toll tag accounts
        binding.tvVrm.visibility =
            if (settings != null && AccountTypeEnum.getEnumByTypeID(settings.account_type_id) == AccountTypeEnum.TollTag) View.GONE else View.VISIBLE

        binding.tvTransactionId.text =
            data?.transaction_id.let {
                if (it.isNullOrEmpty()) "-" else it
            }

        val amount = TransactionFormatter.formatAmount(
            requireBaseActivity(),
            data?.total_amount
        )
        // The currency prefix is a literal here, while the other amounts use the
        // `transaction_amount` string resource.
        binding.tvTotalAmount.text = "HK$ $amount"

        // Bind vehicle class, toll amount, and date
        bindVehicleClass(data)
        bindTollAmountAndDate(data)

        // Bind demand notice sections
        bindFirstDemandNotice(data)
        bindSecondDemandNotice(data)

        // Bind status section
        bindStatusSection(transaction, data)

        // Bind action section
        bindActionSection(transaction, data)

        // Update RVO banner visibility based on retrieved_from_rvo flag
        updateRvoVisibility(data)
    }

    private fun updateRvoVisibility(data: RetrieveTxnDetailResp?) {
        // The nullable flag is compared against `true`, so both a null response and a null flag
        // hide the banner.
        binding.llRetrievedFromRvo.visibility = if (true == data?.isRetrievedFromRvo) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * `requireArguments` throws if the fragment has no arguments. A fresh cipher is made per call,
     * and the same instance must reach `bindTransaction` so that decryption matches the fetch.
     */
    private fun retrieveTxnDetail() {
        val navArgs: TransactionDetailFragmentArgs = TransactionDetailFragmentArgs.fromBundle(
            requireArguments()
        )
        val enc = SessionCipher()

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // call observes the LiveData returned by that call.
        viewModel.fetchTransactionDetails(navArgs.transaction, enc).observe(
            viewLifecycleOwner
        ) { res ->
            when (res.status) {
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                Resource.Status.SUCCESS -> {
                    // `res.data` may be null. `bindTransaction` then shows "-" or hides rows
                    // through its safe calls instead of failing.
                    val resp = res.data
                    bindTransaction(enc, resp, navArgs.transaction)
                    requireBaseActivity().hideLoading()
                }

                else -> {
                    requireBaseActivity().hideLoading()
                }
            }
        }
    }

    private fun onPayButtonClick(v: View) {
        // Called before navigating, so repeated taps do not start several saves and navigations.
        ClickTracker.preventDoubleClick(v)
        goToPayTransactionNow()
    }

    private fun goToPayTransactionNow() {
        // Loading and saving the selected transaction runs off the main thread. Navigation
        // starts only after the save ends, and it runs even if the config loads as null, but not
        // if the save throws.
        val navArgs: TransactionDetailFragmentArgs =
            TransactionDetailFragmentArgs.fromBundle(requireArguments())
        val activity = requireBaseActivity()
        // The coroutine is bound to the view's lifecycle scope, so it is cancelled if the view is
        // destroyed before the save or navigation runs.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val detail: TransactionData = navArgs.transaction
                    // This runs on the IO dispatcher because it reads shared preferences and, when
                    // loaded, writes the selection back.
                    val config = TransactionSelectionConfig.load(activity)

                    config?.selectedTransaction = detail
                    config?.saveIntoSharedPreference()

                    Logger.info("transactiondetail go-out $detail")
                }
            } catch (e: Exception) {
                // The failure is only logged. The user stays on this screen with no message.
                Logger.info("transactiondetail go-out failed: $e")
                return@launch
            }
            // Navigation touches the UI, so it runs back on the main dispatcher.
            val directions = DetailsActions.getDetailsAction()
            // `directions` does not depend on the transaction. The selection is handed over only
            // through the saved config.
            NavigationHelper.navigate(findNavController(), directions)
        }
    }

    /**
     * The view type is derived from the navigation-argument transaction and its status, not from
     * the server response.
     */
    private fun updatePayButton(transaction: TransactionData) {
        val transactionId = transaction.transaction_id

        Logger.info("updateStatusIntoPayButton(), transaction:$transactionId")

        val tracingViewType: TransactionViewType = TransactionViewType.getTypeById(
            transaction,
            transaction.transaction_status
        )
        Logger.info("updateStatusIntoPayButton(), transaction:$transactionId, viewType: $tracingViewType")
        when (tracingViewType) {
            // Only these four types show the button. The click listener is set again on each bind,
            // replacing the previous one.
            TransactionViewType.FSN, TransactionViewType.ISN, TransactionViewType.TOLL, TransactionViewType.Processing -> {
                binding.btnPay.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { this@TransactionDetailFragment.onPayButtonClick(it) }
                }
            }

            else -> {
                // Every other view type hides the button, though any listener set by an earlier
                // bind remains on it.
                binding.btnPay.visibility = View.GONE
            }
        }
    }
}
