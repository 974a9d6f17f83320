/*
 * Presents spinner models in a bottom sheet that is itself a BottomSheetDialog, fully built in the
 * constructor: content, title, edge-to-edge styling, an expanded non-draggable behavior and the
 * item list. Tapping the cancel entry just dismisses the sheet; any other item goes to the
 * caller's listener first. show() is guarded so it does not run for a finishing Activity and does
 * not let an exception escape.
 */
package app.consent

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.ListFragmentBinding
import com.calrevo.ffts.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.veldevex.core.model.locale.BaseSpinnerModel
import display.EdgeToEdgeHelper
import app.ui.list.SpinnerItemClickListener
import app.ui.list.SpinnerModelAdapter
import app.log.Logger
import app.recycler.HorizontalDividerDecoration

class SpinnerBottomSheet(
    private val act: Context,
    private val dataList: List<BaseSpinnerModel>,
    private val onItemClickListener: SpinnerItemClickListener,
    private val titleRes: Int = -1
) : BottomSheetDialog(
    act,
    R.style.BackgroundBottomSheetDialog
) {

    private val styler = EdgeToEdgeHelper(act)
    /**
     * Declared before init, so Kotlin has already inflated it when the init block uses it.
     */
    private val binding = ListFragmentBinding.inflate(LayoutInflater.from(act), null, false)

    init {
        setContentView(binding.root)
        setupTitle()
        setDismissWithAnimation(true)
        styler.applyTo(window)

        findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // SAVE_NONE keeps no behavior properties across state restore, unlike the
            // fit-to-contents and skip-collapsed flags used by OptionBottomSheet.
            behavior.setSaveFlags(BottomSheetBehavior.SAVE_NONE)
            behavior.setSkipCollapsed(true)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setDraggable(false)
            // The list is populated only inside this block, so if the frame is not found the sheet
            // opens empty.
            setupList()
        }
    }

    private fun setupList() {
        val adapter = SpinnerModelAdapter(act, object : SpinnerItemClickListener {
            override fun onItemClick(v: View?, item: BaseSpinnerModel) {
                if(item.id == DEFAULT_ITEM_ID) dismiss()
                else {
                    onItemClickListener.onItemClick(v, item)
                    dismiss()
                }
            }
        })
        adapter.addItems(dataList)
        binding.itemList.adapter = adapter
        binding.itemList.addItemDecoration(
            HorizontalDividerDecoration(act, R.color.dividerLine)
        )
    }

    private fun setupTitle() {
        if (titleRes == -1) {
            binding.emptyText.visibility = View.GONE
            binding.divider.visibility = View.GONE
            return
        }

        binding.divider.visibility = View.VISIBLE
        binding.emptyText.visibility = View.VISIBLE

        binding.emptyText.text = try {
            act.getString(titleRes)
        } catch (e: Exception) {
            "".apply {
                Logger.root.error(e)
            }
        }
    }

    override fun show() {
        // A non-Activity context always passes this check; an Activity context passes only while
        // it is not finishing.
        if (act !is android.app.Activity || !act.isFinishing) {
            try {
                super.show()
            } catch (e: Exception) {
                Logger.root.error(e)
            }
        }
    }

    companion object DefaultItemFactory {
        // Id of the cancel entry; picking it only closes the sheet.
        private const val DEFAULT_ITEM_ID = -999

        /**
         * Resolves the cancel label to text when the item is created, using the context's
         * resources at that moment.
         */
        fun createDefaultItem(context: Context) = BaseSpinnerModel(DEFAULT_ITEM_ID, context.getString(R.string.str_cancel))
    }


}
