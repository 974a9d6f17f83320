/*
 * Fills a four-label row from a RecordItem, coloring the first label by the sign of the amount and
 * showing empty text for any missing field.
 */
package expandable

import androidx.core.content.ContextCompat
import app.binding.FourLabelsBinding
import com.calrevo.ffts.R
import expandable.model.RecordItem
import java.math.BigDecimal

class ChildItemViewHolder(
	private val binding: FourLabelsBinding
) : BaseViewHolder(binding.root) {
	
	fun bind(childItem: RecordItem) {
		// A null amount counts as zero and gets the default color, while an amount such as -5
		// picks black.
		val payloadColor = if ((childItem.amount ?: BigDecimal.ZERO) < BigDecimal.ZERO) {
			// Amount is negative
			R.color.R_color_black
		} else {
			// Amount is zero or positive
			R.color.R_color_default_text_color
		}
		binding.labelOne.setTextColor(
			ContextCompat.getColor(
				itemView.context,
				payloadColor
			)
		)
		binding.labelOne.text = childItem.title ?: ""
		
		binding.labelThree.text = childItem.subtitle ?: ""
		
		binding.labelTwo.text = childItem.caption ?: ""
		binding.labelFour.text = childItem.note ?: ""
	}
}
