/*
 * Shows a list of VehicleClassLisItem as text rows in a RecyclerView. Lists passed to submitList
 * are compared on a background thread by AsyncDifferConfig using diffCallback.
 * VehicleClassViewHolder then binds each row by writing vc_veh_class into its label. A tap on a
 * row goes through onItemClick, which calls ClickTracker.preventDoubleClick before passing the
 * view and item to the listener.
 */
package app.vehicleclass

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextItemBinding
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import java.util.concurrent.Executors
import ui.ClickTracker
import ui.OnItemClickListener

/**
 * Each instance creates its own single-thread executor, so list diffs for one adapter run one at a
 * time and off the main thread.
 */
class VehicleClassAdapter(
    private val listener: OnItemClickListener<VehicleClassLisItem>?
) : ListAdapter<VehicleClassLisItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(diffCallback)
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {

    private var items: MutableList<VehicleClassLisItem> = mutableListOf()

    /**
     * Inflates the item layout and wraps it in a [VehicleClassViewHolder]
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VehicleClassViewHolder(
            binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem reads the differ's current list, and the ?.let skips both binding and the click
        // listener when the item is null.
        getItem(position)?.let { item ->
            (holder as VehicleClassViewHolder).bind(item)
            // The listener is set again on every bind, so the lambda captures the item now at this
            // position and a recycled holder does not keep an earlier item.
            holder.itemView.setOnClickListener { onItemClick(it, item) }
        }
    }

    private fun onItemClick(itemView: View, item: VehicleClassLisItem) {
        // ClickTracker.preventDoubleClick gets the view and a 500 ms window before the listener is called.
        // With a null listener, nothing else happens.
        ClickTracker.preventDoubleClick(itemView, 500L)
        listener?.onItemClick(itemView, item)
    }

    /**
     * bind writes only the label, so a row shows nothing of the item except vc_veh_class.
     */
    class VehicleClassViewHolder(private val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VehicleClassLisItem) {
            with(binding) {
                label.text = item.vc_veh_class
            }
        }
    }

    companion object {
        /**
         * Both checks use equals, so identity and content are the same test. Any change that makes
         * equals false counts as a different item, and the differ shows it as a removal plus an
         * insertion rather than an in-place update.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<VehicleClassLisItem>() {
            override fun areItemsTheSame(oldItem: VehicleClassLisItem, newItem: VehicleClassLisItem): Boolean =
                oldItem == newItem
            override fun areContentsTheSame(oldItem: VehicleClassLisItem, newItem: VehicleClassLisItem): Boolean =
                oldItem == newItem
        }
    }
}
