package com.calrevo.ffts.payment.ui.management.dsva.topup.once

import android.os.Bundle
import android.text.SpannableString
import android.text.method.DigitsKeyListener
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BackPressHandler
import listener.OnSingleClickListener
import com.calrevo.ffts.model.constant.IConstants
import com.calrevo.ffts.model.local.navigation.DsvaSingleTopUpStartPoint
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.payment.R
import com.calrevo.ffts.payment.viewmodel.OneTimePaymentViewModel
import app.ui.base.HiltBaseFragment
import app.payment.ui.TopUpAmountFormatter
import app.binding.DsvaTopUpAmountBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger
import ui.ClickTracker
import ui.NavigationHelper
import web.LoadingEventListener
import web.UrlHandler
import java.math.BigDecimal

/**
 * Fragment for selecting the DSVA one-time top-up amount.
 * This fragment handles:
 * - Amount input and validation
 * - Suggested amounts selection
 * - Amount formatting
 * - Navigation control based on start point configuration
 * - Error handling and user interactions
 *
 * @see OneTimePaymentViewModel
 */
class DSVATopUpAmountFragment : HiltBaseFragment(), BackPressHandler {
    private lateinit var binding: DsvaTopUpAmountBinding
    private val viewModel: OneTimePaymentViewModel by viewModels()

