/*
 * Draws a single 1dp vertical line to the right of the first attached child, as tall as that
 * child, in the given color. The base class's drawing is replaced because onDraw is overridden
 * without calling super, while item offsets still come from the base class.
 */
package app.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.R

class VerticalDividerDecoration(
    context: Context,
    @ColorRes colorResId: Int = 2131099754
) : DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL) {

    private var divider: Drawable

    private val dividerWidth: Int = context.resources.getDimensionPixelSize(R.dimen._1dp)

    init {

        divider = ColorDrawable(ContextCompat.getColor(context, colorResId))
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft: Int
        val dividerRight: Int
        val dividerTop: Int
        val dividerBottom: Int

        // With no attached children nothing is drawn; only child 0 ever gets a line.
        if (parent.getChildAt(0) != null) {
            val mParams: RecyclerView.LayoutParams = parent.getChildAt(0).getLayoutParams() as RecyclerView.LayoutParams
            // First child right 300, rightMargin 8 and a 3 px dimension give a line from x 308 to
            // 311.
            dividerLeft = parent.getChildAt(0).getRight() + mParams.rightMargin
            dividerRight = dividerLeft + dividerWidth
            dividerTop = parent.getChildAt(0).getTop()
            dividerBottom = parent.getChildAt(0).getBottom()
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(canvas)
        }
    }
}
