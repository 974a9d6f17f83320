package web

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** A link in a sentence (ClickSpanFactory): a tap hands the linked words to its listener. */
class ClickableLinkSpan(
    private val context: Context,
    private val textView: TextView?,
    private val url: String,
    private val listener: ClickListener
) : ClickableSpan() {

    abstract class ClickListener {
        abstract fun onLinkClick(url: String)
    }

    override fun onClick(widget: View) = listener.onLinkClick(url)
}
