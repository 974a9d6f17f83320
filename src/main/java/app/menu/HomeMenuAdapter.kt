/*
 * Shows each DrawerMenuItem as a single MaterialButton row in a list-style BaseAdapter, reusing
 * rows through a ViewHolder kept in each row's tag. setItems swaps in a new list and notifies the
 * list view. getView then inflates a binding only when no recycled view is passed, and otherwise
 * takes the holder from that view's tag. bind writes the row position into the button's tag,
 * because one shared onClickListener serves every row. The item with id 11000 gets the neutral
 * colour with its icon beside the text, and every other id gets the alert colour with an arrow at
 * the far end.
 */
package app.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.google.android.material.button.MaterialButton
import app.binding.SingleButtonBinding3

class HomeMenuAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener
) : BaseAdapter() {

    /**
     * The list is kept by reference, not copied, and the whole list is replaced on each setItems
     * call.
     */
    private var items: ArrayList<DrawerMenuItem> = ArrayList()
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Both colours are resolved once at construction, so each bind only assigns an int.
     */
    private val normalColor: Int = ContextCompat.getColor(context, R.color.neutral)
    private val alertColor: Int = ContextCompat.getColor(context, R.color.old)

    override fun getItem(position: Int): DrawerMenuItem {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so ids describe slots rather than items and change
        // meaning after setItems.
        return position.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    fun setItems(dataList: ArrayList<DrawerMenuItem>) {
        items = dataList
        // Without this call the list view would keep the old count and rows until something else
        // forced a redraw.
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder = if (convertView == null) {
            val binding = SingleButtonBinding3.inflate(inflater, parent, false)
            ViewHolder(binding).also {
                // The holder is stored on its own root so the cast in the else branch finds it;
                // every view this adapter returns passes through here first.
                it.root.tag = it
            }
        } else {
            convertView.tag as ViewHolder
        }

        // Every bind restyles the whole button, because a recycled row still shows the previous
        // item's text, colour and icon.
        holder.bind(getItem(position), position)
        return holder.root
    }

    inner class ViewHolder(private val viewBinding: SingleButtonBinding3) {
        val root: View = viewBinding.root

        init {
            // The delegate makes accessibility services report the button as a plain
            // android.widget.Button.
            ViewCompat.setAccessibilityDelegate(viewBinding.submitButton, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.setClassName(android.widget.Button::class.java.name)
                }
            })
            // The listener is attached once per holder rather than per bind; the button's tag is
            // what tells rows apart.
            viewBinding.submitButton.setOnClickListener(onClickListener)
        }

        private fun styleAsNormal(name: String?) {
            val btn = viewBinding.submitButton
            btn.text = name
            btn.setTextColor(normalColor)
            btn.setIconResource(R.drawable.relationship)
            btn.setIconTintResource(R.color.neutral)
            // Both style methods set the same five properties, so a recycled row switches cleanly
            // between styles.
            btn.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
        }

        private fun styleAsAlert(name: String?) {
            val btn = viewBinding.submitButton
            btn.text = name
            btn.setTextColor(alertColor)
            btn.setIconResource(R.drawable.ic_menu_arrow)
            btn.setIconTintResource(R.color.old)
            btn.iconGravity = MaterialButton.ICON_GRAVITY_END
        }

        fun bind(data: DrawerMenuItem, position: Int) {
            // This tag is the adapter position, which indexes into items as they stand at click
            // time.
            viewBinding.submitButton.tag = position
            // For example, id 11000 takes the neutral style and id 9000 takes the alert style.
            if (data.id == 11000) styleAsNormal(data.name)
            else styleAsAlert(data.name)
        }
    }
}
