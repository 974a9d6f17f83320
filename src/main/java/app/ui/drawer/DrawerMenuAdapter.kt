package app.ui.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding11
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem

/**
 * DrawerMenuAdapter
 *
 * Bridges drawer menu items ([DrawerMenuItem]) to a RecyclerView.
 *
 * Structure:
 * - Inflates list item layout ([CardItemBinding11])
 * - Populates each row with the menu label
 * - Handles per-row click delegation
 *
 * Responsibilities:
 * - Bind dynamic data list to UI rows
 */
class DrawerMenuAdapter(
    private val context: Context,
    private var dataList: ArrayList<Any>,
    private val onClick: View.OnClickListener
) : RecyclerView.Adapter<DrawerMenuAdapter.DrawerItemViewHolder>() {

    /**
     * The inflater is created once from the adapter's context and reused for every row.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * Creates ViewHolder for a single drawer row.
     *
     * Inflates [CardItemBinding11] and wraps it in a [DrawerItemViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed so
        // the row's root layout params resolve against it.
        val binding = CardItemBinding11.inflate(inflater, parent, false)
        return DrawerItemViewHolder(binding)
    }

    /**
     * Returns total number of menu items to display.
     */
    override fun getItemCount(): Int = dataList.size

    /**
     * Binds one [DrawerMenuItem] to one ViewHolder row.
     */
    override fun onBindViewHolder(holder: DrawerItemViewHolder, position: Int) {
        // Every element of dataList must be a DrawerMenuItem. The list is typed as Any, so any
        // other element throws ClassCastException here.
        holder.bind(dataList[position] as DrawerMenuItem)
    }

    /**
     * ViewHolder that binds a [DrawerMenuItem] to [CardItemBinding11].
     *
     * Handles:
     * - Click delegation
     * - Accessibility labeling
     * - Data rendering
     */
    inner class DrawerItemViewHolder(private val binding: CardItemBinding11) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener and accessibility delegate are set once per holder, not per bind,
         * because holders are recycled across positions.
         */
        init {
            binding.constraintLayout.setOnClickListener(onClick)

            // Accessibility delegate for the row
            ViewCompat.setAccessibilityDelegate(
                binding.constraintLayout,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.setClassName(android.widget.Button::class.java.name)
                    }
                }
            )
        }

        /**
         * Binds drawer menu data to the UI.
         */
        fun bind(data: DrawerMenuItem) {
            // The tag carries the bound item because the shared onClick listener receives only
            // this view, not a position.
            binding.constraintLayout.tag = data

            // Menu label
            binding.textView.text = data.name

            // Accessibility
            binding.constraintLayout.contentDescription =
                "${data.name}, ${context.getString(R.string.string_credit_card)}"
        }
    }
}
