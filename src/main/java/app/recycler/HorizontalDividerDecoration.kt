/*
 * Draws a 1dp horizontal line under each attached child of a RecyclerView, spanning its width
 * minus the offset on each side. The color comes from the given resource or falls back to
 * R.color.divider. Lines are drawn in onDraw, beneath the item views.
 */
package app.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.R

class HorizontalDividerDecoration(
    context: Context,
    @ColorRes colorResId: Int? = null,
    private var offset: Int = 0,
    private val includeLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    private var divider: Drawable
    private val dividerHeight: Int = context.resources.getDimensionPixelSize(R.dimen._1dp)

    init {
        divider = ColorDrawable(ContextCompat.getColor(context, colorResId ?: R.color.divider))
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Left adds padding and offset, right subtracts only offset: width 1080, paddingLeft 16,
        // offset 20 gives a line from x 36 to 1060.
        val dividerLeft = parent.paddingLeft + offset
        val dividerRight = parent.width - offset
        val childCount = parent.childCount


        for (position in 0 until childCount) {
            // This is the last attached child, not the adapter's last item; unless includeLast is
            // set it gets no line.
            if (position == childCount - 1 && !includeLast) {
                break
            }

            val mParams: RecyclerView.LayoutParams =
                parent.getChildAt(position).layoutParams as RecyclerView.LayoutParams


            // The line starts below the child's bottom margin and is dividerHeight pixels tall.
            val dividerTop = parent.getChildAt(position).bottom + mParams.bottomMargin
            val dividerBottom = dividerTop + dividerHeight

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(canvas)
        }
    }
}
