/*
 * Keeps a row's CheckBoxRowBinding so VrmAdapter can reach its views.
 */
package app.lumpsum

import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxRowBinding

class VrmViewHolder(
    val binding: CheckBoxRowBinding
) : RecyclerView.ViewHolder(binding.root)
