/*
 * Shows the current transaction filter as text in seven fields, opens a screen, sheet or dialog
 * for each criterion, and clears or applies the filter. The observer on viewModel.filterConfig
 * redraws every field through loadConfigIntoUI. That LiveData is written by the view model after
 * onResume calls retrieveSharedPreference, by the sort sheet and by the date range dialog, so each
 * change takes the same redraw path. Clearing resets TransactionFilterConfig and blanks the
 * fields. Applying flags the loaded config, saves it, then navigates on.
 */
package com.calrevo.ffts.ui.transaction.filter

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BackPressHandler
import app.ui.base.BaseFragment
import app.binding.DetailScreenBinding3
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.transaction.SelectionDialogData
import com.calrevo.ffts.model.local.transaction.SpinnerItem
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.utils.CustomTypefaceSpan
import datepicker.DateRangeDialog
import app.log.Logger
import app.ui.transaction.SelectionBottomSheetDialog
import app.ui.transaction.SliderChangeListener
import java.text.SimpleDateFormat
import java.util.Locale
import ui.ClickTracker
import ui.NavigationHelper

/**
 * TransactionFilterFragment - Transaction filter screen
 *
 * Allows user to configure filter options and apply/clear them.
 */
class TransactionFilterFragment : BaseFragment(), BackPressHandler {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: DetailScreenBinding3

    /**
     * Scoped to this fragment, so filterConfig and accountConfig live only as long as the fragment
     * does.
     */
    private val viewModel by viewModels<TransactionFilterViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailScreenBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        Logger.info("onResume()")

