package landing.drawer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding.SingleButtonBinding3
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.veldevex.core.activity.BaseActivity

/**
 * Adapter class for the drawer menu list.
 */
class DrawerMenuAdapter(
	private val activity: BaseActivity,
	private val onItemClick: View.OnClickListener
) : BaseAdapter() {

	/**
	 * updateData replaces the list by reference; it is not copied.
	 */
	private var items: ArrayList<DrawerMenuItem> = arrayListOf()
	private val inflater: LayoutInflater = LayoutInflater.from(activity)

	override fun getCount(): Int = items.size

	/**
	 * A position outside 0 until count throws.
	 */
	override fun getItem(position: Int): DrawerMenuItem = items[position]

	/**
	 * Ids are positions, so they are not stable across updates.
	 */
	override fun getItemId(position: Int): Long = position.toLong()

	/**
	 * Updates the adapter's data with the given list of items.
	 *
	 * @param dataList New list of menu items.
	 */
	fun updateData(dataList: ArrayList<DrawerMenuItem>) {
		items = dataList
		notifyDataSetChanged()
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		val holder: MenuItemViewHolder
		val view: View

		// A new row keeps its holder in the view tag. A recycled view must come from this adapter.
		if (convertView == null) {
			val binding =
				SingleButtonBinding3.inflate(inflater, parent, false)
			holder = MenuItemViewHolder(binding)
			view = holder.getRootView()
			view.tag = holder
		} else {
			holder = convertView.tag as MenuItemViewHolder
			view = convertView
		}

		holder.bind(getItem(position), position)
		return view
	}

	/**
	 * ViewHolder class for menu items.
	 */
	inner class MenuItemViewHolder(private val binding: SingleButtonBinding3) {
		private val rootView: View = binding.root

		init {
			// Every row shares one listener. It finds the item from the button tag, not from the
			// holder.
			binding.submitButton.setOnClickListener(onItemClick)
		}

		/**
		 * Returns the root view of the ViewHolder.
		 *
		 * @return Root view.
		 */
		fun getRootView(): View = rootView

		/**
		 * Binds the menu item data to the ViewHolder views.
		 *
		 * @param data Menu item data.
		 * @param position Position in the list.
		 */
		fun bind(data: DrawerMenuItem, position: Int) {
			// Rewritten on each bind because a recycled row may show another position.
			binding.submitButton.tag = position
			setButtonContent(data.name, data.hasChildMenu)
		}

		/**
		 * Sets the button text and optional icon.
		 *
		 * @param text Text to display on the button.
		 * @param showIcon Whether to show an icon on the button.
		 */
		private fun setButtonContent(text: String?, showIcon: Boolean) {
			// 0 means no icon. Clearing it removes an arrow left over from a recycled row.
			val iconRes = if (showIcon) R.drawable.icon_next else 0
			with(binding.submitButton) {
				setText(text)
				if (iconRes == 0) {
					setIcon(null)
				} else {
					setIconResource(iconRes)
				}
			}
		}
	}
}
