package pager

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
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

    class SlideViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    fun setData(dataList: ArrayList<IntroductionParameterList>) {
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
        currentPosition = position
        Glide.with(context.applicationContext)
            .load(items[position].image_url ?: "")
            .error(R.drawable.banner_placeholder)
            .into(holder.imageView)
        listener?.onData(position)
    }

    override fun getItemCount(): Int = items.size
}
