/*
 * Lets taps on ClickableLinkSpan ranges in a TextView fire those spans; only ACTION_DOWN and
 * ACTION_UP are handled. A down on a link selects the span's text and an up calls its onClick, and
 * a hit returns true to consume the event. A miss clears the selection and returns false.
 * getInstance lazily creates one shared instance, which TermsLinkBinder installs.
 */
package app.accessibility

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.view.MotionEvent
import android.widget.TextView
import app.log.Logger
import web.ClickableLinkSpan

class PolicyLinkMovementMethod() : BaseMovementMethod() {
	companion object {
		private var instance: PolicyLinkMovementMethod? = null
		fun getInstance(): PolicyLinkMovementMethod? {
			if (instance == null) {
				instance = PolicyLinkMovementMethod()
			}
			return instance
		}
	}

	override fun canSelectArbitrarily(): Boolean = false

	override fun initialize(widget: TextView, text: Spannable) {
		// Clears any selection left in the text, so no link is highlighted when the method is
		// attached.
		Selection.removeSelection(text)
	}

	override fun onTakeFocus(
		view: TextView, text: Spannable,
		dir: Int
	) {
		super.onTakeFocus(view, text, dir)
	}

	override fun onTouchEvent(
		widget: TextView, buffer: Spannable,
		event: MotionEvent
	): Boolean {
		val action: Int = event.getActionMasked()
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			var x: Int = event.getX().toInt()
			var _x: Float = event.getX()
			var y: Int = event.getY().toInt()
			Logger.root.info(
				"onTouchEvent()1, " +
					"x: " + x + ", " +
					"y: " + y + ", " +
					"width: " + widget.getMeasuredWidth() + ", " +
					"height: " + widget.getMeasuredHeight()
			)
			// Subtracting the total padding turns view coordinates into layout coordinates; for
			// example, a tap at x 120 with 16 pixels of left padding becomes 104.
			x -= widget.getTotalPaddingLeft()
			_x -= widget.getTotalPaddingLeft()
			y -= widget.getTotalPaddingTop()
			Logger.root.info(
				"onTouchEvent()2, " +
					"x: " + x + ", " +
					"y: " + y
			)

			val layout = widget.getLayout()

			// Only touches inside the text bounds of a line can hit a link span
			val link: Array<ClickableLinkSpan>?
			if (y >= 0 && y <= layout.getHeight()) {
				val line = layout.getLineForVertical(y)

				if (x < layout.getLineLeft(line)) {
					link = null
				} else if (x > layout.getLineRight(line)) {
					link = null
				} else {
					// The unrounded float x, with the same padding removed, is used here so the
					// offset is not shifted by truncation.
					val off = layout.getOffsetForHorizontal(line, _x)
					link = buffer.getSpans(off, off, ClickableLinkSpan::class.java)
				}
			} else {
				link = null
			}
			if (link != null && link.isNotEmpty()) {
				Logger.root.info("onTouchEvent(), .has links")
				var counter = -1
				// Each span covering the offset is handled; on a down, each one sets the selection
				// in turn, so the last span's range is the one left selected.
				for (s in link) {
					counter++
					if (action == MotionEvent.ACTION_UP) {
						link[counter]?.onClick(widget)
					} else if (action == MotionEvent.ACTION_DOWN) {
						Selection.setSelection(
							buffer,
							buffer.getSpanStart(link[counter]), buffer.getSpanEnd(link[counter])
						)
					}
				}
				return true
			}
			Logger.root.info("onTouchEvent(), .no links")
			Selection.removeSelection(buffer)
		}
		return false
	}
}
