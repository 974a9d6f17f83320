package app.ui.transaction

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleButtonBinding
import app.util.DpConverter
import com.calrevo.ffts.model.local.transaction.SpinnerItem

/**
 * SelectionAdapter
 *
 * RecyclerView adapter used by [SelectionBottomSheetDialog] to render a list of
 * selectable options as styled MaterialButtons.
 *
 * Responsibilities:
 * - Render each dropdown item as a button
 * - Track the currently selected item
 * - Highlight selection using a stroke border
 * - Expose the current selection via [selectedIndex] and [selectedItem]
 *
 * Data model:
 * - Each item is a [SpinnerItem], containing the displayed `content`.
 */
class SelectionAdapter(
    private val act: Activity,
    private var dataList: ArrayList<SpinnerItem>,
) : RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder>() {

    /**
     * Index of the currently selected item in [dataList].
     * Defaults to the first element.
     */
    var selectedIndex = 0
        /**
         * Set only by a row click inside this adapter; callers only read it. With an empty
         * dataList the default 0 is out of range, and selectedItem throws.
         */
        private set

    private val inflater = LayoutInflater.from(act)

    /**
     * Returns the currently selected [SpinnerItem].
     */
    val selectedItem: SpinnerItem
        get() = dataList[selectedIndex]

    /**
     * Creates a new ViewHolder by inflating [SingleButtonBinding].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        val binding = SingleButtonBinding.inflate(inflater, parent, false)
        return SelectionViewHolder(binding)
    }

    /**
     * Returns item count.
     */
    override fun getItemCount(): Int = dataList.size

    /**
     * Binds the item at [position] to the corresponding ViewHolder.
     */
    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        // The position is passed so the button can store it as its tag and compare it with
        // selectedIndex.
        holder.bind(dataList[position], position)
    }

    /**
     * SelectionViewHolder
     *
     * Holds a MaterialButton which displays one [SpinnerItem].
     * Also handles:
     * - Selection state
     * - Border highlight behavior
     * - Click events forwarded to the adapter
     */
    inner class SelectionViewHolder(private val binding: SingleButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Border width used for the "selected" highlight effect.
         */
        private val strokeWidth = DpConverter.dpToPx(2f, act)

        /**
         * The listener is set once per holder. The index is read from the tag at click time
         * because a recycled holder may show a different position by then.
         */
        init {
            binding.button.setOnClickListener(
                View.OnClickListener { view ->
                    // Store clicked index and redraw list
                    selectedIndex = view.tag as Int
                    // A full refresh rebinds both the previously selected row and the new one, so
                    // their checked state and stroke are recomputed.
                    notifyDataSetChanged()
                }
            )
        }

        /**
         * Binds [dataObj] to the button and updates UI state:
         * - Text content
         * - Selected background highlight
         * - Stored position as view tag
         */
        fun bind(dataObj: SpinnerItem, position: Int) {
            // Store index for click retrieval
            binding.button.tag = position

            // Show item textcontent
            binding.button.text = dataObj.content

            // Determine selection state
            val isSelected = selectedIndex == position
            // Checked state and stroke are written on every bind because a recycled button keeps
            // whatever state it had for its last position.
            binding.button.isChecked = isSelected

            // Visually highlight the button if it is selected
            if (isSelected) {
                binding.button.strokeWidth = strokeWidth
            } else {
                // The reset is explicit so a button recycled from the selected row does not keep
                // its border.
                binding.button.strokeWidth = 0
            }
        }
    }
}