    /**
     * Sets up click listeners for:
     * - Suggested amount buttons, which copy their amount into the input field
     * - The button that hides the keyboard and formats the entered amount
     */
    private fun setupClickListeners() {
        binding.topUpSuggest1.setOnClickListener {
            // Suggested amounts arrive as BigDecimal. toLong drops any fraction, as the label
            // does.
            val amount = viewModel.topUpLimit.value?.suggest_topup_amount_1?.toLong() ?: 0
            binding.topUpAmount.setText(amount.toString())
            // setText puts the cursor at the start, so it is moved to the end of the new text.
            binding.topUpAmount.setSelection(binding.topUpAmount.text?.length ?: 0)
        }

        binding.topUpSuggest2.setOnClickListener {
            // longValue drops any fraction, so 150.75 is entered as 150.
            val amount = viewModel.topUpLimit.value?.suggest_topup_amount_2?.toLong() ?: 0
            binding.topUpAmount.setText(amount.toString())
            binding.topUpAmount.setSelection(binding.topUpAmount.text?.length ?: 0)
        }

        binding.topUpSuggest3.setOnClickListener {
            val amount = viewModel.topUpLimit.value?.suggest_topup_amount_3?.toLong() ?: 0
            binding.topUpAmount.setText(amount.toString())
            binding.topUpAmount.setSelection(binding.topUpAmount.text?.length ?: 0)
        }

        binding.topUpScroll.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            hideKeyboardAndFormatAmount(it)
        }
    }

    /** Custom back press listener */
    private class BackClickListener(private val fragment: DSVATopUpAmountFragment) : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            fragment.onBackPressed()
        }
    }

    /**
     * Handles validation of user input amount
     *
     * @return True if the input amount is valid, false otherwise.
     */

    private fun isInputValid(): Boolean {
        if (binding.topUpAmount.text.isNullOrEmpty()) {
            binding.topUpAmountGroup.error = getString(R.string.dsva_top_up_error_amount)
            return false
        }

        // A missing limit counts as zero. With a zero maximum, every positive amount fails the
        // upper check.
        val minLimit = viewModel.topUpLimit.value?.manual_min_topup_limit ?: BigDecimal.ZERO
        val maxLimit = viewModel.topUpLimit.value?.available_topup_amount ?: BigDecimal.ZERO
        val amount = getUserInputAmount()
        // BigDecimal comparison ignores scale, so 100.00 is neither lower nor higher than a limit
        // of 100.
        val isLower = amount < minLimit
        val isHigher = amount > maxLimit

        Logger.info("isInputValid(), userInput: $amount, minLimit: $minLimit, maxLimit: $maxLimit, \n" +
                "isLower?: $isLower\n" +
                "isHigher?: $isHigher")

        if (isLower) {
            // toLong drops the fraction of the minimum shown in the message, so 99.50 is shown as
            // 99.
            binding.topUpAmountGroup.error =
               getString(R.string.dsva_one_time_topup_amount_error, minLimit.toLong())
            return false
        }

        if (isHigher) {
            binding.topUpAmountGroup.error = getString(R.string.mot_enter_amount_less_max)
            return false
        }

        // Clears any earlier error once the amount is within both limits.
        binding.topUpAmountGroup.error = ""
        return true
    }

    /**
     * Requests the one-time top-up limit, showing the loading state while
     * it runs and an error dialog that navigates back on failure.
     */
    private fun observeViewModelEvents() {
        viewModel.retrieveDsvaOneTimeTopUpLimit(this, object : LoadingEventListener {
            override fun onLoadingStarted() {
                requireBaseActivity().showLoading()
            }

            override fun onLoadingFinished() {
                requireBaseActivity().hideLoading()
            }
        }) { codeMessage: Any? ->
            ErrorDialogHelper.showError(requireBaseActivity(), codeMessage as String) {
                ClickTracker.preventDoubleClick(it)
                onBackPressed()
            }
        }

    }


    /**
     * Sets up the "How to pay" link with appropriate styling and click behavior.
     * Creates an interactive link that opens the payment instructions page.
     */

    private fun setupHowToPayLink() {
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.topUpHowToPay.movementMethod = android.text.method.LinkMovementMethod.getInstance()

        val text = getString(R.string.For_further_details_please_refer_to_how_to_pay_page)
        val spannableString = SpannableString(text)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openTermsUrl()
            }
        }

        val highlightedText = getString(R.string.how_to_pay_page)
        // The link text is searched with "GEG_" removed and without regard to case. If it is not
        // found, start is -1 and no span is set, even though end is still computed.
        val start = text.indexOf(highlightedText.replace("GEG_", ""), startIndex = 0, ignoreCase = true)
        val end = start + highlightedText.replace("GEG_", "").length

        if (start >= 0) {
            spannableString.setSpan(
                clickableSpan,
                start,
                end,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.topUpHowToPay.text = spannableString
    }

    /**
     * Opens the "How to pay" page through the app's URL handler.
     */
    private fun openTermsUrl() {
        val url = "${IConstants.DomainName.policyDomain}/Home/HowToPay"
        val handler =  UrlHandler(requireActivity(), null, true)
        handler.openUriExternally(url)
    }


    /**
     * Inflates and initializes the fragment view.
     * Sets up the view binding and basic configuration.
     *
     * @param inflater LayoutInflater for inflating views
     * @param container Parent view group
     * @param savedInstanceState Previous state if any
     * @return Root view of the fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DsvaTopUpAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Handles back navigation by popping this screen off the back stack,
     * whatever the configured single top-up start point is.
     *
     * @return true if this function consumed the back press
     */

    override fun onBackPressed(): Boolean {
        val navConfig = NavigationBreadCrumbConfig.load(requireBaseActivity())
        Logger.info("onBackPressed(), NavigationStartPointConfig.dsvaSingleTopUp: ${navConfig?.dsvaSingleTopUp.toString()}")

        // Every start point, and a missing config, pops up to and including this screen.
        when (navConfig?.dsvaSingleTopUp) {
            DsvaSingleTopUpStartPoint.DashBoard,
            DsvaSingleTopUpStartPoint.PaymentManagement,
            DsvaSingleTopUpStartPoint.DSVAManagement,
            null -> {
                findNavController().popBackStack(R.id.DSVATopUpAmountFragment, true)
            }

            else -> {
                findNavController().popBackStack(R.id.DSVATopUpAmountFragment, true)
            }
        }
        // Always reports the back press as consumed.
        return true
    }

    /**
     * Sets up the fragment's user interface after view creation.
     * Configures all UI elements and their behaviors.
     *
     * @param view The created view
     * @param savedInstanceState Previous state if any
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.topUpToolbar)

        binding.topUpToolbar.setNavigationOnClickListener { onBackPressed() }

        // Confirming the cancel dialog runs BackClickListener, which leaves the screen the same
        // way as back.
        binding.topUpCancel.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            DialogHelper.showDialog(
                requireBaseActivity(),
                R.string.cancel_top_up_message,
                BackClickListener(this),
                R.string.btn_yes,
                true
            )
        }

        setupHowToPayLink()

        binding.topUpContent.setOnClickListener {
            hideKeyboardAndFormatAmount(it)
        }

        binding.topUpNext.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            // Nothing is passed on unless the amount is within the limits.
            if (!isInputValid()) return@setOnClickListener

            // Grouping commas are removed and any fractional part is cut off. For example,
            // "1,234.56" becomes 1234.
            var amountWithoutGrouping = binding.topUpAmount.text.toString().replace(",", "")
            val dotIndex = amountWithoutGrouping.indexOf('.')
            if (dotIndex != -1) {
                amountWithoutGrouping = amountWithoutGrouping.substring(0, dotIndex)
            }
            // The amount has already been checked, so this zero only covers text that is just a
            // fraction, such as ".50".
            val amount = if (amountWithoutGrouping.isEmpty()) {
                BigDecimal.ZERO
            } else {
                BigDecimal(amountWithoutGrouping)
            }

            // Navigate using the action with the parsed amount
            var action = DsvaTopUpDirections.actionToPaymentMethod(amount)
            NavigationHelper.navigate(findNavController(), action)

        }

        setupAmountField()
        observeViewModelEvents()

        // This runs on every limit update. It resets the input to the minimum and rewires the
        // suggestion and format buttons. Until the first update, those buttons have no listeners.
        viewModel.topUpLimit.observe(viewLifecycleOwner) { it ->
            val minLimit = it?.manual_min_topup_limit ?: BigDecimal.ZERO
            binding.topUpMin.text = getString(R.string.dsva_top_up_minimum_value, TopUpAmountFormatter.formatWholeAmount(minLimit))

            val maxLimit = it?.available_topup_amount ?: BigDecimal.ZERO
            val formattedMaxLimit = TopUpAmountFormatter.formatWholeAmount(maxLimit)
            binding.topUpMax.text = getString(R.string.dsva_topup_top_amount, formattedMaxLimit)

            // Suggestion labels show whole numbers, and a missing suggestion shows 0.
            binding.topUpSuggest1.text = (it?.suggest_topup_amount_1?.toLong() ?: 0).toString()
            binding.topUpSuggest2.text = (it?.suggest_topup_amount_2?.toLong() ?: 0).toString()
            binding.topUpSuggest3.text = (it?.suggest_topup_amount_3?.toLong() ?: 0).toString()

            val amount = it?.manual_min_topup_limit ?: BigDecimal.ZERO
            var update_limit = TopUpAmountFormatter.formatAmount(amount)
            binding.topUpAmount.setText(update_limit)
            setupClickListeners()
        }
    }


    /**
     * Sets up the amount input field with appropriate behaviors.
     * Configures:
     * - Input restricted to digits
     * - Focus change
     * - Editor actions
     */


    private fun setupAmountField() {
        // Restricts typed characters to digits only. Text set in code, including commas and the
        // decimal point from formatting, is not filtered.
        binding.topUpAmount.keyListener = DigitsKeyListener.getInstance("0123456789")

        binding.topUpAmount.setOnFocusChangeListener { view, hasFocus ->
            Logger.info("txtAmount.setOnFocusChangeListener(), hasFocus: $hasFocus")
            // On focus the amount is reformatted with no decimals for editing. On focus loss it
            // goes back to the two-decimal display.
            if (hasFocus) {
                var amountWithoutGrouping = getUserInputAmount()
                binding.topUpAmount.setText(TopUpAmountFormatter.formatAmount(amountWithoutGrouping, 0, false))
            } else {
                hideKeyboardAndFormatAmount(view)
            }
        }

        binding.topUpAmount.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboardAndFormatAmount(v)
            }
            // Returning false lets the keyboard's own handling of the action continue.
            false
        }



    }

    /** Hides the keyboard, moves focus away and shows the amount with two decimals. */
    private fun hideKeyboardAndFormatAmount(view: View) {
        Logger.info("hideKeyBoardAndUpdateAmountFormat()")
        requireBaseActivity().hideKeyBoard(view)
        // Moving focus to m takes it away from the amount field and so also fires that field's
        // focus-loss listener.
        binding.topUpFocus.requestFocus()
        var amountWithoutGrouping = getUserInputAmount()
        binding.topUpAmount.setText(TopUpAmountFormatter.formatAmount(amountWithoutGrouping, 2))
    }

    /** Parses the entered amount without grouping commas; empty input is zero. */
    private fun getUserInputAmount(): BigDecimal {
        var inputUserOutput = binding.topUpAmount.text.toString()
        // Commas are stripped before parsing. Any other character that is not part of a number
        // makes BigDecimal throw NumberFormatException.
        return if (inputUserOutput.isEmpty()) BigDecimal.ZERO else BigDecimal(
            inputUserOutput.replace(
                ",",
                ""
            )
        )
    }
}
