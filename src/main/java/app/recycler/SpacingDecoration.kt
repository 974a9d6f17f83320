/*
 * Gives list items left and right spacing by position, with the same top and bottom spacing for
 * every item.
 */
package app.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(private var left: Int, private var right: Int, private var top: Int, private var bottom: Int) :
    RecyclerView.ItemDecoration() {

    constructor(left: Int, right: Int) : this(left, right, 0, 0)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With no adapter the offsets are left unchanged.
        val adapter = parent.adapter ?: return
        val itemPosition: Int = parent.getChildAdapterPosition(view)

        // With left 16 and right 8: first item gets 16/8, middle items 8/8, last 8/16; a single
        // item takes the first case.
        when (itemPosition) {
            // First
            0 -> outRect.set(left, top, right, bottom)
            // Last
            adapter.itemCount - 1 -> outRect.set(right, top, left, bottom)
            // Middle
            else -> outRect.set(right, top, right, bottom)
        }
    }
}
