package web

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView
import app.log.Logger

/**
 * Turns plain text into a SpannableString in which each given pattern is bolded and, unless plain
 * text is requested, made clickable with the listener at the same index in onClickArray. Both
 * builders search content for each pattern in turn and span only its first match.
 */
object ClickSpanFactory {
    fun buildClickableText(
        act: Context,
        textView: TextView,
        content: String,
        patternsArray: ArrayList<String>,
        plainText: Boolean,
        onClickArray: Array<ClickableLinkSpan.ClickListener>
    ): SpannableString {
        val f = SpannableString(content)
        Logger.info("prepareClickAbleSpan(), f: $f")

        var i = 0
        // Patterns and listeners pair by position, so onClickArray must be at least as long as
        // patternsArray whenever clickable spans are built.
        for (patterns in patternsArray) {
            Logger.info("prepareClickAbleSpan(), patterns: $patterns, patterns.match: ${content.indexOf(patterns)}")

            // In plain-text mode the span object is a SpannableString, which adds no click
            // handling, so only the bold style below shows.
            val clickableSpan: Any =
                if (plainText) SpannableString(patterns) else ClickableLinkSpan(
                    act,
                    textView,
                    patterns,
                    onClickArray[i]
                )

            // Each pattern must occur in content: indexOf returns -1 otherwise, giving a negative
            // start that setSpan rejects. For "Read the Terms" and "Terms", start is 9 and end 14.
            val start = content.indexOf(patterns)
            val end = content.indexOf(patterns) + patterns.length

            f.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            f.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            i++
        }
        return f
    }

    fun buildClickableLinks(
        act: Context,
        content: String,
        patternsArray: ArrayList<String>,
        onClickArray: Array<ClickableLinkSpan.ClickListener>
    ): SpannableString {
        val f = SpannableString(content)
        Logger.info("prepareClickAbleSpan(), f: $f")

        var i = 0
        for (patterns in patternsArray) {
            Logger.info("prepareClickAbleSpan(), patterns: $patterns, patterns.match: ${content.indexOf(patterns)}")

            // No TextView is passed here, unlike in the builder above.
            val clickableSpan = ClickableLinkSpan(
                    act,
                    null,
                    patterns,
                    onClickArray[i]
                )

            val start = content.indexOf(patterns)
            val end = content.indexOf(patterns) + patterns.length

            f.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            f.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            i++
        }
        return f
    }
}
