/*
 * Reports every edit in a watched field to a listener, passing the whole field array after the
 * change. The before and during callbacks do nothing.
 */
package app.ui.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class SingleFieldWatcher(
    private val fields: Array<EditText>,
    private val listener: SimpleFieldListener
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Fires whatever the field's index or content.
     */
    override fun afterTextChanged(s: Editable?) {
        listener.onFieldChanged(fields)
    }

    interface SimpleFieldListener {
        fun onFieldChanged(editTexts: Array<EditText>)
    }
}