        // The config is fetched again on every resume, so changes made on the per-criterion
        // screens appear when the user navigates back.
        refreshConfig()
    }

    /**
     * Does the same clearing as the toolbar back arrow before leaving, and always returns true.
     */
    override fun onBackPressed(): Boolean {
        clearInputs()
        findNavController().popBackStack()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // This button only clears the filter; unlike back navigation it keeps the user on this
        // screen.
        binding.button.setOnClickListener { onClearClick(it) }

        setupHints()

        // Bound to viewLifecycleOwner so redraws stop when the view is destroyed, even if the
        // fragment itself is kept.
        viewModel.filterConfig.observe(viewLifecycleOwner) { onConfigChanged() }

        // Each field opens its own editor: five fields go to navigation destinations, while the
        // date and sort fields open dialogs on this screen.
        binding.sixthText.setOnClickListener { onVehicleClick(it) }
        binding.firstText.setOnClickListener { onChargedToClick(it) }
        binding.fourthText.setOnClickListener { onPayerClick(it) }
        binding.thirdText.setOnClickListener { onLocationClick(it) }
        binding.secondText.setOnClickListener { onDateRangeClick(it) }
        binding.seventhText.setOnClickListener { onVehicleTypeClick(it) }
        binding.fifthText.setOnClickListener { onSortClick(it) }
        binding.materialButton.setOnClickListener { onApplyClick(it) }
    }

    private fun refreshConfig() {
        viewModel.retrieveSharedPreference(requireActivity().applicationContext)
    }

    private fun onNavigationClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        clearInputs()
        findNavController().popBackStack()
    }

    private fun onClearClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        clearInputs()
    }

    /**
     * Blanks the displayed text directly instead of waiting for an observer update, so the fields
     * are empty straight after reset even though filterConfig is not written here.
     */
    private fun clearInputs() {
        TransactionFilterConfig.reset()

        binding.firstText.text = ""
        binding.fourthText.text = ""
        binding.secondText.text = ""
        binding.thirdText.text = ""
        binding.sixthText.text = ""
        binding.seventhText.text = ""
        binding.fifthText.text = ""
    }

    private fun onApplyClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // A fresh config is loaded from the activity at apply time rather than taken from the view
        // model; if load returns null nothing is saved, but navigation still happens.
        val transactionFilterConfig = TransactionFilterConfig.load(requireActivity())
        if (transactionFilterConfig != null) {
            // The flag is set and persisted before navigating, so the next destination can read it
            // from storage.
            transactionFilterConfig.isClearCheckedList = true
            transactionFilterConfig.saveIntoSharedPreference()
        }

        NavigationHelper.navigate(findNavController(), FilterActions.getFilterItem5())
    }

    private fun onConfigChanged() {
        loadConfigIntoUI()
    }

    /**
     * Format date range as a display string from TransactionFilterConfig
     */
    private fun formatDateRange(config: TransactionFilterConfig?): String {
        // A new formatter is created per call, which avoids sharing a SimpleDateFormat across
        // calls; Locale.ENGLISH keeps the digits Western regardless of the device locale.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        // Each date is formatted separately, and any exception yields null, so a single bad date
        // does not blank the other.
        val startDateText = try {
            config?.startDate?.time?.let { dateFormat.format(it) }
        } catch (e: Exception) {
            null
        }

        val endDateText = try {
            config?.endDate?.time?.let { dateFormat.format(it) }
        } catch (e: Exception) {
            null
        }

        // Both missing gives an empty field, which lets the hint show; only the end missing gives
        // the start alone; every other case goes through the date_range_format resource with both
        // values.
        return when {
            startDateText.isNullOrEmpty() && endDateText.isNullOrEmpty() -> ""
            endDateText.isNullOrEmpty() -> startDateText.orEmpty()
            else -> getString(R.string.date_range_format, startDateText, endDateText)
        }
    }

    private fun onVehicleClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        NavigationHelper.navigate(findNavController(), FilterActions.getFilterItem4())
    }

    private fun onChargedToClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        NavigationHelper.navigate(findNavController(), FilterActions.getFilterItem1())
    }

    private fun onPayerClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        NavigationHelper.navigate(findNavController(), FilterActions.getFilterItem3())
    }

    private fun onVehicleTypeClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        NavigationHelper.navigate(findNavController(), FilterActions.getFilterItem6())
    }

    private fun onLocationClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        NavigationHelper.navigate(findNavController(), FilterActions.getFilterItem2())
    }

    private fun onSortClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        showSortDialog()
    }

    private fun onDateRangeClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        showDateRangePicker()
    }

    /**
     * Rebuilds every field from filterConfig and accountConfig; a null config leaves the list
     * fields empty and the sort field null.
     */
    private fun loadConfigIntoUI() {
        val transactionFilterConfig = viewModel.filterConfig.value

        Logger.info("loadTransactionFilterConfigIntoUI(), vehicleNo: $transactionFilterConfig")

        val accountConfig = viewModel.accountConfig.value
        // For TollTag accounts linearFourth is hidden entirely; every other type, including an
        // unknown or null account, shows it.
        val isTollTag = AccountTypeEnum.getEnumByTypeID(accountConfig?.account_type_id) == AccountTypeEnum.TollTag
        binding.linearFourth.visibility = if (isTollTag) View.GONE else View.VISIBLE

        // Joins option_display values with ", " and no trailing separator: a list with A and B
        // gives "A, B". A null display adds nothing, but its separator is still written.
        val vehicleString = StringBuffer()
        val vehicleNoList = transactionFilterConfig?.vehicleNo
        if (!vehicleNoList.isNullOrEmpty()) {
            for (i in vehicleNoList.indices) {
                val item = vehicleNoList[i]
                vehicleString.append(item.option_display ?: "")
                if (i != vehicleNoList.size - 1) {
                    vehicleString.append(", ")
                }
            }
            binding.sixthText.text = vehicleString.toString()
        } else {
            binding.sixthText.text = ""
        }

        val chargerString = StringBuffer()
        val chargerList = transactionFilterConfig?.chargerTo
        if (!chargerList.isNullOrEmpty()) {
            for (i in chargerList.indices) {
                val item = chargerList[i]
                chargerString.append(item.option_display ?: "")
                if (i != chargerList.size - 1) {
                    chargerString.append(", ")
                }
            }
            binding.firstText.text = chargerString.toString()
        } else {
            binding.firstText.text = ""
        }

        val payerString = StringBuffer()
        val payerList = transactionFilterConfig?.payer
        if (!payerList.isNullOrEmpty()) {
            for (i in payerList.indices) {
                val item = payerList[i]
                payerString.append(item.option_display ?: "")
                if (i != payerList.size - 1) {
                    payerString.append(", ")
                }
            }
            binding.fourthText.text = payerString.toString()
        } else {
            binding.fourthText.text = ""
        }

        val placeString = StringBuffer()
        val placeList = transactionFilterConfig?.location
        if (!placeList.isNullOrEmpty()) {
            // Location names are picked by the settings value from the view model, and an empty or
            // null name is shown as "-" so each entry remains visible in the list.
            val locale = viewModel.settings.value
            for (i in placeList.indices) {
                val item = placeList[i]
                val displayName = item.getDisplayNameByLanguage(locale)
                placeString.append(if (displayName.isNullOrEmpty()) "-" else displayName)
                if (i != placeList.size - 1) {
                    placeString.append(", ")
                }
            }
            binding.thirdText.text = placeString.toString()
        } else {
            binding.thirdText.text = placeString.toString()
        }

        val dateRangeText = formatDateRange(transactionFilterConfig)
        binding.secondText.text = dateRangeText

        val vehicleTypeString = StringBuffer()
        val vehicleTypeList = transactionFilterConfig?.vehicleType
        if (!vehicleTypeList.isNullOrEmpty()) {
            val locale = viewModel.settings.value
            for (i in vehicleTypeList.indices) {
                val item = vehicleTypeList[i]
                // Class names need the activity and the settings value; a null result contributes
                // an empty piece, but its separator is still written.
                val vehicleClassName = item.getVehicleClassName(requireActivity(), locale) ?: ""
                vehicleTypeString.append(vehicleClassName)
                if (i != vehicleTypeList.size - 1) {
                    vehicleTypeString.append(", ")
                }
            }
            binding.seventhText.text = vehicleTypeString.toString()
        } else {
            binding.seventhText.text = ""
        }

        // Unlike the other fields, a null config sets the text to null rather than an empty
        // string.
        binding.fifthText.text = if (transactionFilterConfig != null) {
            if (transactionFilterConfig.isSortByNewToOld) {
                getString(R.string.transaction_sort_newest)
            } else {
                getString(R.string.transaction_sort_oldest)
            }
        } else {
            null
        }
    }

    private fun showSortDialog() {
        // The order of these two items fixes the meaning of pos in onSelected: index 0 is newest
        // first.
        val transactionFilters = arrayListOf(
            SpinnerItem(getString(R.string.transaction_sort_newest)),
            SpinnerItem(getString(R.string.transaction_sort_oldest))
        )

        val data = SelectionDialogData(
            titleIconRes = R.drawable.ic_arrow_black,
            strTitleRes = R.string.sort_by,
            dataList = transactionFilters
        )

        SelectionBottomSheetDialog(requireActivity(), data, object : SliderChangeListener<SpinnerItem> {
            override fun onSelected(spinnerItem: SpinnerItem, pos: Int) {
                // The choice is written to a freshly loaded config, saved, then pushed to
                // filterConfig so the observer redraws. Choosing oldest gives pos 1, so
                // isSortByNewToOld becomes false and the field shows the oldest label.
                val config = TransactionFilterConfig.load(requireActivity())
                if (config != null) {
                    config.isSortByNewToOld = (pos == 0)
                    config.saveIntoSharedPreference()
                    viewModel.filterConfig.value = config
                }
            }
        }).show()
    }

    private fun showDateRangePicker() {
        DateRangeDialog(
            requireActivity(),
            object : DataCallback<TransactionFilterConfig?> {
                override fun onData(data: TransactionFilterConfig?) {
                    Logger.info("DateRangePickerDialog.onData(), startDate: ${data?.startDate}, endDate: ${data?.endDate}")
                    // The dialog's result replaces filterConfig as a whole, including null, which
                    // makes loadConfigIntoUI blank every list field.
                    viewModel.filterConfig.value = data
                }
            }
        ).show()
    }

    private fun setupHints() {
        // If the font cannot be loaded, no hint is set on any field.
        val railwayFont = ResourcesCompat.getFont(requireContext(), R.font.helveticaneuemedium) ?: return
        // One span instance is attached to both spannables, each covering its whole text.
        val customTypefaceSpan = CustomTypefaceSpan("", railwayFont)

        // The same SpannableString is set as the hint of sixthText, thirdText and seventhText, so
        // these three fields show identical hint text.
        val sixthTextHint = getString(R.string.select_vehicle_type)
        val sixthTextSpannableString = SpannableString(sixthTextHint)
        sixthTextSpannableString.setSpan(customTypefaceSpan, 0, sixthTextSpannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.sixthText.hint = sixthTextSpannableString
        binding.thirdText.hint = sixthTextSpannableString

        val secondTextHint = getString(R.string.select_date_range)
        val secondTextHSS = SpannableString(secondTextHint)
        secondTextHSS.setSpan(customTypefaceSpan, 0, secondTextHSS.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.secondText.hint = secondTextHSS
        binding.seventhText.hint = sixthTextSpannableString
    }
}
