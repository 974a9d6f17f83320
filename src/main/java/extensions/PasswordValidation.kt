package extensions

import android.text.InputFilter
import android.widget.EditText

/**
 * Keeps the field to the characters a login credential may hold: whitespace typed or pasted in is
 * dropped.
 */
fun EditText.applyPasswordValidation() {
    filters = filters + InputFilter { source, start, end, _, _, _ ->
        val kept = source.subSequence(start, end).filterNot { it.isWhitespace() }
        if (kept.length == end - start) null else kept
    }
}
