package app.ui.transaction

import com.calrevo.ffts.model.local.transaction.SpinnerItem
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import app.binding.FrameListBinding
import display.EdgeToEdgeHelper
import app.window.StatusBarUtil
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.transaction.SelectionDialogData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.ClickTracker

/**
 * SelectionBottomSheetDialog
 *
 * A Material BottomSheet that displays a list of selectable items
 * through a [SelectionAdapter].
 *
 * Features:
 * - Window height set to the screen height minus the status bar height
 * - Supports selecting an item and notifying callers
 * - Provides “Back” (cancel) and “Confirm” (apply) options
 *
 * Data flow:
 * - Receives a [SelectionDialogData] model containing:
 *      • Title icon resource
 *      • Title string resource
 *      • List of items to display (as [SpinnerItem])
 *
 * - Confirming triggers [SliderChangeListener], passing:
 *      → selected item
 *      → selected index
 */
class SelectionBottomSheetDialog(
    act: Activity,
    selectionDialogData: SelectionDialogData,
    onDataListener: SliderChangeListener<SpinnerItem>,
) : BottomSheetDialog(
    act, R.style.TransactionAppModalBottomSheetDialogTheme
) {

    /**
     * Kept for resources, display metrics, the host window and the adapter's context.
     */
    private var activity: Activity = act

    /** Data model to populate the bottom sheet UI. */
    private val dialogData: SelectionDialogData = selectionDialogData

    /** Receives the confirmed selection. */
    private val listener: SliderChangeListener<SpinnerItem> = onDataListener

    /** Adapter handling list creation for the scrollable list section. */
    private lateinit var adapter: SelectionAdapter

    /** Applied to the activity window when the sheet is set up. */
    private var edgeToEdgeHelper = EdgeToEdgeHelper(act)

    /** View binding for inflating the bottom sheet layout. */
    private var binding = FrameListBinding.inflate(
        getLayoutInflater(), null, false
    )

    init {
        // Remove the window title, apply custom layout instead
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // requestWindowFeature must come before setContentView. setContentView must come before
        // setupBottomSheet, because BottomSheetDialog creates the design_bottom_sheet container
        // only when content is set.
        setContentView(binding.root)

        setupBottomSheet()
        // setupViews initializes the lateinit adapter that onConfirmClick reads.
        setupViews()
    }

    // ------------------------------------------------------------------------
    // UI Interactions
    // ------------------------------------------------------------------------

    /**
     * Handles the confirm button:
     * - Retrieves the selected item
     * - Sends it via the listener callback
     * - Dismisses the bottom sheet
     */
    private fun onConfirmClick(view: View) {
        ClickTracker.preventDoubleClick(view)

        // If the user never tapped a row, this is the item at index 0.
        val selectedItem = adapter.selectedItem
        listener.onSelected(selectedItem, adapter.selectedIndex)

        // Dismissed only after the listener has returned.
        dismiss()
    }

    /**
     * Configures the bottom sheet container and its behavior, and sizes the
     * inner layout to the screen width and half the screen height.
     */
    private fun setupBottomSheet() {
        setDismissWithAnimation(true)
        // Applied to the host activity's window, not to this dialog's window.
        edgeToEdgeHelper.applyTo(activity.window)

        val bottomSheet =
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

        // Without the container, behavior setup and inner sizing are skipped.
        if (bottomSheet == null) {
            return
        }

        // Make the sheet container transparent
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)

        // BottomSheetBehavior.from throws unless the view's layout params carry a
        // BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(bottomSheet)

        behavior.setSaveFlags(BottomSheetBehavior.SAVE_NONE)
        behavior.setSkipCollapsed(true)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setDraggable(false)
        behavior.setFitToContents(true)
        behavior.setExpandedOffset(100)

        // Size the inner layout to the screen width and half the screen height
        val internalLayout =
            bottomSheet.findViewById<FrameLayout>(R.id.transaction_dialog_card_category_bottom_sheet_layout)

        // Both values are in pixels from the activity's display metrics. For example, 1080 x 2340
        // measures the inner layout at 1080 x 1170.
        val screenHeight = activity.getResources().displayMetrics.heightPixels
        val screenWidth = activity.getResources().displayMetrics.widthPixels

        // EXACTLY specs force the measured size to these values whatever the children need. The
        // layout params below copy that size.
        if (internalLayout != null) {
            internalLayout.measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(
                    (screenHeight * 0.5).toInt(), View.MeasureSpec.EXACTLY
                )
            )
        }

        // Assign measured size back to layout params
        internalLayout!!.setLayoutParams(
            FrameLayout.LayoutParams(
                internalLayout.getMeasuredWidth(), internalLayout.getMeasuredHeight()
            )
        )
    }

    /**
     * Configures the inner UI:
     * - Back button
     * - RecyclerView + Adapter
     * - Header icon/title
     * - Confirm button
     */
    private fun setupViews() {
        // Back only dismisses, so the listener is not called and the caller's selection is
        // unchanged.
        binding.secondaryButton.setOnClickListener(View.OnClickListener { view ->
            onCancelClick(
                view
            )
        })

        // The adapter always starts with index 0 selected. No earlier selection is passed in from
        // dialogData.
        adapter = SelectionAdapter(activity, dialogData.dataList)
        binding.itemList.adapter = adapter

        binding.iconButton.setImageResource(dialogData.titleIconRes)
        binding.titleText.setText(activity.getString(dialogData.strTitleRes))

        binding.primaryButton.setOnClickListener(View.OnClickListener { view ->
            onConfirmClick(
                view
            )
        })
    }

    /**
     * Closes the bottom sheet without applying a new selection.
     */
    private fun onCancelClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        dismiss()
    }

    /**
     * Modifies the bottom sheet window:
     * - Fixed height with status bar offset
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window height is set after super.onCreate so it takes effect over any layout the
        // base dialog applies there.
        super.onCreate(savedInstanceState)

        val fullScreenHeight = ClickTracker.getScreenHeight()
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
        // Example: a 2400 px screen with a 63 px status bar gives a 2337 px window height.
        val adjustedHeight = fullScreenHeight - statusBarHeight

        val window = getWindow()
        // A height of 0 would collapse the window, so it falls back to MATCH_PARENT.
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (adjustedHeight == 0) ViewGroup.LayoutParams.MATCH_PARENT else adjustedHeight
            )
        }
    }
}
