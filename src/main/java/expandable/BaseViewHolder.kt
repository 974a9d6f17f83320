/*
 * Abstract base view holder for list rows, extended by ChildItemViewHolder.
 */
package expandable

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
