/*
 * Adapter base that requires BaseViewHolder-typed holders and an items() accessor returning the
 * current list.
 */
package app.recycler2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<VH : BaseListAdapter.BaseViewHolder> : RecyclerView.Adapter<VH>() {
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
    abstract fun items(): List<*>
}
