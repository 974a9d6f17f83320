/*
 * Renders a list of CompanyVehicleParing in a RecyclerView: HISTORY items use a history layout and
 * every other item uses a pairing layout. Row state lives on the items themselves (isChecked,
 * isPairingEnabled), so clicks change item fields and each bind redraws from them. bind stores
 * each row's position in view tags, and the click handlers read it back to find the item.
 * submitList and clearSelection replace or change the list and then refresh every row. Pairing
 * rows report selection toggles to onCheckChange and action taps to onItemClick, while history
 * rows expand and collapse in place without calling anyone.
 */
package app.pairing.adapter

import callback.DataCallback
import ui.ClickTracker
import ui.OnItemCheckListener
import ui.OnItemClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPairingHistoryBinding
import app.binding.ItemPairingBinding
import com.calrevo.ffts.model.local.paring.CompanyVehicleParing
import com.calrevo.ffts.model.local.paring.PairingType

class VehiclePairingAdapter(
    private val onItemClick: OnItemClickListener<CompanyVehicleParing>?,
    private val onCheckChange: OnItemCheckListener<CompanyVehicleParing>?,
    private val onActionClick: DataCallback<CompanyVehicleParing>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * submitList stores the caller's list object itself, so later changes the caller makes to that
     * list show up here without a refresh until the next notify.
     */
    var items: ArrayList<CompanyVehicleParing> = arrayListOf()
        private set

    /**
     * Only isPairingEnabled is cleared, which hides the action buttons on the next bind; isChecked
     * and the checkboxes keep their state.
     */
    fun clearSelection() {
        for (item in items) {
            item.isPairingEnabled = false
        }
        notifyDataSetChanged()
    }

    fun submitList(list: ArrayList<CompanyVehicleParing>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // 2 marks history rows and 1 marks pairing rows; onCreateViewHolder treats 1 as pairing
        // and any other value as history.
        return if (items[position].viewType == PairingType.HISTORY) {
            2
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // With as?, a holder of the wrong type skips binding instead of throwing.
        if (item.viewType == PairingType.HISTORY) {
            (holder as? HistoryViewHolder)?.bind(item, position)
        } else {
            (holder as? PairingViewHolder)?.bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        if (viewType == 1) {
            val binding = ItemPairingBinding.inflate(layoutInflater, parent, false)
            return PairingViewHolder(binding, onItemClick, onCheckChange, onActionClick)
        } else {
            val binding = ItemPairingHistoryBinding.inflate(layoutInflater, parent, false)
            return HistoryViewHolder(binding)
        }
    }

    /**
     * inner gives the click handlers access to the adapter's items list.
     */
    inner class HistoryViewHolder(private val binding: ItemPairingHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder; the position comes from the tag that bind writes, so clicks
            // follow the item currently bound after recycling.
            binding.constraintRoot.setOnClickListener { view: View ->
                onItemClicked(this@VehiclePairingAdapter, this, view)
            }
        }

        private fun onItemClicked(
            adapter: VehiclePairingAdapter,
            myViewHolder: HistoryViewHolder,
            view: View
        ) {
            val position = view.tag as Int
            val pairingItem = adapter.items[position]
            // The toggle is stored on the item, so bind restores the expanded or collapsed state
            // when the row is recycled.
            pairingItem.isChecked = !pairingItem.isChecked

            if (pairingItem.isChecked) {
                myViewHolder.showSelected()
            } else {
                myViewHolder.showUnselected()
            }
        }

        private fun showUnselected() {
            binding.rowLayout.visibility = View.GONE
            binding.titleView.visibility = View.GONE
            binding.statusView.visibility = View.VISIBLE
        }

        private fun showSelected() {
            binding.rowLayout.visibility = View.VISIBLE
            binding.titleView.visibility = View.VISIBLE
            // INVISIBLE keeps the status view's space while the details show, whereas
            // showUnselected hides the details with GONE.
            binding.statusView.visibility = View.INVISIBLE
        }

        fun bind(item: CompanyVehicleParing, position: Int) {
            binding.constraintRoot.tag = position
            binding.vrmText.text = item.vrm
            binding.titleView.text = item.statusDisplay
            // Both views get the same statusDisplay text; the expansion state decides which of
            // them is shown.
            binding.statusView.text = item.statusDisplay
            binding.subtitleView.text = item.pairingDate
            binding.unpairDateText.text = item.unpairDate
            binding.descriptionView.text = item.requestDate

            binding.rowLayout.visibility = View.GONE

            // Lowercasing makes "Rejected" and "REJECTED" match, and a null status gives null,
            // which goes to the else branch and shows the dates.
            val status = item.status?.lowercase()
            if (status == "rejected") {
                binding.pairingDateLabel.visibility = View.GONE
                binding.subtitleView.visibility = View.GONE
                binding.unpairDateLabel.visibility = View.GONE
                binding.unpairDateText.visibility = View.GONE
            } else {
                binding.pairingDateLabel.visibility = View.VISIBLE
                binding.subtitleView.visibility = View.VISIBLE
                binding.unpairDateLabel.visibility = View.VISIBLE
                binding.unpairDateText.visibility = View.VISIBLE
            }


            if (item.isChecked) {
                showSelected()
            } else {
                showUnselected()
            }
        }
    }

    inner class PairingViewHolder(
        private val binding: ItemPairingBinding,
        private val onItemClick: OnItemClickListener<CompanyVehicleParing>?,
        private val onCheckChange: OnItemCheckListener<CompanyVehicleParing>?,
        private val onActionClick: DataCallback<CompanyVehicleParing>?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The select button toggles the item; the tag written by bind identifies which item
            // that is.
            binding.selectButton.setOnClickListener { view: View ->
                onItemClicked(this@VehiclePairingAdapter, this, view)
            }
        }

        private fun onItemClicked(
            adapter: VehiclePairingAdapter,
            myViewHolder: PairingViewHolder,
            view: View
        ) {
            val position = view.tag as Int
            val pairingItem = adapter.items[position]
            // Only the selection icon changes here; the checkbox matches isChecked again on the
            // next bind.
            pairingItem.isChecked = !pairingItem.isChecked

            if (pairingItem.isChecked) {
                myViewHolder.showSelectionIcon()
            } else {
                myViewHolder.hideSelectionIcon()
            }
            // This path always passes false as the second argument.
            myViewHolder.onCheckChange?.onItemChecked(pairingItem, false)
        }

        private fun onActionClicked(
            adapter: VehiclePairingAdapter,
            myViewHolder: PairingViewHolder,
            view: View
        ) {
            // The view goes through ClickTracker before the item is looked up by its tag and
            // onItemClick is called.
            ClickTracker.preventDoubleClick(view)
            val position = view.tag as Int
            val pairingItem = adapter.items[position]
            myViewHolder.onItemClick?.onItemClick(view, pairingItem)
        }

        private fun hideSelectionIcon() {
            binding.selectionIcon.visibility = View.GONE
        }

        private fun showSelectionIcon() {
            binding.selectionIcon.visibility = View.VISIBLE
        }

        private fun hideActions() {
            binding.actionsLayout.visibility = View.GONE
            binding.actionButton.visibility = View.GONE
        }

        /**
         * The click listener is attached only when the actions are shown and is replaced on each
         * call; hideActions leaves it in place but makes the button GONE.
         */
        private fun showActions() {
            binding.actionsLayout.visibility = View.VISIBLE
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.setOnClickListener { view: View ->
                onActionClicked(this@VehiclePairingAdapter, this, view)
            }
        }

        fun bind(item: CompanyVehicleParing, position: Int) {
            // Both tags hold the position at bind time for the two click handlers.
            binding.selectButton.tag = position
            binding.actionButton.tag = position

            binding.vrmText.text = item.vrm
            binding.classText.text = item.vehicleClass

            // These four labels are hidden on every bind in this layout.
            binding.pairingLabel.visibility = View.GONE
            binding.statusLabel.visibility = View.GONE
            binding.extraLabel.visibility = View.GONE
            binding.detailLabel.visibility = View.GONE

            binding.checkBox.isChecked = item.isChecked
            // The icon is reset before the isChecked check below, so a recycled row does not keep
            // the previous item's icon.
            binding.selectionIcon.visibility = View.GONE

            // For example, an UNPAIRED item after clearSelection has isPairingEnabled set to false
            // and gets hideActions.
            if (item.viewType == PairingType.UNPAIRED && item.isPairingEnabled) {
                showActions()
            } else {
                hideActions()
            }

            if (item.isChecked) {
                showSelectionIcon()
            } else {
                hideSelectionIcon()
            }
        }
    }

}
