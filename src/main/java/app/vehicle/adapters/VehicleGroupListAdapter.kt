/*
 * Shows vehicle groups with their vehicle and driver counts and passes a tapped group to the click
 * listener. submitGroups hands a new list to ListAdapter, which diffs it against the old one on a
 * single background thread before updating rows. Each bound row stores its VehicleGroup as the
 * view tag, and the tap handler reads the group back from there.
 */
package app.vehicle.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDetailBinding
import callback.FilterChangedListener
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import ui.ClickTracker
import ui.OnItemClickListener
import java.util.concurrent.Executors

class VehicleGroupListAdapter(
    private val clickListener: OnItemClickListener<VehicleGroup>?, private val callback: FilterChangedListener? = null
) : ListAdapter<VehicleGroup, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(DIFF_CALLBACK).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
) {
    inner class VehicleGroupHolder(private val binding: ItemDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                onItemClick(this@VehicleGroupListAdapter, it)
            }
        }

        /**
         * The group comes from the tag set in bind, not from the adapter position, so it is the
         * item the row last showed.
         */
        private fun onItemClick(adapter: VehicleGroupListAdapter, view: View) {
            ClickTracker.preventDoubleClick(view)

            val group = view.tag as VehicleGroup
            adapter.clickListener?.onItemClick(view, group)
        }

        fun bind(item: VehicleGroup) {
            itemView.tag = item
            binding.secondaryText.text = item.groupName
            // A null count shows as 0.
            binding.valueText.text = (item?.vehicleCount ?: 0).toString()
            binding.primaryText.text = (item?.driverCount ?: 0).toString()
        }
    }

    fun submitGroups(list: List<VehicleGroup>) {
        submitList(list)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vehicleGroup = getItem(position)
        vehicleGroup?.let {
            (holder as VehicleGroupHolder).bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleGroupHolder(binding)
    }

    companion object {
        /**
         * Both checks use ==, so a group whose equality changes is treated as one item removed and
         * another inserted, not as an updated row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VehicleGroup>() {
            override fun areItemsTheSame(oldItem: VehicleGroup, newItem: VehicleGroup): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: VehicleGroup, newItem: VehicleGroup): Boolean {
                return oldItem == newItem
            }
        }
    }
}
