/*
 * Shows landing banner images in a RecyclerView, one holder per LandingPictureList entry. Binding
 * stores the position in the content view's tag and posts the load, which asks Glide for the raw
 * bitmap. The listener then scales it to the list's measured height and shows it on the UI thread,
 * or shows a placeholder drawable on failure. The tag is checked before loading and again before
 * showing, so a recycled holder does not display an image requested for an older position.
 */
package ui.landing

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.landing.LandingPictureList
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.veldevex.core.activity.BaseActivity
import util.NumberUtils

class LandingPictureAdapter(act: BaseActivity, dataList: ArrayList<LandingPictureList>, lstDataListPicture: View) :
    RecyclerView.Adapter<LandingPictureAdapter.PictureViewHolder>() {

    private var activity: BaseActivity = act
    private var pictures: ArrayList<LandingPictureList> = dataList
    private var pictureListView: View = lstDataListPicture
    private val inflater = LayoutInflater.from(act)

    /**
     * Swaps in the new list reference and rebinds every row; the list is held as given, not
     * copied.
     */
    fun setDataList(dataList: ArrayList<LandingPictureList>) {
        pictures = dataList
        notifyDataSetChanged()
    }

    fun getActivity() = activity
    fun getPictureListView() = pictureListView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val binding = ImageTextBinding.inflate(inflater, parent, false)
        return PictureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        holder.bind(pictures[position], position)
    }

    override fun getItemCount(): Int = pictures.size

    inner class PictureViewHolder(
        val binding: ImageTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Each holder shows only its content area; this adapter keeps the footer part of the
            // layout hidden.
            binding.footerLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        }

        fun bind(data: LandingPictureList, position: Int) {
            // The tag marks which position this holder currently stands for; later callbacks
            // compare against it.
            binding.contentLayout.tag = position

            // The load is deferred to the view's message queue; if the holder was rebound before
            // the runnable runs, the tag differs and this load is skipped.
            binding.contentLayout.post {
                if (binding.contentLayout.tag == position) {
                    loadImage(this@LandingPictureAdapter, data, this)
                }
            }
        }

        private fun loadImage(
            adapter: LandingPictureAdapter,
            data: LandingPictureList,
            holder: PictureViewHolder
        ) {
            // Loads into a future target rather than a view, so display happens only through the
            // listener's callbacks; a null URL is passed as an empty string.
            Glide.with(adapter.activity.applicationContext)
                .asBitmap()
                .load(data.image_url ?: "")
                .transition(BitmapTransitionOptions.withCrossFade())
                .listener(PictureLoadListener(adapter, holder))
                .submit()
        }

        private inner class PictureLoadListener(
            private val adapter: LandingPictureAdapter,
            private val holder: PictureViewHolder
        ) : RequestListener<Bitmap> {

            /**
             * Captured when the listener is created inside loadImage, so it holds the position
             * this request was made for.
             */
            private val requestTag: Any? = holder.binding.contentLayout.tag

            override fun onLoadFailed(
                exception: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                // Returns false so Glide continues with its own failure handling after the
                // placeholder is queued.
                adapter.activity.runOnUiThread { showPlaceholder(adapter, holder) }
                return false
            }

            private fun showPlaceholder(adapter: LandingPictureAdapter, holder: PictureViewHolder) {
                if (holder.binding.contentLayout.tag != requestTag) return
                val placeholderDrawable = AppCompatResources.getDrawable(adapter.activity, R.drawable.landing_img_placeholder_one_third)
                Glide.with(adapter.activity.applicationContext)
                    .load(placeholderDrawable)
                    .fitCenter()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.imageView)
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return resource?.let { bitmap ->
                    val imageWidth = bitmap.width
                    val imageHeight = bitmap.height
                    val recyclerHeight = adapter.pictureListView.measuredHeight
                    // Keeps the aspect ratio at the list's height: a 1200x600 bitmap in a 300 px
                    // tall list gives 1200 * (300 / 600) = 600 px wide.
                    val scaledWidth = imageWidth * (recyclerHeight.toFloat() / imageHeight)

                    // Nothing is displayed while the activity is finishing; returning false then
                    // leaves the result to Glide's default handling.
                    if (!adapter.activity.isFinishing) {
                        adapter.activity.runOnUiThread { showBitmap(adapter, bitmap, scaledWidth, holder) }
                        // Returning true tells Glide the resource was handled here.
                        return true
                    }
                    false
                } ?: false
            }

            private fun showBitmap(
                adapter: LandingPictureAdapter,
                bitmap: Bitmap,
                scaledWidth: Float,
                holder: PictureViewHolder
            ) {
                if (holder.binding.contentLayout.tag != requestTag) return
                // The decoded bitmap goes through Glide again, sized to the scaled width and the
                // list height and center-cropped to fill that box.
                Glide.with(adapter.activity.applicationContext)
                    .load(bitmap)
                    .override(
                        NumberUtils.toInt(scaledWidth),
                        adapter.pictureListView.measuredHeight
                    )
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.imageView)
            }
        }
    }
}
