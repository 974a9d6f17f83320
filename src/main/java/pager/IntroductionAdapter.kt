/*
 * Shows each introduction slide as a full-size ImageView filled by Glide. While attached to a
 * RecyclerView, it watches scrolling to report each newly settled slide position to the listener
 * and keeps that position for getCurrentPosition. setData swaps the whole list and redraws every
 * slide.
 */
package pager

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.DataCallback
import com.bumptech.glide.Glide
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.landing.IntroductionParameterList

/**
 * The introduction slides: one full-page picture each, from its image_url. The listener hears the
 * position of each slide as it is shown.
 */
class IntroductionAdapter(
    private val context: Context,
    private var items: ArrayList<IntroductionParameterList>,
    private val listener: DataCallback<Any?>?
) : RecyclerView.Adapter<IntroductionAdapter.SlideViewHolder>() {

    private var currentPosition = 0
    /**
     * Last position sent to the listener; it starts at NO_POSITION so the first fully visible
     * slide, even position 0, is reported.
     */
    private var reportedPosition = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            // Only a slide wholly on screen counts, so a half-scrolled page reports nothing until
            // it settles; without a LinearLayoutManager nothing is reported.
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (position == RecyclerView.NO_POSITION || position == reportedPosition) return
            reportedPosition = position
            currentPosition = position
            listener?.onData(position)
        }
    }

    class SlideViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        /**
         * The scroll listener is added on attach and removed on detach, so a RecyclerView the
         * adapter has left no longer reports positions.
         */
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun setData(dataList: ArrayList<IntroductionParameterList>) {
        // Replaces the list only; currentPosition and reportedPosition keep their old values.
        items = dataList
        notifyDataSetChanged()
    }

    fun getCurrentPosition(): Int = currentPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        val imageView = ImageView(context)
        imageView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return SlideViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        // Loads through the application context rather than the slide's activity; when loading
        // fails, the banner placeholder is drawn.
        Glide.with(context.applicationContext)
            .load(items[position].image_url ?: "")
            .error(R.drawable.banner_placeholder)
            .into(holder.imageView)
    }

    override fun getItemCount(): Int = items.size
}
