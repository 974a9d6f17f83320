/*
 * Drives the driver's vehicle-pairing card on the drawer screen from the pairing data held by
 * AccountHomeViewModel. The init observer waits until every entry of the view model's loading-flag
 * array is true, then calls retrievePendingVehiclePairingList. That method reads the approved
 * accounts, pending pairings and pairing history and picks one layout: rejected, waiting for
 * approval, paired, no company, no vehicle, or the editable request form. Request and unpair
 * actions first ask for confirmation, then call the view model, and on success call
 * registerLoadingCallbacks to refresh the pairing data. Each display method resets the shared
 * PairingLayoutHelper and then rewrites the views in binding.settingsSection, so the last one
 * called decides what the card shows.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment.driver

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.ui.base.BaseFragment
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.pairing.PairingHistoryListItem
import com.calrevo.ffts.model.remote.pairing.PendingPairingListItem
import com.calrevo.ffts.model.remote.pairing.VehiclePairingCancelReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import com.veldevex.core.activity.BaseActivity
import app.binding.DrawerScreenBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import helper.PairingLayoutHelper
import app.log.Logger
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.Locale
import ui.ClickTracker
import web.LoadingEventListener

class DriverPairingLayoutMan(private val fragment: BaseFragment, private val homeViewModel: AccountHomeViewModel,
                             private val binding: DrawerScreenBinding, private val viewLifecycleOwner: LifecycleOwner) {

    /**
     * Shared by every display method, which calls reset() on it before building its own layout.
     */
    private val pairingLayoutHelper = PairingLayoutHelper(binding.settingsSection, fragment.act)

    // Date format for parsing request dates
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    // Date format for displaying date in yyyy-MM-dd/ HH:mm format
    private val displayDateFormat = SimpleDateFormat("yyyy-MM-dd/ HH:mm", Locale.ENGLISH)

    /**
     * Toggles the close button as the VRM text changes. It is attached in displayAsNoPairing and
     * detached in the paired and waiting layouts, where the field is read-only.
     */
    private val vrmTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Hide close button while the text changes
            binding.settingsSection.closeButton.visibility = View.GONE
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Show close button row when the number of characters > 0
            if (s?.isNotEmpty() == true) {
                binding.settingsSection.closeButton.visibility = View.VISIBLE
            } else {
                binding.settingsSection.closeButton.visibility = View.GONE
            }

        }
    }

    /**
     * Toggles the in-card spinner; the second listener in registerLoadingCallbacks and the init
     * observer use this pair.
     */
    fun showProgress() {
        binding.settingsSection.progressView.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.settingsSection.progressView.visibility = View.GONE
    }

    // Applies the header text and indicator styles
    fun applyHeaderStyle(act: BaseActivity) {
        binding.headerSection.firstTabText.setTextAppearance(R.style.RobotoMedium20pt238)
        binding.headerSection.firstTabText.setTextColor(ContextCompat.getColor(act, R.color.color_238))

        binding.headerSection.firstTabIndicator.setBackgroundResource(R.drawable.shape_line_dark)
        binding.headerSection.firstTabIndicator.layoutParams.height = 10

        binding.headerSection.secondTabText.setTextAppearance(R.style.RobotoRegular10pt155)
        binding.headerSection.secondTabText.setTextColor(ContextCompat.getColor(act, R.color.text_secondary))

        binding.headerSection.secondTabIndicator.setBackgroundResource(R.drawable.shape_line_light_50)
        binding.headerSection.secondTabIndicator.layoutParams.height = 2

        binding.settingsSection.cardFirst.visibility = View.VISIBLE
    }

    init {
        // Observe array of loading flags and update UI when all requests are complete
        homeViewModel.driverLoadingFlags.observe(fragment.viewLifecycleOwner,
            FunctionObserver { array ->
                // Check if all APIs are complete (all true values)
                val isCompleted = array.all { it } // Ensures all elements are true

                Logger.root.info("driverCheckedInAPIResult.observer.update(), totalResult: $isCompleted")

                if (isCompleted) {
                    // Retrieve data and update UI first
                    retrievePendingVehiclePairingList()
                    hideProgress()
                    // Removes the activity-wide overlay that the LOADING branches of the request
                    // and cancel observers show.
                    fragment.act.hideLoading()
                }
            }
        )

    }

    /**
     * The confirm callback throttles repeat taps and then sends the unpair request for this item.
     */
    private fun showUnpairDialog(item: PendingPairingListItem) {
        DialogHelper.showDialog(
            fragment.act,
            fragment.act.getString(R.string.tv_are_you_sure)
        , fragment.act.getString(R.string.msg_unpair_vehicle),
            { v ->
                ClickTracker.preventDoubleClick(v)

                startUnpairing(item)

            }, true)
    }

    /**
     * Builds a cancel request from the stored account id, a fresh session payload and the pairing
     * id, then reacts to the returned resource states. If no account config is stored, the account
     * id is an empty string.
     */
    private fun startUnpairing(item: PendingPairingListItem?) {
        Logger.root.info("startUnpairing()")

        val s = SessionCipher()

        Logger.root.info("startUnpairing(), pendingPairing:" + item?.veh_pairing_id)

        // A pairing id of -1 returns before anything is sent. A null item or id becomes 0L, passes
        // this check, and 0 is sent as the pairing id.
        if ((item?.veh_pairing_id ?: 0L) == -1L) {
            return
        }

        val pairingId = item?.veh_pairing_id ?: 0L

        val context = MainApplication.application
        val accountId = AccountConfig.load(context)?.account_id ?: ""
        val sessionId = s.buildKeyExchangePayload()
        val req = VehiclePairingCancelReq(accountId, sessionId, pairingId)

        homeViewModel.cancelVehiclePairing(req)
            .observe(viewLifecycleOwner, FunctionObserver { resource ->
                when (resource.status) {
                    // The overlay shown here is not hidden on SUCCESS. It is hidden by the first
                    // listener's onLoadingFinished in registerLoadingCallbacks.
                    Resource.Status.LOADING -> fragment.act.showLoading()

                    Resource.Status.SUCCESS -> {

                        // Clear the VRM input
                        binding.settingsSection.inputField.setText("")

                        binding.settingsSection.cardSecond.visibility = View.GONE

                        // Reloads the pairing data so the card can move away from the paired
                        // layout.
                        registerLoadingCallbacks()

                    }

                    else -> {
                        // Every status other than LOADING and SUCCESS hides the overlay and shows
                        // resource.message in an error dialog.
                        fragment.act.hideLoading()

                        ErrorDialogHelper.showError(fragment.act, resource.message)
                    }
                }
            })

    }

    /**
     * Builds the editable request form: the input is cleared and enabled, the close button follows
     * the typed text, and both the keyboard's done action and the button lead to the request
     * confirmation.
     */
    private fun displayAsNoPairing() {
        Logger.root.info("displayAsNoPairing()")

        pairingLayoutHelper.reset()

        binding.settingsSection.cardFirst.visibility = View.VISIBLE
        binding.settingsSection.cardSecond.visibility = View.GONE

        // Close button at the right side of edit box
        binding.settingsSection.closeButton.visibility = View.GONE

        binding.settingsSection.inputGroup.visibility = View.VISIBLE
        binding.settingsSection.detailRow.visibility = View.GONE
        binding.settingsSection.separatorLine.visibility = View.GONE

        binding.settingsSection.inputField.setText("")
        binding.settingsSection.inputField.isEnabled = true
        binding.settingsSection.inputField.addTextChangedListener(vrmTextWatcher)
        // Only IME_ACTION_DONE is consumed (returns true). Other actions return false, so the
        // default editor handling still runs.
        binding.settingsSection.inputField.setOnEditorActionListener { v, actionId, event ->
            Logger.root.info("tvInputVrm.onEditorAction(), actionId: $actionId")

            val res: Boolean

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                fragment.act.hideKeyBoard(binding.settingsSection.inputRow)

                // Ask for confirmation when the keyboard's done action is pressed
                this.showRequestConfirmDialog()

                res = true
            } else {
                res = false
            }

            res
        }

        binding.settingsSection.actionButton.setOnClickListener { v ->
            // Prevent double-clicking button with 2500 milliseconds
            ClickTracker.preventDoubleClick(v, 2500L)

            showRequestConfirmDialog()
        }

        // The blue request-button style set here matches the one in displayAsRejected.
        binding.settingsSection.actionButton.text = fragment.act.getString(R.string.tv_button_request)
        binding.settingsSection.actionButton.textAlignment = View.TEXT_ALIGNMENT_CENTER

        binding.settingsSection.actionButton.setIconResource(R.drawable.ic_phonelink_ring_white_32dp)
        binding.settingsSection.actionButton.setIconTintResource(R.color.color_255)

        binding.settingsSection.actionButton.setTextColor(ContextCompat.getColor(fragment.act, R.color.color_255))
        binding.settingsSection.actionButton.setBackgroundColor(ContextCompat.getColor(fragment.act, R.color.color_0169fa))
        binding.settingsSection.actionButton.strokeWidth = 0
    }

    /**
     * Shows the paired vehicle read-only with an unpair button and a green status card that
     * includes the approval time.
     */
    private fun displayAsPaired(watcher: TextWatcher, item: PendingPairingListItem) {
        Logger.root.info("displayAsPaired()")

        // The local binding shadows the field and refers only to settingsSection.
        val binding = binding.settingsSection

        pairingLayoutHelper.reset()

        binding.cardFirst.visibility = View.VISIBLE

        binding.inputGroup.visibility = View.VISIBLE
        binding.detailRow.visibility = View.VISIBLE
        binding.separatorLine.visibility = View.VISIBLE

        binding.inputField.setText(item.vrm ?: "")

        // setText above runs while the watcher may still be attached, so it can make the close
        // button visible. The explicit GONE below undoes that.
        binding.inputField.removeTextChangedListener(watcher)

        // Make edit box read only
        binding.inputField.isEnabled = false

        // Always hide close button when paired
        binding.closeButton.visibility = View.GONE

        binding.actionButton.textAlignment = View.TEXT_ALIGNMENT_CENTER

        // Unpair button when status is PAIRED
        binding.actionButton.text = fragment.act.getString(R.string.action_unpair)

        // Set [Unpair] button style
        binding.actionButton.setTextColor(ContextCompat.getColor(fragment.act, R.color.color_155))
        binding.actionButton.setBackgroundColor(ContextCompat.getColor(fragment.act, R.color.color_255))
        binding.actionButton.strokeWidth = 1
        binding.actionButton.setStrokeColorResource(R.color.color_155)
        binding.actionButton.setIconResource(R.drawable.ic_cancel_gray_18dp)
        binding.actionButton.setIconTintResource(R.color.color_155)
        binding.actionButton.setOnClickListener { v ->
            // Prevent double-clicking button with 2500 milliseconds
            ClickTracker.preventDoubleClick(v, 2500L)

            showUnpairDialog(item)
        }

        // Status: PAIRED
        binding.cardSecond.setCardBackgroundColor(ContextCompat.getColor(fragment.act, R.color.color_250))
        binding.cardSecond.visibility = View.VISIBLE
        binding.statusIcon.setImageResource(R.drawable.ic_check_box_white_24dp)
        val primaryColor = ContextCompat.getColor(fragment.act, R.color.color_0f4a15)
        binding.statusIcon.setColorFilter(primaryColor)
        binding.subtitleText.setTextColor(primaryColor)

        // A timestamp such as yyyy-MM-ddTHH:mm:ss is reformatted to the day plus "/ HH:mm",
        // dropping the seconds. A null or malformed value throws ParseException, which is logged,
        // and the message then gets an empty date.
        val formattedDate = try {
            isoDateFormat.parse(item.req_datetime ?: "")?.let { displayDateFormat.format(it) }
        } catch (e: Exception) {
            Logger.root.error(e)
            null
        }
        binding.subtitleText.text = fragment.act.getString(R.string.tv_vehicle_approved_msg, formattedDate ?: "")
    }

    /**
     * Shows the latest rejected history entry with a warning card and a request button. It hides
     * cardFirst and never touches inputGroup or inputField, so those keep whatever state the
     * helper reset or the previous layout left.
     */
    private fun displayAsRejected(item: PairingHistoryListItem?) {
        Logger.root.info("displayAsRejected()")

        val binding = binding.settingsSection

        pairingLayoutHelper.reset()

        binding.cardFirst.visibility = View.GONE

        // Always hide close button when rejected
        binding.closeButton.visibility = View.GONE

        binding.detailRow.visibility = View.VISIBLE
        binding.separatorLine.visibility = View.GONE

        val redColor = ContextCompat.getColor(fragment.act, R.color.color_bf0d70b2)

        binding.cardSecond.visibility = View.VISIBLE
        binding.statusIcon.setImageResource(R.drawable.ic_warning_amber_24dp)
        binding.statusIcon.setColorFilter(redColor)
        binding.subtitleText.setTextColor(redColor)

        // Request button when status is REJECTED
        binding.actionButton.text = fragment.act.getString(R.string.tv_button_request)
        binding.actionButton.textAlignment = View.TEXT_ALIGNMENT_CENTER
        binding.actionButton.setTextColor(ContextCompat.getColor(fragment.act, R.color.color_255))
        binding.actionButton.setBackgroundColor(ContextCompat.getColor(fragment.act, R.color.color_0169fa))
        binding.actionButton.strokeWidth = 0
        binding.actionButton.setIconResource(R.drawable.ic_phonelink_ring_white_32dp)
        binding.actionButton.setIconTintResource(R.color.color_255)
        binding.actionButton.setOnClickListener { v ->
            // Prevent double-clicking button with 2500 milliseconds
            ClickTracker.preventDoubleClick(v, 2500L)

            showRequestConfirmDialog()
        }

        // A null item gives an empty VRM in the message.
        binding.subtitleText.text = fragment.act.getString(R.string.pairing_history_format, item?.vrm ?: "")
    }

    /**
     * Shows the requested VRM with the input group hidden, an orange status card and a confirm
     * button whose click only throttles taps.
     */
    private fun displayAsWaitingForApproval(watcher: TextWatcher, item: PendingPairingListItem) {
        Logger.root.info("displayAsWaitingForApproval()")

        val binding = binding.settingsSection

        pairingLayoutHelper.reset()

        binding.cardFirst.visibility = View.VISIBLE

        binding.inputGroup.visibility = View.GONE
        binding.detailRow.visibility = View.VISIBLE
        binding.separatorLine.visibility = View.VISIBLE

        binding.inputField.setText(item.vrm ?: "")

        binding.inputField.removeTextChangedListener(watcher)

        // Make edit box read only
        binding.inputField.isEnabled = false

        // Always hide close button while waiting for approval
        binding.closeButton.visibility = View.GONE

        val blueColor = ContextCompat.getColor(fragment.act, R.color.color_ff8600)
        binding.cardSecond.visibility = View.VISIBLE
        binding.statusIcon.setImageResource(R.drawable.ic_toc_blue_18dp)
        binding.statusIcon.setColorFilter(blueColor)
        binding.subtitleText.setTextColor(blueColor)

        binding.actionButton.text = fragment.act.getString(R.string.tv_confirm)
        binding.actionButton.textAlignment = View.TEXT_ALIGNMENT_CENTER
        binding.actionButton.setTextColor(ContextCompat.getColor(fragment.act, R.color.color_255))
        binding.actionButton.setBackgroundColor(ContextCompat.getColor(fragment.act, R.color.color_0169fa))
        binding.actionButton.strokeWidth = 1
        // Removes any icon left by a previous layout, since every layout reuses the same button.
        binding.actionButton.icon = null

        binding.actionButton.setOnClickListener { v ->
            // Prevent double-clicking button with 2500 milliseconds
            ClickTracker.preventDoubleClick(v, 2500L)

            doNothing()
        }

        binding.subtitleText.text = fragment.act.getString(R.string.waiting_approval)
    }

    /**
     * A null or empty message hides the error container. retrievePendingVehiclePairingList and the
     * request success path call it with null to clear old errors.
     */
    private fun showErrorMessage(message: String?) {
        if (message.isNullOrEmpty() ) {
            binding.settingsSection.errorContainer.visibility = View.GONE
        } else {
            binding.settingsSection.errorText.text = message
            binding.settingsSection.errorContainer.visibility = View.VISIBLE
        }

    }

    private fun requestVehiclePairingByVrm() {
        Logger.root.info("requestVehiclePairingByVrm()")

        // The text is trimmed, so "  AB12 " is sent as "AB12", and input that is only spaces
        // counts as empty.
        val vrm = binding.settingsSection.inputField.text.toString().trim()

        // Show error message if VRM is empty
        if (vrm.isEmpty()) {
            showErrorMessage(fragment.act.getString(R.string.error_vrm_required))
            return
        }

        homeViewModel.getVehiclePairingStatus(vrm).observe(viewLifecycleOwner,
            FunctionObserver { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> fragment.act.showLoading()
                    // Clears any earlier inline error, then refreshes the data so the card can
                    // move to the waiting or paired layout.
                    Resource.Status.SUCCESS -> {
                        showErrorMessage(null)
                        registerLoadingCallbacks()
                    }

                    else -> {
                        // Unlike the unpair flow, a failure here is shown inline under the input
                        // rather than in a dialog.
                        fragment.act.hideLoading()

                        showErrorMessage(resource.message)
                    }
                }
            })
    }

    private fun doNothing() {}

    /**
     * Confirming runs requestVehiclePairingByVrm, which reads the input field at that moment. The
     * positive button uses R.string.tv_sent as its label.
     */
    private fun showRequestConfirmDialog() {
        DialogHelper.showDialog(
            fragment.act,
            fragment.act.getString(R.string.tv_are_you_sure),
            fragment.act.getString(R.string.tv_make_vehicle_pairing),
            { v ->
                ClickTracker.preventDoubleClick(v)
                requestVehiclePairingByVrm()
            }, R.string.tv_sent, true)
    }

    /**
     * Asks the view model to refresh pairing data with two listeners. The first toggles
     * progressView directly and also hides the activity overlay when finished. The second only
     * toggles the in-card spinner.
     */
    fun registerLoadingCallbacks() {
        homeViewModel.refreshPairingData(
            object : LoadingEventListener {
                override fun onLoadingFinished() {

                    // Hide loading spinner
                    binding.settingsSection.progressView.visibility = View.GONE

                    fragment.act.hideLoading()

                }

                override fun onLoadingStarted() {
                    binding.settingsSection.progressView.visibility = View.VISIBLE
                }
            }
        ,

            object : LoadingEventListener {
                override fun onLoadingFinished() {
                    hideProgress()
                }

                override fun onLoadingStarted() {
                    showProgress()
                }
            }
        )
    }

    // Shows the pairing state from the approved companies, their vehicles,
    // the pending pairings and the latest pairing history entry
    fun retrievePendingVehiclePairingList() {
        Logger.root.info("retrievePendingVehiclePairingList(), " +
                "\napproved.size: ${homeViewModel.accountApprovedListData.value?.size}" +
                "\ndriverCheckedInList.size: ${homeViewModel.pendingVehiclePairingListData.value?.size}" +
                "\npairingHistoryList.size: ${homeViewModel.pairingHistoryData.value?.size}"
        )

        // Copying into a new list lets the sort below reorder entries without changing the list
        // held in the LiveData.
        val pairingHistoryList = ArrayList(homeViewModel.pairingHistoryData.value ?: emptyList())

        // Sort by request time, latest first
        Collections.sort(pairingHistoryList, HistoryDateComparator())

        Logger.root.info("retrievePendingVehiclePairingList()\n$pairingHistoryList")

        // Clear error message
        showErrorMessage(null)

        // After sorting, the first entry is the most recent request, or null when there is no
        // history.
        val pairingHistory = pairingHistoryList.firstOrNull()

        // hasCompany is true when at least one approved account exists. A null list counts as
        // none.
        val hasCompany = (homeViewModel.accountApprovedListData.value?.size ?: 0) > 0

        // Null vehicle counts are treated as 0. Counts of 0 and null give 0, so hasCar is false;
        // counts of 2 and null give 2, so hasCar is true.
        val hasCar = (homeViewModel.accountApprovedListData.value?.sumOf {it.num_vehicle ?: 0} ?: 0) > 0


        Logger.root.info("retrievePendingVehiclePairingList(), " +
                "hasCompany: $hasCompany, hasCar: $hasCar, " +
                "PairingHistory.status: ${pairingHistory?.veh_pairing_status}")

        // The check is case-insensitive and runs first, so a rejected latest history entry takes
        // precedence over any pending pairing.
        if (pairingHistory?.veh_pairing_status?.uppercase() == "REJECTED") {
            displayAsRejected(pairingHistory)

        } else {
            val checkedInList = homeViewModel.pendingVehiclePairingListData.value ?: emptyList()

            // Keep only PAIRED and REQUESTING entries
            val pairedOrRequestingItem = ArrayList<PendingPairingListItem>().apply {
                checkedInList.forEach { item ->
                    when (item.veh_pairing_status?.uppercase()) {
                        "PAIRED", "REQUESTING" ->
                            add(item)
                    }
                }
            }

            Logger.root.info(
                "retrievePendingVehiclePairingList(), hasCompany: $hasCompany, hasCar: $hasCar, " +
                        "PairingHistory.status: ${pairingHistory?.veh_pairing_status}, " +
                        "pairedOrRequestingItem: ${pairedOrRequestingItem.firstOrNull()?.veh_pairing_status ?: ""}")

            if (pairedOrRequestingItem.isNotEmpty()) {
                // Only the first kept entry counts, in source order. For example, [PAIRED,
                // REQUESTING] shows the paired layout. The filter above guarantees that one of the
                // two branches matches.
                var item = pairedOrRequestingItem.first()
                when (item.veh_pairing_status?.uppercase()) {
                    "REQUESTING" -> {
                        displayAsWaitingForApproval(vrmTextWatcher, item)
                        return
                    }

                    "PAIRED" -> {
                        displayAsPaired(vrmTextWatcher, item)
                        return
                    }
                }

            }

            // The no-company warning is checked before the no-vehicle warning. Either one stops
            // the method before the request form is built.
            if (!hasCompany) {
                Logger.root.info("displayNoCompanyWarning()")
                pairingLayoutHelper.showNoCompanyWarning()
                return
            }

            if (!hasCar) {
                Logger.root.info("displayNoVehicleWarning()")
                pairingLayoutHelper.showNoVehicleWarning()
                return
            }

            displayAsNoPairing()

        }
    }

    // Sorts pairing history by request time, latest first
    inner class HistoryDateComparator : Comparator<PairingHistoryListItem> {
        /**
         * Uses its own parser, separate from isoDateFormat.
         */
        private val dateParser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

        override fun compare(o1: PairingHistoryListItem, o2: PairingHistoryListItem): Int {
            try {
                // A null req_datetime becomes an empty string, which parse rejects. The exception
                // reaches the catch block, so that pair compares as equal. Negating compareTo puts
                // the later date first: when date1 is later, compareTo gives 1 and the result is
                // -1.
                val date1: Date = dateParser.parse(o1.req_datetime ?: "")!!
                val date2: Date = dateParser.parse(o2.req_datetime ?: "")!!

                // Latest comes first
                return (date1.compareTo(date2)) * -1

            } catch (e: Exception) {
                // Return 0 if there's a parsing error, indicating no change in order
                return 0
            }

        }
    }
}
