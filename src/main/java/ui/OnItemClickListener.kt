package ui

import android.view.View

/** Told which list item was tapped, with the view that was tapped. */
fun interface OnItemClickListener<T> {
    fun onItemClick(view: View?, item: T)
}
