package ui

import android.view.View

/** Told which list item the user asked to delete (or act on), with the view that was tapped. */
fun interface OnDeleteListener<T> {
    fun onDelete(view: View?, item: T)
}
