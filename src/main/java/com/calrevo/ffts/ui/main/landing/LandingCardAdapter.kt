/*
 * Shows shortcut cards in a RecyclerView, each with a title and an image loaded through Glide, and
 * passes the tapped card's data to an optional callback. setItems replaces the whole backing list
 * and redraws every row. onBindViewHolder hands each item and its position to the holder. The
 * holder stores that position in the card's tag, so the click handler can find the item again in
 * the same list. Cards without an image URL get a blank drawable and no border.
 */
package com.calrevo.ffts.ui.main.landing

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.LandingSortCutData
import com.bumptech.glide.Glide
import app.binding.ItemCardBinding3
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.log.Logger
import ui.ClickTracker
import java.util.ArrayList

class LandingCardAdapter(
    val context: Context,
    private val listener: DataCallback<LandingSortCutData>?
) : RecyclerView.Adapter<LandingCardAdapter.LandingCardViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Binding and clicking both read this list, so a click only finds the right item while the
     * list still matches what was bound.
     */
    private var items: ArrayList<LandingSortCutData> = arrayListOf()

    fun setItems(dataList: ArrayList<LandingSortCutData>) {
        // Keeps the caller's list reference rather than a copy, so if the caller changes that list
        // later, getItemCount and clicks see the change too.
        items = dataList
        // Redraws every row, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingCardViewHolder {
        val itemBinding = ItemCardBinding3.inflate(inflater, parent, false)
        return LandingCardViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: LandingCardViewHolder, position: Int) {
        val data = items[position]
        holder.bind(data, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class LandingCardViewHolder(private val binding: ItemCardBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once, when the holder is created; it picks the item at click
            // time from the tag, so a recycled holder needs no new listener.
            binding.card.setOnClickListener { onItemClicked(it) }
        }

        private fun onItemClicked(view: View) {
            ClickTracker.preventDoubleClick(view)
            // The tag holds the position written by bind; for example, a card bound at position 3
            // sends items[3] to the listener.
            val position = view.tag as Int
            listener?.onData(items[position])
        }

        fun bind(data: LandingSortCutData, position: Int) {
            binding.card.tag = position
            Logger.info("LandingCardVH.onBind(), data.imageUrl: ${data.imageUrl}")
            if (data.imageUrl.isNullOrEmpty()) {
                binding.image.setImageResource(R.drawable.bg_blank)
                binding.card.strokeWidth = 0
            }
            else {
                var thumbnailRatio = 1f
                // Screens at or below DENSITY_XHIGH (320 dpi) get a thumbnail scaled to 0.8 of the
                // target size; denser screens keep 1.
                if (context.resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
                    thumbnailRatio = .8f
                }
                Logger.info("Build.VERSION.SDK_INT: ${Build.VERSION.SDK_INT}, size $thumbnailRatio")
                // A request builder scaled by thumbnailRatio, passed to the main load below as its
                // thumbnail request.
                val tr = Glide.with(context).asDrawable().sizeMultiplier(thumbnailRatio)

                Glide.with(context)
                    .load(data.imageUrl)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(tr)
                    .into(binding.image)

                // Cards with an image get a 1-unit border; cards without one get 0 in the branch
                // above.
                binding.card.strokeWidth = 1
            }
            // Screen readers hear the whole card as its title followed by the localized word for
            // button.
            binding.root.contentDescription = "${data.strTitle}, ${context.getString(R.string.button)}"
            binding.label.text = data.strTitle
        }
    }
}
