package app.ui.transaction

import android.view.View
import android.widget.ImageButton
import app.binding.ActionCardBinding2
import app.binding.ContentListBinding
import app.log.Logger
import app.ui.base.BaseFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.viewmodel.transaction.TransactionViewModel
import ui.ClickTracker

/**
 * TransactionInfoController
 *
 * Encapsulates all logic for:
 * - Showing/hiding the transaction info dialog
 * - Registering click handlers
 * - Showing transaction count status
 * - Handling the "display once" logic from account configuration
 */
class TransactionInfoController(
    /** Used to resolve string resources. */
    private val fragment: BaseFragment,
    /** Provides the account configuration. */
    private val viewModel: TransactionViewModel,
    /** The button that opens the info dialog. */
    private val btnTransactionInfo: ImageButton,
    /** Main content area (used to display the transaction count). */
    private val binding: ContentListBinding,
    /** The info card binding containing the dialog UI. */
    private val dialogueTransactionInfo: ActionCardBinding2
) {

    /**
     * Displays the info dialog and notifies the view model.
     */
    private fun showInfoDialog() {
        dialogueTransactionInfo.root.visibility = View.VISIBLE
        // The view model is notified on every show, whether automatic or opened from the info
        // button.
        viewModel.setTransactionInfoDialogDisplayed()
    }

    /** Hooks up click listeners for opening and closing the dialog. */
    private fun setupClickListeners() {
        btnTransactionInfo.setOnClickListener(View.OnClickListener { view ->
            onInfoButtonClick(
                view
            )
        })
        dialogueTransactionInfo.actionButton.setOnClickListener(View.OnClickListener { view ->
            onInfoDialogCloseClick(
                view
            )
        })
    }

    /** Called when user taps the info icon to open the dialog. */
    private fun onInfoButtonClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        showInfoDialog()
    }

    /** Called when user taps the close button on the info dialog. */
    private fun onInfoDialogCloseClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // Closing only hides the card. The view model is told nothing here.
        dialogueTransactionInfo.root.visibility = View.GONE
    }

    /**
     * Shows the info dialog unless it has already been displayed.
     *
     * This checks the account configuration field:
     * - If the configuration is missing or "isTransactionInfoDisplayOnce == false" → show it
     * - If the field is already true → skip
     */
    fun displayInfoDialogIfNotYet() {
        // Logs the flag, or null when no account config is loaded.
        Logger.info(
            "displayTransactionInfoDialogIfNotYet(), "
                    + viewModel.accountConfig.getValue()?.isTransactionInfoDisplayOnce
        )

        // A missing config counts as not yet shown, so the dialog appears.
        val config = viewModel.accountConfig.getValue()
        if (config == null || !config.isTransactionInfoDisplayOnce) {
            showInfoDialog()
        }
    }

    /** Registers the click listeners. */
    fun init() {
        // Constructing the controller registers nothing. Buttons respond only after this runs.
        setupClickListeners()
    }

    /**
     * Displays the number of transactions in the main screen's subtitle TextView.
     * Also updates accessibility metadata for screen readers.
     */
    fun showCount(count: Int) {
        // Example: a count of 3 gives "3 " followed by the R.string.item text.
        val text: String = count.toString() + " " + fragment.getString(R.string.item)

        binding.subtitle.text = text
        // The same text is used as the description so screen readers announce the count.
        binding.subtitle.contentDescription = text
        // Forced to YES so the subtitle is read even if the layout marks it otherwise.
        binding.subtitle.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
    }
}
