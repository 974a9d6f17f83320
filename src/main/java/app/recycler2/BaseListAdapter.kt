package app.recycler2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter : RecyclerView.Adapter<BaseListAdapter.BaseViewHolder>() {
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Element type is left open, so callers must cast the items they read.
     */
    abstract fun items(): List<*>
}
