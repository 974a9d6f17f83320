/*
 * Shows a list of option models in an expanded, non-draggable bottom sheet built on
 * FullHeightDialog, which it holds rather than extends. The constructor inflates and styles the
 * sheet once, and show() then attaches a fresh adapter and divider and opens it. Tapping the
 * cancel entry only dismisses the sheet; any other item goes to the caller's listener before
 * dismissing. A titleRes of -1 hides the header text and its divider.
 */
package app.consent

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListFragmentBinding
import com.calrevo.ffts.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.veldevex.core.model.locale.BaseOptionModel
import display.EdgeToEdgeHelper
import app.ui.list.OptionItemClickListener
import app.ui.list.OptionModelAdapter
import app.log.Logger
import app.recycler.HorizontalDividerDecoration

class OptionBottomSheet(
    private val act: Activity,
    private val dataList: List<BaseOptionModel>,
    private val onItemClickListener: OptionItemClickListener,
    private val titleRes: Int = -1
){

    private val styler = EdgeToEdgeHelper(act)
    private val sheet = FullHeightDialog(act, R.style.BackgroundBottomSheetDialog)
    /**
     * Both are lateinit and set in setupSheet. recyclerView is assigned only when the bottom-sheet
     * frame is found, and show() reads it.
     */
    private lateinit var binding : ListFragmentBinding
    private lateinit var recyclerView: RecyclerView

    init {
        setupSheet()
    }

    private fun setupSheet(){
        val layoutInflater = LayoutInflater.from(act)
        binding = ListFragmentBinding.inflate(layoutInflater, null, false)
        sheet.setContentView(binding.root)
        setupTitle()
        sheet.setDismissWithAnimation(true)
        styler.applyTo(sheet.window)
        // setContentView has already wrapped the content in the library's bottom-sheet frame, so
        // the frame can be looked up here and its background cleared to transparent.
        sheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setSaveFlags(BottomSheetBehavior.SAVE_FIT_TO_CONTENTS or BottomSheetBehavior.SAVE_SKIP_COLLAPSED)
            behavior.setSkipCollapsed(true)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setDraggable(false)
            recyclerView = binding.itemList

        }

    }

    private fun setupTitle() {
        if (titleRes == -1) {
            binding.emptyText.visibility = View.GONE
            binding.divider.visibility = View.GONE
            return
        }

        binding.divider.visibility = View.VISIBLE
        binding.emptyText.visibility = View.VISIBLE

        // If the resource lookup fails, the error is logged and the title becomes an empty string
        // instead of throwing.
        binding.emptyText.text = try {
            act.getString(titleRes)
        } catch (e: Exception) {
            "".apply {
                Logger.root.error(e)
            }
        }
    }

    fun show(){
        val adapter = OptionModelAdapter(act ,object : OptionItemClickListener {
            override fun onItemClick(v: View?, item: BaseOptionModel) {
               if(item.id == DEFAULT_ITEM_ID) sheet.dismiss()
               else {
                   onItemClickListener.onItemClick(v, item)
                   sheet.dismiss()
               }
            }
        })

        // toMutableList gives the adapter its own copy, so later changes to the caller's list are
        // not seen.
        adapter.addItems(dataList.toMutableList())
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            HorizontalDividerDecoration(context = act, colorResId = R.color.dividerLine)
        )


        sheet.show()
    }

    companion object OptionDefaults {
        // Id of the cancel entry; picking it only closes the sheet.
        private const val DEFAULT_ITEM_ID = -999

        /**
         * Carries the cancel string's resource id rather than resolved text, so no Context is
         * needed to build it.
         */
        fun createDefaultOption() = BaseOptionModel(DEFAULT_ITEM_ID, R.string.str_cancel)
    }


}
