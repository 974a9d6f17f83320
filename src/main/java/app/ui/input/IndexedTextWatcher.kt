/*
 * Watches one EditText in a row of fields and moves focus to the next field when the current field
 * holds exactly one character.
 */
package app.ui.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Attach one instance to each field, each with its own index.
 */
class IndexedTextWatcher(
    private val index: Int,
    private val fields: Array<EditText>,
    private val callback: FieldListener
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the field itself, not s; with 4 fields, index 0 holding "7" focuses field 1, while
        // index 3 never advances.
        if (index < fields.size - 1 && fields[index].text.toString().length == 1) {
            fields[index + 1].requestFocus()
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Runs on every edit of the last field, even when it is cleared, and always before
        // onFieldChanged.
        if (index == fields.size - 1) {
            callback.onLastFieldFilled(fields)
        }
        callback.onFieldChanged(fields)
    }

    interface FieldListener {
        fun onFieldChanged(editTexts: Array<EditText>)
        fun onLastFieldFilled(editTexts: Array<EditText>)
    }
}
